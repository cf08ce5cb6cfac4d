/*
 * Checks DeskCommunityDatabase, built by Room in memory and seeded before each test with a small
 * category tree that Gson parses and syncCommunityCategories stores. Tests read back through the
 * database's own queries and its DAOs, insert topic rows with raw SQL where needed, and close the
 * database after each test. The tree has a postable root, a locked child, a view-only child and a
 * postable child with one postable sub-forum, so each filter rule has a row it must leave out.
 */
package com.zoho.desk.asap.asap_community.localdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zoho.desk.asap.api.response.CommunityCategory;
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity;
import com.zoho.desk.asap.asap_community.entities.TopicEntity;
import com.zoho.desk.asap.asap_community.entities.WidgetTopicEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.subscribers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
public class DeskCommunityDatabaseTest {

    /**
     * Root 1 has children 2 (locked), 3 (VIEW only) and 4 (POST, with child 5).
     */
    private static final String TREE = "[{\"id\":\"1\",\"name\":\"Food\",\"postCount\":\"4\",\"permissions\":[\"POST\"],\"child\":["
            + "{\"id\":\"2\",\"name\":\"Locked\",\"parentCategoryId\":\"1\",\"postCount\":\"1\",\"isLocked\":true,\"permissions\":[\"POST\"]},"
            + "{\"id\":\"3\",\"name\":\"Read only\",\"parentCategoryId\":\"1\",\"postCount\":\"1\",\"permissions\":[\"VIEW\"]},"
            + "{\"id\":\"4\",\"name\":\"Recipes\",\"parentCategoryId\":\"1\",\"postCount\":\"2\",\"permissions\":[\"POST\"],\"child\":["
            + "{\"id\":\"5\",\"name\":\"Cakes\",\"parentCategoryId\":\"4\",\"postCount\":\"2\",\"permissions\":[\"POST\"]}]}]}]";

    private DeskCommunityDatabase db;

    @Before
    public void open() {
        // allowMainThreadQueries lets the test call DAO methods straight from its own thread,
        // which Room otherwise refuses.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DeskCommunityDatabase.class)
                .allowMainThreadQueries().build();
        List<CommunityCategory> tree = new Gson().fromJson(TREE, new TypeToken<List<CommunityCategory>>() {}.getType());
        // Children are stored with their own ids, as the lookups of 2 and 4 below rely on.
        db.syncCommunityCategories(tree, null, null);
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void newTopicCategoriesLeaveOutLockedAndNonPostingOnes() {
        // For root 1 only 4 is offered: 2 is locked, 3 lacks POST, and the grandchild 5 is not
        // listed here.
        ArrayList<CommunityCategoryEntity> offered = db.getCreateTopicCommunityList("1");
        assertEquals(1, offered.size());
        assertEquals("4", offered.get(0).getId());
        assertTrue(db.isCategLocked("2"));
        // An unknown id reads as unlocked rather than failing.
        assertFalse(db.isCategLocked("missing"));
        // Category 4 counts one sub-forum, 5.
        assertEquals(1, db.getTopicCategory("4").getSubForumCount());
    }

    @Test
    public void topicsOfACategoryFilterByTypeAndUnreplied() {
        // Topics go in through the open helper's SQL with every flag column set to 0, only id,
        // type and commentCount varying.
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        // Two questions (10 with no comments, 12 with three) and one idea (11 with two).
        Object[][] rows = {{"10", "QUESTION", "0"}, {"11", "IDEA", "2"}, {"12", "QUESTION", "3"}};
        for (Object[] row : rows) {
            sql.execSQL("INSERT INTO DeskCommunityTopic (topicId, categoryId, type, commentCount, subject, isFollowing, isVoted, isDraft,"
                    + " isLocked, notifyMe, isDetailsFetched, isSticky) VALUES (?, '4', ?, ?, 'S', 0, 0, 0, 0, 0, 0, 0)", row);
        }
        DeskCommunityTopicDAO topics = db.deskTopicDAO();
        // Type QUESTION with no further filter yields 10 and 12.
        List<TopicEntity> questions = topics.getTopicsByCategory("4", "QUESTION", null);
        assertEquals(2, questions.size());
        // UNREPLIEDPOSTS selects by comment count, not type: only 10 has zero comments.
        List<TopicEntity> unreplied = topics.getTopicsByCategory("4", "UNREPLIEDPOSTS", "ignored");
        assertEquals(1, unreplied.size());
        assertEquals("10", unreplied.get(0).getId());

        topics.deleteTopicsByCategory("4", "IDEA", null);
        // Deleting the IDEA topics of 4 leaves the two questions; a null type lists the whole
        // category.
        assertEquals(2, topics.getTopicsByCategory("4", null, null).size());
    }

    @Test
    public void widgetTopicsKeepTheirJsonColumnsPerWidgetType() {
        // The nested creator and tag objects must survive storage and come back through their
        // getters.
        String json = "{\"id\":\"20\",\"subject\":\"Pizza\",\"type\":\"IDEA\",\"likeCount\":\"3\",\"isSticky\":true,"
                + "\"creator\":{\"id\":\"5001\",\"name\":\"Robin\"},\"tag\":[{\"name\":\"cheese\"}],\"widgetType\":\"popular\"}";
        ArrayList<WidgetTopicEntity> rows = new ArrayList<>();
        rows.add(new Gson().fromJson(json, WidgetTopicEntity.class));
        ZDPWidgetTopicDAO widgets = db.deskWidgetTopicDAO();
        widgets.insertWidgetTopics(rows);

        // Rows are kept per widgetType, so popular returns this one and recent returns none.
        List<WidgetTopicEntity> popular = widgets.getWidgetTopics("popular");
        assertEquals(1, popular.size());
        WidgetTopicEntity topic = popular.get(0);
        assertEquals("20", topic.getId());
        assertEquals("Pizza", topic.getSubject());
        assertEquals("IDEA", topic.getType());
        assertEquals("3", topic.getLikeCount());
        assertTrue(topic.isSticky());
        assertEquals("Robin", topic.getCreator().getName());
        assertEquals("cheese", topic.getTag().get(0).getName());
        assertTrue(widgets.getWidgetTopics("recent").isEmpty());

        widgets.deleteWidgetTopics("popular");
        assertTrue(widgets.getWidgetTopics("popular").isEmpty());
    }

    @Test
    public void theCategoriesStreamGivesTheListAgainAfterTheTableChanges() {
        // The Flowable emits the current list, then again once Room sees the table change;
        // awaitCount blocks for each emission in turn.
        TestSubscriber<List<CommunityCategoryEntity>> seen = db.getViewableCommunityCategoriesFlowable(null).test();
        seen.awaitCount(1);
        db.deskCommunityCategoryDAO().deleteAll();
        seen.awaitCount(2);
        assertEquals("Food", seen.values().get(0).get(0).getName());
        assertTrue(seen.values().get(1).isEmpty());
        // Cancelled before close() shuts the database under it.
        seen.cancel();
    }
}
