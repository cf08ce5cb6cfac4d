/*
 * Shows the sign-in page passed in the com.zoho.accounts.url extra inside an in-app WebView with
 * JavaScript and DOM storage on. Page loading is handled by NetworkingUtil.IAMWebviewClient, which
 * receives this activity and the progress bar. When the activity is destroyed while
 * cancelOnDestroy is still true, the pending sign-in callback receives user_cancelled.
 */
package com.zoho.accounts.externalportal;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.zoho.accounts.externalportal.listeners.IAMTokenCallback;

import androidx.appcompat.app.AppCompatActivity;

public class WebViewActivity extends AppCompatActivity {

    /**
     * Defaults to true; when false, destroying the activity reports nothing to the sign-in
     * callback.
     */
    public boolean cancelOnDestroy = true;
    public WebView webView = null;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        Intent intent = getIntent();
        String url = intent.getStringExtra("com.zoho.accounts.url");

        // Hides the action bar only when the theme provides one.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        webView = findViewById(R.id.wvWebView);
        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setDomStorageEnabled(true);
        WebChromeClient client = new WebChromeClient();
        webView.setWebChromeClient(client);
        webView.loadUrl(url);
        ProgressBar progressBar = findViewById(R.id.pbProgress);
        WebViewClient webViewClient = new NetworkingUtil.IAMWebviewClient(WebViewActivity.this, progressBar);
        webView.setWebViewClient(webViewClient);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Read from the static field at destroy time, so it reaches whichever sign-in was launched
        // last.
        IAMTokenCallback callback = IAMClientSDK.tokenCallback;
        if (cancelOnDestroy && callback != null) {
            callback.onTokenFetchFailed(IAMErrorCodes.user_cancelled);
        }
    }

}
