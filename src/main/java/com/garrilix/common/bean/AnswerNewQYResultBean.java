package com.garrilix.common.bean;

/**
 * The win-cash game's result. Fields so far: the ones the server's callers read; screens add theirs.
 */
public class AnswerNewQYResultBean {
    private int level;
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

    /** The challenge's signup state after this result: 2 passed, 3 failed, 5 the withdraw is open. */
    private int bm_cg_status;

    public int getBm_cg_status() {
        return bm_cg_status;
    }

    public void setBm_cg_status(int bm_cg_status) {
        this.bm_cg_status = bm_cg_status;
    }
}
