/*
 * Mutable holder for a win-cash round's result: the level, balance and status, then the
 * challenge's own state, the withdraw window, the levels passed and the sign-ups left. Plain
 * getters and setters expose each value.
 */
package com.garrilix.common.bean;

/**
 * The win-cash game's result. Fields so far: the ones the server's callers read; screens add theirs.
 */
public class AnswerNewQYResultBean {
    private int level;
    /**
     * Kept as the server's string, so callers must parse it before any arithmetic.
     */
    private String money;
    private int status;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** The challenge's state: 2 passed (the withdraw not applied for yet), 3 passed and applied for, 5 the round ended short of the goal. */
    private int bm_cg_status;

    /**
     * Any value other than the three named above matches none of those states.
     */
    public int getBm_cg_status() {
        return bm_cg_status;
    }

    public void setBm_cg_status(int bm_cg_status) {
        this.bm_cg_status = bm_cg_status;
    }

    /** Seconds left to apply for the withdraw of a passed challenge. */
    private int tx_out_time;
    /** Levels passed in the round. */
    private int cg_num;
    /**
     * Text about the round, null when the server sends none.
     */
    private String cg_msg;
    /** Sign-ups left to the user. */
    private int bm_surplus_count;

    /**
     * The value is in seconds, so a timer that works in milliseconds needs it times 1000: 90
     * becomes 90 000, a minute and a half.
     */
    public int getTx_out_time() {
        return tx_out_time;
    }

    public void setTx_out_time(int tx_out_time) {
        this.tx_out_time = tx_out_time;
    }

    /**
     * Example: a round that passed four levels reads 4 here.
     */
    public int getCg_num() {
        return cg_num;
    }

    public void setCg_num(int cg_num) {
        this.cg_num = cg_num;
    }

    public String getCg_msg() {
        return cg_msg;
    }

    public void setCg_msg(String cg_msg) {
        this.cg_msg = cg_msg;
    }

    /**
     * Zero means the user has no sign-ups left.
     */
    public int getBm_surplus_count() {
        return bm_surplus_count;
    }

    public void setBm_surplus_count(int bm_surplus_count) {
        this.bm_surplus_count = bm_surplus_count;
    }
}
