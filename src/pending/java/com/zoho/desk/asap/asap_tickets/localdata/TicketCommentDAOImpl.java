package com.zoho.desk.asap.asap_tickets.localdata;

import android.database.Cursor;

import androidx.room.D_2;
import androidx.room.z_2;

import b2.h_2;

import com.zoho.answerbot.chat.database.DeleteStatement;
import com.zoho.answerbot.chat.database.EntityInsertAdapter;
import com.zoho.bm.chat.database.MultiTableUpdateAdapter;
import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for DeskTicketComment. Each write runs in its own transaction, and that transaction joins
 * the outer one when it is called from ticketCommentsSync.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TicketCommentDAOImpl extends TicketCommentDAO {
  public final DeskTicketsDatabase_Impl __db;

  public final EntityInsertAdapter __insertAdapterOfTicketCommentEntity;

  public final MultiTableUpdateAdapter __updateAdapterOfTicketCommentEntity;

  public final DeleteStatement __deleteAdapterOfTicketCommentEntity;

  public final DeleteStatement __deleteAdapterOfTicketCommentEntity_1;

  public final DeleteStatement __deleteAdapterOfTicketCommentEntity_2;

  public TicketCommentDAOImpl(final DeskTicketsDatabase_Impl __db) {
    this.__db = __db;
    this.__insertAdapterOfTicketCommentEntity = new EntityInsertAdapter(__db, 9);
    this.__updateAdapterOfTicketCommentEntity = new MultiTableUpdateAdapter(__db, 3);
    // Each delete method uses its own adapter: all comments use _1, one ticket's comments use the
    // base field, and a single comment uses _2.
    this.__deleteAdapterOfTicketCommentEntity = new DeleteStatement(__db, 12);
    this.__deleteAdapterOfTicketCommentEntity_1 = new DeleteStatement(__db, 13);
    this.__deleteAdapterOfTicketCommentEntity_2 = new DeleteStatement(__db, 14);
  }

  // Removes every comment row regardless of ticket. The statement goes back to its adapter in
  // finally, even if the delete throws.
  @Override
  public void deleteTicketComments() {
    __db.assertNotSuspendingTransaction();
    final D_2 _deleteAdapter = __deleteAdapterOfTicketCommentEntity_1;
    final h_2 _stmt = _deleteAdapter.a();
    __db.beginTransaction();
    try {
      _stmt.r();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      _deleteAdapter.c(_stmt);
    }
  }

  // The parameter named threadId is matched against the commentId column. Returns the first
  // matching row, or null when none matches.
  @Override
  public TicketCommentEntity getTicketComment(final String threadId) {
    final String _sql = "SELECT * FROM DeskTicketComment WHERE commentId = ?";
    final z_2 _statement = z_2.g(1, _sql);
    int _argIndex = 1;
    if (threadId == null) {
      _statement.d0(_argIndex);
    } else {
      _statement.p(_argIndex, threadId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // The "attachment" column feeds setAttachmentsString, and commentId feeds setId. The other
      // columns go to setters of the same name.
      final int _cursorIndexOfRowId = x9.b_2.G(_cursor, "_id");
      final int _cursorIndexOfCommenterId = x9.b_2.G(_cursor, "commenterId");
      final int _cursorIndexOfContent = x9.b_2.G(_cursor, "content");
      final int _cursorIndexOfId = x9.b_2.G(_cursor, "commentId");
      final int _cursorIndexOfCommentedTime = x9.b_2.G(_cursor, "commentedTime");
      final int _cursorIndexOfDirection = x9.b_2.G(_cursor, "direction");
      final int _cursorIndexOfModifiedTime = x9.b_2.G(_cursor, "modifiedTime");
      final int _cursorIndexOfType = x9.b_2.G(_cursor, "type");
      final int _cursorIndexOfTicketId = x9.b_2.G(_cursor, "ticketId");
      final int _cursorIndexOfCommenterName = x9.b_2.G(_cursor, "commenterName");
      final int _cursorIndexOfCommenterPhotoURL = x9.b_2.G(_cursor, "commenterPhotoURL");
      final int _cursorIndexOfAttachmentsString = x9.b_2.G(_cursor, "attachment");
      final TicketCommentEntity _result;
      // Each text column is checked for NULL first, so a missing value stays null on the entity.
      // _id is read as int with no check.
      if (_cursor.moveToFirst()) {
        _result = new TicketCommentEntity();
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
      _statement.i();
    }
  }

  // Returns every comment for ticketId, or an empty list when there are none. The query has no
  // ORDER BY, so callers must not rely on row order.
  @Override
  public List<TicketCommentEntity> getTicketComments(final String ticketId) {
    final String _sql = "SELECT * FROM DeskTicketComment WHERE ticketId = ?";
    final z_2 _statement = z_2.g(1, _sql);
    int _argIndex = 1;
    if (ticketId == null) {
      _statement.d0(_argIndex);
    } else {
      _statement.p(_argIndex, ticketId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfRowId = x9.b_2.G(_cursor, "_id");
      final int _cursorIndexOfCommenterId = x9.b_2.G(_cursor, "commenterId");
      final int _cursorIndexOfContent = x9.b_2.G(_cursor, "content");
      final int _cursorIndexOfId = x9.b_2.G(_cursor, "commentId");
      final int _cursorIndexOfCommentedTime = x9.b_2.G(_cursor, "commentedTime");
      final int _cursorIndexOfDirection = x9.b_2.G(_cursor, "direction");
      final int _cursorIndexOfModifiedTime = x9.b_2.G(_cursor, "modifiedTime");
      final int _cursorIndexOfType = x9.b_2.G(_cursor, "type");
      final int _cursorIndexOfTicketId = x9.b_2.G(_cursor, "ticketId");
      final int _cursorIndexOfCommenterName = x9.b_2.G(_cursor, "commenterName");
      final int _cursorIndexOfCommenterPhotoURL = x9.b_2.G(_cursor, "commenterPhotoURL");
      final int _cursorIndexOfAttachmentsString = x9.b_2.G(_cursor, "attachment");
      // The list is sized from the row count so it never has to grow while filling.
      final List<TicketCommentEntity> _result = new ArrayList<TicketCommentEntity>(_cursor.getCount());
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
      _statement.i();
    }
  }

  // Delete and insert share one transaction. If the insert throws, the rollback restores the
  // comments the delete removed.
  @Override
  public void ticketCommentsSync(final String ticketId,
      final ArrayList<TicketCommentEntity> ticketComments) {
    __db.beginTransaction();
    try {
      super.ticketCommentsSync(ticketId, ticketComments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts all comments in one transaction, so a failure part way keeps none of them. When nested
  // inside ticketCommentsSync, it becomes part of that outer transaction.
  @Override
  public void insertTicketComments(final List<TicketCommentEntity> ticketComments) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfTicketCommentEntity.g(ticketComments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same as the list insert, but for a single entity in its own transaction.
  @Override
  public void insertTicketComment(final TicketCommentEntity ticketComment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfTicketCommentEntity.h(ticketComment);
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
      __updateAdapterOfTicketCommentEntity.e(ticketComment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes only the comments of the given ticket. The argument is bound before the transaction
  // starts, and a null ticketId takes its own branch.
  @Override
  public void deleteTicketComments(final String ticketId) {
    __db.assertNotSuspendingTransaction();
    final D_2 _deleteAdapter = __deleteAdapterOfTicketCommentEntity;
    final h_2 _stmt = _deleteAdapter.a();
    int _argIndex = 1;
    if (ticketId == null) {
      _stmt.d0(_argIndex);
    } else {
      _stmt.p(_argIndex, ticketId);
    }
    __db.beginTransaction();
    try {
      _stmt.r();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement goes back to the adapter whether the delete succeeded or threw.
      _deleteAdapter.c(_stmt);
    }
  }

  // Deletes one comment. As in getTicketComment, the argument is named threadId.
  @Override
  public void deleteTicketComment(final String threadId) {
    __db.assertNotSuspendingTransaction();
    final D_2 _deleteAdapter = __deleteAdapterOfTicketCommentEntity_2;
    final h_2 _stmt = _deleteAdapter.a();
    int _argIndex = 1;
    if (threadId == null) {
      _stmt.d0(_argIndex);
    } else {
      _stmt.p(_argIndex, threadId);
    }
    __db.beginTransaction();
    try {
      _stmt.r();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      _deleteAdapter.c(_stmt);
    }
  }
}
