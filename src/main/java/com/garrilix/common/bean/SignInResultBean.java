/*
 * Echoes which day was signed and its reward. money is a String that needs parsing before
 * arithmetic. Both fields default to 0 or null.
 */
package com.garrilix.common.bean;

/**
 * A sign-in's result. Fields so far: the ones the server's callers read; screens add theirs.
 */
public class SignInResultBean {
    private int day;
    private String money;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
