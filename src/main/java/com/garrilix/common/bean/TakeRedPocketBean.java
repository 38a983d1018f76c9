/*
 * Holds what the server sends back when a red pocket is taken. money and type have getters and
 * setters, while gold, hongbao_money and did have only getters. Nothing in this class writes those
 * three, so they stay null until the object is filled from the reply.
 */
package com.garrilix.common.bean;

/**
 * A new-user red pocket taken. Fields so far: the ones the server's callers read; screens add theirs.
 */
public class TakeRedPocketBean {
    private String money;
    private int type;
    /** The double pocket's amount. */
    private String gold;
    /** The new-user pocket's amount. */
    private String hongbao_money;

    public String getGold() {
        return gold;
    }

    public String getHongbao_money() {
        return hongbao_money;
    }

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

    /** The taken pocket's id. */
    private String did;

    public String getDid() {
        return did;
    }
}
