/*
 * Defines the SQLite schema for six tables: cached tickets, threads, comments, departments and two
 * translation tables. It wires that schema into Room's open helper, invalidation tracker and DAO
 * accessors. createOpenHelper supplies the callbacks Room runs when the file is created or opened.
 * onOpen records the connection and starts change tracking before any DAO queries run. Each DAO is
 * created on first request and then reused, and clearAllTables empties all six tables in one
 * transaction before compacting the file.
 */
package com.zoho.desk.asap.asap_tickets.localdata;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeskTicketsDatabase_Impl extends DeskTicketsDatabase {
  // These fields cache the DAOs and start out null. They are volatile so that a thread reading
  // them outside the lock sees a fully built instance once another thread has stored it.
  public volatile DepartmentDAOImpl departmentDAO;

  public volatile TicketCommentDAOImpl ticketCommentDAO;

  public volatile TicketDAOImpl ticketDAO;

  public volatile TicketFieldTranslationDAOImpl fieldTranslationDAO;

  public volatile TicketListFieldTranslationDAOImpl pickListTranslationDAO;

  public volatile TicketThreadDAOImpl ticketThreadDAO;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The integer given to Delegate is the schema number Room checks when it opens the file. The
    // two strings passed after the delegate are the identity hashes it compares with the value
    // stored in room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // _id is a local autoincrement row number; the server ids (ticketId, threadId, commentId,
        // deptId) each get a unique index, and because SQLite treats NULLs as distinct in a unique
        // index, several rows with a null id are still accepted.
        db.execSQL("CREATE TABLE IF NOT EXISTS DeskTickets(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, ticketnumber TEXT, modifiedTime TEXT, subject TEXT, dueDate TEXT, departmentId TEXT, channel TEXT, threadCount TEXT, priority TEXT, assigneeId TEXT, closedTime TEXT, commentCount TEXT, createdTime TEXT, ticketId TEXT, status TEXT, responseDueDate TEXT, phone TEXT, resolution TEXT, productId TEXT, contactId TEXT, email TEXT, classification TEXT, descriptionData TEXT, category TEXT, creatorName TEXT, creatorPhotoURL TEXT, assigneeName TEXT, assigneephotoURL TEXT, modifiedByUserID TEXT, modifiedByUsername TEXT, modifiedByUserphotoURL TEXT, hasBluePrint INTEGER NOT NULL, layoutId TEXT, filterStatus TEXT, filterType TEXT, attachments TEXT, language TEXT, accountId TEXT)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_DeskTickets_ticketId ON DeskTickets (ticketId)");
        db.execSQL("CREATE TABLE IF NOT EXISTS DeskTicketThread(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, threadId TEXT, summary TEXT, isDraft INTEGER NOT NULL, createdTime TEXT, direction TEXT, responderId TEXT, channel TEXT, content TEXT, ticketId TEXT, fromEmail TEXT, hasAttach INTEGER NOT NULL, responderName TEXT, responderPhotoURL TEXT, type TEXT, attachment TEXT )");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_DeskTicketThread_threadId ON DeskTicketThread (threadId)");
        db.execSQL("CREATE TABLE IF NOT EXISTS DeskTicketComment(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, commenterId TEXT, content TEXT, commentId TEXT, commentedTime TEXT, direction TEXT, modifiedTime TEXT, type TEXT, ticketId TEXT, commenterName TEXT, commenterPhotoURL TEXT, attachment TEXT )");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_DeskTicketComment_commentId ON DeskTicketComment (commentId)");
        db.execSQL("CREATE TABLE IF NOT EXISTS DeskDepartment(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, photoURL TEXT, name TEXT, description TEXT, deptId TEXT, layoutCount INTEGER NOT NULL, nameInCustomerPortal TEXT)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_DeskDepartment_deptId ON DeskDepartment (deptId)");
        db.execSQL("CREATE TABLE IF NOT EXISTS DeskTicketFieldTranslation(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, fieldAPIName TEXT, fieldDisplayName TEXT, localeCode TEXT)");
        // Field translations are unique per field and locale, so one fieldAPIName can appear once
        // for each localeCode; pick-list translations add fieldValue to that key, allowing one row
        // per field, value and locale.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_DeskTicketFieldTranslation_fieldAPIName ON DeskTicketFieldTranslation (fieldAPIName, localeCode)");
        db.execSQL("CREATE TABLE IF NOT EXISTS DeskTicketFieldPickListTranslation(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, fieldAPIName TEXT, fieldValue TEXT, fieldTranslatedValue TEXT, localeCode TEXT)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_DeskTicketFieldPickListTranslation_fieldAPIName ON DeskTicketFieldPickListTranslation (fieldAPIName, fieldValue, localeCode)");
        // Row 42 of room_master_table stores the identity hash that Room reads back on open to
        // detect a schema mismatch; it must equal the hash passed to RoomOpenHelper below.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '714bfb36387203b1d736db265d30a708')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Drops only the six data tables and leaves room_master_table in place; createAllTables
        // rebuilds them afterwards.
        db.execSQL("DROP TABLE IF EXISTS `DeskTickets`");
        db.execSQL("DROP TABLE IF EXISTS `DeskTicketThread`");
        db.execSQL("DROP TABLE IF EXISTS `DeskTicketComment`");
        db.execSQL("DROP TABLE IF EXISTS `DeskDepartment`");
        db.execSQL("DROP TABLE IF EXISTS `DeskTicketFieldTranslation`");
        db.execSQL("DROP TABLE IF EXISTS `DeskTicketFieldPickListTranslation`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Storing the connection and starting the invalidation tracker must happen on each open,
        // before any DAO query runs, so that table-change notifications cover this connection.
        DeskTicketsDatabase_Impl.this.mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "714bfb36387203b1d736db265d30a708", "81eca93b2e16166f8e5cd76c05f30dad");
    // The factory from the configuration builds the real SQLite helper; config.name picks the
    // database file, and with a null name the helper opens an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps are empty and the tracker watches only
    // the six named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DeskTickets","DeskTicketThread","DeskTicketComment","DeskDepartment","DeskTicketFieldTranslation","DeskTicketFieldPickListTranslation");
  }

  @Override
  public void clearAllTables() {
    // Must run off the main thread, because it performs blocking deletes, a checkpoint and a
    // VACUUM.
    assertNotMainThread();
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      // All six deletes commit together; if any one throws, the rest roll back and no table is
      // left half-cleared.
      beginTransaction();
      _db.execSQL("DELETE FROM `DeskTickets`");
      _db.execSQL("DELETE FROM `DeskTicketThread`");
      _db.execSQL("DELETE FROM `DeskTicketComment`");
      _db.execSQL("DELETE FROM `DeskDepartment`");
      _db.execSQL("DELETE FROM `DeskTicketFieldTranslation`");
      _db.execSQL("DELETE FROM `DeskTicketFieldPickListTranslation`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
      // The checkpoint runs after endTransaction so the deleted pages leave the write-ahead log.
      // VACUUM runs only when no outer transaction is still open, because SQLite refuses to vacuum
      // inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each of the six DAO types is registered with an empty list, meaning none of them needs a
    // type converter supplied when the database is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TicketDAO.class, Collections.emptyList());
    _typeConvertersMap.put(TicketThreadDAO.class, Collections.emptyList());
    _typeConvertersMap.put(TicketCommentDAO.class, Collections.emptyList());
    _typeConvertersMap.put(DepartmentDAO.class, Collections.emptyList());
    _typeConvertersMap.put(ZDPTicketFieldTranslationDAO.class, Collections.emptyList());
    _typeConvertersMap.put(ZDPTPicketListFieldTranslationDAO.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    // No auto-migration specs exist, and getAutoMigrations below returns an empty list to match.
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(final Map autoMigrationSpecs) {
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public TicketDAOImpl ticketsDao() {
    // Double-checked locking: the unsynchronized read serves the common case, and the second check
    // under the lock stops two threads that both saw null from creating two DAOs; the other
    // accessors follow the same pattern.
    if (ticketDAO != null) {
      return ticketDAO;
    } else {
      synchronized(this) {
        if(ticketDAO == null) {
          ticketDAO = new TicketDAOImpl(this);
        }
        return ticketDAO;
      }
    }
  }

  @Override
  public TicketThreadDAOImpl ticketThreadDao() {
    if (ticketThreadDAO != null) {
      return ticketThreadDAO;
    } else {
      synchronized(this) {
        if(ticketThreadDAO == null) {
          ticketThreadDAO = new TicketThreadDAOImpl(this);
        }
        return ticketThreadDAO;
      }
    }
  }

  @Override
  public TicketCommentDAOImpl ticketCommentDao() {
    if (ticketCommentDAO != null) {
      return ticketCommentDAO;
    } else {
      synchronized(this) {
        if(ticketCommentDAO == null) {
          ticketCommentDAO = new TicketCommentDAOImpl(this);
        }
        return ticketCommentDAO;
      }
    }
  }

  @Override
  public DepartmentDAOImpl departmentDao() {
    if (departmentDAO != null) {
      return departmentDAO;
    } else {
      synchronized(this) {
        if(departmentDAO == null) {
          departmentDAO = new DepartmentDAOImpl(this);
        }
        return departmentDAO;
      }
    }
  }

  @Override
  public TicketFieldTranslationDAOImpl fieldTranslationDao() {
    if (fieldTranslationDAO != null) {
      return fieldTranslationDAO;
    } else {
      synchronized(this) {
        if(fieldTranslationDAO == null) {
          fieldTranslationDAO = new TicketFieldTranslationDAOImpl(this);
        }
        return fieldTranslationDAO;
      }
    }
  }

  @Override
  public TicketListFieldTranslationDAOImpl listFieldTranslationDao() {
    // This accessor, listFieldTranslationDao, caches its DAO in the pickListTranslationDAO field.
    if (pickListTranslationDAO != null) {
      return pickListTranslationDAO;
    } else {
      synchronized(this) {
        if(pickListTranslationDAO == null) {
          pickListTranslationDAO = new TicketListFieldTranslationDAOImpl(this);
        }
        return pickListTranslationDAO;
      }
    }
  }
}
