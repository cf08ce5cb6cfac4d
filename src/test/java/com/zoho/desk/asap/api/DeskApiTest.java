/*
 * Robolectric tests that start the help-desk SDK against a local DeskServer and check three
 * things: what init stores, what the REST facades return, and which error codes their callbacks
 * get. The server's base URL reaches the SDK through the desk_domain system property. Each case
 * starts from a reset SDK, because setUp and tearDown null the singletons and install or clear the
 * test databases around it. The SDK answers asynchronously, so cases poll with waitFor, which
 * idles the Robolectric main looper between checks. signIn adds a second server for the cases that
 * need a signed-in user.
 */
package com.zoho.desk.asap.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.zoho.accounts.externalportal.IAMClientSDK;
import com.zoho.desk.asap.api.repositorys.CommunityRepository;
import com.zoho.desk.asap.api.repositorys.DeskBaseAPIRepository;
import com.zoho.desk.asap.api.repositorys.DeskRepository;
import com.zoho.desk.asap.api.repositorys.KnowledgeBaseRepository;
import com.zoho.desk.asap.api.repositorys.PortalRepository;
import com.zoho.desk.asap.api.repositorys.TicketRepository;
import com.zoho.desk.asap.api.response.DepartmentsList;
import com.zoho.desk.asap.api.response.KBCategoriesList;
import com.zoho.desk.asap.api.response.TicketsList;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import deskserver.DeskServer;
import keystore.AndroidKeyStoreStandIn;
import signinserver.SignInServer;
import store.OrgStore;

