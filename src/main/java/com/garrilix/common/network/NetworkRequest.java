/*
 * Wraps each server call in a typed method that names the endpoint and builds its parameter map.
 * Each call then goes through call, which adds the shared listeners, and into the static post.
 * post reads the server address and uid on the caller's thread, runs the HTTP exchange on
 * EXECUTOR, parses the reply envelope with Gson and posts the outcome through MAIN, so listeners
 * run on the main thread. ResultCallback and ResultCallback2 callers are turned into a Listener
 * first, so every path gets the same failure codes.
 */
package com.garrilix.common.network;

import com.garrilix.common.bean.cytzj.WithdrawInfoRoll;
import com.quateto.mvvm.model.RequestFailModel;
import android.os.Handler;
import android.os.Looper;

import com.garrilix.common.R;
import com.garrilix.common.app.AppSettings;
import com.garrilix.common.bean.CytzjHomePageBean;
import com.garrilix.common.bean.TakeEnergyBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.KeyValueStore;
import unnamed.Logger;

/**
 * Talks to the app's server. Every request is a POST of a JSON object of its parameters to the
 * server address (the setting KEY_SERVER_URL, else the string server_url) plus "api/" and the
 * request's name, with the user's uid (setting KEY_UID) in the header "uid". The reply is
 * {"code":0,"msg":"...","data":{...}}: code 0 hands data to onSuccess, any other code, an HTTP
 * error or no connection goes to onFailure. The request runs on a background thread; the listener
 * is called on the main thread.
 */
public class NetworkRequest {

    /**
     * post calls these on the main thread; on success code is always 0, and on failure it is the
     * HTTP status, the server's nonzero code, CODE_NO_CONNECTION or CODE_BAD_REPLY.
     */
    public interface Listener<T> {
        void onSuccess(T data, int code, String msg);

        /**
         * @param serverError true when the server answered (an HTTP error or its own error code),
         *                    false when it could not be reached
         */
        void onFailure(boolean serverError, int code, String msg);
    }

    /** The code a failure carries when the server could not be reached. */
    public static final int CODE_NO_CONNECTION = -1;
    /** The code a failure carries when the reply could not be read. */
    public static final int CODE_BAD_REPLY = -2;

