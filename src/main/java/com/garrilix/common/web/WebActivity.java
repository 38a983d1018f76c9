/*
 * Sets the two extra names before WebViewActivity's onCreate reads them, overriding the parent's
 * field defaults.
 */
package com.garrilix.common.web;

/**
 * The same web page as {@link WebViewActivity}, for the callers that put the address in "web_url"
 * and the title in "web_title".
 */
public class WebActivity extends WebViewActivity {
    public WebActivity() {
        urlKey = "web_url";
        titleKey = "web_title";
    }
}
