/*
 * Drives the tickets repository end to end against a local help-desk HTTP server and a sign-in
 * server, with the SDK initialised and a user signed in before each test. setUp resets the SDK
 * singletons, starts both servers, sets the desk_domain property to the desk server, waits for
 * init, sets a user token, then puts an in-memory tickets database in the companion's instance
 * slot so the repository uses it. The tests cover department caching and clearing on failure,
 * ticket and thread details, comment deletion, and the list callback's replacing of stored rows.
 * tearDown undoes these steps, ending with a second reset.
 */
package com.zoho.desk.asap.asap_tickets.repositorys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.room.Room;

import com.zoho.accounts.externalportal.IAMClientSDK;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZDPortalTicketsAPI;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.repositorys.CommunityRepository;
import com.zoho.desk.asap.api.repositorys.DeskBaseAPIRepository;
import com.zoho.desk.asap.api.repositorys.DeskRepository;
import com.zoho.desk.asap.api.repositorys.KnowledgeBaseRepository;
import com.zoho.desk.asap.api.repositorys.PortalRepository;
import com.zoho.desk.asap.api.repositorys.TicketRepository;
import com.zoho.desk.asap.api.response.Ticket;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.asap.asap_tickets.entities.DepartmentEntity;
import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity;
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity;
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity;
import com.zoho.desk.asap.asap_tickets.localdata.DeskTicketsDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import deskserver.DeskServer;
import keystore.AndroidKeyStoreStandIn;
import kotlin.Unit;
import signinserver.SignInServer;
import store.OrgStore;