    private static final String TAG = "NetworkRequest";
    /** The threads the requests run on (the update's download too). */
    public static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4);
    /**
     * Bound to the main looper so listeners may touch views directly.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * One instance is shared by every pool thread, which Gson allows.
     */
    private static final Gson GSON = new Gson();

    /** Listeners that hear every reply to this object's requests besides the request's own. */
    private final List<Listener<Object>> listeners = new ArrayList<>();

    /**
     * Added listeners hear each reply in the order they were added, each after the request's own
     * listener.
     */
    public void addListener(Listener<Object> listener) {
        listeners.add(listener);
    }

    /**
     * The uid goes in the body as well as in the header, which post reads separately from KEY_UID.
     */
    public void loadHomePage(String uid, Listener<CytzjHomePageBean> listener) {
        call("loadHomePage", params("uid", uid), CytzjHomePageBean.class, listener);
    }

    /** Energy for the user (the task page's energy button). */
    public void request(Listener<TakeEnergyBean> listener) {
        // params() with no pairs gives an empty map, so the body is {}.
        call("takeEnergy", params(), TakeEnergyBean.class, listener);
    }

    /** The rolling list of recent withdrawals (the sign-up and double red pocket popups). */
    public void requestWithdrawInfoRoll(ResultCallback<? super WithdrawInfoRoll> callback) {
        // Turns the Listener outcome into the callback's two functions: a success passes only
        // data, dropping code and msg, and a failure keeps serverError, code and msg in a
        // RequestFailModel.
        call("withdrawInfoRoll", params(), WithdrawInfoRoll.class, new Listener<WithdrawInfoRoll>() {
            @Override
            public void onSuccess(WithdrawInfoRoll data, int code, String msg) {
                callback.getOnSuccess().invoke(data);
            }

            @Override
            public void onFailure(boolean serverError, int code, String msg) {
                callback.getOnFail().invoke(new RequestFailModel(serverError, code, msg == null ? "" : msg));
            }
        });
    }

    /** The same rolling list, as the sign-up popup asks for it. */
    public void request(ResultCallback<? super WithdrawInfoRoll> callback) {
        requestWithdrawInfoRoll(callback);
    }

    public void yiDunVerify(String userId, String validate, String captchaId, Listener<Object> listener) {
        call("yiDunVerify", params("userId", userId, "validate", validate, "captchaId", captchaId),
                Object.class, listener);
    }

    public void cancelYiDunVerify(String userId, Listener<Object> listener) {
        call("cancelYiDunVerify", params("userId", userId), Object.class, listener);
    }

    public void requestSmsCode(String userId, String phone, Listener<Object> listener) {
        call("sendVerifyCode", params("userId", userId, "phone", phone), Object.class, listener);
    }

    public void authenticateUser(String userId, String phone, String code, Listener<Object> listener) {
        // The entered code is sent under the key yzm.
        call("bindMobile", params("userId", userId, "phone", phone, "yzm", code), Object.class, listener);
    }

    public void verifyRealName(String userId, String name, String idCard, Listener<Object> listener) {
        call("verifyRealName", params("userId", userId, "name", name, "idCard", idCard),
                Object.class, listener);
    }

    /** A withdrawal to an Alipay account given by its account name and the holder's name. */
    public void send(String userId, String account, String name, Listener<Object> listener) {
        call("accountWithdraw", params("userId", userId, "account", account, "name", name),
                Object.class, listener);
    }

    /**
     * The listeners list is read when the reply arrives rather than when the request is sent, so a
     * listener added in between still hears it.
     */
    private <T> void call(String name, Map<String, Object> params, Type type, Listener<T> listener) {
        post(name, params, type, new Listener<T>() {
            @Override
            public void onSuccess(T data, int code, String msg) {
                listener.onSuccess(data, code, msg);
                for (Listener<Object> l : listeners) {
                    l.onSuccess(data, code, msg);
                }
            }

            @Override
            public void onFailure(boolean serverError, int code, String msg) {
                listener.onFailure(serverError, code, msg);
                for (Listener<Object> l : listeners) {
                    l.onFailure(serverError, code, msg);
                }
            }
        });
    }

    /** Builds a request body from name, value pairs. */
    static Map<String, Object> params(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        // Stops at the last full pair, so an odd count drops the trailing name: params("a", 1,
        // "b") gives {"a":1}; LinkedHashMap keeps names in the given order, and a repeated name
        // keeps its first position with its last value.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** The server address, ending in "/". */
    public static String serverUrl() {
        String url = KeyValueStore.getString("KEY_SERVER_URL", null);
        // An empty stored value counts as unset and falls back to the string resource.
        if (url == null || url.isEmpty()) {
            url = AppSettings.getAppContext().getString(R.string.server_url);
        }
        // Adding the slash keeps "api/" from running into the last path segment of the stored
        // address.
        return url.endsWith("/") ? url : url + "/";
    }

    /** Sends one request whose reply goes to callback's onResult, a failure to its onError (a null callback is not told). */
    public static <T> void post(String name, Map<String, Object> params, Type type, unnamed.ResultCallback2<T> callback) {
        // onResult gets data and code (0 on success); onError takes msg before code, and
        // serverError is dropped.
        post(name, params, type, new Listener<T>() {
            @Override
            public void onSuccess(T data, int code, String msg) {
                if (callback != null) {
                    callback.onResult(data, code);
                }
            }

            @Override
            public void onFailure(boolean serverError, int code, String msg) {
                if (callback != null) {
                    callback.onError(msg, code);
                }
            }
        });
    }

    /** Sends one request (see the class comment); data is read as type. */
    public static <T> void post(String name, Map<String, Object> params, Type type, Listener<T> listener) {
        // URL, uid and body are fixed here on the caller's thread, so later changes to
        // KEY_SERVER_URL or KEY_UID do not affect a request already queued.
        String url = serverUrl() + "api/" + name;
        String uid = KeyValueStore.getString("KEY_UID", "");
        String body = GSON.toJson(params);
        EXECUTOR.execute(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setRequestMethod("POST");
                // Ten seconds to connect and fifteen to wait for data; running out throws a
                // SocketTimeoutException, an IOException, which ends in CODE_NO_CONNECTION.
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(15000);
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                // A null uid is sent as an empty header value rather than left out.
                conn.setRequestProperty("uid", uid == null ? "" : uid);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
                int http = conn.getResponseCode();
                // Any status but 200, other 2xx codes included, fails without reading the body: a
                // 502 gives serverError true, code 502 and msg "HTTP 502".
                if (http != HttpURLConnection.HTTP_OK) {
                    conn.disconnect();
                    fail(listener, true, http, "HTTP " + http);
                    return;
                }
                String text;
                try (InputStream in = conn.getInputStream()) {
                    text = read(in);
                }
                conn.disconnect();
                // A reply that is not a JSON object throws here and ends in CODE_BAD_REPLY.
                JsonObject reply = JsonParser.parseString(text).getAsJsonObject();
                // A missing code counts as success; a code that is not a number throws and ends in
                // CODE_BAD_REPLY.
                int code = reply.has("code") ? reply.get("code").getAsInt() : 0;
                String msg = reply.has("msg") && !reply.get("msg").isJsonNull()
                        ? reply.get("msg").getAsString() : "";
                // Any nonzero code, negative ones included, is a server failure carrying the
                // server's own code and msg.
                if (code != 0) {
                    fail(listener, true, code, msg);
                    return;
                }
                JsonElement data = reply.get("data");
                // A missing or JSON-null data gives a null result, so onSuccess may receive null;
                // a data shape that does not fit type throws JsonSyntaxException, a
                // RuntimeException caught below.
                T result = data == null || data.isJsonNull() ? null : GSON.fromJson(data, type);
                MAIN.post(() -> listener.onSuccess(result, code, msg));
            } catch (IOException e) {
                Logger.e(TAG, name + " failed: " + e);
                // An unreachable host, a timeout or a broken stream all end here with serverError
                // false.
                fail(listener, false, CODE_NO_CONNECTION, "网络连接失败");
            } catch (RuntimeException e) {
                Logger.e(TAG, name + " bad reply: " + e);
                fail(listener, true, CODE_BAD_REPLY, "数据错误");
            }
        });
    }

    /**
     * Logs every failure, then hands it to the main thread so the pool thread can return at once.
     */
    private static void fail(Listener<?> listener, boolean serverError, int code, String msg) {
        Logger.e(TAG, "failure code = " + code + " msg = " + msg);
        MAIN.post(() -> listener.onFailure(serverError, code, msg));
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        // The loop ends when read returns -1 at end of stream; all bytes are collected before
        // decoding, so a UTF-8 character split across two reads stays whole.
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
