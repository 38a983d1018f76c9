/*
 * Sets up a WebView once in init, which both constructors call, and passes page load events to an
 * optional WebLoadingListener. The WebViewClient and WebChromeClient set there read the listener
 * field on every event. So setWebLoadingListener can be called before or after a load starts, and
 * setting null stops the forwarding. The activity passed in, or the inflating context when that is
 * an Activity, is kept for getActivity.
 */
package com.garrilix.common.web;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.WebLoadingListener;

/**
 * The app's web view for pages inside a screen: JavaScript and DOM storage on, links stay in the
 * view, and the page load is told to the WebLoadingListener if one is set.
 */
public class JLWebView extends WebView {
    private Activity activity;
    private WebLoadingListener loadingListener;

    public JLWebView(Context context, Activity activity) {
        super(context);
        this.activity = activity;
        init();
    }

    public JLWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A context that only wraps an Activity is not itself one, so getActivity then returns
        // null.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Together these make the page follow its viewport meta tag and start zoomed out to fit
        // the view's width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets this view load each link itself instead of handing it to
                // another app.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (loadingListener != null) {
                    loadingListener.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (loadingListener != null) {
                    loadingListener.onPageFinished(view, url);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // These request-based callbacks also fire for subresources, so the listener hears
                // errors beyond the main page.
                if (loadingListener != null) {
                    loadingListener.onReceivedError(view, request, error);
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                if (loadingListener != null) {
                    loadingListener.onReceivedHttpError(view, request, errorResponse);
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100.
                if (loadingListener != null) {
                    loadingListener.onProgressChanged(view, newProgress);
                }
            }
        });
    }

    public void setWebLoadingListener(WebLoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    public Activity getActivity() {
        return activity;
    }
}
