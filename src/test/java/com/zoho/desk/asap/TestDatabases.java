package com.zoho.desk.asap;

import android.content.Context;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import com.zoho.desk.asap.asap_community.localdata.DeskCommunityDatabase;
import com.zoho.desk.asap.asap_tickets.localdata.DeskTicketsDatabase;
import com.zoho.desk.asap.kb.localdata.DeskKBDatabase;
import com.zoho.desk.asap.localdata.ZDPHomeDatabase;
import java.lang.reflect.Field;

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
    }

    private static Field instanceField(Class<?> type) throws Exception {
        Field field = type.getDeclaredField("instance");
        field.setAccessible(true);
        return field;
    }
}
