/*
 * Posts the doubleGold call through the shared network layer and maps its Listener onto
 * ResultCallback2, so a refusal reaches callers as a result rather than an error. The callback is
 * fixed per instance and gets the outcome of every request call.
 */
package unnamed;

import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.network.NetworkRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the server to double a reward the user watched a video for (api/doubleGold with the user,
 * the reward's did and its task). A granted request reaches onResult with status 200 and the
 * gold it came to; a refused one reaches onResult with the server's code and message.
 */
public class GoldRequest {

    private final ResultCallback2<GoldBean> callback;

    public GoldRequest(ResultCallback2<GoldBean> callback) {
        this.callback = callback;
    }

    public void request(String userId, String did, String taskId) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("did", did);
        params.put("taskId", taskId);
        NetworkRequest.post("doubleGold", params, GoldBean.class, new NetworkRequest.Listener<GoldBean>() {
            @Override
            public void onSuccess(GoldBean data, int code, String msg) {
                // The server's code and msg are dropped here, so a success always reports 200.
                callback.onResult(data, 200);
            }

            @Override
            public void onFailure(boolean serverError, int code, String msg) {
                // Only a server error with a positive code counts as a refusal; serverError true
                // with code -1, or any failure with serverError false, goes to onError.
                if (serverError && code > 0) {
                    // The refusal bean carries only the message; its other fields keep their
                    // defaults.
                    GoldBean refused = new GoldBean();
                    refused.setMsg(msg);
                    callback.onResult(refused, code);
                } else {
                    callback.onError(msg, code);
                }
            }
        });
    }
}
