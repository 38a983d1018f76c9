/*
 * Mutable holder for the classic answer page: lives, level and balance, then the red packets left
 * and the withdrawal threshold.
 */
package com.garrilix.common.bean;

/**
 * The classic answer page. Fields so far: the ones the server's callers read; screens add theirs.
 */
public class AnswerPageBean {
    /**
     * Null when the server sends no live object.
     */
    private LiveBean live;
    private int level;
    private String money;

    public LiveBean getLive() {
        return live;
    }

    public void setLive(LiveBean live) {
        this.live = live;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Kept as the server's string, while withdrawalLimit is a double, so money must be parsed
     * before the two are compared.
     */
    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /** The red packets left to take on the answer page. */
    private int remove_red_num;
    /** The money needed before a withdrawal. */
    private double withdrawalLimit;

    public int getRemove_red_num() {
        return remove_red_num;
    }

    public void setRemove_red_num(int remove_red_num) {
        this.remove_red_num = remove_red_num;
    }

    /**
     * Being a double, it carries binary rounding: 0.1 + 0.2 is not exactly 0.3, so exact equality
     * checks against it can fail.
     */
    public double getWithdrawalLimit() {
        return withdrawalLimit;
    }

    public void setWithdrawalLimit(double withdrawalLimit) {
        this.withdrawalLimit = withdrawalLimit;
    }
}
