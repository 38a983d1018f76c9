/*
 * Shows one web page under a title bar. onCreate reads the address and title from the intent
 * extras named by urlKey and titleKey, so a subclass can rename those extras in its constructor.
 * It enables JavaScript and fills the title from the page when none was given. A press on the back
 * icon or the back key steps back through the page history before the activity closes.
 */
package com.garrilix.common.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.garrilix.common.R;
import com.quateto.base.BaseFragmentActivity;

/**
 * A web page: loads the extra "Url" under a title bar that shows "Title" (or the page's own title
 * when that is empty); back goes back in the page's history, then closes.
 */
public class WebViewActivity extends BaseFragmentActivity {
    private WebView webView;
    private TextView titleText;
    /** The extras that carry the page's address and title (WebActivity's callers use other names). */
    protected String urlKey = "Url";
    protected String titleKey = "Title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        titleText = findViewById(R.id.titleTv);
        webView = findViewById(R.id.webView);
        // The back icon goes through onBackPressed, so it walks the page history just as the back
        // key does.
        findViewById(R.id.backIv).setOnClickListener(v -> onBackPressed());

        Bundle extras = getIntent().getExtras();
        // With no extras, both url and title are null. Nothing is loaded, and the title bar stays
        // empty until a page title arrives.
        String url = extras == null ? null : extras.getString(urlKey);
        String title = extras == null ? null : extras.getString(titleKey);
        titleText.setText(title);
        webView.getSettings().setJavaScriptEnabled(true);
        // Any WebViewClient keeps link clicks loading inside this web view instead of passing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // A title given in the extras is never replaced. Otherwise only the first page
                // title received is shown, because the text is no longer empty after it.
                if (TextUtils.isEmpty(titleText.getText())) {
                    titleText.setText(pageTitle);
                }
            }
        });
        // An empty or missing address leaves the web view blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Checks for null because the back key can arrive before onCreate has set the field.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
