/*
 * Runs ZohoDeskAPIImpl's login, sign-up, token and sign-out jobs end to end under Robolectric,
 * against a local DeskServer for the help desk and a SignInServer that issues and checks tokens.
 * setUp starts both servers, tells the desk server to validate bearer tokens with the sign-in
 * server, and points the first app's static and help-center URLs at the sign-in server. It then
 * inits the SDK and waits until the desk key and accounts URL are known. Each test triggers a
 * screen and takes the sign-in URL from the started activity's intent. It then submits the form
 * over HTTP with browserSignsIn and hands the redirect back to the SDK, either directly through
 * redirect or via the WebView client. Callbacks store Boolean.TRUE or a ZDPortalException in
 * AtomicReferences that the tests poll with waitFor.
 */
package com.zoho.desk.asap.api;

import static com.zoho.desk.asap.api.DeskApiTest.await;
import static com.zoho.desk.asap.api.DeskApiTest.resetSdk;
import static com.zoho.desk.asap.api.DeskApiTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.zoho.accounts.externalportal.ChromeTabActivity;
import com.zoho.accounts.externalportal.DBHelper;
import com.zoho.accounts.externalportal.IAMClientSDK;
import com.zoho.accounts.externalportal.SignInFlowTest;
import com.zoho.accounts.externalportal.WebViewActivity;
import com.zoho.accounts.externalportal.database.TokenTable;
import com.zoho.desk.asap.TestDatabases;
import com.zoho.desk.asap.TestWork;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import deskserver.DeskServer;
import keystore.AndroidKeyStoreStandIn;
import signinserver.SignInServer;

