/*
 * Runs a Google sign-in screen for a client id passed in the launching intent and turns its
 * outcome into calls on IAMClientSDK.tokenCallback. onCreate builds the sign-in client, and
 * onPostCreate then starts the sign-in flow. onActivityResult either hands the id token to a
 * NativeTokenTask on a background thread or reports an error code. Every result path ends with
 * finish(), so the activity lives for a single sign-in attempt.
 */
package com.zoho.accounts.externalportal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GoogleSigninActivitys extends Activity{
    /**
     * Built in onCreate and read in onPostCreate, which the lifecycle calls afterwards.
     */
    public GoogleSignInClient signInClient;
    /**
     * Tags the sign-in request so onActivityResult can recognise its result; a result with any
     * other request code is reported as a failure.
     */
    private static final int RC_SIGN_IN =1002;

    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String clientId = intent.getStringExtra("google client id");
        // default sign-in options, rebuilt with the given server client id (an id token and the email are
        // requested; the builder checks the id against one already in the defaults)
        GoogleSignInOptions gsOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().requestIdToken(clientId).build();
        signInClient = GoogleSignIn.getClient(this, gsOptions);

    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState){
        super.onPostCreate(savedInstanceState);
        // Skipped when the activity is recreated from saved state, so a recreation does not open a
        // second sign-in screen.
        if (savedInstanceState == null) {
            Intent signInIntent = signInClient.getSignInIntent();
            startActivityForResult(signInIntent, RC_SIGN_IN);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Signalled for every result before the request code or the outcome is checked, so
        // listeners see it even for a failed or unexpected result.
        IAMClientSDK.tokenCallback.onTokenFetchInitiated();

        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // keeps the checked exception catchable below
                if (false) {
                    throw (ApiException) null;
                }
                GoogleSignInAccount account = task.getResult(ApiException.class);
                String idToken = account.getIdToken();
                if (idToken != null) {
                    IAMClientSDK iamClientSDK = IAMClientSDK.getInstance(GoogleSigninActivitys.this);
                    // A new single-thread executor runs the token task off the main thread, and
                    // both the main-looper handler and the executor are passed to the task.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    Handler handler = new Handler(Looper.getMainLooper());
                    executor.execute(new NativeTokenTask(iamClientSDK,idToken,handler,executor));
                    // The activity closes right after submitting the task, without waiting for the
                    // task to finish.
                    finish();
                } else {
                    // A signed-in account that carries no id token is reported as a failure.
                    IAMErrorCodes iamErrorcode = Util.toErrorCode("Could not able to get the token");
                    IAMClientSDK.tokenCallback.onTokenFetchFailed(iamErrorcode);
                    finish();
                }
            } catch (ApiException e) {
                // Status code 12501 is reported as user_cancelled; any other status becomes an
                // error code built from the exception message.
                if (12501 == e.getStatusCode()) {
                    IAMErrorCodes iamErrorcode = IAMErrorCodes.user_cancelled;
                    IAMClientSDK.tokenCallback.onTokenFetchFailed(iamErrorcode);
                    finish();
                } else {
                    IAMErrorCodes iamErrorcode = Util.toErrorCode("signInResult:failed code="+e.getMessage());
                    IAMClientSDK.tokenCallback.onTokenFetchFailed(iamErrorcode);
                    finish();
                }
            } catch (Exception e) {
                // Any other exception thrown while reading the result is reported the same way as
                // an ApiException that is not a cancellation.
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
