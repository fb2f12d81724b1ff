package com.velmevo.yuekejinfu.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.velmevo.core.UserManager;
import com.velmevo.yuekejinfu.R;
import com.velmevo.yuekejinfu.config.KeyConfig;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Shows a web page with a title bar. The address and title come from the KeyConfig extras, or from
 * a subclass that names its own page.
 */
@ContentView(R.layout.activity_wap)
public class WapActivity extends BaseActivity {

    @ViewInject(R.id.txt_back_title)
    private TextView mTitleTextView;

    @ViewInject(R.id.wap_webview)
    private WebView mWebView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        mTitleTextView.setText(getTitleText());
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Links open in this WebView, not in a browser.
        mWebView.setWebViewClient(new WebViewClient());
        String url = withToken(getUrl());
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    protected String getUrl() {
        return getIntent().getStringExtra(KeyConfig.WAP_URL);
    }

    protected String getTitleText() {
        return getIntent().getStringExtra(KeyConfig.WAP_ACTIONBAR_TITLE);
    }

    // Addresses ending in "token=" get the session token appended (nothing when signed out).
    protected static String withToken(String url) {
        if (url != null && url.endsWith("token=")) {
            String token = UserManager.getAccessToken();
            return token == null ? url : url + token;
        }
        return url;
    }

    @Event(R.id.btn_back)
    private void onBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }
}
