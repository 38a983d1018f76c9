/*
 * Holds one page of data: a guize_url string, a roll_data list of strings, a list of per-day
 * Sign_data entries, day and money values and two flags. The class can be serialized, cloned and
 * compared. The nested Sign_data type is also Serializable, which Java serialization needs so that
 * the sign_data list's elements can be written along with the outer object.
 */
package com.garrilix.common.bean;

import java.io.Serializable;
import java.util.List;

public class CashRedPageBean implements Serializable, Cloneable, Comparable<CashRedPageBean> {

    private String guize_url;
    private List<String> roll_data;
    private List<Sign_data> sign_data;
    private int use_day;
    private double diff_money;
    private boolean is_apply_tx;
    private boolean is_first;

    /**
     * user_money is kept as text while diff_money is a double, so the two cannot be combined in
     * arithmetic without parsing.
     */
    private String user_money;
    private int video_red_num;

    public double getDiff_money() {
        return diff_money;
    }

    public String getGuize_url() {
        return guize_url;
    }

    public List<String> getRoll_data() {
        return roll_data;
    }

    public List<Sign_data> getSign_data() {
        return sign_data;
    }

    public int getUse_day() {
        return use_day;
    }

    public String getUser_money() {
        return user_money;
    }

    public int getVideo_red_num() {
        return video_red_num;
    }

    public boolean isIs_apply_tx() {
        return is_apply_tx;
    }

    public boolean isIs_first() {
        return is_first;
    }

    public void setDiff_money(double diff_money) {
        this.diff_money = diff_money;
    }

    public void setGuize_url(String guize_url) {
        this.guize_url = guize_url;
    }

    public void setIs_apply_tx(boolean is_apply_tx) {
        this.is_apply_tx = is_apply_tx;
    }

    public void setIs_first(boolean is_first) {
        this.is_first = is_first;
    }

    public void setRoll_data(List<String> roll_data) {
        this.roll_data = roll_data;
    }

    public void setSign_data(List<Sign_data> sign_data) {
        this.sign_data = sign_data;
    }

    public void setUse_day(int use_day) {
        this.use_day = use_day;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public void setVideo_red_num(int video_red_num) {
        this.video_red_num = video_red_num;
    }

    /**
     * Uses Object.clone, which copies fields one to one: the copy shares the same roll_data and
     * sign_data lists, so changing a list through one object changes it for both. Because the
     * class implements Cloneable, Object.clone does not throw the declared exception here.
     */
    @Override
    public CashRedPageBean clone() throws CloneNotSupportedException {
        return (CashRedPageBean) super.clone();
    }


    /**
     * Returns 0 for every argument, so any two instances compare as equal and a stable sort such
     * as Collections.sort leaves their order unchanged.
     */
    @Override
    public int compareTo(CashRedPageBean cashRedPageBean) {
        return 0;
    }

    /**
     * Static nested type for one day entry: an int use_day plus three flags that default to false.
     */
    public static class Sign_data implements Serializable {

        private int use_day;
        private boolean is_out_date;
        private boolean is_sign;
        private boolean is_today;

        public int getUse_day() {
            return use_day;
        }

        public boolean isIs_out_date() {
            return is_out_date;
        }

        public boolean isIs_sign() {
            return is_sign;
        }

        public boolean isIs_today() {
            return is_today;
        }

        public void setIs_out_date(boolean is_out_date) {
            this.is_out_date = is_out_date;
        }

        public void setIs_sign(boolean is_sign) {
            this.is_sign = is_sign;
        }

        public void setIs_today(boolean is_today) {
            this.is_today = is_today;
        }

        public void setUse_day(int use_day) {
            this.use_day = use_day;
        }
    }
}
