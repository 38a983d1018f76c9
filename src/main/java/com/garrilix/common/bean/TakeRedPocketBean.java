package com.garrilix.common.bean;

/**
 * A new-user red pocket taken. Fields so far: the ones the server's callers read; screens add theirs.
 */
public class TakeRedPocketBean {
    private String money;
    private int type;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
