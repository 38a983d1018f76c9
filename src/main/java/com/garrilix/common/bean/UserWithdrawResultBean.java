/*
 * Groups the values of a withdraw result: an amount, the is_big flag, risk values, several tip
 * texts and other strings. Each field has a matching getter and setter that pass the value through
 * unchanged. All fields start at 0, false or null until set.
 */
package com.garrilix.common.bean;

public class UserWithdrawResultBean {
    /**
     * contact_tips is an int, unlike the String tip fields below, so it holds a number rather than
     * text.
     */
    private int contact_tips;
    private String detx_btn_text;
    /**
     * The getter is isIs_big(), not getIs_big().
     */
    private boolean is_big;
    private double money;
    private String prepay;
    private int risk;
    private String risk_tips;
    /**
     * txType (an int) and type (a String) are separate fields with separate accessors, and setting
     * one leaves the other unchanged.
     */
    private int txType;
    private String type;
    private String waiter_url;
    private String wechat_account;
    /**
     * withdraw_tips, withdraw_tips1 and withdraw_tips2 are three independent strings, and any of
     * them may be null.
     */
    private String withdraw_tips;
    private String withdraw_tips1;
    private String withdraw_tips2;

    public int getContact_tips() {
        return contact_tips;
    }

    public String getDetx_btn_text() {
        return detx_btn_text;
    }

    public double getMoney() {
        return money;
    }

    public String getPrepay() {
        return prepay;
    }

    public int getRisk() {
        return risk;
    }

    public String getRisk_tips() {
        return risk_tips;
    }

    public int getTxType() {
        return txType;
    }

    public String getType() {
        return type;
    }

    public String getWaiter_url() {
        return waiter_url;
    }

    public String getWechat_account() {
        return wechat_account;
    }

    public String getWithdraw_tips() {
        return withdraw_tips;
    }

    public String getWithdraw_tips1() {
        return withdraw_tips1;
    }

    public String getWithdraw_tips2() {
        return withdraw_tips2;
    }

    public boolean isIs_big() {
        return is_big;
    }

    public void setContact_tips(int contact_tips) {
        this.contact_tips = contact_tips;
    }

    public void setDetx_btn_text(String detx_btn_text) {
        this.detx_btn_text = detx_btn_text;
    }

    public void setIs_big(boolean is_big) {
        this.is_big = is_big;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setPrepay(String prepay) {
        this.prepay = prepay;
    }

    public void setRisk(int risk) {
        this.risk = risk;
    }

    public void setRisk_tips(String risk_tips) {
        this.risk_tips = risk_tips;
    }

    public void setTxType(int txType) {
        this.txType = txType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWaiter_url(String waiter_url) {
        this.waiter_url = waiter_url;
    }

    public void setWechat_account(String wechat_account) {
        this.wechat_account = wechat_account;
    }

    public void setWithdraw_tips(String withdraw_tips) {
        this.withdraw_tips = withdraw_tips;
    }

    public void setWithdraw_tips1(String withdraw_tips1) {
        this.withdraw_tips1 = withdraw_tips1;
    }

    public void setWithdraw_tips2(String withdraw_tips2) {
        this.withdraw_tips2 = withdraw_tips2;
    }
}
