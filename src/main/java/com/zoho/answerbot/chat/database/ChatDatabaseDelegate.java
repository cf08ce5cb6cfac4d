/*
 * Builds and opens one of two SQLite schemas for a Room database. The constructor's kind fixes the
 * schema version, and createAllTables, dropAllTables and onOpen each ask isSessionSchema again, so
 * every step works on the same set of tables. The session schema has two tables; the other has
 * label, chat, actor, layout and language tables, where chat layouts hang off chats by foreign
 * key.
 */
package com.zoho.answerbot.chat.database;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Open-helper delegate shared by the Room databases: kind picks the schema it creates and drops
 * (0, 1 and 8: the guided conversation, business messaging and answer bot ZDGCDatabase, version 4;
 * the one-argument constructor: ZDChatDb, version 7). On open it starts the invalidation tracker.
 */
public class ChatDatabaseDelegate extends RoomOpenHelper.Delegate {
    public final RoomDatabase database;
    public final int kind;

    public ChatDatabaseDelegate(RoomDatabase database) {
        this(database, -1);
    }

    public ChatDatabaseDelegate(RoomDatabase database, int kind) {
        // The version is picked from kind before the fields are set: 0, 1 or 8 give 4, any other
        // kind, such as the -1 of the one-argument constructor, gives 7.
        super(isSessionSchema(kind) ? 4 : 7);
        this.database = database;
        this.kind = kind;
    }

    /**
     * Every branch in this class rests on this test, so a kind outside 0, 1 and 8 always means the
     * chat schema.
     */
    private static boolean isSessionSchema(int kind) {
        return kind == 0 || kind == 1 || kind == 8;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        if (isSessionSchema(kind)) {
            // appId is the primary key, so each app id holds at most one session row.
            db.execSQL("CREATE TABLE IF NOT EXISTS `sessions` (`sessionId` TEXT NOT NULL, `isInitiated` INTEGER NOT NULL, `scopeId` TEXT NOT NULL, `appId` TEXT NOT NULL, `wmsId` TEXT NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`appId`))");
            // One value per key and app id pair.
            db.execSQL("CREATE TABLE IF NOT EXISTS `KeyValue` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, `appId` TEXT NOT NULL, PRIMARY KEY(`key`, `appId`))");
            // Written last, once this schema's tables exist.
            writeIdentity(db, "a57a4c61b03428d9d374536d2638d31a");
            return;
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS `label` (`key` TEXT NOT NULL, `value` TEXT, `appId` TEXT NOT NULL, `locale` TEXT NOT NULL, PRIMARY KEY(`key`, `appId`, `locale`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `newchats` (`index` INTEGER, `sessionId` TEXT NOT NULL, `localIndex` TEXT NOT NULL DEFAULT '', `messageId` TEXT NOT NULL, `createdTime` TEXT NOT NULL, `message` TEXT NOT NULL, `type` TEXT NOT NULL, `direction` TEXT NOT NULL, `status` TEXT NOT NULL, `typeObject` TEXT NOT NULL, `actorId` TEXT NOT NULL, `appId` TEXT NOT NULL, `meta` TEXT NOT NULL, PRIMARY KEY(`messageId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `actor` (`name` TEXT NOT NULL, `id` TEXT NOT NULL, `type` TEXT NOT NULL, `service` TEXT NOT NULL, `photoUrl` TEXT NOT NULL, `appId` TEXT NOT NULL, PRIMARY KEY(`id`, `name`, `appId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `newlayout` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `rowIndex` INTEGER NOT NULL, `arrangement` TEXT, `content` TEXT NOT NULL, `appId` TEXT NOT NULL, PRIMARY KEY(`id`, `appId`))");
        // Layout rows follow their chat's messageId: deleting or changing it in newchats deletes
        // or updates them, but only while foreign keys are on, which onOpen sees to.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chatLayout` (`id` TEXT NOT NULL, `messageId` TEXT NOT NULL, `value` TEXT, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`messageId`, `id`), FOREIGN KEY(`messageId`) REFERENCES `newchats`(`messageId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `selectedLanguage` (`appId` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `language` TEXT NOT NULL, `code` TEXT NOT NULL, PRIMARY KEY(`appId`))");
        writeIdentity(db, "12b9a38eb108c919a18f821537328a6a");
    }

    /**
     * Keeps the schema identity in Room's master table under the fixed row id 42; INSERT OR
     * REPLACE leaves a single row when run again.
     */
    private static void writeIdentity(SupportSQLiteDatabase db, String identityHash) {
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[] { identityHash });
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Drops only the tables this kind's createAllTables made; room_master_table stays.
        if (isSessionSchema(kind)) {
            db.execSQL("DROP TABLE IF EXISTS `sessions`");
            db.execSQL("DROP TABLE IF EXISTS `KeyValue`");
            return;
        }
        db.execSQL("DROP TABLE IF EXISTS `label`");
        db.execSQL("DROP TABLE IF EXISTS `newchats`");
        db.execSQL("DROP TABLE IF EXISTS `actor`");
        db.execSQL("DROP TABLE IF EXISTS `newlayout`");
        db.execSQL("DROP TABLE IF EXISTS `chatLayout`");
        db.execSQL("DROP TABLE IF EXISTS `selectedLanguage`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        if (!isSessionSchema(kind)) {
            // SQLite starts each connection with foreign keys off, so the chat schema turns them
            // on at every open for chatLayout's cascades; the session tables have no foreign keys.
            db.execSQL("PRAGMA foreign_keys = ON");
        }
        database.getInvalidationTracker().internalInit$room_runtime_release(db);
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Accepts the schema as it is: no table is checked against the definitions above.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
