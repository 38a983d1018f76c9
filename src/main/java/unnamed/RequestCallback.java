/*
 * Connects a NetworkRequest listener to a ResultCallback2: sendRequest registers this object as
 * the listener, success passes the bean and code to onResult, and failure passes the message and
 * code to onError. The saved flag and the success message are dropped, and with a null callback
 * both do nothing.
 */
package unnamed;

import com.garrilix.common.network.NetworkRequest;

public class RequestCallback implements NetworkRequest.Listener<Object> {

    private NetworkRequest request = new NetworkRequest();

    private ResultCallback2<Object> callback;

    public RequestCallback(ResultCallback2<Object> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object bean, int errCode, String errMsg) {
        if (callback != null) {
            callback.onResult(bean, errCode);
        }
    }

    @Override
    public void onFailure(boolean saved, int errCode, String errMsg) {
        if (callback != null) {
            callback.onError(errMsg,errCode);
        }
    }

    public void sendRequest(String method, String path, String content) {
        if (request != null) {
            request.send(method, path, content, this);
        }
    }

}
