/*
 * Carries one video red envelope's result as doubles; being Serializable, it can pass between
 * screens in a Bundle.
 */
package com.garrilix.common.bean;

import java.io.Serializable;

/**
 * The cash red page's video red envelope just taken: its amount, the balance after it and what is
 * still missing to the withdrawal, and the video red envelopes left.
 */
public class CashRedVideoSignBean implements Serializable {

    private double user_money;
    private double money;
    private double diff_money;
    /**
     * Zero means no video red envelopes are left.
     */
    private int video_red_num;

    public double getUser_money() {
        return user_money;
    }

    public double getMoney() {
        return money;
    }

    public double getDiff_money() {
        return diff_money;
    }

    public int getVideo_red_num() {
        return video_red_num;
    }
}
