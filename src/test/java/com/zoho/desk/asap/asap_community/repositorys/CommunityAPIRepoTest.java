/*
 * Runs CommunityAPIRepo against a local help-desk server and a sign-in server, with the SDK
 * initialised and a user signed in before each test and every singleton cleared before and after.
 * setUp starts both servers, points the desk-domain system property and the app config's static
 * path at them, initialises the SDK and waits until it is ready, then sets a user token. It then
 * puts an in-memory DeskCommunityDatabase into the database class's static field before the
 * repository is fetched, so the repository's writes can be read straight from db. Repository calls
 * answer on callbacks; tests poll with waitFor, which idles the main looper between checks.
 */
package com.zoho.desk.asap.asap_community.repositorys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.room.Room;

import com.zoho.accounts.externalportal.IAMClientSDK;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.repositorys.CommunityRepository;
import com.zoho.desk.asap.api.repositorys.DeskBaseAPIRepository;
import com.zoho.desk.asap.api.repositorys.DeskRepository;
import com.zoho.desk.asap.api.repositorys.KnowledgeBaseRepository;
import com.zoho.desk.asap.api.repositorys.PortalRepository;
import com.zoho.desk.asap.api.repositorys.TicketRepository;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity;
import com.zoho.desk.asap.asap_community.entities.CommunityTopicCommentEntity;
import com.zoho.desk.asap.asap_community.entities.TopicEntity;
import com.zoho.desk.asap.asap_community.localdata.DeskCommunityDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import deskserver.DeskServer;
import keystore.AndroidKeyStoreStandIn;
import kotlin.Unit;
import signinserver.SignInServer;
import store.OrgStore;

