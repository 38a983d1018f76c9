/*
 * Subclasses the Tencent SDK WebView with a protected constructor that passes null to the
 * superclass.
 */
package com.garrilix.common.web;

import com.tencent.smtt.sdk.WebView;

import unnamed.WebLoadingListener;

public class X5WebView extends WebView {

    protected X5WebView() {
        super(null);
    }

    public void setWebLoadingListener(WebLoadingListener loadingListener) {
    }
}
