/*
 * Loads the URL from the intent into a WebView with JavaScript enabled and attaches an
 * AuthWebViewClient that receives this activity and the progress bar. If the activity is destroyed
 * while isUserClosing is still true, user_cancelled is sent to AuthSessionManager.listener.
 */
package com.zoho.accounts.clientframework;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import auth.AuthSessionManager;
import auth.AuthWebViewClient;
import auth.TokenFetchListener;

public class WebViewActivity extends AppCompatActivity {

    /**
     * Starts as true, so a destroy counts as a user cancellation unless this flag is set to false
     * first.
     */
    public boolean isUserClosing = true;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The listener is read once, so the null check and the call both use the same object.
        TokenFetchListener listener = AuthSessionManager.listener;
        if(isUserClosing && listener != null){
            listener.onTokenFetchFailed(IAMErrorCodes.user_cancelled);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        Intent intent = getIntent();
        String url = intent.getStringExtra("com.zoho.accounts.url");
        if (getSupportActionBar() != null) {
            getSupportActionBar().f();
        }

        WebView webView = findViewById(R.id.wvWebView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(url);
        ProgressBar pbProgress = findViewById(R.id.pbProgress);
        webView.setWebViewClient(new AuthWebViewClient(this, pbProgress));
    }
}
