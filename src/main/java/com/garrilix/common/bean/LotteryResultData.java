/*
 * Holds one draw's outcome in three plain fields. gold is a double because type decides how to
 * read it: a money amount for type 1, a whole count of lives for type 3. For example, type 3 with
 * gold 2.0 means two lives.
 */
package com.garrilix.common.bean;

/**
 * One draw: type 1 money (gold in yuan, did names the reward a video may double), 2 nothing,
 * 3 lives (gold is their count).
 */
public class LotteryResultData {
    private int type;
    private double gold;
    private String did;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getGold() {
        return gold;
    }

    public void setGold(double gold) {
        this.gold = gold;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }
}
