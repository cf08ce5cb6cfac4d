package com.zoho.accounts.externalportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.zoho.accounts.externalportal.database.TokenTable;
import com.zoho.accounts.externalportal.database.UserWithToken;
import com.zoho.accounts.externalportal.listeners.IAMTokenCallback;
import com.zoho.accounts.externalportal.listeners.OnLogoutListener;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import signinserver.SignInServer;

/** The sign-in jobs through IAMClientSDK against the sign-in stand-in (stubs/signinserver). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SignInFlowTest {
    private static final String PORTAL = "portal1";
    private static final String REDIRECT = "helpdeskdemo://oauth";

    private SignInServer server;
    private Application app;
    private IAMClientSDK sdk;

    static final class Result implements IAMTokenCallback {
        IAMToken token;
        IAMErrorCodes error;

        @Override
        public void onTokenFetchInitiated() {
        }

        @Override
        public void onTokenFetchComplete(IAMToken iamToken) {
            token = iamToken;
        }

        @Override
        public void onTokenFetchFailed(IAMErrorCodes iamErrorCodes) {
            error = iamErrorCodes;
        }

        boolean done() {
            return token != null || error != null;
        }
    }

    @Before
    public void setUp() throws IOException {
        IAMClientSDK.instance = null;
        IAMClientSDK.currentUser = null;
        IAMClientSDK.tokenCallback = null;
        DBHelper.instance = null;
        DBHelper.database = null;
        AccountsHandler.instance = null;
        server = new SignInServer(0);
        app = RuntimeEnvironment.getApplication();
        sdk = IAMClientSDK.getInstance(app);
        sdk.initialize(server.baseUrl(), REDIRECT, "1000.STANDIN", "stand-in-client-secret", PORTAL, "ZohoSupport");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signInExchangesCodeStoresTokenAndFetchesUser() throws Exception {
        Result result = new Result();
        sdk.launchSignIn(app, result, 0xff3366cc, new HashMap<>());
        Intent tab = shadowOf(app).getNextStartedActivity();
        assertEquals(ChromeTabActivity.class.getName(), tab.getComponent().getClassName());

        // No custom-tabs browser here: the tab activity hands the page to the in-app web view.
        Robolectric.buildActivity(ChromeTabActivity.class, tab).create();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        WebViewActivity webActivity = Robolectric.buildActivity(WebViewActivity.class, web).create().get();

        String redirect = signInOnPage(web.getStringExtra("com.zoho.accounts.url"), "ada@example.com", "stand-in-password");
        Intent redirectIntent = followInWebView(webActivity, redirect);

        handleRedirect(redirectIntent);
        await(result::done);

        assertNull(result.error);
        assertTrue(server.isAccessTokenValid(result.token.token));
        assertTrue(sdk.isUserSignedIn());
        assertEquals("ada@example.com", IAMClientSDK.currentUser.email);
        assertEquals(result.token.token, storedToken().token);
    }

    @Test
    public void signUpCreatesUserThenSignsIn() throws Exception {
        Result result = new Result();
        sdk.launchCustomSignIn(app, result, server.baseUrl() + "/portal/signup?", 0, new HashMap<>());
        Uri signupUrl = Uri.parse(shadowOf(app).getNextStartedActivity().getStringExtra("com.zoho.accounts.url"));

        Map<String, String> form = new HashMap<>();
        form.put("first_name", "Grace");
        form.put("last_name", "Hopper");
        form.put("email", "grace@example.com");
        form.put("password", "cobol");
        form.put("serviceurl", signupUrl.getQueryParameter("serviceurl"));
        String authUrl = post(signupUrl.buildUpon().clearQuery().build().toString(), form);

        handleRedirect(new Intent(Intent.ACTION_VIEW, Uri.parse(signInOnPage(authUrl, "grace@example.com", "cobol"))));
        await(result::done);

        assertNull(result.error);
        assertEquals("Grace Hopper", IAMClientSDK.currentUser.displayName);
    }

    @Test
    public void getTokenReturnsStoredToken() throws Exception {
        IAMToken signedIn = signIn();
        Result result = new Result();
        sdk.getAccessToken(PORTAL, IAMClientSDK.currentUser.zuid, result);
        await(result::done);
        assertEquals(signedIn.token, result.token.token);
    }

    @Test
    public void getTokenRefreshesExpiringToken() throws Exception {
        server.setAccessTokenLifetime(30_000L);
        IAMToken signedIn = signIn();
        Result result = new Result();
        sdk.getAccessToken(PORTAL, IAMClientSDK.currentUser.zuid, result);
        await(result::done);

        assertNull(result.error);
        assertNotEquals(signedIn.token, result.token.token);
        assertTrue(server.isAccessTokenValid(result.token.token));
        assertEquals(result.token.token, storedToken().token);
    }

    @Test
    public void userTokenIsExchangedForOAuthTokens() {
        Result result = new Result();
        sdk.fetchTokenAsync("ada-user-token", result, PORTAL, false);
        await(result::done);
        assertNull(result.error);
        assertTrue(server.isAccessTokenValid(result.token.token));
        assertEquals("5000001", IAMClientSDK.currentUser.zuid);
    }

    @Test
    public void outsideIdTokenIsExchangedForNativeTokens() {
        server.addExternalToken("google-id-token", "ada@example.com");
        Result result = new Result();
        IAMClientSDK.tokenCallback = result;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new NativeTokenTask(sdk, "google-id-token", new Handler(Looper.getMainLooper()), executor));
        await(result::done);
        assertNull(result.error);
        assertTrue(server.isAccessTokenValid(result.token.token));
    }

    @Test
    public void accountChooserListsStoredAccounts() throws Exception {
        signIn();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AccountChooserBottomSheetDialog chooser = new AccountChooserBottomSheetDialog();
        chooser.show(host.getSupportFragmentManager(), "accounts");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = chooser.requireDialog().findViewById(R.id.rvAccountsList);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(1, list.getAdapter().getItemCount());
        TextView email = list.getChildAt(0).findViewById(R.id.tvEmail);
        assertEquals("ada@example.com", email.getText().toString());
    }

    @Test
    public void signOutRevokesTokenAndRemovesUser() throws Exception {
        signIn();
        String zuid = IAMClientSDK.currentUser.zuid;
        UserWithToken stored = DBHelper.instance.userDao().getUserWithToken(PORTAL, zuid);
        boolean[] outcome = new boolean[2];
        OnLogoutListener listener = new OnLogoutListener() {
            @Override
            public void onLogoutSuccess() {
                outcome[0] = true;
            }

            @Override
            public void onLogoutFailure() {
                outcome[1] = true;
            }
        };
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new RevokeTokenTask(sdk, stored, PORTAL, new Handler(Looper.getMainLooper()), listener, zuid, true, executor));
        await(() -> outcome[0] || outcome[1]);

        assertTrue(outcome[0]);
        assertFalse(server.isRefreshTokenValid(stored.tokenTable.refreshToken));
        assertFalse(server.isAccessTokenValid(stored.tokenTable.token));
        assertFalse(sdk.hasUser(PORTAL, zuid));
    }

    @Test
    public void wrongCodeFailsWithInvalidCode() throws Exception {
        Result result = new Result();
        sdk.launchSignIn(app, result, 0, new HashMap<>());
        String authUrl = shadowOf(app).getNextStartedActivity().getStringExtra("com.zoho.accounts.url");
        Uri redirect = Uri.parse(signInOnPage(authUrl, "ada@example.com", "stand-in-password"));
        Uri forged = Uri.parse(REDIRECT).buildUpon().appendQueryParameter("code", "code.forged")
                .appendQueryParameter("state", redirect.getQueryParameter("state")).build();

        handleRedirect(new Intent(Intent.ACTION_VIEW, forged));
        await(result::done);

        assertEquals(IAMErrorCodes.invalid_code, result.error);
        assertFalse(sdk.isUserSignedIn());
    }

    @Test
    public void redirectWithOtherStateOrErrorFails() throws Exception {
        Result result = new Result();
        sdk.launchSignIn(app, result, 0, new HashMap<>());
        handleRedirect(new Intent(Intent.ACTION_VIEW, Uri.parse(REDIRECT + "?code=code.x&state=other")));
        assertEquals(IAMErrorCodes.general_error, result.error);

        result.error = null;
        handleRedirect(new Intent(Intent.ACTION_VIEW, Uri.parse(REDIRECT + "?error=access_denied")));
        assertEquals(IAMErrorCodes.access_denied, result.error);
    }

    @Test
    public void revokedRefreshTokenFailsTokenFetch() throws Exception {
        server.setAccessTokenLifetime(30_000L);
        signIn();
        String zuid = IAMClientSDK.currentUser.zuid;
        // Revoked elsewhere (e.g. from the web); the app still holds the token.
        post(server.baseUrl() + "/accounts/op/" + PORTAL + "/oauth/v2/token/revoke?token=" + storedToken().refreshToken, new HashMap<>());

        Result result = new Result();
        sdk.getAccessToken(PORTAL, zuid, result);
        await(result::done);
        assertEquals(IAMErrorCodes.invalid_code, result.error);
    }

    private IAMToken signIn() throws Exception {
        Result result = new Result();
        sdk.launchSignIn(app, result, 0, new HashMap<>());
        String authUrl = shadowOf(app).getNextStartedActivity().getStringExtra("com.zoho.accounts.url");
        handleRedirect(new Intent(Intent.ACTION_VIEW, Uri.parse(signInOnPage(authUrl, "ada@example.com", "stand-in-password"))));
        await(result::done);
        assertNotNull(result.token);
        return result.token;
    }

    private TokenTable storedToken() {
        return DBHelper.instance.userDao().getUserWithToken(PORTAL, IAMClientSDK.currentUser.zuid).tokenTable;
    }

    /** What the browser does: open the sign-in page, then submit the form; returns the redirect location. */
    private static String signInOnPage(String authUrl, String email, String password) throws IOException {
        HttpURLConnection page = (HttpURLConnection) new URL(authUrl).openConnection();
        assertEquals(200, page.getResponseCode());
        page.disconnect();
        Uri uri = Uri.parse(authUrl);
        Map<String, String> form = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            form.put(name, uri.getQueryParameter(name));
        }
        form.put("login_id", email);
        form.put("password", password);
        return post(uri.buildUpon().clearQuery().build().toString(), form);
    }

    private static String post(String url, Map<String, String> form) throws IOException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> e : form.entrySet()) {
            if (body.length() > 0) body.append('&');
            body.append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setInstanceFollowRedirects(false);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        int status = conn.getResponseCode();
        String location = conn.getHeaderField("Location");
        conn.disconnect();
        return status == 302 ? location : null;
    }

    /** The web view meets the redirect URL; its client hands it to the app's redirect activity. */
    private Intent followInWebView(WebViewActivity activity, String url) {
        WebView webView = activity.webView;
        boolean handled = shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return true;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return new HashMap<>();
            }
        });
        assertTrue(handled);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        return next;
    }

    private void handleRedirect(Intent intent) {
        Activity activity = Robolectric.buildActivity(Activity.class, intent).create().get();
        sdk.handleRedirect(activity);
    }

    /** Lets the SDK's worker threads run while main-looper posts are delivered. */
    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000L;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) break;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20L);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
