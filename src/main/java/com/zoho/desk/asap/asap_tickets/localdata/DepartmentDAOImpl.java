/*
 * Persists DeskDepartment rows on the shared database: it inserts batches, deletes every row,
 * looks up one department by deptId, and runs a sync. Each write opens its own transaction on
 * __db. When departmentsSync calls those writes, their transactions nest inside its outer one and
 * commit only if that outer transaction succeeds. Both adapters are built once in the constructor
 * and reused for every call, so one instance serves every caller of the database's
 * departmentDao().
 */
package com.zoho.desk.asap.asap_tickets.localdata;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.answerbot.chat.database.DeleteStatement;
import com.zoho.answerbot.chat.database.EntityInsertAdapter;
import com.zoho.desk.asap.asap_tickets.entities.DepartmentEntity;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DepartmentDAOImpl extends DepartmentDAO {
  // Database that every adapter, query and transaction here runs against; the field is typed as
  // the base class, though the constructor only ever receives the _Impl subclass.
  public final DeskTicketsDatabase __db;

  public final EntityInsertAdapter __insertAdapterOfDepartmentEntity;

  public final DeleteStatement __deleteAdapterOfDepartmentEntity;

  public DepartmentDAOImpl(final DeskTicketsDatabase_Impl __db) {
    this.__db = __db;
    this.__insertAdapterOfDepartmentEntity = new EntityInsertAdapter(__db, 8);
    this.__deleteAdapterOfDepartmentEntity = new DeleteStatement(__db, 11);
  }

  @Override
  public void departmentsSync(final List<DepartmentEntity> departmentEntity) {
    // Opening the transaction before calling the base method makes all its writes commit or roll
    // back together; if it throws, setTransactionSuccessful is skipped and endTransaction in
    // finally rolls everything back.
    __db.beginTransaction();
    try {
      super.departmentsSync(departmentEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertDepartments(final List<DepartmentEntity> departmentEntity) {
    // Throws if a suspending (coroutine) transaction is active on this database, since this
    // blocking transaction cannot take part in it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written under one transaction, so if the adapter throws part-way, none
      // of the rows stay stored.
      __insertAdapterOfDepartmentEntity.insert(departmentEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDepartments() {
    __db.assertNotSuspendingTransaction();
    final SharedSQLiteStatement _deleteAdapter = __deleteAdapterOfDepartmentEntity;
    // acquire lends out the adapter's shared compiled statement; release in finally hands it back
    // even when the delete throws, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = _deleteAdapter.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after endTransaction, so the statement is not handed to another caller while
      // this transaction is still open.
      _deleteAdapter.release(_stmt);
    }
  }

  @Override
  public DepartmentEntity getDeptNameInCustPortal(final String deptId) {
    // deptId has a unique index, so at most one row matches; a null deptId binds NULL, and "deptId
    // = NULL" is never true in SQL, so the method then returns null.
    final String _sql = "SELECT * FROM DeskDepartment WHERE deptId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deptId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deptId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Column positions are looked up by name rather than assumed; if any named column is absent,
      // the lookup throws before any row is read.
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfPhotoURL = CursorUtil.getColumnIndexOrThrow(_cursor, "photoURL");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "deptId");
      final int _cursorIndexOfLayoutCount = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutCount");
      final int _cursorIndexOfNameInCustomerPortal = CursorUtil.getColumnIndexOrThrow(_cursor, "nameInCustomerPortal");
      final DepartmentEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new DepartmentEntity();
        // _id and layoutCount are NOT NULL columns and are read with getInt directly; each text
        // column is checked with isNull first, so a stored NULL reaches the entity as null.
        _result.setRowId(_cursor.getInt(_cursorIndexOfRowId));
        final String _tmpPhotoURL;
        if (_cursor.isNull(_cursorIndexOfPhotoURL)) {
          _tmpPhotoURL = null;
        } else {
          _tmpPhotoURL = _cursor.getString(_cursorIndexOfPhotoURL);
        }
        _result.setPhotoURL(_tmpPhotoURL);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        _result.setLayoutCount(_cursor.getInt(_cursorIndexOfLayoutCount));
        final String _tmpNameInCustomerPortal;
        if (_cursor.isNull(_cursorIndexOfNameInCustomerPortal)) {
          _tmpNameInCustomerPortal = null;
        } else {
          _tmpNameInCustomerPortal = _cursor.getString(_cursorIndexOfNameInCustomerPortal);
        }
        _result.setNameInCustomerPortal(_tmpNameInCustomerPortal);
      } else {
        // When no row matches, the method returns null rather than throwing, so callers must
        // handle a missing department.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
