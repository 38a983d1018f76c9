/*
 * Holds the server's verdict on one captcha in result, which reads false until set.
 */
package com.garrilix.common.bean;

/**
 * The server's second check of a captcha.
 */
public class YiDunVerifyBean {
    private boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