/** TicketsRepository, signed in, against the help-desk stand-in; the tickets database in memory. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TicketsRepositoryTest {

    private DeskServer server;
    private SignInServer signIn;
    private DeskTicketsDatabase db;
    /**
     * The database the companion built from the app context, kept only so it can be closed after
     * the in-memory one has taken its place.
     */
    private DeskTicketsDatabase installed;
    private TicketsRepository repo;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Resetting first clears singletons a previous test class may have left, so the init below
        // starts from scratch.
        resetSdk();
        AndroidKeyStoreStandIn.install();
        server = new DeskServer(0).start();
        signIn = new SignInServer(0);
        // desk_domain is set before initDesk and cleared in tearDown, so the server's URL is in
        // place for the whole init.
        System.setProperty("desk_domain", server.baseUrl());
        context = RuntimeEnvironment.getApplication();
        com.zoho.desk.asap.TestDatabases.install(context);
        server.setClientAuthDomain(signIn.baseUrl());
        // The first app's config gets a staticPath on the sign-in server.
        server.data().getAsJsonArray("apps").get(0).getAsJsonObject().getAsJsonObject("config").addProperty("staticPath", signIn.baseUrl() + "/static");
        // The desk server asks the sign-in server whether each access token it sees is valid.
        server.setTokenCheck(signIn::isAccessTokenValid);
        ZohoDeskPortalSDK.getInstance(context).initDesk(0L, "YOUR_APP_ID", ZohoDeskPortalSDK.DataCenter.US);
        ZohoDeskPrefUtil prefUtil = ZohoDeskPrefUtil.getInstance(context);
        // Init counts as done once three things hold together: the desk key is stored, the
        // helpCenters/1000 request has reached the server, and the accounts client has its URL.
        waitFor(() -> prefUtil.getDeskKey() != null && server.requests().stream().anyMatch(r -> r.contains("helpCenters/1000"))
                && IAMClientSDK.instance != null && IAMClientSDK.instance.accountsUrl != null);
        // A further 200 ms of looper and wall time lets work started by init run on before the
        // user is set.
        await(200);
        AtomicReference<Object> setUser = new AtomicReference<>();
        // The callback stores TRUE or the exception, so the wait ends either way and the assert
        // below shows which.
        ZohoDeskAPIImpl.getInstance().setUserToken("ada-user-token", new ZDPortalCallback.SetUserCallback() {
            @Override public void onUserSetSuccess() { setUser.set(Boolean.TRUE); }
            @Override public void onException(ZDPortalException e) { setUser.set(e); }
        }, false);
        waitFor(() -> setUser.get() != null);
        assertEquals(Boolean.TRUE, setUser.get());
        // Built after sign-in; once the companion's instance points at it, the repository created
        // next reads and writes this in-memory database.
        db = Room.inMemoryDatabaseBuilder(context, DeskTicketsDatabase.class).allowMainThreadQueries().build();
        installed = DeskTicketsDatabase.Companion.getDatabase(context); // closed at the end, with the one replacing it
        DeskTicketsDatabase.Companion.setInstance(db);
        repo = new TicketsRepository(context);
    }

    @After
    public void tearDown() throws Exception {
        com.zoho.desk.asap.TestWork.end();
        com.zoho.desk.asap.TestDatabases.clear();
        db.close();
        installed.close();
        // The instance slot is emptied so that the closed database is not handed on through it.
        DeskTicketsDatabase.Companion.setInstance(null);
        signIn.stop();
        server.stop();
        System.clearProperty("desk_domain");
        resetSdk();
    }

    @Test
    public void departmentsAreStoredAndTheSecondCallIsServedFromTheCache() {
        AtomicReference<Object> first = new AtomicReference<>();
        repo.getDepartments(list -> { first.set(list); return Unit.INSTANCE; }, e -> { first.set(e); return Unit.INSTANCE; });
        waitFor(() -> first.get() != null);
        // The first department from the server has portal name Orders, and its id 2000 is now in
        // the store.
        assertEquals("Orders", ((DepartmentEntity) ((List<?>) first.get()).get(0)).getNameInCustomerPortal());
        assertNotNull(db.departmentDao().getDeptNameInCustPortal("2000"));
        // The request count is read before the second call; an unchanged count afterwards shows
        // the cache answered.
        int requests = server.requests().size();
        AtomicReference<Object> second = new AtomicReference<>();
        repo.getDepartments(list -> { second.set(list); return Unit.INSTANCE; }, e -> { second.set(e); return Unit.INSTANCE; });
        // There is no wait: the second callback has already run by the time getDepartments
        // returns, so the cached answer is delivered synchronously.
        assertEquals(first.get(), second.get());
        assertEquals(requests, server.requests().size());
    }

    @Test
    public void failedDepartmentsFetchClearsTheStoredOnesAndPassesTheError() {
        DepartmentEntity stored = new DepartmentEntity();
        stored.setId("2000");
        // A department row already in the store, which the failing fetch is expected to remove.
        db.departmentDao().insertDepartments(Collections.singletonList(stored));
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's shadow now reports no active network, so the fetch fails.
        shadowOf(manager).setActiveNetworkInfo(null);
        AtomicReference<Object> result = new AtomicReference<>();
        repo.getDepartments(list -> { result.set(list); return Unit.INSTANCE; }, e -> { result.set(e); return Unit.INSTANCE; });
        waitFor(() -> result.get() != null);
        // With no network the error callback gets code 101, and the stored row 2000 has been
        // removed.
        assertEquals(101, ((ZDPortalException) result.get()).getErrorCode());
        assertNull(db.departmentDao().getDeptNameInCustPortal("2000"));
    }

    @Test
    public void detailsReachTheCallerAndAThreadStoredWithoutContentIsFetched() {
        AtomicReference<Ticket> details = new AtomicReference<>();
        // The error lambda throws instead of setting the reference, so a failure never passes as a
        // result.
        repo.getTicketDetails("8000", t -> { details.set(t); return Unit.INSTANCE; }, e -> { throw new AssertionError(e.getErrorMsg()); });
        waitFor(() -> details.get() != null);
        assertEquals("Pizza arrived cold", details.get().getSubject());

        // A thread row stored without content; getThreadDetails has to fetch it, and the fetched
        // content contains the server's text.
        TicketThreadEntity thread = new TicketThreadEntity();
        thread.setId("8100");
        thread.setTicketId("8000");
        thread.setType("thread");
        db.ticketThreadDao().insertTicketThread(thread);
        AtomicReference<TicketThreadEntity> fetched = new AtomicReference<>();
        repo.getThreadDetails("8000", "8100", t -> { fetched.set(t); return Unit.INSTANCE; }, e -> { throw new AssertionError(e.getErrorMsg()); });
        waitFor(() -> fetched.get() != null);
        assertTrue(fetched.get().getContent().contains("cold on arrival"));
        // The row stored after the fetch still carries ticket id 8000.
        assertEquals("8000", db.ticketThreadDao().getTicketThread("8100").getTicketId());
    }

    @Test
    public void deletedCommentLeavesTheStoreAndAnUnknownOneIsAnError() {
        TicketCommentEntity comment = new TicketCommentEntity();
        comment.setId("8200");
        comment.setTicketId("8000");
        // The comment is put into the store directly, so the delete call must remove a row it did
        // not create itself.
        db.ticketCommentDao().insertTicketComment(comment);
        AtomicReference<Object> done = new AtomicReference<>();
        repo.deleteTicketComment("8000", "8200", () -> { done.set("deleted"); return Unit.INSTANCE; }, e -> { done.set(e); return Unit.INSTANCE; });
        waitFor(() -> done.get() != null);
        assertEquals("deleted", done.get());
        assertNull(db.ticketCommentDao().getTicketComment("8200"));

        // The reference is cleared so the second wait sees only the second call's result; the
        // comment no longer exists, so that call ends in a ZDPortalException.
        done.set(null);
        repo.deleteTicketComment("8000", "8200", () -> { done.set("deleted"); return Unit.INSTANCE; }, e -> { done.set(e); return Unit.INSTANCE; });
        waitFor(() -> done.get() != null);
        assertTrue(done.get() instanceof ZDPortalException);
    }

    @Test
    public void ticketsListReplacesTheStoredRowsOfItsFilterAndAnEmptyFilterIsNoData() {
        // A stale open row for filter type 1101 that the server's list does not include; after the
        // sync it must be gone.
        TicketEntity stale = new TicketEntity();
        stale.setId("7999");
        stale.setFilterStatus("open");
        stale.setFilterType("1101");
        db.ticketsDao().insertTicketsList(Collections.singletonList(stale));
        AtomicReference<Object> result = new AtomicReference<>();
        // The callback goes straight to the API with paging params; its status, filter type and
        // two ids match the query used to read the store below.
        ZDPortalTicketsAPI.getTicketsList(new TicketsListCallback(repo, 1, "open", "1101", "101", "201",
                e -> { result.set(e); return Unit.INSTANCE; },
                (tickets, more, refreshing) -> { result.set(tickets); return Unit.INSTANCE; }), params("open"));
        waitFor(() -> result.get() != null);
        assertEquals("8000", ((TicketEntity) ((List<?>) result.get()).get(0)).getId());
        // Only ticket 8000 is stored for open and 1101, so row 7999 was removed.
        List<TicketEntity> stored = db.ticketsDao().checkConditionAndGetTickets("open", "1101", "101", "201");
        assertEquals(1, stored.size());
        assertEquals("8000", stored.get(0).getId());

        result.set(null);
        ZDPortalTicketsAPI.getTicketsList(new TicketsListCallback(repo, 1, "onhold", "1101", "101", "201",
                e -> { result.set(e); return Unit.INSTANCE; },
                (tickets, more, refreshing) -> { result.set(tickets); return Unit.INSTANCE; }), params("onhold"));
        waitFor(() -> result.get() != null);
        // For onhold the error callback receives code 104, the case the test name calls no data.
        assertEquals(104, ((ZDPortalException) result.get()).getErrorCode());
    }

    /**
     * Paging starts at 1 with 20 per page; only the status differs between the two calls.
     */
    private static HashMap<String, String> params(String status) {
        HashMap<String, String> params = new HashMap<>();
        params.put("from", "1");
        params.put("limit", "20");
        params.put("status", status);
        return params;
    }

    /**
     * Clears the SDK singletons so the next init builds new ones; fields that are not set directly
     * are cleared by clearStatic.
     */
    private static void resetSdk() throws Exception {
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
     * Nulls a static field through reflection; getDeclaredField sees only fields declared on owner
     * itself, so a wrong name throws NoSuchFieldException.
     */
    private static void clearStatic(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * Checks the condition before each 20 ms await, so a condition that already holds returns at
     * once; after 15 seconds of real time it fails with "timed out".
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            await(20);
        }
    }

    /**
     * Takes turns advancing the paused main looper by 10 ms and sleeping 10 ms of real time until
     * the time is up. Idling runs callbacks posted to the main thread, and sleeping gives other
     * threads time to run. The do-while makes at least one turn even for 0, and an interrupt is
     * restored rather than lost.
     */
    private static void await(long millis) {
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
}
