/*
 * Holds four numbers that start at 0 and are read and written through plain accessors. up_time is
 * a long while lives, sheng_yu_num and next_live_time are int, so only up_time can hold values
 * above 2147483647.
 */
package com.garrilix.common.bean;

public class OnoClickAnswerBean {

    private int lives;
    private int sheng_yu_num;
    private int next_live_time;
    private long up_time;

    public int getLives() {
        return lives;
    }

    public int getNext_live_time() {
        return next_live_time;
    }

    public int getSheng_yu_num() {
        return sheng_yu_num;
    }

    public long getUp_time() {
        return up_time;
    }

    public void setLives(int lives) {
        this.lives = lives;
    }

    public void setNext_live_time(int next_live_time) {
        this.next_live_time = next_live_time;
    }

    public void setSheng_yu_num(int sheng_yu_num) {
        this.sheng_yu_num = sheng_yu_num;
    }

    public void setUp_time(long up_time) {
        this.up_time = up_time;
    }
}
