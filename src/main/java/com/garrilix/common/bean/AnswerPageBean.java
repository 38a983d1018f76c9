package com.garrilix.common.bean;

/**
 * The classic answer page. Fields so far: the ones the server's callers read; screens add theirs.
 */
public class AnswerPageBean {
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

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
