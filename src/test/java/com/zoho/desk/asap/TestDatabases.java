package com.zoho.desk.asap;

import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.zoho.accounts.externalportal.DBHelper;
import com.zoho.bm.chat.database.ZDGCDatabase;
import com.zoho.desk.asap.api.localdata.ASAPCoreDatabase;
import com.zoho.desk.asap.asap_community.localdata.DeskCommunityDatabase;
import com.zoho.desk.asap.asap_tickets.localdata.DeskTicketsDatabase;
import com.zoho.desk.asap.kb.localdata.DeskKBDatabase;
import com.zoho.desk.asap.localdata.ZDPHomeDatabase;
import com.zoho.desk.conversation.chat.database.ZDChatDb;
import java.lang.reflect.Field;
import java.time.Duration;
import org.robolectric.Shadows;

/** The help center's Room databases in memory: SQLCipher's native library has no Robolectric backing. */
public final class TestDatabases {
    private static final Class<?>[] DATABASES = {ZDPHomeDatabase.class, DeskKBDatabase.class, DeskTicketsDatabase.class, DeskCommunityDatabase.class};

    public static void install(Context context) throws Exception {
        for (Class<?> type : DATABASES) {
            @SuppressWarnings("unchecked")
            RoomDatabase db = Room.inMemoryDatabaseBuilder(context, (Class<RoomDatabase>) type).allowMainThreadQueries().build();
            instanceField(type).set(null, db);
        }
    }

    public static void clear() throws Exception {
        for (Class<?> type : DATABASES) {
            Field field = instanceField(type);
            RoomDatabase db = (RoomDatabase) field.get(null);
            if (db != null) db.close();
            field.set(null, null);
        }
        // the home repository keeps the DAO of the database just closed
        com.zoho.desk.asap.repositorys.HomeWidgetRepository.Companion.setInstance(null);
        // so does the tickets module's repository (kept across tests), with its test's pref util: a later test's ticket
        // form listed the departments its app does not offer
        com.zoho.desk.asap.asap_tickets.utils.TicketsManager.getInstance().repository = null;
        // as do the KB and community repositories and the tickets module's localizer and binder util: a later test's
        // stored article went to the closed database ("the connection pool has been closed"), and a closed in-memory
        // database used again opens anew, empty, and stays open
        setStatic(com.zoho.desk.asap.kb.repositorys.KBAPIRepo.class, "instance", null);
        setStatic(com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo.class, "INSTANCE", null);
        com.zoho.desk.asap.asap_tickets.utils.TicketFieldLocalizer.Companion.setInstance(null);
        setStatic(com.zoho.desk.asap.asap_tickets.utils.TicketBinderUtil.class, "instance", null);
    }

    /**
     * Closes and drops the SDK's own databases: the core one, the sign-in one and the chat ones a clear-data pass opens.
     * A database only dropped stays open until a later garbage collection finalizes it, in whichever test runs then.
     */
    public static void closeSdk() throws Exception {
        RoomDatabase core = ASAPCoreDatabase.Companion.getInstance();
        if (core != null) core.close();
        ASAPCoreDatabase.Companion.setInstance(null);
        if (DBHelper.database != null) DBHelper.database.close();
        DBHelper.database = null;
        DBHelper.instance = null;
        RoomDatabase chat = (RoomDatabase) getStatic(ZDChatDb.class, "instance");
        if (chat != null) chat.close();
        setStatic(ZDChatDb.class, "instance", null);
        RoomDatabase gc = ZDGCDatabase.Companion.getZDGCDatabase();
        if (gc != null) gc.close();
        ZDGCDatabase.Companion.setZDGCDatabase(null);
    }

    /**
     * Runs a chat's start and waits for the stored chat resources' delete that the start leaves on an IO thread (a label
     * row stored first goes with it): a test that closes the chat database while that delete is pending fails it.
     */
    public static void chatStart(Context context, Runnable start) throws Exception {
        SupportSQLiteDatabase db = ZDChatDb.Companion.getInstance(context).getOpenHelper().getWritableDatabase();
        Object[] seed = {"test-seed", "", "", ""};
        db.execSQL("INSERT OR REPLACE INTO label (key, value, appId, locale) VALUES (?, ?, ?, ?)", seed);
        start.run();
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            try (Cursor row = db.query("SELECT 1 FROM label WHERE key = ?", new Object[]{seed[0]})) {
                if (!row.moveToFirst()) return;
            }
            if (System.currentTimeMillis() > end) throw new AssertionError("the chat's start did not delete the stored resources");
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    private static Object getStatic(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    private static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static Field instanceField(Class<?> type) throws Exception {
        Field field = type.getDeclaredField("instance");
        field.setAccessible(true);
        return field;
    }
}
