/*
 * Holds one day of the sign-in popup as plain fields, each with a getter and setter; unset numbers
 * read 0 and is_today reads false.
 */
package com.garrilix.common.bean;

/**
 * One day of the sign-in popup: its money, the money after a reward video, whether it is today
 * and whether it is signed (0 not yet, 1 signed).
 */
public class UserSignItemBean {
    private int day;
    /**
     * Amounts are doubles, so sums can carry binary rounding (0.1 + 0.2 gives
     * 0.30000000000000004); round or format them before showing.
     */
    private double money;
    private double video_money;
    private boolean is_today;
    private int is_signed;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getVideo_money() {
        return video_money;
    }

    public void setVideo_money(double video_money) {
        this.video_money = video_money;
    }

    /**
     * The accessor is isIs_today because the field name itself already starts with is.
     */
    public boolean isIs_today() {
        return is_today;
    }

    public void setIs_today(boolean is_today) {
        this.is_today = is_today;
    }

    public int getIs_signed() {
        return is_signed;
    }

    public void setIs_signed(int is_signed) {
        this.is_signed = is_signed;
    }
}
