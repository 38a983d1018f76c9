/*
 * Bridges calls from a page's script to native code. Each call arrives on a web view thread and is
 * posted to the main thread, where the current JsHbyListener gets it.
 */
package com.garrilix.common.web;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import unnamed.JsHbyListener;

/**
 * The object a page reaches as window.android: its calls come on the web view's own thread and
 * are handed to the JsHbyListener on the main thread.
 */
public class JsInteraction {
    /**
     * This handler is bound to the main looper, so posted work runs on the main thread whichever
     * thread made the call.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Read inside each posted runnable, so the listener set when the runnable runs gets the call.
     * When it is null, the call is dropped.
     */
    private JsHbyListener jsHbyListener;

    public void setJsHbyListener(JsHbyListener listener) {
        this.jsHbyListener = listener;
    }

    /** The page sends a JSON message, e.g. {"msgType":"EXIT_GAME"}. */
    @JavascriptInterface
    public void callNative(final String data) {
        // Posting returns at once and does not wait for the listener. Calls reach the listener in
        // the order they were posted, since they share one queue.
        handler.post(() -> {
            if (jsHbyListener != null) {
                jsHbyListener.onCallNative(data);
            }
        });
    }

    /** The page has gone out of sight. */
    @JavascriptInterface
    public void onInvisible() {
        handler.post(() -> {
            if (jsHbyListener != null) {
                jsHbyListener.onInvisible();
            }
        });
    }
}
