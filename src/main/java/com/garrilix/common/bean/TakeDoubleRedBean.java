/*
 * Holds the money taken as a String, null until set, so it needs parsing before any arithmetic.
 */
package com.garrilix.common.bean;

/**
 * A double red pocket taken. Fields so far: the ones the server's callers read; screens add theirs.
 */
public class TakeDoubleRedBean {
    private String money;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
