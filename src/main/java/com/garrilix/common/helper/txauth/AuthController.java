/*
 * Validates the phone number and code the user typed, then has a MessageVerifier request or check
 * an SMS code for the current user id, and relays each outcome back to MessageAuthFragment. The
 * fragment calls requestCode or startAuth; MessageVerifier later calls the on* methods, which
 * forward to the fragment's onCodeSent, onAuthSuccess or showError.
 */
package com.garrilix.common.helper.txauth;

import android.app.Activity;
import android.text.TextUtils;

import unnamed.UserManager;

public class AuthController  {
    private MessageVerifier callback;
    private MessageAuthFragment fragment;

    public AuthController(Activity context, MessageAuthFragment fragment) {
        this.fragment = fragment;
        callback = new MessageVerifier(this);
    }

    private boolean checkPhone(String phone) {
        if ( phone == null || TextUtils.isEmpty(phone)) {
            fragment.showToast("请输入电话号码");
            return false;
        }

        // Length is counted in chars after the caller's trim, so a 10-character entry gets the
        // 11-digit prompt; the characters themselves are not checked.
        if( phone.length() != 11 ) {
            fragment.showToast("请输入11位电话号码");
            return false;
        }

        return true;
    }

    private boolean checkCode(String code) {
        if ( code == null || TextUtils.isEmpty(code)) {
            fragment.showToast("请输入验证码");
            return false;
        }

        return true;
    }

    public void onSendCodeFailed(String message) {
        if ( fragment != null ) {
            fragment.showError(message);
        }
    }

    public void onAuthSucceeded() {
        if ( fragment != null ) {
            fragment.onAuthSuccess();
        }
    }

    public void onAuthFailed(String message) {
        if ( fragment != null ) {
            fragment.showError(message);
        }
    }

    public void onCodeSentSuccess() {
        if ( fragment != null ) {
            fragment.onCodeSent();
        }
    }

    public void startAuth(String phone, String code) {
        // && stops at the first failed check, so at most one validation toast shows per tap.
        if (checkPhone(phone) && checkCode(code)) {
            fragment.showProgress("正在认证...", true);
            String userId = UserManager.getInstance().getUid();
            callback.authenticate(userId, phone, code);
        }
    }

    public void requestCode(String phone) {
        if (checkPhone(phone)) {
            fragment.showProgress("正在获取验证码", true);
            String userId = UserManager.getInstance().getUid();
            callback.sendCode(userId, phone);
        }
    }
}
