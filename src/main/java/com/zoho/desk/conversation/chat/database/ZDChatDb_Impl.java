/*
 * Room database implementation that opens the SQLite file, hands out two DAOs and empties its six
 * tables. Each DAO is built lazily, once per database object, by double-checked locking on a
 * volatile field, so concurrent callers share one instance. The invalidation tracker lists the
 * same six tables that clearAllTables empties, so Room observers on them rerun after writes.
 */
package com.zoho.desk.conversation.chat.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zoho.answerbot.chat.database.ChatDatabaseDelegate;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ZDChatDb_Impl
  extends ZDChatDb
{
  public volatile ChatDaoImpl chatDaoImpl;
  public volatile ChatMessageDao_Impl newChatDaoImpl;
  
  @Override
  protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration)
  {
    // The delegate and the two hash strings go to RoomOpenHelper, and the SQLite helper built
    // below uses it as its open callback.
    RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new ChatDatabaseDelegate(this) {
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // As Room's generated onOpen: the database is kept, else the invalidation tracker never
        // counts it open and the paged message list never redraws.
        mDatabase = db;
        super.onOpen(db);
      }
    }, "12b9a38eb108c919a18f821537328a6a", "75b60db6509f5a3cc20f55d2d963d274");
    SupportSQLiteOpenHelper.Configuration sqliteConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
      .name(configuration.name)
      .callback(openHelper)
      .build();
    return configuration.sqliteOpenHelperFactory.create(sqliteConfiguration);
  }
  
  @Override
  public final Map getRequiredTypeConverters()
  {
    HashMap converters = new HashMap();
    // Both DAO classes map to empty lists, so neither requires a type converter.
    converters.put(ZDChatDao.class, Collections.emptyList());
    converters.put(BaseChatDao.class, Collections.emptyList());
    return converters;
  }
  
  @Override
  public final ZDChatDao chatDao()
  {
    // Fast path without locking; the volatile read sees a DAO only once it is fully built.
    if (chatDaoImpl != null) {
      return chatDaoImpl;
    }
    synchronized (this)
    {
      // Checked again under the lock, because another thread may have built the DAO while this one
      // waited.
      if (chatDaoImpl == null) {
        chatDaoImpl = new ChatDaoImpl(this);
      }
      return chatDaoImpl;
    }
  }
  
  @Override
  public final void clearAllTables()
  {
    assertNotMainThread();
    SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
    try
    {
      beginTransaction();
      // Foreign keys are checked only at commit, so the deletes below may run in any order.
      db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      db.execSQL("DELETE FROM `label`");
      db.execSQL("DELETE FROM `newchats`");
      db.execSQL("DELETE FROM `actor`");
      db.execSQL("DELETE FROM `newlayout`");
      db.execSQL("DELETE FROM `chatLayout`");
      db.execSQL("DELETE FROM `selectedLanguage`");
      setTransactionSuccessful();
      return;
    }
    finally
    {
      endTransaction();
      // Runs whether or not the deletes committed, and checkpoints the write-ahead log into the
      // main file.
      db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!db.inTransaction()) {
        db.execSQL("VACUUM");
      }
    }
  }
  
  @Override
  protected final InvalidationTracker createInvalidationTracker()
  {
    return new InvalidationTracker(this, new HashMap(0), new HashMap(0), new String[] { "label", "newchats", "actor", "newlayout", "chatLayout", "selectedLanguage" });
  }
  
  @Override
  public final List getAutoMigrations(Map migrationSpecs)
  {
    return Arrays.asList(new Migration[0]);
  }
  
  @Override
  public final Set getRequiredAutoMigrationSpecs()
  {
    return new HashSet();
  }
  
  @Override
  public final BaseChatDao newChatDao()
  {
    if (newChatDaoImpl != null) {
      return newChatDaoImpl;
    }
    synchronized (this)
    {
      if (newChatDaoImpl == null) {
        newChatDaoImpl = new ChatMessageDao_Impl(this);
      }
      return newChatDaoImpl;
    }
  }
}