/** The SDK's sign-in jobs (ZohoDeskAPIImpl) against the help-desk and sign-in stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SdkSignInTest {

    /**
     * Holds the seeded app data and a log of requests, which the tests check for calls such as
     * POST me.
     */
    private DeskServer desk;
    private SignInServer signIn;
    private Application app;
    private ZohoDeskAPIImpl api;

    @Before
    public void setUp() throws Exception {
        resetSdk();
        // A static callback that would otherwise carry over from the previous test.
        IAMClientSDK.tokenCallback = null;
        AndroidKeyStoreStandIn.install();
        desk = new DeskServer(0).start();
        signIn = new SignInServer(0);
        System.setProperty("desk_domain", desk.baseUrl());
        desk.setClientAuthDomain(signIn.baseUrl());
        // The desk server accepts a bearer token only if the sign-in server reports it valid, so
        // desk calls succeed only with tokens issued in this test.
        desk.setTokenCheck(signIn::isAccessTokenValid);
        JsonObject config = desk.data().getAsJsonArray("apps").get(0).getAsJsonObject().getAsJsonObject("config");
        // With helpCenterURL at base/portal, a sign-up with locale /en opens
        // base/portal/en/signup, which is the path signUpScreenCreatesUserAndSignsIn checks.
        config.addProperty("staticPath", signIn.baseUrl() + "/static");
        config.addProperty("helpCenterURL", signIn.baseUrl() + "/portal");
        app = RuntimeEnvironment.getApplication();
        // a sign-out runs the modules' clear-data (initDesk inits them) on the help center's databases
        TestDatabases.install(app);
        ZohoDeskPortalSDK.getInstance(app).initDesk(0L, "YOUR_APP_ID", ZohoDeskPortalSDK.DataCenter.US);
        ZohoDeskPrefUtil prefUtil = ZohoDeskPrefUtil.getInstance(app);
        // initDesk finishes in the background, so this polls until both values are set.
        waitFor(() -> prefUtil.getDeskKey() != null && IAMClientSDK.instance.accountsUrl != null);
        await(200);
        api = ZohoDeskAPIImpl.getInstance();
        // Drops activities started during init, so the first getNextStartedActivity in a test
        // returns the one the test itself triggered.
        shadowOf(app).clearNextStartedActivities();
    }

    @After
    public void tearDown() throws Exception {
        TestWork.end();
        TestDatabases.clear();
        signIn.stop();
        desk.stop();
        System.clearProperty("desk_domain");
        resetSdk();
    }

    @Test
    public void loginScreenSignsInThroughWebViewAndFetchesMe() throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        api.presentLoginScreen(0, "en", setUserCallback(result));
        // Login first opens ChromeTabActivity; creating it starts WebViewActivity, whose intent
        // carries the sign-in URL.
        Intent tab = shadowOf(app).getNextStartedActivity();
        assertEquals(ChromeTabActivity.class.getName(), tab.getComponent().getClassName());
        TestWork.keep(Robolectric.buildActivity(ChromeTabActivity.class, tab).create());
        Intent web = shadowOf(app).getNextStartedActivity();
        WebViewActivity webActivity = TestWork.keep(Robolectric.buildActivity(WebViewActivity.class, web).create()).get();

        String redirect = browserSignsIn(web.getStringExtra("com.zoho.accounts.url"), "ada@example.com", "stand-in-password");
        // The WebView client turns the sign-in redirect into an activity intent, and that intent
        // becomes the host that handleIAMRedirection reads.
        Intent redirectIntent = followInWebView(webActivity, redirect);
        Activity host = TestWork.keep(Robolectric.buildActivity(Activity.class, redirectIntent).create()).get();
        api.handleIAMRedirection(host);
        waitFor(() -> result.get() != null);

        assertEquals(Boolean.TRUE, result.get());
        assertTrue(host.isFinishing());
        assertTrue(ZohoDeskPrefUtil.getInstance(app).isUserSignedIn());
        // The token the SDK stored must be one the sign-in server issued and still accepts.
        assertTrue(signIn.isAccessTokenValid(storedToken().token));
        assertTrue(desk.requests().contains("POST me"));
    }

    @Test
    public void signUpScreenCreatesUserAndSignsIn() throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        api.presentSignUpScreen(0, null, "/en", setUserCallback(result));
        Uri page = Uri.parse(shadowOf(app).getNextStartedActivity().getStringExtra("com.zoho.accounts.url"));
        assertTrue(page.getPath().endsWith("/portal/en/signup"));

        Map<String, String> form = new HashMap<>();
        form.put("first_name", "Grace");
        form.put("last_name", "Hopper");
        form.put("email", "grace@example.com");
        form.put("password", "cobol");
        // Posting the sign-up form returns the authorization URL the user is sent to next, which
        // is then signed into with the new account.
        String authUrl = SignInFlowTest.post(page.toString(), form);
        redirect(browserSignsIn(authUrl, "grace@example.com", "cobol"));
        waitFor(() -> result.get() != null);

        assertEquals(Boolean.TRUE, result.get());
        assertEquals("grace@example.com", IAMClientSDK.currentUser.email);
    }

    @Test
    public void getTokenReturnsStoredToken() throws Exception {
        signInOnLoginScreen();
        String stored = storedToken().token;
        // With the default lifetime, the token isn't near expiry, so getToken returns the stored
        // value unchanged.
        assertEquals(stored, getToken());
    }

    @Test
    public void getTokenRefreshesExpiringToken() throws Exception {
        // A 30_000L lifetime is short enough that getToken treats the token as expiring and
        // refreshes it; the new value must be valid and replace the stored one.
        signIn.setAccessTokenLifetime(30_000L);
        signInOnLoginScreen();
        String before = storedToken().token;
        Object token = getToken();
        assertNotEquals(before, token);
        assertTrue(signIn.isAccessTokenValid((String) token));
        assertEquals(token, storedToken().token);
    }

    @Test
    public void signOutRevokesToken() throws Exception {
        signInOnLoginScreen();
        TokenTable stored = storedToken();
        // removeUser reports TRUE, and afterwards the sign-in server rejects both the refresh
        // token and the access token.
        assertEquals(Boolean.TRUE, DeskApiTest.removeUser(api));
        assertFalse(signIn.isRefreshTokenValid(stored.refreshToken));
        assertFalse(signIn.isAccessTokenValid(stored.token));
    }

    @Test
    public void wrongCodeFailsLogin() throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        api.presentLoginScreen(0, null, setUserCallback(result));
        String authUrl = shadowOf(app).getNextStartedActivity().getStringExtra("com.zoho.accounts.url");
        Uri real = Uri.parse(browserSignsIn(authUrl, "ada@example.com", "stand-in-password"));
        // Keeps the real state and swaps only the code, so the failure comes from the token
        // exchange and not from a state mismatch.
        redirect(real.buildUpon().clearQuery().appendQueryParameter("code", "code.forged")
                .appendQueryParameter("state", real.getQueryParameter("state")).build().toString());
        waitFor(() -> result.get() != null);

        assertEquals("Login token fetch failed. Login failed", ((ZDPortalException) result.get()).getErrorMsg());
        assertFalse(ZohoDeskPrefUtil.getInstance(app).isUserSignedIn());
    }

    @Test
    public void revokedTokenFailsGetToken() throws Exception {
        signIn.setAccessTokenLifetime(30_000L);
        signInOnLoginScreen();
        // Revoked elsewhere (e.g. from the web); the app still holds the token.
        SignInFlowTest.post(signIn.baseUrl() + "/accounts/op/" + api.iamUserId + "/oauth/v2/token/revoke?token="
                + storedToken().refreshToken, new HashMap<>());
        Object token = getToken();
        // The short lifetime makes getToken try a refresh, and the revoked refresh token turns
        // that into this error.
        assertEquals("Server error!", ((ZDPortalException) token).getErrorMsg());
    }

    /**
     * Signs in without the ChromeTab and WebView steps by giving the redirect straight to a host
     * activity, and fails the test unless the callback reports success.
     */
    private void signInOnLoginScreen() throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        api.presentLoginScreen(0, null, setUserCallback(result));
        String authUrl = shadowOf(app).getNextStartedActivity().getStringExtra("com.zoho.accounts.url");
        redirect(browserSignsIn(authUrl, "ada@example.com", "stand-in-password"));
        waitFor(() -> result.get() != null);
        assertEquals(Boolean.TRUE, result.get());
    }

    /**
     * Returns the token string on success or the ZDPortalException on failure, after polling until
     * the callback has stored one of them.
     */
    private Object getToken() {
        AtomicReference<Object> token = new AtomicReference<>();
        api.getToken(new ZDPortalCallback.ZDPortalTokenCallback() {
            @Override public void onTokenSuccess(String value) { token.set(value); }
            @Override public void onException(ZDPortalException e) { token.set(e); }
        });
        waitFor(() -> token.get() != null);
        return token.get();
    }

    /** The browser hands the redirect to the host's redirect activity, which passes it on to the SDK. */
    private void redirect(String url) {
        // The redirect URL rides as the data of an ACTION_VIEW intent, the way a browser would
        // start the host's redirect activity.
        Activity host = TestWork.keep(Robolectric.buildActivity(Activity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(url))).create()).get();
        api.handleIAMRedirection(host);
    }

    /** Opens the sign-in page and submits it, as the browser would; returns where the answer redirects. */
    private static String browserSignsIn(String authUrl, String email, String password) throws Exception {
        String location = SignInFlowTest.signInOnPage(authUrl, email, password);
        // The Location header may be relative, so it is resolved against the sign-in URL to get an
        // absolute redirect.
        return HttpUrl.get(authUrl).resolve(location).toString();
    }

    private TokenTable storedToken() {
        // Needs a signed-in user: it looks up the token row by the SDK's iamUserId and the current
        // user's zuid.
        return DBHelper.instance.userDao().getUserWithToken(api.iamUserId, IAMClientSDK.currentUser.zuid).tokenTable;
    }

    private static ZDPortalCallback.SetUserCallback setUserCallback(AtomicReference<Object> result) {
        return new ZDPortalCallback.SetUserCallback() {
            @Override public void onUserSetSuccess() { result.set(Boolean.TRUE); }
            @Override public void onException(ZDPortalException e) { result.set(e); }
        };
    }

    private Intent followInWebView(WebViewActivity activity, String url) {
        WebView webView = activity.webView;
        // Offers the redirect as a main-frame GET redirect with no gesture; the client must return
        // true, which means it handles the URL itself instead of loading it.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return true; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        }));
        // The intent the WebView client started while handling the redirect.
        return shadowOf(app).getNextStartedActivity();
    }
}
