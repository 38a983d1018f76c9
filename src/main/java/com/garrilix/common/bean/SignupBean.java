/*
 * bm_is_success is text, so test it with "0".equals(...) rather than ==. Written that way, a null
 * value fails the test and does not throw.
 */
package com.garrilix.common.bean;

/**
 * The reply to signing up for the activity: bm_is_success "0" failed, with msg.
 */
public class SignupBean {
    private String bm_is_success;
    private String msg;

    public String getBm_is_success() {
        return bm_is_success;
    }

    public void setBm_is_success(String bm_is_success) {
        this.bm_is_success = bm_is_success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
