/*
 * Echoes the phone the code was sent to and expire, an int whose unit this bean does not fix. Both
 * stay null or 0 until set.
 */
package com.garrilix.common.bean;

/**
 * A verify code sent. Fields so far: the ones the server's callers read; screens add theirs.
 */
public class SendCodeBean {
    private String phone;
    private int expire;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getExpire() {
        return expire;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }
}
