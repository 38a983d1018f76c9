/*
 * Holds a claimed task's reward: red and money, both as the server's strings.
 */
package com.garrilix.common.bean;

/**
 * A game task's reward taken. Fields so far: the ones the server's callers read; screens add theirs.
 */
public class GameTaskResultBean {
    private String red;
    /**
     * Parse it before any arithmetic; it is null when the key is absent.
     */
    private String money;

    public String getRed() {
        return red;
    }

    public void setRed(String red) {
        this.red = red;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
