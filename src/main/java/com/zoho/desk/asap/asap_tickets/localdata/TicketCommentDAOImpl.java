/*
 * Reads and writes DeskTicketComment rows on the shared database. It inserts single or batched
 * comments, updates one, and deletes all comments, those of one ticket, or a single comment. It
 * maps query rows back to TicketCommentEntity. Every write opens its own transaction, and
 * ticketCommentsSync adds an outer one so its delete and insert commit as a unit. Delete methods
 * borrow a shared compiled statement, bind the argument, run it and return it in finally; queries
 * take a pooled RoomSQLiteQuery and always close the cursor and release the query afterwards.
 */
package com.zoho.desk.asap.asap_tickets.localdata;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.answerbot.chat.database.DeleteStatement;
import com.zoho.answerbot.chat.database.EntityInsertAdapter;
import com.zoho.bm.chat.database.MultiTableUpdateAdapter;
import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TicketCommentDAOImpl extends TicketCommentDAO {
  // Database that every adapter is bound to, and on which every transaction and query in this
  // class runs.
  public final DeskTicketsDatabase_Impl __db;

  // A single insert adapter serves both the one-entity and the list insert.
  public final EntityInsertAdapter __insertAdapterOfTicketCommentEntity;

  // Applied by updateTicketComment to the entity passed in.
  public final MultiTableUpdateAdapter __updateAdapterOfTicketCommentEntity;

  // Three separate delete statements, one per delete method. The unsuffixed one serves
  // deleteTicketComments(ticketId), _1 serves the no-argument deleteTicketComments, and _2 serves
  // deleteTicketComment(threadId). Swapping them would delete the wrong scope of rows.
  public final DeleteStatement __deleteAdapterOfTicketCommentEntity;

  public final DeleteStatement __deleteAdapterOfTicketCommentEntity_1;

  public final DeleteStatement __deleteAdapterOfTicketCommentEntity_2;

  // All adapters are built once here and shared across calls, so the only per-call state is the
  // statement an adapter lends out.
  public TicketCommentDAOImpl(final DeskTicketsDatabase_Impl __db) {
    this.__db = __db;
    this.__insertAdapterOfTicketCommentEntity = new EntityInsertAdapter(__db, 9);
    this.__updateAdapterOfTicketCommentEntity = new MultiTableUpdateAdapter(__db, 3);
    this.__deleteAdapterOfTicketCommentEntity = new DeleteStatement(__db, 12);
    this.__deleteAdapterOfTicketCommentEntity_1 = new DeleteStatement(__db, 13);
    this.__deleteAdapterOfTicketCommentEntity_2 = new DeleteStatement(__db, 14);
  }

  @Override
  public void deleteTicketComments() {
    // Blocking call; throws when a suspending transaction is active on this database.
    __db.assertNotSuspendingTransaction();
    final SharedSQLiteStatement _deleteAdapter = __deleteAdapterOfTicketCommentEntity_1;
    // Borrows the _1 statement, which takes no bound argument; the finally block returns it even
    // when the delete throws.
    final SupportSQLiteStatement _stmt = _deleteAdapter.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, and this method discards that
      // count.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      _deleteAdapter.release(_stmt);
    }
  }

  @Override
  public TicketCommentEntity getTicketComment(final String threadId) {
    // Although the parameter is named threadId, it is matched against the commentId column; the
    // unique index on commentId allows at most one row, and a null argument binds NULL, which
    // matches nothing, so null is returned.
    final String _sql = "SELECT * FROM DeskTicketComment WHERE commentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (threadId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, threadId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Indexes are resolved by column name, so if the table lacks any of these columns the lookup
      // throws before any row is mapped.
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCommenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "commenterId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
      final int _cursorIndexOfCommentedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "commentedTime");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketId");
      final int _cursorIndexOfCommenterName = CursorUtil.getColumnIndexOrThrow(_cursor, "commenterName");
      final int _cursorIndexOfCommenterPhotoURL = CursorUtil.getColumnIndexOrThrow(_cursor, "commenterPhotoURL");
      // The attachment column holds one string, which is copied into the entity's
      // attachmentsString exactly as stored.
      final int _cursorIndexOfAttachmentsString = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment");
      final TicketCommentEntity _result;
      // moveToFirst returns false when there is no row, and the method then returns null.
      if (_cursor.moveToFirst()) {
        _result = new TicketCommentEntity();
        // _id is NOT NULL and is read with getInt without a null check; it is the local row number
        // and is kept apart from commentId, which setId receives.
        _result.setRowId(_cursor.getInt(_cursorIndexOfRowId));
        final String _tmpCommenterId;
        if (_cursor.isNull(_cursorIndexOfCommenterId)) {
          _tmpCommenterId = null;
        } else {
          _tmpCommenterId = _cursor.getString(_cursorIndexOfCommenterId);
        }
        _result.setCommenterId(_tmpCommenterId);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _result.setContent(_tmpContent);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpCommentedTime;
        if (_cursor.isNull(_cursorIndexOfCommentedTime)) {
          _tmpCommentedTime = null;
        } else {
          _tmpCommentedTime = _cursor.getString(_cursorIndexOfCommentedTime);
        }
        _result.setCommentedTime(_tmpCommentedTime);
        final String _tmpDirection;
        if (_cursor.isNull(_cursorIndexOfDirection)) {
          _tmpDirection = null;
        } else {
          _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
        }
        _result.setDirection(_tmpDirection);
        final String _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        }
        _result.setModifiedTime(_tmpModifiedTime);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmpTicketId;
        if (_cursor.isNull(_cursorIndexOfTicketId)) {
          _tmpTicketId = null;
        } else {
          _tmpTicketId = _cursor.getString(_cursorIndexOfTicketId);
        }
        _result.setTicketId(_tmpTicketId);
        final String _tmpCommenterName;
        if (_cursor.isNull(_cursorIndexOfCommenterName)) {
          _tmpCommenterName = null;
        } else {
          _tmpCommenterName = _cursor.getString(_cursorIndexOfCommenterName);
        }
        _result.setCommenterName(_tmpCommenterName);
        final String _tmpCommenterPhotoURL;
        if (_cursor.isNull(_cursorIndexOfCommenterPhotoURL)) {
          _tmpCommenterPhotoURL = null;
        } else {
          _tmpCommenterPhotoURL = _cursor.getString(_cursorIndexOfCommenterPhotoURL);
        }
        _result.setCommenterPhotoURL(_tmpCommenterPhotoURL);
        final String _tmpAttachmentsString;
        if (_cursor.isNull(_cursorIndexOfAttachmentsString)) {
          _tmpAttachmentsString = null;
        } else {
          _tmpAttachmentsString = _cursor.getString(_cursorIndexOfAttachmentsString);
        }
        _result.setAttachmentsString(_tmpAttachmentsString);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TicketCommentEntity> getTicketComments(final String ticketId) {
    // Returns every comment for the ticket with no ORDER BY, so row order is whatever SQLite
    // yields; a null ticketId binds NULL and yields an empty list rather than null.
    final String _sql = "SELECT * FROM DeskTicketComment WHERE ticketId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ticketId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ticketId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCommenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "commenterId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
      final int _cursorIndexOfCommentedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "commentedTime");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketId");
      final int _cursorIndexOfCommenterName = CursorUtil.getColumnIndexOrThrow(_cursor, "commenterName");
      final int _cursorIndexOfCommenterPhotoURL = CursorUtil.getColumnIndexOrThrow(_cursor, "commenterPhotoURL");
      final int _cursorIndexOfAttachmentsString = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment");
      // getCount only sets the initial capacity. With three matching rows the loop adds three
      // entities, giving a list of size 3; with none, the list comes back empty.
      final List<TicketCommentEntity> _result = new ArrayList<TicketCommentEntity>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one and the
      // loop stops after the last row.
      while (_cursor.moveToNext()) {
        final TicketCommentEntity _item;
        _item = new TicketCommentEntity();
        _item.setRowId(_cursor.getInt(_cursorIndexOfRowId));
        final String _tmpCommenterId;
        if (_cursor.isNull(_cursorIndexOfCommenterId)) {
          _tmpCommenterId = null;
        } else {
          _tmpCommenterId = _cursor.getString(_cursorIndexOfCommenterId);
        }
        _item.setCommenterId(_tmpCommenterId);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpCommentedTime;
        if (_cursor.isNull(_cursorIndexOfCommentedTime)) {
          _tmpCommentedTime = null;
        } else {
          _tmpCommentedTime = _cursor.getString(_cursorIndexOfCommentedTime);
        }
        _item.setCommentedTime(_tmpCommentedTime);
        final String _tmpDirection;
        if (_cursor.isNull(_cursorIndexOfDirection)) {
          _tmpDirection = null;
        } else {
          _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
        }
        _item.setDirection(_tmpDirection);
        final String _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        }
        _item.setModifiedTime(_tmpModifiedTime);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpTicketId;
        if (_cursor.isNull(_cursorIndexOfTicketId)) {
          _tmpTicketId = null;
        } else {
          _tmpTicketId = _cursor.getString(_cursorIndexOfTicketId);
        }
        _item.setTicketId(_tmpTicketId);
        final String _tmpCommenterName;
        if (_cursor.isNull(_cursorIndexOfCommenterName)) {
          _tmpCommenterName = null;
        } else {
          _tmpCommenterName = _cursor.getString(_cursorIndexOfCommenterName);
        }
        _item.setCommenterName(_tmpCommenterName);
        final String _tmpCommenterPhotoURL;
        if (_cursor.isNull(_cursorIndexOfCommenterPhotoURL)) {
          _tmpCommenterPhotoURL = null;
        } else {
          _tmpCommenterPhotoURL = _cursor.getString(_cursorIndexOfCommenterPhotoURL);
        }
        _item.setCommenterPhotoURL(_tmpCommenterPhotoURL);
        final String _tmpAttachmentsString;
        if (_cursor.isNull(_cursorIndexOfAttachmentsString)) {
          _tmpAttachmentsString = null;
        } else {
          _tmpAttachmentsString = _cursor.getString(_cursorIndexOfAttachmentsString);
        }
        _item.setAttachmentsString(_tmpAttachmentsString);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void ticketCommentsSync(final String ticketId,
      final ArrayList<TicketCommentEntity> ticketComments) {
    // Outer transaction around the base class's delete-then-insert. The transactions opened by
    // deleteTicketComments and insertTicketComments nest inside it. If the insert throws, the
    // deletion rolls back too and the old comments remain.
    __db.beginTransaction();
    try {
      super.ticketCommentsSync(ticketId, ticketComments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTicketComments(final List<TicketCommentEntity> ticketComments) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list is inserted inside one transaction. If the adapter throws on any element, earlier
      // elements roll back as well; for example, a failure on the fourth of five comments leaves
      // none of the five stored.
      __insertAdapterOfTicketCommentEntity.insert(ticketComments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTicketComment(final TicketCommentEntity ticketComment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The single insert uses the same adapter as the batch insert, so both write rows the same
      // way.
      __insertAdapterOfTicketCommentEntity.insert(ticketComment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTicketComment(final TicketCommentEntity ticketComment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Nothing is returned to the caller, so callers cannot tell from this method whether any row
      // changed.
      __updateAdapterOfTicketCommentEntity.handle(ticketComment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTicketComments(final String ticketId) {
    __db.assertNotSuspendingTransaction();
    final SharedSQLiteStatement _deleteAdapter = __deleteAdapterOfTicketCommentEntity;
    // Uses the unsuffixed statement; the ticketId is bound before the transaction begins, and a
    // null ticketId binds NULL, which matches no row.
    final SupportSQLiteStatement _stmt = _deleteAdapter.acquire();
    int _argIndex = 1;
    if (ticketId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ticketId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      _deleteAdapter.release(_stmt);
    }
  }

  @Override
  public void deleteTicketComment(final String threadId) {
    __db.assertNotSuspendingTransaction();
    // Uses the _2 statement, bound with the value passed as threadId; the release in finally keeps
    // it reusable after a failure.
    final SharedSQLiteStatement _deleteAdapter = __deleteAdapterOfTicketCommentEntity_2;
    final SupportSQLiteStatement _stmt = _deleteAdapter.acquire();
    int _argIndex = 1;
    if (threadId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, threadId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      _deleteAdapter.release(_stmt);
    }
  }
}
