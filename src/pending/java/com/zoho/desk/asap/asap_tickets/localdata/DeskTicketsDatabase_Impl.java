package com.zoho.desk.asap.asap_tickets.localdata;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import com.zoho.answerbot.chat.database.ChatDatabaseDelegate;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database holding six tables. Each DAO getter builds its DAO on first call and returns that
 * same instance on every later call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeskTicketsDatabase_Impl extends DeskTicketsDatabase {
  // The DAO fields are volatile so that the unsynchronized null check in the getters never sees a
  // half-built DAO.
  public volatile DepartmentDAOImpl departmentDAO;

  public volatile TicketCommentDAOImpl ticketCommentDAO;

  public volatile TicketDAOImpl ticketDAO;

  public volatile TicketFieldTranslationDAOImpl fieldTranslationDAO;

  public volatile TicketFieldTranslationDAOImpl2 pickListTranslationDAO;

  public volatile TicketThreadDAOImpl ticketThreadDAO;

  @Override
  public b2.e_2 createOpenHelper(final DatabaseConfiguration config) {
    // The two hash strings identify the schema. Room compares them with the ones stored in the
    // database file, so they must change whenever a table definition changes.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new ChatDatabaseDelegate(DeskTicketsDatabase_Impl.this), "714bfb36387203b1d736db265d30a708", "81eca93b2e16166f8e5cd76c05f30dad");
    final A2.b_2 _builder = b2.c_2.a(config.b);
    _builder.b = config.c;
    _builder.e = _openCallback;
    return config.a.b(_builder.c());
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the table names exactly, or changes to a table reach no observer. The
    // empty maps mean no shadow tables or views are tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DeskTickets","DeskTicketThread","DeskTicketComment","DeskDepartment","DeskTicketFieldTranslation","DeskTicketFieldPickListTranslation");
  }

  // Empties all six tables in one transaction, so a failure part way rolls back and no table is
  // left half cleared. It must not run on the main thread.
  @Override
  public void clearAllTables() {
    assertNotMainThread();
    final b2.b_2 _db = getOpenHelper().S();
    try {
      beginTransaction();
      _db.o("DELETE FROM `DeskTickets`");
      _db.o("DELETE FROM `DeskTicketThread`");
      _db.o("DELETE FROM `DeskTicketComment`");
      _db.o("DELETE FROM `DeskDepartment`");
      _db.o("DELETE FROM `DeskTicketFieldTranslation`");
      _db.o("DELETE FROM `DeskTicketFieldPickListTranslation`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
      // This runs after the transaction has ended, even when a delete failed, so the write-ahead
      // log is flushed into the main file before any space is reclaimed.
      _db.T("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.g0()) {
        _db.o("VACUUM");
      }
    }
  }

  // Every DAO is listed with an empty list, so none of them needs a type converter.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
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
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  // There are no automatic migrations, so the list is always empty.
  @Override
  public List<X1.a_2> getAutoMigrations(final Map autoMigrationSpecs) {
    return Arrays.asList(new X1.a_2[0]);
  }

  @Override
  public TicketDAOImpl ticketsDao() {
    if (ticketDAO != null) {
      return ticketDAO;
    } else {
      // The second null check inside the lock stops two threads that both saw null from building
      // two instances.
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
  public TicketFieldTranslationDAOImpl2 listFieldTranslationDao() {
    if (pickListTranslationDAO != null) {
      return pickListTranslationDAO;
    } else {
      synchronized(this) {
        if(pickListTranslationDAO == null) {
          pickListTranslationDAO = new TicketFieldTranslationDAOImpl2(this);
        }
        return pickListTranslationDAO;
      }
    }
  }
}
