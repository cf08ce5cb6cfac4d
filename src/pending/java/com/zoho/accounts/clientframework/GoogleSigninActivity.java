/*
 * Runs Google sign-in and turns its result into either a token exchange or an error report.
 * onCreate builds sign-in options from the defaults plus the server client id from the intent and
 * stores the holder in signInClient. onPostCreate, which Android calls after onCreate and which
 * reads that field, picks a sign-in intent from the holder's sign-in mode and starts it with
 * request code 1002. onActivityResult rebuilds a GoogleSignInResult from the returned intent and
 * turns it into a SignInTask. It then either starts a TokenExchangeTask with the server auth code
 * or passes an IAMErrorCodes value to AuthSessionManager.listener, and finishes the activity in
 * each branch.
 */
package com.zoho.accounts.clientframework;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import signin.GoogleSignInResultHolder;
import signin.GoogleSignInResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import signinapi.GoogleSignInApi;
import tasks.SignInTask;

import apierrors.GoogleSignInException;

import auth.AuthSessionManager;
import auth.TokenExchangeTask;

import errors.IAMErrorFactory;

import checks.Preconditions;

import util.Tasks;

public class GoogleSigninActivity extends Activity {

    public GoogleSignInResultHolder signInClient;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra key contains spaces and must match the name the launching intent uses
        // character for character.
        String GOOGLE_CLIENT_ID = getIntent().getStringExtra("google client id");