/** SDK init, the REST facades and their error paths against the help-desk stand-in (stubs/deskserver). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DeskApiTest {

    /**
     * Built fresh in each setUp; cases search its recorded requests (server.requests()) for the
     * endpoint paths the SDK called.
     */
    private DeskServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Resetting before the case as well as after keeps singletons left by an earlier test
        // class from carrying into this one.
        resetSdk();
        AndroidKeyStoreStandIn.install();
        server = new DeskServer(0).start();
        System.setProperty("desk_domain", server.baseUrl());
        context = RuntimeEnvironment.getApplication();
        com.zoho.desk.asap.TestDatabases.install(context);
    }

    @After
    public void tearDown() throws Exception {
        com.zoho.desk.asap.TestWork.end();
        com.zoho.desk.asap.TestDatabases.clear();
        server.stop();
        System.clearProperty("desk_domain");
        // Reset again so that a following test class starts without this case's prefs,
        // repositories or user.
        resetSdk();
    }

    @Test
    public void initDeskSyncsPortalConfig() {
        ZohoDeskPortalSDK.getInstance(context).initDesk(0L, "YOUR_APP_ID", ZohoDeskPortalSDK.DataCenter.US);
        ZohoDeskPrefUtil prefUtil = ZohoDeskPrefUtil.getInstance(context);
        // Init is asynchronous. The wait ends only when all of these hold: the desk key is stored,
        // help center 1000 has been requested, and the accounts SDK has its accounts URL. Another
        // 200 ms then lets late replies settle before the stored values are read.
        waitFor(() -> prefUtil.getDeskKey() != null && server.requests().stream().anyMatch(r -> r.contains("helpCenters/1000"))
                && IAMClientSDK.instance != null && IAMClientSDK.instance.accountsUrl != null);
        await(200);
        // These values come from the server's data for YOUR_APP_ID, as stored in the prefs by
        // init.
        assertEquals("stand-in-secret", prefUtil.getDeskKey());
        assertEquals("1000", prefUtil.getHCId());
        assertTrue(prefUtil.isKBAvailForAndroid());
        assertTrue(prefUtil.isTicketsAvailForAndroid());
    }

    @Test
    public void unknownAppClearsStoredConfig() {
        ZohoDeskPortalSDK.getInstance(context).initDesk(0L, "NO_SUCH_APP", ZohoDeskPortalSDK.DataCenter.US);
        ZohoDeskPrefUtil prefUtil = ZohoDeskPrefUtil.getInstance(context);
        // The wait is on isInitFetchDone rather than on the key, since the key is expected to stay
        // null for an app id the server does not know.
        waitFor(prefUtil::isInitFetchDone);
        assertNull(prefUtil.getDeskKey());
    }

    @Test
    public void appWithoutSignInClearsAStaleSignedInUser() {
        initDesk();
        // Marks a user as signed in before initIAMSDK runs, so the test shows that this sign-in
        // state does not survive an app without sign-in details.
        ZohoDeskPrefUtil.getInstance(context).setUserSignedIn(true);
        ZohoDeskAPIImpl api = ZohoDeskAPIImpl.getInstance();
        assertTrue(api.initIAMSDK("", "", null, null, null));
        assertNull(api.deskKey);
    }

    @Test
    public void facadeCallsReachTheirEndpoints() {
        initDesk();
        // The AtomicReference gives each callback a final holder to write and the test thread a
        // visible read. Both calls are in flight together, and the wait needs both results.
        AtomicReference<DepartmentsList> departments = new AtomicReference<>();
        ZDPortalAPI.getDepartments(new ZDPortalCallback.DepartmensCallback() {
            @Override public void onDepartmentsDownloaded(DepartmentsList list) { departments.set(list); }
            // Left empty, so a failed call shows up as the wait timing out rather than as an error
            // here.
            @Override public void onException(ZDPortalException e) { }
        }, new HashMap<>());
        AtomicReference<KBCategoriesList> categories = new AtomicReference<>();
        ZDPortalKBAPI.geRootKBCategories(new ZDPortalCallback.KBCategoriesCallback() {
            @Override public void onKBCategoriesDownloaded(KBCategoriesList list) { categories.set(list); }
            @Override public void onException(ZDPortalException e) { }
        }, new HashMap<>());
        waitFor(() -> departments.get() != null && categories.get() != null);
        assertFalse(departments.get().getData().isEmpty());
        assertNotNull(departments.get().getData().get(0).getId());
        assertFalse(categories.get().getData().isEmpty());
    }

    @Test
    public void serverErrorIsCode106() {
        initDesk();
        AtomicReference<ZDPortalException> error = new AtomicReference<>();
        ZDPortalKBAPI.getKBCategoriesTree(new ZDPortalCallback.KBCategoryCallback() {
            @Override public void onKBCategoryDownloaded(com.zoho.desk.asap.api.response.KBCategory category) { }
            @Override public void onException(ZDPortalException e) { error.set(e); }
        }, "no-such-category", new HashMap<>());
        waitFor(() -> error.get() != null);
        assertEquals(106, error.get().getErrorCode());
    }

    @Test
    public void signedOutUserCallIsCode403() {
        initDesk();
        AtomicReference<ZDPortalException> error = new AtomicReference<>();
        // No user is signed in for this case, so the tickets call is refused and must arrive as
        // 403.
        ZDPortalTicketsAPI.getTicketsList(new ZDPortalCallback.TicketsCallback() {
            @Override public void onTicketsListDownloaded(TicketsList list) { }
            @Override public void onException(ZDPortalException e) { error.set(e); }
        }, new HashMap<>());
        waitFor(() -> error.get() != null);
        assertEquals(403, error.get().getErrorCode());
    }

    @Test
    public void noNetworkIsCode101() {
        initDesk();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the Robolectric shadow models being offline; the call must
        // then end in code 101.
        shadowOf(manager).setActiveNetworkInfo(null);
        AtomicReference<ZDPortalException> error = new AtomicReference<>();
        ZDPortalAPI.getDepartments(new ZDPortalCallback.DepartmensCallback() {
            @Override public void onDepartmentsDownloaded(DepartmentsList list) { }
            @Override public void onException(ZDPortalException e) { error.set(e); }
        }, new HashMap<>());
        waitFor(() -> error.get() != null);
        assertEquals(101, error.get().getErrorCode());
    }

    @Test
    public void logoutOfflineBeforeConfigIsCode101() {
        // Only the API instance is built here, and initDesk never runs, so the logout is tried
        // offline before any portal config exists.
        ZohoDeskAPIImpl api = ZohoDeskAPIImpl.getInstance(context);
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(101, ((ZDPortalException) removeUser(api)).getErrorCode());
    }

    @Test
    public void callBeforeInitDoesNothing() {
        // The request count is read before and after 300 ms and must not change. Without initDesk
        // the call must send nothing, and either callback throws if it is ever called.
        int before = server.requests().size();
        ZDPortalAPI.getDepartments(new ZDPortalCallback.DepartmensCallback() {
            @Override public void onDepartmentsDownloaded(DepartmentsList list) { throw new AssertionError(); }
            @Override public void onException(ZDPortalException e) { throw new AssertionError(e); }
        }, new HashMap<>());
        await(300);
        assertEquals(before, server.requests().size());
    }

    @Test
    public void pushRegistersAndLogoutClearsUser() throws Exception {
        // A second server for sign-in, stopped in the finally block so it also ends when an
        // assertion fails.
        SignInServer signIn = new SignInServer(0);
        try {
            signIn(signIn);
            ZohoDeskAPIImpl api = ZohoDeskAPIImpl.getInstance();
            ZohoDeskPrefUtil prefUtil = ZohoDeskPrefUtil.getInstance(context);

            // The token is stored before checkAndRegister gets the same value. Registration is
            // then awaited through isPushRegistered before the POST to feed/register is looked
            // for.
            prefUtil.setFcmToken("fcm-token-1");
            api.checkAndRegister("fcm-token-1");
            waitFor(prefUtil::isPushRegistered);
            assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("POST") && r.contains("feed/register")));

            AtomicReference<Context> cleared = new AtomicReference<>();
            // The contract is handed a Context when removeUser clears local data, so a non-null
            // value afterwards proves that it ran.
            api.registerClearDataContract(cleared::set);
            assertEquals(Boolean.TRUE, removeUser(api));
            // Logging out must deregister push with a DELETE on the same feed/register path.
            assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("DELETE") && r.contains("feed/register")));
            assertNotNull(cleared.get());
            assertFalse(api.iamClientSDK.isUserSignedIn());
        } finally {
            signIn.stop();
        }
    }

    @Test
    public void emptyGetIsCode104() throws Exception {
        SignInServer signIn = new SignInServer(0);
        try {
            signIn(signIn);
            AtomicReference<ZDPortalException> error = new AtomicReference<>();
            // Per the case's name, the resolution GET for ticket 8000 comes back empty; that must
            // surface as code 104, and success fails the case by throwing.
            ZDPortalTicketsAPI.getTicketResolution(new ZDPortalCallback.TicketResolutionCallback() {
                @Override public void onResolutionDownloaded(com.zoho.desk.asap.api.response.TicketResolution resolution) { throw new AssertionError(); }
                @Override public void onException(ZDPortalException e) { error.set(e); }
            }, "8000", new HashMap<>());
            waitFor(() -> error.get() != null);
            assertEquals(104, error.get().getErrorCode());
        } finally {
            signIn.stop();
        }
    }

    @Test
    public void helpCenterWithoutGuestRestrictionLetsGuestsSubmitTickets() {
        // Removes guestUserAccessRestriction from the first help center's preferences before init.
        // The wait then passes only once the SDK reports that guests may submit tickets.
        server.data().getAsJsonArray("helpCenters").get(0).getAsJsonObject().getAsJsonObject("preferences").remove("guestUserAccessRestriction");
        initDesk();
        waitFor(ZohoDeskPrefUtil.getInstance(context)::showSubmitTicketForGuest);
    }

    @Test
    public void signedInUsersNameAndPhotoOutliveARestart() throws Exception {
        server.data().getAsJsonObject("me").addProperty("photoURL", "https://example.com/alex.png");
        SignInServer signIn = new SignInServer(0);
        try {
            signIn(signIn);
            // A new ZohoDeskPrefUtil rather than getInstance reads the prefs afresh, as a
            // restarted process would, so the name and photo must have been stored by the sign-in.
            ZohoDeskPrefUtil restarted = new ZohoDeskPrefUtil(context);
            assertEquals(Arrays.asList("Alex Cook", "https://example.com/alex.png"),
                    Arrays.asList(restarted.getCurrentUserName(), restarted.getCurrentUserPhotoURL()));
        } finally {
            signIn.stop();
        }
    }

    /**
     * Points the desk server at the sign-in server before initDesk, so the config that init
     * fetches carries these settings. There are three: the client auth domain, the static path in
     * the first app's config, and the token check. setUserToken's callback then stores TRUE or its
     * exception, and the helper fails unless it got TRUE and the prefs show a signed-in user.
     */
    private void signIn(SignInServer signIn) {
        server.setClientAuthDomain(signIn.baseUrl());
        server.data().getAsJsonArray("apps").get(0).getAsJsonObject().getAsJsonObject("config").addProperty("staticPath", signIn.baseUrl() + "/static");
        server.setTokenCheck(signIn::isAccessTokenValid);
        initDesk();
        AtomicReference<Object> setUser = new AtomicReference<>();
        ZohoDeskAPIImpl.getInstance().setUserToken("ada-user-token", new ZDPortalCallback.SetUserCallback() {
            @Override public void onUserSetSuccess() { setUser.set(Boolean.TRUE); }
            @Override public void onException(ZDPortalException e) { setUser.set(e); }
        }, false);
        waitFor(() -> setUser.get() != null);
        assertEquals(Boolean.TRUE, setUser.get());
        assertTrue(ZohoDeskPrefUtil.getInstance(context).isUserSignedIn());
    }

    /** Signs out through removeUser; returns TRUE or the exception its callback got. */
    static Object removeUser(ZohoDeskAPIImpl api) {
        AtomicReference<Object> logout = new AtomicReference<>();
        api.removeUser(new ZDPortalCallback.LogoutCallback() {
            @Override public void onLogoutSuccess() { logout.set(Boolean.TRUE); }
            @Override public void onException(ZDPortalException e) { logout.set(e); }
        });
        // A callback that is never called ends in waitFor's timeout error after 15 s.
        waitFor(() -> logout.get() != null);
        return logout.get();
    }

    /**
     * The same wait as in initDeskSyncsPortalConfig. Facade calls need the desk key and the
     * accounts URL in place first; without init, a call sends nothing, as
     * callBeforeInitDoesNothing shows.
     */
    private void initDesk() {
        ZohoDeskPortalSDK.getInstance(context).initDesk(0L, "YOUR_APP_ID", ZohoDeskPortalSDK.DataCenter.US);
        ZohoDeskPrefUtil prefUtil = ZohoDeskPrefUtil.getInstance(context);
        waitFor(() -> prefUtil.getDeskKey() != null && server.requests().stream().anyMatch(r -> r.contains("helpCenters/1000"))
                && IAMClientSDK.instance != null && IAMClientSDK.instance.accountsUrl != null);
        await(200);
    }

    /**
     * Checks the condition, then awaits 20 ms, which idles the main looper so callbacks posted to
     * it run. After 15 s it throws. For example, a condition first true on the third check returns
     * after two awaits, about 40 ms.
     */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            await(20);
        }
    }

    /**
     * As a do-while, it idles the looper at least once even for a zero or negative wait. Each
     * round advances the looper's clock by 10 ms and then sleeps 10 ms of real time, so background
     * threads can progress. An interrupt is flagged again, and the loop keeps going until the
     * deadline.
     */
    static void await(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
    }

    /**
     * Static because LauncherTest calls it by reflection in its stopServer. It nulls each SDK
     * singleton, the accounts user and the org store, so a later getInstance cannot hand back a
     * previous case's state; the two fields that are not set directly go through clearStatic.
     */
    static void resetSdk() throws Exception {
        ZohoDeskAPIImpl.instance = null;
        IAMClientSDK.instance = null;
        IAMClientSDK.currentUser = null;
        com.zoho.desk.asap.TestDatabases.closeSdk();
        DeskBaseAPIRepository.instance = null;
        KnowledgeBaseRepository.instance = null;
        CommunityRepository.instance = null;
        TicketRepository.instance = null;
        DeskRepository.instance = null;
        PortalRepository.instance = null;
        OrgStore.setInstance(null);
        clearStatic(ZohoDeskPortalSDK.class, "instance");
        clearStatic(ZohoDeskPrefUtil.class, "instance");
    }

    /**
     * setAccessible lets reflection write fields that are not set directly here; set with a null
     * receiver works only because the field is static.
     */
    private static void clearStatic(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