/** CommunityAPIRepo, signed in, against the help-desk stand-in; its local database in memory. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CommunityAPIRepoTest {

    private DeskServer server;
    private SignInServer signIn;
    private DeskCommunityDatabase db;
    private DeskCommunityDatabase installed;
    private CommunityAPIRepo repo;

    @Before
    public void setUp() throws Exception {
        // Clears singletons an earlier test may have left before anything reads them.
        resetSdk();
        AndroidKeyStoreStandIn.install();
        // Port 0 lets each server take a free port; its URL is read from baseUrl afterwards.
        server = new DeskServer(0).start();
        signIn = new SignInServer(0);
        System.setProperty("desk_domain", server.baseUrl());
        Context context = RuntimeEnvironment.getApplication();
        com.zoho.desk.asap.TestDatabases.install(context);
        server.setClientAuthDomain(signIn.baseUrl());
        server.data().getAsJsonArray("apps").get(0).getAsJsonObject().getAsJsonObject("config").addProperty("staticPath", signIn.baseUrl() + "/static");
        // The desk server accepts only access tokens the sign-in server reports as valid.
        server.setTokenCheck(signIn::isAccessTokenValid);
        ZohoDeskPortalSDK.getInstance(context).initDesk(0L, "YOUR_APP_ID", ZohoDeskPortalSDK.DataCenter.US);
        ZohoDeskPrefUtil prefUtil = ZohoDeskPrefUtil.getInstance(context);
        // The test waits until the desk key is stored, help center 1000 was requested and the
        // sign-in client has its accounts URL, then idles 200 ms more before setting the user.
        waitFor(() -> prefUtil.getDeskKey() != null && server.requests().stream().anyMatch(r -> r.contains("helpCenters/1000"))
                && IAMClientSDK.instance != null && IAMClientSDK.instance.accountsUrl != null);
        await(200);
        AtomicReference<Object> setUser = new AtomicReference<>();
        // A failure stores the exception, so the assertion below reports it instead of the wait
        // timing out.
        ZohoDeskAPIImpl.getInstance().setUserToken("ada-user-token", new ZDPortalCallback.SetUserCallback() {
            @Override public void onUserSetSuccess() { setUser.set(Boolean.TRUE); }
            @Override public void onException(ZDPortalException e) { setUser.set(e); }
        }, false);
        waitFor(() -> setUser.get() != null);
        assertEquals(Boolean.TRUE, setUser.get());
        db = Room.inMemoryDatabaseBuilder(context, DeskCommunityDatabase.class).allowMainThreadQueries().build();
        installed = DeskCommunityDatabase.getInMemoryDatabase(context); // closed at the end, with the one replacing it
        // The repository is fetched only after this swap, which is why its writes are visible
        // through db.
        setStatic(DeskCommunityDatabase.class, "instance", db);
        repo = CommunityAPIRepo.Companion.getInstance(context);
    }

    @After
    public void tearDown() throws Exception {
        // Background work ends before the databases close and the servers stop, and the singletons
        // are cleared again so no state reaches the next test.
        com.zoho.desk.asap.TestWork.end();
        com.zoho.desk.asap.TestDatabases.clear();
        db.close();
        installed.close();
        signIn.stop();
        server.stop();
        System.clearProperty("desk_domain");
        resetSdk();
    }

    @Test
    public void categoriesFromTheServerAreStoredAndOfferedForNewTopics() {
        AtomicReference<List<CommunityCategoryEntity>> shown = new AtomicReference<>();
        // Null or empty answers are skipped and only a filled list is kept; an error fails the
        // test.
        repo.getRootCategories((list, more) -> { if (list != null && !list.isEmpty()) shown.set(list); return Unit.INSTANCE; },
                e -> { throw new AssertionError(e.getErrorMsg()); });
        // Both are needed: the create-topic list is filled while the categories are fetched.
        waitFor(() -> shown.get() != null && repo.getCreateTopicCategoryList() != null);
        List<String> names = new ArrayList<>();
        for (CommunityCategoryEntity c : shown.get()) names.add(c.getName());
        assertTrue(names.toString(), names.contains("Food lovers"));
        List<String> offered = new ArrayList<>();
        for (CommunityCategoryEntity c : repo.getCreateTopicCategoryList()) offered.add(c.getId());
        // Category 4002 must not be among those offered for a new topic.
        assertFalse(offered.contains("4002"));
    }

    @Test
    public void rootCategoriesAnsweredByTheServerHearOfNoLaterChangeOfTheStore() {
        AtomicInteger answers = new AtomicInteger();
        repo.getRootCategories((list, more) -> { answers.incrementAndGet(); return Unit.INSTANCE; }, e -> Unit.INSTANCE);
        waitFor(() -> repo.getCreateTopicCategoryList() != null); // set just before the server's answer
        int answered = answers.get();
        // Clearing the table after the answer must bring no further callback; 500 ms of idling
        // gives any such update time to arrive.
        db.deskCommunityCategoryDAO().deleteAll();
        await(500);
        assertEquals(answered, answers.get());
    }

    @Test
    public void voteFollowAndDetailsUpdateTheStoredTopic() {
        AtomicReference<List<TopicEntity>> page = new AtomicReference<>();
        // Loads category 4000's first page so topic 4100 is stored before the vote and follow
        // change it.
        repo.getTopics(null, "4000", false, null, null, "createdTime", true, 1, true, 25, null,
                (list, more, last) -> { page.set(list); return Unit.INSTANCE; }, e -> { throw new AssertionError(e.getErrorMsg()); });
        waitFor(() -> page.get() != null);
        AtomicReference<Object> done = new AtomicReference<>();
        // done is shared: each wait looks for its own marker, and an error leaves the exception
        // there, so the wait times out.
        repo.voteTopic("4100", () -> { done.set("voted"); return Unit.INSTANCE; }, e -> { done.set(e); return Unit.INSTANCE; });
        waitFor(() -> "voted".equals(done.get()));
        repo.followTopic("4100", false, () -> { done.set("followed"); return Unit.INSTANCE; }, e -> { done.set(e); return Unit.INSTANCE; });
        waitFor(() -> "followed".equals(done.get()));
        TopicEntity stored = db.deskTopicDAO().getTopicById("4100");
        assertTrue(stored.isVoted());
        // After the vote the stored like count reads 4.
        assertEquals("4", stored.getLikeCount());
        assertTrue(stored.isFollowing());

        AtomicReference<TopicEntity> details = new AtomicReference<>();
        repo.getTopic("4100", false, (topic, fromServer) -> { details.set(topic); return Unit.INSTANCE; }, e -> { throw new AssertionError(e.getErrorMsg()); });
        waitFor(() -> details.get() != null);
        stored = db.deskTopicDAO().getTopicById("4100");
        assertTrue(stored.isDetailsFetched());
        // The server counted the view and the repository counts it once more on the stored row.
        assertEquals("32", stored.getViewCount());
    }

    @Test
    public void deletedTopicLeavesTheStoreAndUnknownTopicIsAServerError() {
        AtomicReference<List<TopicEntity>> page = new AtomicReference<>();
        // Loads category 4001's topics so 4101 is stored before it is deleted.
        repo.getTopics(null, "4001", false, null, null, "createdTime", true, 1, true, 25, null,
                (list, more, last) -> { page.set(list); return Unit.INSTANCE; }, e -> { throw new AssertionError(e.getErrorMsg()); });
        waitFor(() -> page.get() != null);
        AtomicReference<Object> done = new AtomicReference<>();
        repo.deleteTopic("4101", "4001", false, () -> { done.set("deleted"); return Unit.INSTANCE; }, e -> { done.set(e); return Unit.INSTANCE; });
        waitFor(() -> "deleted".equals(done.get()));
        assertNull(db.deskTopicDAO().getTopicById("4101"));

        // An unknown id must reach the error callback; a success answer fails the test.
        repo.getTopic("no-such-topic", false, (topic, fromServer) -> { throw new AssertionError("no topic expected"); },
                e -> { done.set(e); return Unit.INSTANCE; });
        waitFor(() -> done.get() instanceof ZDPortalException);
        assertEquals(106, ((ZDPortalException) done.get()).getErrorCode());
    }

    @Test
    public void searchCommentsPreferenceAndFollowedUsers() {
        AtomicReference<String> key = new AtomicReference<>();
        AtomicReference<List<TopicEntity>> found = new AtomicReference<>();
        // Four requests are started together, each answer kept in its own reference, and one wait
        // covers them all.
        repo.searchTopics("pizza", 1, null, null, null, (list, more, last, searched) -> {
            found.set(list);
            key.set(searched);
            return Unit.INSTANCE;
        }, e -> { throw new AssertionError(e.getErrorMsg()); });
        AtomicReference<List<? extends CommunityTopicCommentEntity>> comments = new AtomicReference<>();
        repo.getTopicComments(1, "4100", (list, more) -> { comments.set(list); return Unit.INSTANCE; }, e -> { throw new AssertionError(e.getErrorMsg()); });
        AtomicReference<List<String>> types = new AtomicReference<>();
        repo.syncPreferences(list -> { types.set(new ArrayList<>(list)); return Unit.INSTANCE; }, e -> { throw new AssertionError(e.getErrorMsg()); });
        AtomicReference<Boolean> follows = new AtomicReference<>();
        repo.isFollowing("5001", f -> { follows.set(f); return Unit.INSTANCE; });
        waitFor(() -> key.get() != null && comments.get() != null && types.get() != null && follows.get() != null);

        assertEquals("pizza", key.get());
        assertEquals("4100", found.get().get(0).getId());
        assertEquals("4200", comments.get().get(0).getId());
        // The default topic type is read only after syncPreferences has answered.
        assertEquals("DISCUSSION", repo.getDefaultTopicType());
        assertTrue(types.get().contains("IDEA"));
        assertTrue(follows.get());
        AtomicReference<Boolean> notFollowed = new AtomicReference<>();
        // No wait here: the assertion below needs the callback for user 5000 to have run before
        // isFollowing returns, since a null Boolean would throw.
        repo.isFollowing("5000", f -> { notFollowed.set(f); return Unit.INSTANCE; });
        assertFalse(notFollowed.get());
    }

    /**
     * Polls about every 20 ms of idling for up to 15 s of real time, then fails; a condition
     * already true returns at once.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            await(20);
        }
    }

    /**
     * Runs at least one pass, each idling the main looper by 10 ms of its clock and sleeping 10 ms
     * of real time, so queued main-thread work runs while other threads progress; await(20) makes
     * about two passes. An interrupt is restored and the loop goes on.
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

    /**
     * Nulls each singleton the SDK and this module hold, some through public fields and some by
     * reflection, so the next initialisation builds them anew.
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
        setStatic(ZohoDeskPortalSDK.class, "instance", null);
        setStatic(ZohoDeskPrefUtil.class, "instance", null);
        setStatic(DeskCommunityDatabase.class, "instance", null);
        setStatic(CommunityAPIRepo.class, "INSTANCE", null);
    }

    /**
     * Writes a static field by reflection, past private access; the null receiver works only
     * because the field is static.
     */
    private static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
