/*
 * Carries the sign-in calendar for display and payout. The outer bean says whether signing is
 * finished and whether bind_zfb is set, and daily_gold holds one DailyGold per day. Today's entry
 * is the one whose is_today is true, so finding it means scanning the list; if no entry is
 * flagged, there is no today to pay. That entry's money, withdrawal and verification flags then
 * decide how the payout goes.
 */
package com.garrilix.common.bean;

import java.util.List;

/**
 * The sign-in calendar: one DailyGold a day, the one for today flagged is_today.
 */
public class SignInDataHomeBean {
    private boolean signed_finish;
    private boolean bind_zfb;
    /**
     * Null, not empty, until set, so callers check it before scanning for today.
     */
    private List<DailyGold> daily_gold;

    public boolean getSigned_finish() {
        return signed_finish;
    }

    public void setSigned_finish(boolean signed_finish) {
        this.signed_finish = signed_finish;
    }

    public boolean getBind_zfb() {
        return bind_zfb;
    }

    public void setBind_zfb(boolean bind_zfb) {
        this.bind_zfb = bind_zfb;
    }

    public List<DailyGold> getDaily_gold() {
        return daily_gold;
    }

    public void setDaily_gold(List<DailyGold> daily_gold) {
        this.daily_gold = daily_gold;
    }

    /**
     * One day of the calendar: its reward (money, paid as a withdrawal of type and withdraw_id)
     * and the checks that paying it needs.
     */
    public static class DailyGold {
        private int day;
        /**
         * Kept as a String as sent, so it needs parsing before any arithmetic.
         */
        private String money;
        private String type;
        private int withdraw_id;
        private boolean is_today;
        /**
         * An Integer, unlike the boolean flags beside it, so null means no value was sent. An
         * expression such as is_signed() == 1 unboxes it and throws NullPointerException when it
         * is null.
         */
        private Integer is_signed;
        private boolean is_verify_phone;
        private boolean is_verify_captcha;
        /**
         * Stays null until set, so code that starts a captcha check when is_verify_captcha is true
         * must test it first.
         */
        private String captcha_id;
        private String verify_mode;

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getWithdraw_id() {
            return withdraw_id;
        }

        public void setWithdraw_id(int withdraw_id) {
            this.withdraw_id = withdraw_id;
        }

        /**
         * These accessors drop the get prefix and keep the field's is_ (is_today(), set_today()),
         * so callers must use these exact names.
         */
        public boolean is_today() {
            return is_today;
        }

        public void set_today(boolean is_today) {
            this.is_today = is_today;
        }

        public Integer is_signed() {
            return is_signed;
        }

        public void set_signed(Integer is_signed) {
            this.is_signed = is_signed;
        }

        public boolean is_verify_phone() {
            return is_verify_phone;
        }

        public void set_verify_phone(boolean is_verify_phone) {
            this.is_verify_phone = is_verify_phone;
        }

        public boolean is_verify_captcha() {
            return is_verify_captcha;
        }

        public void set_verify_captcha(boolean is_verify_captcha) {
            this.is_verify_captcha = is_verify_captcha;
        }

        public String getCaptcha_id() {
            return captcha_id;
        }

        public void setCaptcha_id(String captcha_id) {
            this.captcha_id = captcha_id;
        }

        public String getVerify_mode() {
            return verify_mode;
        }

        public void setVerify_mode(String verify_mode) {
            this.verify_mode = verify_mode;
        }

        /** 1: today's reward is paid after a reward video. */
        private int jlsp_num;

        /**
         * Has only a getter, so code cannot set it. An unset value is 0, which is not 1, so the
         * reward does not go through the video path.
         */
        public int getJlsp_num() {
            return jlsp_num;
        }
    }
}
