/*
 * Drives the sign-in client IAMClientSDK against a local SignInServer through token exchange,
 * native-token exchange, the account chooser, logout and redirect handling. setUp clears the SDK's
 * static singletons and its databases, starts the server, and initializes a new SDK pointed at
 * that server. tearDown ends what TestWork opened, stops the server and closes the databases. SDK
 * callbacks land in a Result, and await idles the main looper until that Result holds a token or
 * an error. signIn runs the browser path: launchSignIn starts an activity carrying the auth URL,
 * signInOnPage posts the form to the server, and the redirect it returns goes to handleRedirect.
 */
package com.zoho.accounts.externalportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.zoho.accounts.externalportal.database.TokenTable;
import com.zoho.accounts.externalportal.listeners.IAMTokenCallback;
import com.zoho.accounts.externalportal.listeners.OnLogoutListener;
import com.zoho.desk.asap.TestDatabases;
import com.zoho.desk.asap.TestWork;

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
    /**
     * The portal id passed to initialize and to each SDK call that takes one.
     */
    private static final String PORTAL = "portal1";
    /**
     * The redirect URI the SDK is initialized with; every redirect intent the tests build starts
     * with it.
     */
    private static final String REDIRECT = "helpdeskdemo://oauth";

    private SignInServer server;
    private Application app;
    private IAMClientSDK sdk;

    /**
     * Keeps the last token or error delivered to it; done() holds as soon as either is set.
     */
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
    public void setUp() throws Exception {
        // These statics outlive a single test in the same JVM, so they are cleared before
        // getInstance builds this test's SDK.
        IAMClientSDK.instance = null;
        IAMClientSDK.currentUser = null;
        IAMClientSDK.tokenCallback = null;
        TestDatabases.closeSdk();
        AccountsHandler.instance = null;
        server = new SignInServer(0);
        app = RuntimeEnvironment.getApplication();
        sdk = IAMClientSDK.getInstance(app);
        // Points the SDK at the server's base URL, with the redirect and portal above.
        sdk.initialize(server.baseUrl(), REDIRECT, "1000.STANDIN", "stand-in-client-secret", PORTAL, "ZohoSupport");
    }

    @After
    public void tearDown() throws Exception {
        TestWork.end();
        server.stop();
        TestDatabases.closeSdk();
    }

    @Test
    public void userTokenIsExchangedForOAuthTokens() {
        Result result = new Result();
        // The callback must carry an access token that the server recognizes, and the SDK's
        // current user must become account 5000001.
        sdk.fetchTokenAsync("ada-user-token", result, PORTAL, false);
        await(result::done);
        assertNull(result.error);
        assertTrue(server.isAccessTokenValid(result.token.token));
        assertEquals("5000001", IAMClientSDK.currentUser.zuid);
    }

    @Test
    public void outsideIdTokenIsExchangedForNativeTokens() {
        // The server has to know this external id token, and the email tied to it, before the task
        // presents it.
        server.addExternalToken("google-id-token", "ada@example.com");
        Result result = new Result();
        // The task is not handed a callback; the test reads the outcome through the static
        // tokenCallback set here.
        IAMClientSDK.tokenCallback = result;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The task runs on its own single thread and is given a main-looper handler and the same
        // executor.
        executor.execute(new NativeTokenTask(sdk, "google-id-token", new Handler(Looper.getMainLooper()), executor));
        await(result::done);
        assertNull(result.error);
        assertTrue(server.isAccessTokenValid(result.token.token));
    }

    @Test
    public void failedMigrationWithoutCallbackKeepsQuiet() {
        // Passes if onTokenFetchFailed returns without throwing when the second constructor
        // argument is null.
        new AccountsHandler$2("u1", null, new TokenTable()).onTokenFetchFailed(IAMErrorCodes.general_error);
    }

    @Test
    public void accountChooserListsStoredAccounts() throws Exception {
        // signIn stores exactly one account, so the chooser should list exactly one row.
        signIn();
        AppCompatActivity host = TestWork.open(AppCompatActivity.class, null);
        AccountChooserBottomSheetDialog chooser = new AccountChooserBottomSheetDialog();
        chooser.show(host.getSupportFragmentManager(), "accounts");
        // Idling runs the fragment's show transaction, so requireDialog has a dialog to return.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = chooser.requireDialog().findViewById(R.id.rvAccountsList);
        // The list is measured and laid out by hand at 1000 by 1000, so its first row exists and
        // getChildAt(0) is not null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(1, list.getAdapter().getItemCount());
        TextView email = list.getChildAt(0).findViewById(R.id.tvEmail);
        assertEquals("ada@example.com", email.getText().toString());
    }

    @Test
    public void tappingAStoredAccountInTheChooserSelectsIt() throws Exception {
        signIn();
        // Clearing the current user means the assertion proves that the tap restored it from the
        // stored account.
        IAMClientSDK.currentUser = null;
        AccountChooserBottomSheetDialog chooser = new AccountChooserBottomSheetDialog();
        chooser.show(TestWork.open(AppCompatActivity.class, null).getSupportFragmentManager(), "accounts");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = chooser.requireDialog().findViewById(R.id.rvAccountsList);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).findViewById(R.id.rlContainer).performClick();
        assertEquals("5000001", IAMClientSDK.currentUser.zuid);
    }

    @Test
    public void logoutReportsSuccessOnlyOnceTheUserIsGone() throws Exception {
        signIn();
        String zuid = IAMClientSDK.currentUser.zuid;
        // An array lets the anonymous listener write the flag. It starts true, so the test also
        // fails if onLogoutSuccess never runs.
        boolean[] userStays = {true};
        OnLogoutListener listener = new OnLogoutListener() {
            // Success counts only if, at that moment, there is no current user and no stored
            // account for this portal and zuid.
            @Override public void onLogoutSuccess() { userStays[0] = IAMClientSDK.currentUser != null || sdk.hasUser(PORTAL, zuid); }
            @Override public void onLogoutFailure() { }
        };
        // run() is called directly on the test thread, not through the executor.
        new LogoutTask(sdk, "{}", listener, PORTAL, zuid, true, Executors.newSingleThreadExecutor()).run();
        assertFalse(userStays[0]);
    }

    @Test
    public void redirectWithOtherStateOrErrorFails() throws Exception {
        Result result = new Result();
        // Starts a sign-in so a redirect is expected; a code with state "other" must give
        // general_error.
        sdk.launchSignIn(app, result, 0, new HashMap<>());
        handleRedirect(new Intent(Intent.ACTION_VIEW, Uri.parse(REDIRECT + "?code=code.x&state=other")));
        assertEquals(IAMErrorCodes.general_error, result.error);

        // Reset so the next assertion sees only the second redirect's error.
        result.error = null;
        // A redirect that carries error=access_denied maps to IAMErrorCodes.access_denied.
        handleRedirect(new Intent(Intent.ACTION_VIEW, Uri.parse(REDIRECT + "?error=access_denied")));
        assertEquals(IAMErrorCodes.access_denied, result.error);
    }

    private IAMToken signIn() throws Exception {
        Result result = new Result();
        sdk.launchSignIn(app, result, 0, new HashMap<>());
        // The launch starts an activity whose string extra holds the auth URL;
        // getNextStartedActivity takes that intent off the recorded list.
        String authUrl = shadowOf(app).getNextStartedActivity().getStringExtra("com.zoho.accounts.url");
        // The Location the form post returns is delivered back as a VIEW intent, the same way a
        // browser redirect would arrive.
        handleRedirect(new Intent(Intent.ACTION_VIEW, Uri.parse(signInOnPage(authUrl, "ada@example.com", "stand-in-password"))));
        await(result::done);
        assertNotNull(result.token);
        return result.token;
    }

    /** What the browser does: open the sign-in page, then submit the form; returns the redirect location. */
    public static String signInOnPage(String authUrl, String email, String password) throws IOException {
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

    /**
     * URL-encodes each field as UTF-8 and joins the fields with "&", posts them, and returns the
     * Location header only for a 302; any other status gives null.
     */
    public static String post(String url, Map<String, String> form) throws IOException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> e : form.entrySet()) {
            if (body.length() > 0) body.append('&');
            body.append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Keeps the 302 and its Location for this method to read, instead of following them.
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

    private void handleRedirect(Intent intent) {
        // Creates an activity whose intent is the redirect, as the system would deliver it, and
        // hands that activity to the SDK.
        Activity activity = TestWork.keep(Robolectric.buildActivity(Activity.class, intent).create()).get();
        sdk.handleRedirect(activity);
    }

    /** Lets the SDK's worker threads run while main-looper posts are delivered. */
    private static void await(BooleanSupplier done) {
        // Ten seconds from now; running past it throws instead of returning.
        long end = System.currentTimeMillis() + 10_000L;
        while (!done.getAsBoolean()) {
            // Delivers main-looper posts, then checks again before sleeping, so a finished result
            // does not wait another 20 ms.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) break;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                // A real sleep gives the SDK's worker threads time to run between idles.
                Thread.sleep(20L);
            } catch (InterruptedException e) {
                // An interrupted wait becomes a test failure.
                throw new AssertionError(e);
            }
        }
    }
}
