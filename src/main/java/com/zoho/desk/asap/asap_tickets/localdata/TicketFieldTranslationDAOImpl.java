/*
 * Caches ticket field display-name translations in DeskTicketFieldTranslation. It inserts batches
 * of TicketOptionPair and reads back the single entry for a given field and locale. Rows are
 * mapped straight onto TicketOptionPair's public fields.
 */
package com.zoho.desk.asap.asap_tickets.localdata;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

import androidx.room.RoomSQLiteQuery;

import com.zoho.answerbot.chat.database.EntityInsertAdapter;
import com.zoho.desk.asap.asap_tickets.entities.TicketOptionPair;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TicketFieldTranslationDAOImpl extends ZDPTicketFieldTranslationDAO {
  public final DeskTicketsDatabase __db;

  public final EntityInsertAdapter __insertAdapterOfTicketOptionPair;

  public TicketFieldTranslationDAOImpl(final DeskTicketsDatabase_Impl __db) {
    this.__db = __db;
    this.__insertAdapterOfTicketOptionPair = new EntityInsertAdapter(__db, 7);
  }

  @Override
  public TicketOptionPair getTicketFieldTranslationValue(final String fieldAPIName,
      final String localeCode) {
    // fieldAPIName and localeCode share a unique index, so at most one row matches; if either
    // argument is null it binds NULL, nothing matches, and the result is null.
    final String _sql = "SELECT * FROM DeskTicketFieldTranslation WHERE fieldAPIName = ? AND localeCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (fieldAPIName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fieldAPIName);
    }
    _argIndex = 2;
    if (localeCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, localeCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Columns map onto the pair as _id to index, fieldAPIName to name, fieldDisplayName to value
      // and localeCode to label; for example, a row (5, "status", "Estado", "es") becomes index 5,
      // name "status", value "Estado", label "es".
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldAPIName");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldDisplayName");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "localeCode");
      final TicketOptionPair _result;
      // When no row matches, null is returned instead of an empty pair, so callers must check
      // before using the display name.
      if (_cursor.moveToFirst()) {
        _result = new TicketOptionPair();
        _result.index = _cursor.getInt(_cursorIndexOfIndex);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _result.value = null;
        } else {
          _result.value = _cursor.getString(_cursorIndexOfValue);
        }
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _result.label = null;
        } else {
          _result.label = _cursor.getString(_cursorIndexOfLabel);
        }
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
  public void insertFieldTranslation(final List<TicketOptionPair> translations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole batch commits or rolls back together, and nothing is returned, so callers cannot
      // see a result for each row.
      __insertAdapterOfTicketOptionPair.insert(translations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