        // Options are built from the defaults with the server client id added
        GoogleSignInOptions defaults = GoogleSignInOptions.k;
        new HashSet<>();
        new HashMap<>();
        Preconditions.checkNotNull(defaults);
        // A copy of the defaults' scope set, so the scopes added and removed below leave defaults
        // untouched.
        HashSet<Scope> scopes = new HashSet<>(defaults.b);
        boolean defaultFlag = defaults.e;
        boolean defaultOtherFlag = defaults.f;
        Account account = defaults.c;
        String defaultText = defaults.h;
        HashMap extensionMap = GoogleSignInOptions.c(defaults.i);
        String defaultExtraText = defaults.j;
        scopes.add(GoogleSignInOptions.l);
        Preconditions.checkNotEmpty(GOOGLE_CLIENT_ID);
        String existingClientId = defaults.g;
        // A server client id already in defaults.g must equal the intent's id; a null one accepts
        // any id.
        Preconditions.checkArgument("two different server client ids provided",
                existingClientId == null || existingClientId.equals(GOOGLE_CLIENT_ID));
        // When scope o is present, scope n is dropped from the copy; the inner contains check only
        // guards the remove.
        if (scopes.contains(GoogleSignInOptions.o)) {
            Scope supersededScope = GoogleSignInOptions.n;
            if (scopes.contains(supersededScope)) {
                scopes.remove(supersededScope);
            }
        }
        // Scope m is added when there is no account or when the scope set is not empty.
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.m);
        }
        // Apart from the scope list, the true in fourth position and the intent's server client
        // id, every value is carried over from defaults unchanged.
        GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true, defaultFlag,
                defaultOtherFlag, GOOGLE_CLIENT_ID, defaultText, extensionMap, defaultExtraText);

        // Read by onPostCreate, so it has to be set before onCreate returns.
        signInClient = new GoogleSignInResultHolder(this, gso);
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        GoogleSignInResultHolder client = signInClient;
        int signInMode = client.getSignInMode();
        // Zero-based copy of the mode that picks the intent: mode 3 gives index 2 and the
        // APPAUTH_SIGN_IN action, mode 4 gives index 3 and the intent unchanged, and any other
        // non-zero mode gets the NO_IMPL action.
        int modeIndex = signInMode - 1;
        // an unset sign-in mode is not valid
        if (signInMode == 0) {
            // throw null raises a NullPointerException, so onPostCreate ends without starting
            // sign-in.
            throw null;
        }
        GoogleSignInOptions options = (GoogleSignInOptions) client.apiOptions;
        Context context = client.context;
        Intent signInIntent;
        if (modeIndex != 2) {
            if (modeIndex != 3) {
                GoogleSignInApi.logger.debug("getNoImplementationSignInIntent()", new Object[0]);
                signInIntent = GoogleSignInApi.createSignInIntent(context, options);
                signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
            } else {
                signInIntent = GoogleSignInApi.createSignInIntent(context, options);
            }
        } else {
            GoogleSignInApi.logger.debug("getFallbackSignInIntent()", new Object[0]);
            signInIntent = GoogleSignInApi.createSignInIntent(context, options);
            signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
        }
        // onActivityResult treats only this request code as a sign-in result and reports any other
        // code as a failure.
        int request = 1002;
        startActivityForResult(signInIntent, request);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Fires for every result before the request code is checked, so listeners see an
        // initiation even for results that then fail.
        AuthSessionManager.listener.onTokenFetchInitiated();
        if (requestCode == 1002) {
            Status fallbackStatus = Status.g;
            GoogleSignInResult signInResult;
            // With no result intent, the status falls back to Status.g and there is no account.
            if (data == null) {
                signInResult = new GoogleSignInResult(null, fallbackStatus);
            } else {
                Status intentStatus = (Status) data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount intentAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
                // Without an account, the intent's status is used, or Status.g if it has none;
                // with an account, Status.e replaces whatever status the intent carried.
                if (intentAccount == null) {
                    signInResult = new GoogleSignInResult(null, intentStatus != null ? intentStatus : fallbackStatus);
                } else {
                    signInResult = new GoogleSignInResult(intentAccount, Status.e);
                }
            }
            Status signInStatus = signInResult.status;
            GoogleSignInAccount signedInAccount;
            SignInTask signInTask;
            // Only a status field a of zero or less together with an account yields a task holding
            // that account; anything else becomes a failed task built from the status.
            if (signInStatus.a <= 0 && (signedInAccount = signInResult.account) != null) {
                signInTask = new SignInTask();
                signInTask.setResult(signedInAccount);
            } else {
                signInTask = Tasks.forException(Tasks.toException(signInStatus));
            }
            try {
                // declares the checked exception handled below
                if (false) {
                    throw (GoogleSignInException) null;
                }
                // Field c of the account is taken as the server auth code; anything thrown while
                // reading the task's result lands in the catch clauses below.
                String serverAuthCode = ((GoogleSignInAccount) signInTask.getResult()).c;
                if (serverAuthCode != null) {
                    AuthSessionManager manager = AuthSessionManager.getInstance(this);
                    // The exchange is started and the activity finishes straight away without
                    // waiting for it; this branch sends no failure to the listener.
                    new TokenExchangeTask(manager, serverAuthCode).execute(new String[0]);
                    finish();
                } else {
                    // An account without a server auth code counts as a failure, not a success.
                    IAMErrorCodes errorCode = IAMErrorFactory.create("Could not able to get the token");
                    AuthSessionManager.listener.onTokenFetchFailed(errorCode);
                    finish();
                }
            } catch (GoogleSignInException e) {
                IAMErrorCodes errorCode = null;
                // A status field a of 12501 maps to user_cancelled; any other status becomes a
                // factory-built code from the exception message.
                if (12501 == e.status.a) {
                    errorCode = IAMErrorCodes.user_cancelled;
                    AuthSessionManager.listener.onTokenFetchFailed(errorCode);
                    finish();

                } else {
                    e.getMessage();
                    errorCode = IAMErrorFactory.create("signInResult:failed code=" + e.getMessage());
                    AuthSessionManager.listener.onTokenFetchFailed(errorCode);
                    finish();
                }
            } catch (Exception e) {
                e.getMessage();
                // Any other exception is reported through the factory with its message, and the
                // activity still finishes.
                IAMErrorCodes errorCode = IAMErrorFactory.create("signInResult:failed code=" + e.getMessage());
                AuthSessionManager.listener.onTokenFetchFailed(errorCode);
                finish();
            }
        }else{
            // A result for any request code other than 1002 is reported as a failure and, like
            // every other branch here, finishes the activity.
            IAMErrorCodes errorCode = IAMErrorFactory.create("Request code failed");
            AuthSessionManager.listener.onTokenFetchFailed(errorCode);
            finish();
        }
    }
}
