/*
 * Sends the SMS-code, code-check and identity requests through NetworkRequest and routes each
 * response by which request was sent last. Built with an AuthController it calls that controller's
 * success or failure methods; built with a ResultCallback2 it passes the bean or message along
 * with the action code.
 */
package com.garrilix.common.helper.txauth;

import com.garrilix.common.network.NetworkRequest;

import unnamed.ResultCallback2;

public class MessageVerifier implements NetworkRequest.Listener<Object> {

    private AuthController controller;
    private NetworkRequest client;
    private ResultCallback2 listener;
    /**
     * Holds only the latest request's code, 212 for sendCode, 213 for authenticate, 211 for
     * verifyIdentity, so overlapping requests all report under the last one started.
     */
    private int actionType;

    public MessageVerifier(AuthController controller) {
        this.controller = controller;
        client = new NetworkRequest();
    }

    public MessageVerifier(ResultCallback2 listener) {
        this.listener = listener;
        client = new NetworkRequest();
    }

    public void sendCode(String userId, String phone) {
        actionType = 212;
        if (client != null) {
            client.requestSmsCode(userId, phone, this);
        }
    }

    public void authenticate(String userId, String phone, String code) {
        actionType = 213;
        if (client != null) {
            client.authenticateUser(userId, phone, code, this);
        }
    }

    public void verifyIdentity(String userId, String name, String idCard) {
        actionType = 211;
        if (client != null) {
            client.verifyRealName(userId, name, idCard, this);
        }
    }

    @Override
    public void onSuccess(Object bean, int code, String message) {
        // The controller has no branch for 211, so identity results reach only a listener.
        if ( controller != null ) {
            if ( actionType == 212 ) {
                controller.onCodeSentSuccess();
            } else if ( actionType == 213 ) {
                controller.onAuthSucceeded();
            }
        }
        if (listener != null) {
            listener.onSuccess(bean, actionType);
        }
    }

    @Override
    public void onFailure(boolean serverError, int code, String message) {
        if ( controller != null ) {
            if ( actionType == 212 ) {
                controller.onSendCodeFailed(message);
            } else if ( actionType == 213 ) {
                controller.onAuthFailed(message);
            }
        }
        if (listener != null) {
            listener.onError(message, actionType);
        }
    }

}
