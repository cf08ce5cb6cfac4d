package com.zoho.accounts.externalportal;

import I3.u_2;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import h4.o_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GoogleSigninActivitys extends Activity{
    public D3.a_2 signInClient;
    private static final int RC_SIGN_IN =1002;

    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String clientId = intent.getStringExtra("google client id");
        // default sign-in options, rebuilt with the given server client id
        GoogleSignInOptions gso = GoogleSignInOptions.k;
        HashSet hashSet = new HashSet();
        HashMap hashMap = new HashMap();
        u_2.f(gso);
        // Works on a copy of the default options' scopes, so the shared default instance is left
        // unchanged.
        hashSet = new HashSet(gso.b);
        String serverClientId = gso.g;
        Account account = gso.c;
        String hostedDomain = gso.h;
        HashMap extensionMap = GoogleSignInOptions.c(gso.i);
        String logSessionId = gso.j;
        hashSet.add(GoogleSignInOptions.l);
        u_2.d(clientId);
        // Stops here if the default options already carry a server client id that differs from the
        // one passed in.
        u_2.a("two different server client ids provided", serverClientId == null || serverClientId.equals(clientId));
        if(hashSet.contains(GoogleSignInOptions.o)) {
            Scope scope = GoogleSignInOptions.n;
            if(hashSet.contains(scope)) {
                hashSet.remove(scope);
            }
        }

        if(account==null || !hashSet.isEmpty()) {
            hashSet.add(GoogleSignInOptions.m);

        }

        GoogleSignInOptions gsOptions = new GoogleSignInOptions(3, new ArrayList(hashSet),
                account , true, gso.e, gso.f, clientId,
                hostedDomain , extensionMap, logSessionId);
        signInClient = D9.e_2.E(this, gsOptions);

    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState){
        super.onPostCreate(savedInstanceState);
        // Sign-in starts only after onCreate has built signInClient.
        Intent signInIntent = signInClient.d();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Reported for every result, including the wrong request code and failures, before the
        // outcome is known.
        IAMClientSDK.tokenCallback.onTokenFetchInitiated();

        if (requestCode == RC_SIGN_IN) {
            o_2 task = D9.e_2.F(data);
            try {
                // keeps the checked exception catchable below
                if (false) {
                    throw (G3.d_2) null;
                }
                GoogleSignInAccount account = (GoogleSignInAccount) task.k();
                String idToken = account.c;
                if (idToken != null) {
                    IAMClientSDK iamClientSDK = IAMClientSDK.getInstance(GoogleSigninActivitys.this);
                    // The token exchange runs off the main thread and gets the main-thread handler
                    // and its own executor. finish() follows right after queuing, without waiting
                    // for it.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    Handler handler = new Handler(Looper.getMainLooper());
                    executor.execute(new NativeTokenTask(iamClientSDK,idToken,handler,executor));
                    finish();
                } else {
                    IAMErrorCodes iamErrorcode = Util.toErrorCode("Could not able to get the token");
                    IAMClientSDK.tokenCallback.onTokenFetchFailed(iamErrorcode);
                    finish();
                }
            } catch (G3.d_2 e) {
                // Status 12501 is reported as user_cancelled. Any other status becomes a generic
                // error carrying the exception message.
                if (12501 == e.a.a) {
                    IAMErrorCodes iamErrorcode = IAMErrorCodes.user_cancelled;
                    IAMClientSDK.tokenCallback.onTokenFetchFailed(iamErrorcode);
                    finish();
                } else {
                    IAMErrorCodes iamErrorcode = Util.toErrorCode("signInResult:failed code="+e.getMessage());
                    IAMClientSDK.tokenCallback.onTokenFetchFailed(iamErrorcode);
                    finish();
                }
            } catch (Exception e) {
                IAMErrorCodes iamErrorcode = Util.toErrorCode("signInResult:failed code="+e.getMessage());
                IAMClientSDK.tokenCallback.onTokenFetchFailed(iamErrorcode);
                finish();
            }
        } else {
            IAMErrorCodes iamErrorcode = Util.toErrorCode("Request code failed");
            IAMClientSDK.tokenCallback.onTokenFetchFailed(iamErrorcode);
            finish();
        }

    }
}
