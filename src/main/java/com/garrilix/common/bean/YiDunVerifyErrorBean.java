/*
 * Holds a failed captcha's reply as a flag and a text, each with a getter and setter; the flag
 * reads false and the text null until set.
 */
package com.garrilix.common.bean;

/**
 * The reply to a failed captcha: whether the tries are used up, and the text to show then.
 */
public class YiDunVerifyErrorBean {
    private boolean captchaVerifyOut;
    private String captchaVerifyOutText;

    public boolean isCaptchaVerifyOut() {
        return captchaVerifyOut;
    }

    public void setCaptchaVerifyOut(boolean captchaVerifyOut) {
        this.captchaVerifyOut = captchaVerifyOut;
    }

    /**
     * Only meaningful when captchaVerifyOut is true.
     */
    public String getCaptchaVerifyOutText() {
        return captchaVerifyOutText;
    }

    public void setCaptchaVerifyOutText(String captchaVerifyOutText) {
        this.captchaVerifyOutText = captchaVerifyOutText;
    }
}
