/*
 * Holds one wallet snapshot: the gold count and its money text, the bind_wx and bind_zfb flags,
 * risk and captcha fields, two UserWalletItemBean sections, the tixian_list strings and various
 * texts. Each field has one getter and one setter that pass the value straight through with no
 * checks; boolean getters use the is prefix. Nothing is initialized, so strings, the list and the
 * two nested beans start as null, numbers as 0 and flags as false.
 */
package com.garrilix.common.bean;

import java.util.List;

public class UserWalletBean {

    /**
     * 是否显示绑定微信提示
     */
    private boolean      bind_wx;
    /**
     * 是否显示绑定支付宝提示
     */
    private boolean      bind_zfb;

    /**
     * Declared apart from captcha_verify_out further down. The two are set independently, so
     * changing one never changes the other.
     */
    private String       captcha_verify_out_text;
    /**
     * 账户金币数
     */
    private int          gold;
    /**
     * 金币转换成等额余额
     */
    private String       gold_money;
    /**
     * 邀请好友文案
     */
    private String       invite_friend_cont;
    /**
     * 是否是老用户
     */
    private boolean      isOldUser;
    private String       openid;

    private String       risk_tips;
    /**
     * status and risk are plain ints with no range defined here, and both read as 0 when never
     * set.
     */
    private int          status;
    /**
     * As a primitive boolean, today_is_tx cannot distinguish a value that was never set from
     * false.
     */
    private boolean      today_is_tx;
    private int          uid;
    private boolean      captcha_verify_out;

    /**
     * level_withdraw and normal_withdraw share the UserWalletItemBean type but are independent
     * references. Either may be null, so check before reading their contents.
     */
    private UserWalletItemBean level_withdraw;
    /**
     * money is a double while gold_money is a String, and nothing derives one from the other or
     * keeps them in step.
     */
    private double money;
    private UserWalletItemBean normal_withdraw;
    private int risk;
    /**
     * getTixian_list returns this exact list, so a caller that modifies it changes the list this
     * bean holds.
     */
    private List<String> tixian_list;
    private String uname;
    private String with_draw_str;
    private String withdraw_error_url;
    private String withdraw_note_item_content;
    private String withdraw_rule_url;
    private String zfb_nick_name;
    private String zysm;

    public String getCaptcha_verify_out_text() {
        return captcha_verify_out_text;
    }

    public int getGold() {
        return gold;
    }

    public String getGold_money() {
        return gold_money;
    }

    public String getInvite_friend_cont() {
        return invite_friend_cont;
    }

    public UserWalletItemBean getLevel_withdraw() {
        return level_withdraw;
    }

    public double getMoney() {
        return money;
    }

    public UserWalletItemBean getNormal_withdraw() {
        return normal_withdraw;
    }

    public String getOpenid() {
        return openid;
    }

    public int getRisk() {
        return risk;
    }

    public String getRisk_tips() {
        return risk_tips;
    }

    public int getStatus() {
        return status;
    }

    public List<String> getTixian_list() {
        return tixian_list;
    }

    public int getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public String getWith_draw_str() {
        return with_draw_str;
    }

    public String getWithdraw_error_url() {
        return withdraw_error_url;
    }

    public String getWithdraw_note_item_content() {
        return withdraw_note_item_content;
    }

    public String getWithdraw_rule_url() {
        return withdraw_rule_url;
    }

    public String getZfb_nick_name() {
        return zfb_nick_name;
    }

    public String getZysm() {
        return zysm;
    }

    public boolean isBind_wx() {
        return bind_wx;
    }

    public boolean isBind_zfb() {
        return bind_zfb;
    }

    public boolean isCaptcha_verify_out() {
        return captcha_verify_out;
    }

    /**
     * Because the field isOldUser already starts with is, its accessors are isOldUser() and
     * setOldUser(). The other flags add is to the full field name instead, as in isBind_wx().
     */
    public boolean isOldUser() {
        return isOldUser;
    }

    public boolean isToday_is_tx() {
        return today_is_tx;
    }

    public void setBind_wx(boolean bind_wx) {
        this.bind_wx = bind_wx;
    }

    public void setBind_zfb(boolean bind_zfb) {
        this.bind_zfb = bind_zfb;
    }

    public void setCaptcha_verify_out(boolean captcha_verify_out) {
        this.captcha_verify_out = captcha_verify_out;
    }

    public void setCaptcha_verify_out_text(String captcha_verify_out_text) {
        this.captcha_verify_out_text = captcha_verify_out_text;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setGold_money(String gold_money) {
        this.gold_money = gold_money;
    }

    public void setInvite_friend_cont(String invite_friend_cont) {
        this.invite_friend_cont = invite_friend_cont;
    }

    public void setLevel_withdraw(UserWalletItemBean level_withdraw) {
        this.level_withdraw = level_withdraw;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setNormal_withdraw(UserWalletItemBean normal_withdraw) {
        this.normal_withdraw = normal_withdraw;
    }

    public void setOldUser(boolean isOldUser) {
        this.isOldUser = isOldUser;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setRisk(int risk) {
        this.risk = risk;
    }

    public void setRisk_tips(String risk_tips) {
        this.risk_tips = risk_tips;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTixian_list(List<String> tixian_list) {
        this.tixian_list = tixian_list;
    }

    public void setToday_is_tx(boolean today_is_tx) {
        this.today_is_tx = today_is_tx;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setWith_draw_str(String with_draw_str) {
        this.with_draw_str = with_draw_str;
    }

    public void setWithdraw_error_url(String withdraw_error_url) {
        this.withdraw_error_url = withdraw_error_url;
    }

    public void setWithdraw_note_item_content(String withdraw_note_item_content) {
        this.withdraw_note_item_content = withdraw_note_item_content;
    }

    public void setWithdraw_rule_url(String withdraw_rule_url) {
        this.withdraw_rule_url = withdraw_rule_url;
    }

    public void setZfb_nick_name(String zfb_nick_name) {
        this.zfb_nick_name = zfb_nick_name;
    }

    public void setZysm(String zysm) {
        this.zysm = zysm;
    }
}
