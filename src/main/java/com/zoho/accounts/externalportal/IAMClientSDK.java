/*
 * Process-wide sign-in and token manager whose static fields (instance, tokenCallback,
 * currentUser, chromeTabActivity) are shared with the tasks and activities around it. getInstance
 * restores the saved portal and user, and initialize stores the client settings and moves any
 * token kept in preferences into the database. launchSignIn or launchCustomSignIn open
 * ChromeTabActivity with an authorization URL carrying a random state, and handleRedirect checks
 * that state before starting CodeExchangeTask. handleTokenResponse turns a token reply into a
 * user-info request whose answer SsoLoginCallback stores, and getAccessToken returns the cached
 * token or refreshes it within a minute of expiry.
 */
package com.zoho.accounts.externalportal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.zoho.accounts.externalportal.database.TokenTable;
import com.zoho.accounts.externalportal.database.User;
import com.zoho.accounts.externalportal.listeners.IAMTokenCallback;
import com.zoho.accounts.externalportal.prefutil.NewSharedPref;

import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * The IAMClientSDK provides you all the functionality required
 * Simply create an instance using {@link IAMClientSDK#getInstance(Context)}
 * </p>
 */
public class IAMClientSDK {

    /**
     * Set by initialize; switchUser also rewrites portalId and zuid, and the static getters read
     * these through the shared instance rather than through any other object.
     */
    public String accountsUrl, redirectUri, clientId, clientSecret, portalId, scope, zuid, serviceName;
    /**
     * Singleton created by getInstance; static helpers such as getPortalId dereference it, so
     * getInstance must run before them.
     */
    public static IAMClientSDK instance;
    /**
     * Callback of the sign-in in progress, set by the launch methods and read later by
     * handleRedirect and WebViewActivity.
     */
    public static IAMTokenCallback tokenCallback;
    /**
     * User the SDK currently acts for, set by getInstance, initialize and switchUser; it stays
     * null until a stored user is found.
     */
    public static User currentUser;
    public Context context;
    /**
     * Tab activity that handleRedirect brings back to the top after a redirect; it is used only
     * when non-null.
     */
    public static ChromeTabActivity chromeTabActivity;
    /**
     * State of the last launched sign-in; handleRedirect compares it with the returned state and
     * clears it, so each launch allows exactly one redirect.
     */
    private String authState;


    public static String getPortalId() {
        // Returns the portal ID URL-encoded as UTF-8, or null when none is set.
        return Util.urlEncode(instance.portalId);
    }

    public static String getClientId() {
        return Util.urlEncode(instance.clientId);
    }

    public static String getCurrentZuid(Context context) {
        // Reads the zuid saved by switchUser, so the last user survives a process restart.
        return new NewSharedPref(context).getStringPref("current_zuid");
    }

    public static IAMClientSDK getInstance(Context context) {
        // The first call builds the instance and restores the last portal and user from
        // preferences.
        if (instance == null) {
            IAMClientSDK sdk = new IAMClientSDK();
            sdk.context = context;
            // Published before switchUser runs because switchUser writes through the static
            // instance field and would otherwise dereference null.
            IAMClientSDK.instance = sdk;
            // Database or preference failures are swallowed, so an instance is still returned,
            // just without a restored user.
            try {
                DBHelper.getInstance(context);
                sdk.switchUser(new NewSharedPref(context).getStringPref("current_portal_Id"), getCurrentZuid(context));
            } catch (Exception ignored) {
            }
            IAMClientSDK.instance = sdk;
        } else {
            // Later calls only swap in the newest context; stored settings and the current user
            // are kept.
            IAMClientSDK.instance.context = context;
        }
        return IAMClientSDK.instance;
    }


    /**
     * Initializes the SDK and sets the required log in urls
     *
     * @param accountsUrl Entire URL of the accounts which will be used for authorization. Should start from https
     * @param redirectUri Entire URL to which the user is redirected to after sign in is successful
     * @param clientId    Client ID provided by Accounts in their developer console
     * @param portalId    Portal ID of the accounts to be connected to
     * @param scope       Service name sent with the sign-in request
     */
    public final void initialize(String accountsUrl, String redirectUri, String clientId, String clientSecret, String portalId, String scope) {
        this.accountsUrl = accountsUrl;
        this.redirectUri = redirectUri;
        instance.clientId = clientId;
        instance.clientSecret = clientSecret;
        instance.portalId = portalId;
        (new NewSharedPref(context)).putStringPref("current_portal_Id", portalId);
        // The requested OAuth scopes are fixed here; the scope argument is kept as serviceName,
        // which URLUtil.buildAuthUrl sends as the servicename parameter.
        instance.scope = "ZohoSupport.articles.ALL,ZohoSupport.tickets.ALL,ZohoSupport.basic.ALL,ZohoSupport.settings.ALL,Desk.Search.READ,Desk.community.ALL,ZohoIM.basic.ALL,ZohoSupport.zwafencryption.CREATE,AAAserver.profile.read";
        instance.serviceName = scope;
        zuid = getCurrentZuid(context);

        //check if the data is migrated
        NewSharedPref pref = new NewSharedPref(context);
        pref.isMigrated();
        // Before migration and with a known zuid the user is looked up by portal and zuid;
        // otherwise it is looked up by portal ID alone.
        if (!new NewSharedPref(context).isMigrated() && zuid != null) {
            currentUser = DBHelper.getInstance(context).getUser(portalId, zuid);
        } else {
            DBHelper.getInstance(context);
            currentUser = DBHelper.database.userDao().getUserByPortalId(portalId);
        }

        new NewSharedPref(context).migrateAccountData();
        NewSharedPref readDAta = new NewSharedPref(context);
        // Token data kept in preferences under the encoded portal ID is copied into the database
        // once; the migration_finished flag stops later repeats.
        if (readDAta.readStringPref("com.zoho.accounts.data." + IAMClientSDK.getPortalId()) != null && !new NewSharedPref(context).getBooleanPref("migration_finished")) {
            // move the previously stored user and token into the database
            DBHelper.getInstance(context);
            Context oldContext = context;
            IAMClientSDK sdk = instance;
            User oldUser = null;
            try {
                User user = new User();
                // The user row and the token row use the same fixed zuid string, which is what
                // links them.
                user.zuid = "zohouserZuid";
                user.portalId = IAMClientSDK.getPortalId();
                user.clientSecret = Util.urlEncode(sdk.clientSecret);
                user.clientId = IAMClientSDK.getClientId();
                DBHelper.database.userDao().saveUser(user);
                IAMOAuth2Token oldToken = new IAMOAuth2Token(new NewSharedPref(oldContext).readStringPref("com.zoho.accounts.data." + IAMClientSDK.getPortalId()));
                TokenTable table = new TokenTable();
                // An already expired access token is dropped while its refresh token and past
                // expiry are kept, so getAccessToken's expiry check later triggers a refresh.
                table.token = oldToken.expiresAt < System.currentTimeMillis() ? null : oldToken.accessToken;
                table.zuid = "zohouserZuid";
                table.refreshToken = oldToken.refreshToken;
                table.scopes = oldToken.scope;
                table.expiry = oldToken.expiresAt;
                table.portalId = IAMClientSDK.getPortalId();
                table.tokenType = oldToken.tokenType;
                DBHelper.database.tokenDao().insertToken(table);
                // Set only after both the user and the token rows are inserted.
                new NewSharedPref(oldContext).putBooleanPref("migration_finished", Boolean.TRUE);
                oldUser = user;
            } catch (Exception e) {
                // Any failure leaves the flag false, so the next initialize attempts the migration
                // again, and currentUser ends up null.
                new NewSharedPref(oldContext).putBooleanPref("migration_finished", Boolean.FALSE);
            }
            currentUser = oldUser;
        }
    }

    /**
     * Trigger this method to start the sign-in process.
     *
     * @param context        Context
     * @param tokenCallback  Callback for login process
     * @param customTabColor Color for customizing the custom tabs
     */
    public final void launchSignIn(Context context, IAMTokenCallback tokenCallback, int customTabColor, HashMap params) {
        // Stored statically so handleRedirect and WebViewActivity, which run later, can report the
        // outcome.
        IAMClientSDK.tokenCallback = tokenCallback;

        // prepare the state
        String random = UUID.randomUUID().toString();
        // The UUID string is 36 bytes, which Base64 turns into 48 characters, so taking the first
        // 20 cannot run past the end.
        byte[] data = random.getBytes();
        String state = android.util.Base64.encodeToString(data, Base64.DEFAULT);
        state = state.substring(0, 20);

        // The URL is built with this.context, while the passed context is only used to start the
        // activity.
        String authUrl = URLUtil.buildAuthUrl(this.context, state, params, portalId);
        // The state is read back from the finished URL because caller params are merged after the
        // defaults and may replace it.
        this.authState = Uri.parse(authUrl).getQueryParameter("state");

        Intent intent = new Intent(context, ChromeTabActivity.class);
        intent.putExtra("com.zoho.accounts.url", authUrl);
        intent.putExtra("com.zoho.accounts.color", customTabColor);
        // NEW_TASK lets a context that is not an Activity start the activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Like launchSignIn, but opens the page given by lang, passing the full authorization URL as
     * serviceurl and the encoded client ID as IAM_CID alongside the caller params.
     */
    public final void launchCustomSignIn(Context context, IAMTokenCallback tokenCallback, String lang, int customTabColor, HashMap params) {
        IAMClientSDK.tokenCallback = tokenCallback;

        String authUrl = "";
        HashMap<String, String> params1 = new HashMap<>();
        // Copied so the added keys do not change the caller's map.
        params1.putAll(params);
        // prepare the state
        String random = UUID.randomUUID().toString();
        byte[] data = random.getBytes();
        String state = android.util.Base64.encodeToString(data, Base64.DEFAULT);
        state = state.substring(0, 20);
        authUrl = URLUtil.buildAuthUrl(this.context, state, params, portalId);
        this.authState = Uri.parse(authUrl).getQueryParameter("state");
        params1.put("serviceurl", authUrl);
        params1.put("IAM_CID", getClientId());
        Uri uriCustomUrl = Uri.parse(lang);
        // appendParameters skips null keys and values, so such entries are dropped from the custom
        // URL.
        uriCustomUrl = URLUtil.appendParameters(uriCustomUrl, params1);
        String authCustomUrl = uriCustomUrl.toString();
        Intent intent = new Intent(context, ChromeTabActivity.class);
        intent.putExtra("com.zoho.accounts.url", authCustomUrl);
        intent.putExtra("com.zoho.accounts.color", customTabColor);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    /**
     * Parses a token endpoint reply; on success it fetches the user profile before anything is
     * stored, and every failure goes to callback as an IAMErrorCodes value.
     */
    public final void handleTokenResponse(NetworkingUtil.Response response, IAMTokenCallback callback) {
        try {
            JSONObject responseJSON = new JSONObject(response.body);
            // Both tokens are required; a reply carrying only an access token takes the error
            // branch.
            if (responseJSON.has("access_token") && responseJSON.has("refresh_token")) {
                String clientId = IAMClientSDK.getClientId();
                String clientSecret = Util.urlEncode(this.clientSecret);
                String tokenType = responseJSON.getString("token_type");
                long expiresIn = responseJSON.getLong("expires_in");
                long expiresAt = System.currentTimeMillis() + expiresIn;
                String accessToken = responseJSON.getString("access_token");
                String refreshToken = responseJSON.getString("refresh_token");
                String loginUrl = IAMClientSDK.getInstance(context).accountsUrl;
                String portalId1 = IAMClientSDK.getPortalId();
                // SsoLoginCallback receives the profile and then saves the user together with this
                // token.
                SsoLoginCallback userCallBack = new SsoLoginCallback(this, clientSecret, clientId, accessToken, refreshToken, expiresAt, tokenType, callback);
                String url = loginUrl + "/accounts/op/" + portalId1 + "/oauth/v2/user/info";
                Uri uri = Uri.parse(url);
                String userUrl = uri.toString();

                if (accessToken != null) {
                    HashMap<String, String> headers = new HashMap<>();
                    headers.put("authorization", "Zoho-oauthtoken " + accessToken);
                    // The profile request runs on its own single thread, with a main-looper
                    // handler passed along for delivering the result.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
                    executor.execute(new UserInfoRequestTask(userUrl, headers, handler, userCallBack, executor));
                }
            } else {
                // A missing error field, or a name that matches no code, ends as general_error.
                IAMErrorCodes status = responseJSON.has("error") ? Util.toErrorCode(responseJSON.getString("error")) : IAMErrorCodes.general_error;
                if (callback != null) {
                    callback.onTokenFetchFailed(status);
                }
            }
        } catch (JSONException e) {
            // Malformed JSON or a missing field such as token_type or expires_in lands here.
            if (callback != null) {
                IAMErrorCodes status = Util.toErrorCode(e.getMessage());
                if (status == null) {
                    callback.onTokenFetchFailed(IAMErrorCodes.general_error);
                } else {
                    callback.onTokenFetchFailed(status);
                }
            }
        } catch (Exception e) {
            // Any other runtime failure reports general_error.
            if (callback != null) {
                callback.onTokenFetchFailed(IAMErrorCodes.general_error);
            }
        }
    }

    public final void fetchTokenAsync(String code, IAMTokenCallback tokenCallback, String portalId, boolean forOrg) {
        // Reported on the caller's thread before the work is queued.
        tokenCallback.onTokenFetchInitiated();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new MobileSsoTokenTask(this, code, portalId, forOrg, tokenCallback));
        // shutdown lets the queued task finish and then frees the thread.
        executor.shutdown();
    }

    public final void getAccessToken(String zuid, String portalId, IAMTokenCallback callback) {
        // AccountsHandler is created lazily, and its static context and database helper are
        // refreshed on every call before use.
        if (AccountsHandler.instance == null) {
            AccountsHandler.instance = new AccountsHandler();
        }
        AccountsHandler.context = context;
        AccountsHandler.dbHelper = DBHelper.getInstance(context);
        AccountsHandler handler = AccountsHandler.instance;
        // tokenTable is null when no token is stored; then neither branch below runs and only
        // onTokenFetchInitiated is reported.
        TokenTable cachedToken = DBHelper.database.userDao().getUserWithToken(zuid, portalId).tokenTable;
        // The caller's callback is wrapped in AccountsHandler$1 together with the handler and
        // zuid, and every result goes through this wrapper.
        IAMTokenCallback userCallback = new AccountsHandler$1(handler, callback, zuid);
        userCallback.onTokenFetchInitiated();

        // check for cached token
        if (cachedToken != null && cachedToken.expiry - 60000L < System.currentTimeMillis()) {
            // On the main thread the refresh runs on a worker and TokenRefreshTask posts the
            // result back through a main-looper handler; on other threads it runs inline.
            if (Looper.getMainLooper().isCurrentThread()) {
                ExecutorService executor = Executors.newSingleThreadExecutor();
                android.os.Handler handler1 = new android.os.Handler(Looper.getMainLooper());
                executor.execute(new TokenRefreshTask(handler, zuid, portalId, cachedToken, handler1, userCallback, executor));
            } else {
                IAMToken iamToken;
                try {
                    iamToken = handler.refreshToken(zuid, portalId, cachedToken);
                } catch (Exception e) {
                    // Failures become an error token, so the callback still receives a result.
                    iamToken = new IAMToken(Util.toErrorCode(e.getMessage()));
                }
                handler.dispatchResult(iamToken, userCallback);
            }
        } else if (cachedToken != null) {
            // A still valid cached token is delivered synchronously, without a refresh.
            userCallback.onTokenFetchComplete(new IAMToken(cachedToken.token, cachedToken.expiry));
        }
    }

    /**
     * This method should be triggered from the activity that has been registered as a deeplink to the
     * intent as the user is redirected to that once the sign-in is successful
     *
     * @param activity Reference to the activity from which this method is called
     */
    public final void handleRedirect(Activity activity) {
        if (tokenCallback != null) {
            tokenCallback.onTokenFetchInitiated();
        }
        Intent intent = activity.getIntent();
        // Without redirect data nothing further happens, and the activity is not finished.
        if (intent != null && intent.getData() != null) {
            Uri uri = intent.getData();
            uri.toString();

            String error = uri.getQueryParameter("error");
            if (error == null) {
                // no error
                String enhanced = uri.getQueryParameter("scope_enhanced");
                // A scope_enhanced parameter is reported as no_user without any code exchange.
                if (enhanced != null) {
                    // no user
                    if (tokenCallback != null) {
                        tokenCallback.onTokenFetchFailed(IAMErrorCodes.no_user);
                    }
                } else {
                    // exchange code for token
                    String code = uri.getQueryParameter("code");
                    String returnedState = uri.getQueryParameter("state");
                    String expectedState = this.authState;
                    // Cleared before comparing, so a repeated redirect finds no expected state and
                    // fails.
                    this.authState = null;
                    // A redirect with no launched sign-in, or with a different state, fails with
                    // general_error and exchanges no code.
                    if (expectedState == null || !expectedState.equals(returnedState)) {
                        if (tokenCallback != null) {
                            tokenCallback.onTokenFetchFailed(IAMErrorCodes.general_error);
                        }
                    } else {
                        String clientId = IAMClientSDK.getClientId();
                        String clientSecret = this.clientSecret;
                        String redirectURI = IAMClientSDK.getInstance(activity).redirectUri;
                        IAMClientSDK.getInstance(context).getClass();
                        String portalId1 = IAMClientSDK.getPortalId();
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        Handler handler = new Handler(Looper.getMainLooper());
                        CodeExchangeTask task = new CodeExchangeTask(this, clientId, redirectURI, clientSecret,
                                code, portalId1, handler, executor);
                        executor.execute(task);
                    }
                }
            } else if (tokenCallback != null) {
                // has error
                IAMErrorCodes status = Util.toErrorCode(error);
                tokenCallback.onTokenFetchFailed(status);
            }
            // Brings the tab activity back with CLEAR_TOP, removing activities above it, and marks
            // the close as not done by the user.
            if (chromeTabActivity != null) {
                chromeTabActivity.userClosing = false;
                Intent i = new Intent(chromeTabActivity, ChromeTabActivity.class);
                i.putExtra("isUserClosing", false);
                i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                chromeTabActivity.startActivity(i);
            }
            NewSharedPref sharedPref = new NewSharedPref(context);
            // The redirect activity stays open only when the is_custom_web_view flag is set.
            if (!sharedPref.getBooleanPref("is_custom_web_view")) {
                activity.finish();
            }
        }
    }

    /**
     * It checks if there is a User object associated with this instance of the SDK
     *
     * @return boolean whether there is an user
     */
    public final boolean isUserSignedIn() {
        IAMClientSDK.getInstance(context).getClass();
        // A currentUser counts only while its row still exists in the database, so a removed
        // account reads as signed out.
        if (currentUser != null) {
            User user = DBHelper.getInstance(context).getUser(currentUser.portalId, currentUser.zuid);
            if (user != null) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasUser(String portalId, String zuid){
        User user = DBHelper.getInstance(context).getUser(portalId, zuid);
        return user != null;
    }

    public final void switchUser(String portalId, String zuid) {
        instance.zuid = zuid;
        (new NewSharedPref(context)).putStringPref("current_zuid", zuid);
        instance.portalId = portalId;
        (new NewSharedPref(context)).putStringPref("current_portal_Id", portalId);
        User user = DBHelper.getInstance(context).getUser(portalId, zuid);
        // An unknown pair leaves the previous currentUser in place, so zuid and currentUser can
        // then disagree.
        if (user != null) {
            currentUser = user;
        }
    }

}
