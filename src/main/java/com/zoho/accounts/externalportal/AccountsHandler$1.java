/*
 * Wraps a caller's IAMTokenCallback while a token is fetched, passing start and failure events
 * straight through. On completion it checks the migration flag in shared preferences. If the flag
 * is set and a user row exists for userId with a fixed zuid string, it sends a user-info request
 * on a worker thread, and the result reaches AccountsHandler$2 through SsoLoginCallback. In every
 * other case the fetched token goes directly to the wrapped callback. It reads the static context
 * and dbHelper of AccountsHandler, which must be set before any event arrives.
 */
package com.zoho.accounts.externalportal;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.zoho.accounts.externalportal.database.TokenDao;
import com.zoho.accounts.externalportal.database.TokenTable;
import com.zoho.accounts.externalportal.database.User;
import com.zoho.accounts.externalportal.listeners.IAMTokenCallback;
import com.zoho.accounts.externalportal.prefutil.NewSharedPref;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class AccountsHandler$1 implements IAMTokenCallback {
    /**
     * May be null, and every forward checks it before calling.
     */
    public final IAMTokenCallback callback;
    public final String userId;

    public AccountsHandler$1(AccountsHandler handler, IAMTokenCallback callback, String userId) {
        this.callback = callback;
        this.userId = userId;
    }

    @Override
    public final void onTokenFetchFailed(IAMErrorCodes iAMErrorCodes) {
        IAMTokenCallback callback = this.callback;
        if (callback != null) {
            callback.onTokenFetchFailed(iAMErrorCodes);
        }
    }

    @Override
    public final void onTokenFetchInitiated() {
        IAMTokenCallback callback = this.callback;
        if (callback != null) {
            callback.onTokenFetchInitiated();
        }
    }

    @Override
    public final void onTokenFetchComplete(IAMToken iAMToken) {
        Context context = AccountsHandler.context;
        new NewSharedPref(context).isMigrated();
        boolean migrated = new NewSharedPref(context).isMigrated();
        IAMTokenCallback callback = this.callback;
        if (migrated) {
            // userId is used as the portal id for the token row and, with a fixed zuid string, for
            // the user row.
            TokenDao tokenDao = AccountsHandler.dbHelper.database.tokenDao();
            String userId = this.userId;
            TokenTable tokenTable = tokenDao.getTokenByPortalId(userId);
            User user = AccountsHandler.dbHelper.getUser(userId, "zohouserZuid");
            // When no user row is found, the token is passed straight on.
            if (user != null) {
                IAMClientSDK sdk = IAMClientSDK.getInstance(AccountsHandler.context);
                // When a user row is found, the matching token row must exist as well, because its
                // fields are read without a null check.
                String accessToken = tokenTable.token;
                String clientId = user.clientId;
                String clientSecret = user.clientSecret;
                String refreshToken = tokenTable.refreshToken;
                Long expiresAt = tokenTable.expiry;
                String scopes = tokenTable.scopes;
                // Receives the stored row so it can fall back to the old token if the exchange
                // fails.
                AccountsHandler$2 accountsHandler$2 = new AccountsHandler$2(userId, callback, tokenTable);
                String portalId = sdk.getPortalId();
                // Carries the stored client credentials and token fields into the exchange, then
                // reports to accountsHandler$2.
                SsoLoginCallback userInfoCallback = new SsoLoginCallback(sdk, clientSecret, clientId, accessToken, refreshToken, expiresAt, scopes, accountsHandler$2);
                // The portal id comes from the SDK, not from userId. Example: accountsUrl +
                // "/accounts/op/" + portalId + "/oauth/v2/user/info".
                String url = Uri.parse(IAMClientSDK.getInstance(sdk.context).accountsUrl + "/accounts/op/" + portalId + "/oauth/v2/user/info").toString();
                // Fetch the user info off the main thread; the result is delivered through the main looper.
                if (accessToken != null) {
                    // Without an access token, no request is made and the token is passed straight on.
                    HashMap<String, String> headers = new HashMap<>();
                    // The header value is the scheme prefix followed by the stored access token.
                    headers.put("authorization", "Zoho-oauthtoken ".concat(accessToken));
                    // Each completion creates its own single-thread executor, which is also handed
                    // to the task.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    Handler handler = new Handler(Looper.getMainLooper());
                    executor.execute(new UserInfoRequestTask(url, headers, handler, userInfoCallback, executor));
                } else if (callback != null) {
                    callback.onTokenFetchComplete(iAMToken);
                }
            } else if (callback != null) {
                callback.onTokenFetchComplete(iAMToken);
            }
        } else if (callback != null) {
            // The migration flag is not set, so the fetched token is used as it is.
            callback.onTokenFetchComplete(iAMToken);
        }
    }
}
