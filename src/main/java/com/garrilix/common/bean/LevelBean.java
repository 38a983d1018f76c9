package com.garrilix.common.bean;

/**
 * A level the answer result may open (AnswerResultBean.one / two).
 */
public class LevelBean {
    private int level;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
