/*
 * Holds the data of one withdrawal as plain fields with getters and setters and no logic, so every
 * value is whatever the last setter stored. String fields start as empty strings, while the
 * numbers and flags start at 0 and false until set.
 */
package com.common.withdraw.tixian;

/**
 * 提现信息: what a withdrawal sends (rule and user state) and, once done, the result tips the
 * result popup shows.
 */
public class WithdrawInfoBean {
    /**
     * With the empty-string defaults, a fresh bean returns "" rather than null until a setter
     * stores something else, null included.
     */
    private String withdraw_id = "";//提现id
    /**
     * Both amounts are float values, stored and returned with no rounding here.
     */
    private float money;//提现金额
    private float user_money;//余额
    private boolean bind_wx;//是否绑定微信
    private boolean bind_zfb;//是否绑定支付宝
    private String captcha_id = "";//验证码id
    private String verify_mode = "";//验证方式
    private boolean is_verify_captcha;//是否需要验证码
    private boolean is_verify_phone;//是否需要手机验证
    private String type = "";//提现类型
    /**
     * txType is a plain int with no check, so values other than the two in its note are kept as
     * given.
     */
    private int txType;//1 微信 2 支付宝
    private boolean needWithdrawVideo;//提现前是否看视频
    private String tips = "";//提现结果标题
    private String answerTips = "";//新的提现任务说明

    public String getWithdraw_id() {
        return withdraw_id;
    }

    public void setWithdraw_id(String withdraw_id) {
        this.withdraw_id = withdraw_id;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public float getUser_money() {
        return user_money;
    }

    public void setUser_money(float user_money) {
        this.user_money = user_money;
    }

    /**
     * The boolean getters use the get prefix with the field name as it stands. Only
     * needWithdrawVideo uses is.
     */
    public boolean getBind_wx() {
        return bind_wx;
    }

    public void setBind_wx(boolean bind_wx) {
        this.bind_wx = bind_wx;
    }

    public boolean getBind_zfb() {
        return bind_zfb;
    }

    public void setBind_zfb(boolean bind_zfb) {
        this.bind_zfb = bind_zfb;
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

    public boolean getIs_verify_captcha() {
        return is_verify_captcha;
    }

    public void setIs_verify_captcha(boolean is_verify_captcha) {
        this.is_verify_captcha = is_verify_captcha;
    }

    public boolean getIs_verify_phone() {
        return is_verify_phone;
    }

    public void setIs_verify_phone(boolean is_verify_phone) {
        this.is_verify_phone = is_verify_phone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTxType() {
        return txType;
    }

    public void setTxType(int txType) {
        this.txType = txType;
    }

    public boolean isNeedWithdrawVideo() {
        return needWithdrawVideo;
    }

    public void setNeedWithdrawVideo(boolean needWithdrawVideo) {
        this.needWithdrawVideo = needWithdrawVideo;
    }

    /**
     * With no setter call, tips and answerTips stay empty strings.
     */
    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getAnswerTips() {
        return answerTips;
    }

    public void setAnswerTips(String answerTips) {
        this.answerTips = answerTips;
    }
}
