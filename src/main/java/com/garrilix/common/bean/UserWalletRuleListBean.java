/*
 * Describes one wallet rule entry: an amount, level values, verification switches, status values
 * and display texts. These are plain fields, each with one getter and one setter and no checks.
 * type is the only field given a starting value, an empty string. Every other field starts at 0,
 * false or null.
 */
package com.garrilix.common.bean;

public class UserWalletRuleListBean {
    private String captcha_id;
    private String describe;
    private String describe_text;
    /**
     * is_big, is_finish and is_verify_captcha are booleans with getters such as isIs_big().
     * is_verify_phone is an int read through getIs_verify_phone(), so it can hold values other
     * than 0 and 1.
     */
    private boolean is_big;
    private boolean is_finish;
    private boolean is_verify_captcha;
    private int is_verify_phone;
    private int jlsp_num;
    /**
     * level, need_level and user_level are three separate ints. Nothing in this class compares
     * them, so any check between them happens in the calling code.
     */
    private int level;
    private int ltv;
    /**
     * money_text is set separately from money, so the two can disagree; neither is derived from
     * the other.
     */
    private double  money;
    private String money_text;
    private int need_level;
    /**
     * select and showGuide use the camelCase accessors isSelect and setShowGuide, and both start
     * false.
     */
    private boolean select;
    private boolean showGuide;
    /**
     * show_max_money is independent of money and unchecked, so it can be lower than money.
     */
    private double show_max_money;
    /**
     * A fresh object returns "" from getType, but setType(null) is accepted and makes getType
     * return null, so comparisons should call equals on a literal or check for null first.
     */
    private String type = "";
    private int user_level;
    private String verify_mode;
    /**
     * A plain int with no range check; nothing here treats it as a fraction or a percentage.
     */
    private int winning_probability;
    private String withdraw_error_msg;
    /**
     * withdraw_id and withdraw_status read as 0 when never set, so 0 cannot be told apart from a
     * missing value.
     */
    private int withdraw_id;
    private int withdraw_status;
    private int x_time;

    public String getCaptcha_id() {
        return captcha_id;
    }

    public String getDescribe() {
        return describe;
    }

    public String getDescribe_text() {
        return describe_text;
    }

    public int getIs_verify_phone() {
        return is_verify_phone;
    }

    public int getJlsp_num() {
        return jlsp_num;
    }

    public int getLevel() {
        return level;
    }

    public int getLtv() {
        return ltv;
    }

    public double getMoney() {
        return money;
    }

    public String getMoney_text() {
        return money_text;
    }

    public int getNeed_level() {
        return need_level;
    }

    public double getShow_max_money() {
        return show_max_money;
    }

    public String getType() {
        return type;
    }

    public int getUser_level() {
        return user_level;
    }

    public String getVerify_mode() {
        return verify_mode;
    }

    public int getWinning_probability() {
        return winning_probability;
    }

    public String getWithdraw_error_msg() {
        return withdraw_error_msg;
    }

    public int getWithdraw_id() {
        return withdraw_id;
    }

    public int getWithdraw_status() {
        return withdraw_status;
    }

    public int getX_time() {
        return x_time;
    }

    public boolean isIs_big() {
        return is_big;
    }

    public boolean isIs_finish() {
        return is_finish;
    }

    public boolean isIs_verify_captcha() {
        return is_verify_captcha;
    }

    public boolean isSelect() {
        return select;
    }

    public boolean isShowGuide() {
        return showGuide;
    }

    public void setCaptcha_id(String captcha_id) {
        this.captcha_id = captcha_id;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setDescribe_text(String describe_text) {
        this.describe_text = describe_text;
    }

    public void setIs_big(boolean is_big) {
        this.is_big = is_big;
    }

    public void setIs_finish(boolean is_finish) {
        this.is_finish = is_finish;
    }

    public void setIs_verify_captcha(boolean is_verify_captcha) {
        this.is_verify_captcha = is_verify_captcha;
    }

    public void setIs_verify_phone(int is_verify_phone) {
        this.is_verify_phone = is_verify_phone;
    }

    public void setJlsp_num(int jlsp_num) {
        this.jlsp_num = jlsp_num;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLtv(int ltv) {
        this.ltv = ltv;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setMoney_text(String money_text) {
        this.money_text = money_text;
    }

    public void setNeed_level(int need_level) {
        this.need_level = need_level;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setShowGuide(boolean showGuide) {
        this.showGuide = showGuide;
    }

    public void setShow_max_money(double show_max_money) {
        this.show_max_money = show_max_money;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser_level(int user_level) {
        this.user_level = user_level;
    }

    public void setVerify_mode(String verify_mode) {
        this.verify_mode = verify_mode;
    }

    public void setWinning_probability(int winning_probability) {
        this.winning_probability = winning_probability;
    }

    public void setWithdraw_error_msg(String withdraw_error_msg) {
        this.withdraw_error_msg = withdraw_error_msg;
    }

    public void setWithdraw_id(int withdraw_id) {
        this.withdraw_id = withdraw_id;
    }

    public void setWithdraw_status(int withdraw_status) {
        this.withdraw_status = withdraw_status;
    }

    public void setX_time(int x_time) {
        this.x_time = x_time;
    }
}
