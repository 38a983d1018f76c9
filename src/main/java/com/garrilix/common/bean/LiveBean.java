/*
 * Holds three ints exactly as sent, with no logic. Each defaults to 0, so an unfilled bean reports
 * no lives and a max_lives of 0. A ratio such as lives / max_lives must guard against that zero.
 */
package com.garrilix.common.bean;

/**
 * The user's lives. Fields so far: the ones the server's callers read; screens add theirs.
 */
public class LiveBean {
    private int lives;
    private int max_lives;
    private int next_live_time;

    public int getLives() {
        return lives;
    }

    public void setLives(int lives) {
        this.lives = lives;
    }

    public int getMax_lives() {
        return max_lives;
    }

    public void setMax_lives(int max_lives) {
        this.max_lives = max_lives;
    }

    public int getNext_live_time() {
        return next_live_time;
    }

    public void setNext_live_time(int next_live_time) {
        this.next_live_time = next_live_time;
    }
}
