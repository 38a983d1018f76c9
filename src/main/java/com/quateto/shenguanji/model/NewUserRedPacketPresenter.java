/*
 * Posts a takeRedPocket request with type 1 and turns the reply into a float amount and an id for
 * the callback. A reply with no data and any failure both end in onError with the server's
 * message. With a null callback, the request is still sent but nothing is reported.
 */
package com.quateto.shenguanji.model;

import com.garrilix.common.bean.TakeRedPocketBean;
import com.garrilix.common.network.NetworkRequest;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.RedPacketCallback;

/**
 * Takes the new user's red packet (the new-user red pocket, type 1) once its reward video was
 * watched; the callback gets its amount and the packet's id (did).
 */
public class NewUserRedPacketPresenter {
    private final RedPacketCallback callback;

    public NewUserRedPacketPresenter(RedPacketCallback callback) {
        this.callback = callback;
    }

    public void request() {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("type", "1");
        NetworkRequest.post("takeRedPocket", params, TakeRedPocketBean.class, new NetworkRequest.Listener<TakeRedPocketBean>() {
            @Override
            public void onSuccess(TakeRedPocketBean data, int code, String msg) {
                // Checked in both branches, so a null callback silences success and failure alike.
                if (callback == null) {
                    return;
                }
                // A success without a body counts as an error and carries the server's message.
                if (data == null) {
                    callback.onError(msg);
                    return;
                }
                // The amount arrives as a string and is parsed here, while the id is passed on as
                // the server sent it.
                callback.onSuccess(parse(data.getHongbao_money()), data.getDid());
            }

            @Override
            public void onFailure(boolean serverError, int code, String msg) {
                if (callback != null) {
                    callback.onError(msg);
                }
            }
        });
    }

    private static float parse(String amount) {
        try {
            // Null or unparsable amounts become 0; for example, "1.5" gives 1.5f and "abc" gives
            // 0f.
            return amount == null ? 0f : Float.parseFloat(amount);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
