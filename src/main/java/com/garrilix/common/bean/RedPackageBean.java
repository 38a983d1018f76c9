/*
 * Holds three double amounts, red, balance and difference, plus the ints ysq_num and
 * rain_red_next_live_time and a showDone flag, with plain accessors and a toString that lists all
 * six.
 */
package com.garrilix.common.bean;

public class RedPackageBean {
    private double red;
    private double balance;
    /**
     * difference is stored as set; nothing here derives it from red or balance, so it can disagree
     * with them.
     */
    private double difference;
    private int ysq_num;
    private int rain_red_next_live_time;
    private boolean showDone;

    public double getBalance() {
        return balance;
    }

    public double getDifference() {
        return difference;
    }

    public int getRain_red_next_live_time() {
        return rain_red_next_live_time;
    }

    public double getRed() {
        return red;
    }

    /**
     * Reads ysq_num, which is written through setYsq_num; the getter and setter use different
     * naming styles.
     */
    public int getYsqNum() {
        return ysq_num;
    }

    public boolean isShowDone() {
        return showDone;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setDifference(double difference) {
        this.difference = difference;
    }

    public void setRain_red_next_live_time(int rain_red_next_live_time) {
        this.rain_red_next_live_time = rain_red_next_live_time;
    }

    public void setRed(double red) {
        this.red = red;
    }

    public void setShowDone(boolean showDone) {
        this.showDone = showDone;
    }

    public void setYsq_num(int ysq_num) {
        this.ysq_num = ysq_num;
    }

    /**
     * Prints every field with its name; with only red set to 1.5 the result starts
     * RedPackageBean{red=1.5, balance=0.0, difference=0.0, ysq_num=0.
     */
    @Override
    public String toString() {
        return "RedPackageBean{" +
                "red=" + red +
                ", balance=" + balance +
                ", difference=" + difference +
                ", ysq_num=" + ysq_num +
                ", rain_red_next_live_time=" + rain_red_next_live_time +
                ", showDone=" + showDone +
                '}';
    }
}
