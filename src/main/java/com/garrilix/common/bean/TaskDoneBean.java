/*
 * Holds a did string and two double amounts, gold and red, each stored and returned unchanged by
 * its getter and setter.
 */
package com.garrilix.common.bean;

public class TaskDoneBean {
    private String did;
    private double gold;
    private double red;

    public String getDid() {
        return did;
    }

    public double getGold() {
        return gold;
    }

    public double getRed() {
        return red;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setGold(double gold) {
        this.gold = gold;
    }

    public void setRed(double red) {
        this.red = red;
    }
}
