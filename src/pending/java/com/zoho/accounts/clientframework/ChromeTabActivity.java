/*
 * Shows a URL in a custom tab and reports a user cancellation to the auth session listener.
 * onCreate reads the URL, a colour (white by default) and the isUserClosing flag from the intent.
 * It then starts a CustomTabSession whose callback sets finishOnResume, so the next onResume
 * closes the activity. onDestroy unbinds the session's service, drops the session's client and
 * callback, and clears AuthSessionManager.instance. While isUserClosing holds, it then sends
 * user_cancelled.
 */
package com.zoho.accounts.clientframework;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import auth.AuthSessionManager;
import auth.CustomTabSession;

public class ChromeTabActivity extends AppCompatActivity {

    public CustomTabSession customTabSession = null;
    /**
     * Set by the session callback and checked in onResume, so the activity finishes once it comes
     * back to the foreground.
     */
    public boolean finishOnResume = false;
    public boolean isUserClosing = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chrome_tab);

        Intent intent = getIntent();
        // Defaults to true when the extra is absent, so a launch without it reports user_cancelled
        // on destroy.
        isUserClosing = intent.getBooleanExtra("isUserClosing",true);
        String url = intent.getStringExtra("com.zoho.accounts.url");
        // A missing or empty URL finishes at once with no session; onDestroy then skips the unbind
        // step but still clears the instance and may report cancellation.
        if (url == null || url.isEmpty()) {
            finish();
            return;
        }
        int color = intent.getIntExtra("com.zoho.accounts.color", Color.WHITE);
        customTabSession = new CustomTabSession(this, url, color,event->{
            finishOnResume = true;
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
        if(finishOnResume){
            finish();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (customTabSession != null && customTabSession.serviceConnection != null) {
            try{
                // An unbind failure is only printed, so the rest of the cleanup in onDestroy still
                // runs.
                customTabSession.context.unbindService(customTabSession.serviceConnection);
            } catch (Exception e){
                e.printStackTrace();
            }
            customTabSession.sessionClient = null;
            customTabSession.callback = null;
        }
        // Cleared on every destroy, whether or not a session was ever created.
        AuthSessionManager.instance = null;
        if(isUserClosing && AuthSessionManager.listener != null){
            AuthSessionManager.listener.onTokenFetchFailed(IAMErrorCodes.user_cancelled);
        }
    }
}
