/*
 * Holds the lottery page's two counters and its rule text. The draws left today follow from the
 * counters: day_draws_num 5 and user_draws_num 2 leave 3. Once the used count reaches the daily
 * count, none are left.
 */
package com.garrilix.common.bean;

/** The lottery page: draws a day, draws used today, and the rule text (HTML). */
public class LotteryPageData {
    private int day_draws_num;
    private int user_draws_num;
    /**
     * Contains HTML markup as sent, so it must be rendered as HTML rather than shown as plain
     * text.
     */
    private String rotary_table_tips;

    public int getDay_draws_num() {
        return day_draws_num;
    }

    public void setDay_draws_num(int day_draws_num) {
        this.day_draws_num = day_draws_num;
    }

    public int getUser_draws_num() {
        return user_draws_num;
    }

    public void setUser_draws_num(int user_draws_num) {
        this.user_draws_num = user_draws_num;
    }

    public String getRotary_table_tips() {
        return rotary_table_tips;
    }

    public void setRotary_table_tips(String rotary_table_tips) {
        this.rotary_table_tips = rotary_table_tips;
    }
}
