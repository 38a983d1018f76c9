package com.garrilix.common.bean;

/** A level that opens a level reward on the result page. */
public class LevelBean {
    private int level;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
