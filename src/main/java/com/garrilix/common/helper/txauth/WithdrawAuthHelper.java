/*
 * Calls yiDunVerify and cancelYiDunVerify on NetworkRequest for the current user id and forwards
 * both outcomes, after logging them, to a ResultCallback2.
 */
package com.garrilix.common.helper.txauth;

import com.garrilix.common.network.NetworkRequest;

import unnamed.Logger;
import unnamed.ResultCallback2;
import unnamed.UserManager;

public class WithdrawAuthHelper implements NetworkRequest.Listener<Object> {

    private NetworkRequest yiDunClient;
    private ResultCallback2<Object> callback;

    public WithdrawAuthHelper(ResultCallback2<Object> callback) {
        super();

        this.callback = callback;
        yiDunClient = new NetworkRequest();
    }

    /**
     * Takes code before phone and passes them to yiDunVerify in that same order.
     */
    public void verify(String code, String phone) {
        if (yiDunClient != null) {
            String userId = UserManager.getInstance().getUid();
            yiDunClient.yiDunVerify(userId, code, phone, this);
        }
    }

    public void cancelVerify() {
        if ( yiDunClient != null ) {
            String userId = UserManager.getInstance().getUid();
            yiDunClient.cancelYiDunVerify(userId, this);
        }
    }

    @Override
    public void onSuccess(Object bean, int code, String message) {
        Logger.d("YiDunVerify Model", " status = " + code);

        if ( callback != null ) {
            // The response code goes to the callback as its int argument, where MessageVerifier
            // passes its action code instead.
            callback.onSuccess(bean, code);
        }
    }

    @Override
    public void onFailure(boolean serverError, int code, String message) {
        Logger.d("YiDunVerifyModel", "onFailed serverError = " + serverError
                + " errCode = " + code + " errMsg = " + message);

        if ( callback != null ) {
            callback.onError(message, code);
        }
    }

}
