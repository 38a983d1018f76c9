/*
 * Wraps the days of the sign-in popup in one list, daily_gold, which stays null until set; today's
 * entry is found by scanning it for isIs_today().
 */
package com.garrilix.common.bean;

import java.util.List;

/**
 * The sign-in popup's days: one UserSignItemBean a day, the one for today flagged is_today.
 */
public class UserSignPageBean {
    private List<UserSignItemBean> daily_gold;

    public List<UserSignItemBean> getDaily_gold() {
        return daily_gold;
    }

    public void setDaily_gold(List<UserSignItemBean> daily_gold) {
        this.daily_gold = daily_gold;
    }
}
