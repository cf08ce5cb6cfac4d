package com.zoho.desk.asap.asap_tickets.localdata;

import android.database.Cursor;

import androidx.room.z_2;

import com.zoho.answerbot.chat.database.EntityInsertAdapter;
import com.zoho.desk.asap.asap_tickets.entities.TicketOptionPair;

import java.util.List;

/**
 * Reads and writes DeskTicketFieldTranslation rows as TicketOptionPair objects.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TicketFieldTranslationDAOImpl extends ZDPTicketFieldTranslationDAO {
  public final DeskTicketsDatabase __db;

  public final EntityInsertAdapter __insertAdapterOfTicketOptionPair;

  public TicketFieldTranslationDAOImpl(final DeskTicketsDatabase_Impl __db) {
    this.__db = __db;
    this.__insertAdapterOfTicketOptionPair = new EntityInsertAdapter(__db, 7);
  }

  // Returns the first row that matches both fieldAPIName and localeCode. Further matches are
  // ignored, and it returns null when no row matches.
  @Override
  public TicketOptionPair getTicketFieldTranslationValue(final String fieldAPIName,
      final String localeCode) {
    final String _sql = "SELECT * FROM DeskTicketFieldTranslation WHERE fieldAPIName = ? AND localeCode = ?";
    final z_2 _statement = z_2.g(2, _sql);
    int _argIndex = 1;
    // A null argument takes its own branch instead of being passed as a string.
    if (fieldAPIName == null) {
      _statement.d0(_argIndex);
    } else {
      _statement.p(_argIndex, fieldAPIName);
    }
    _argIndex = 2;
    if (localeCode == null) {
      _statement.d0(_argIndex);
    } else {
      _statement.p(_argIndex, localeCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfIndex = x9.b_2.G(_cursor, "_id");
      final int _cursorIndexOfName = x9.b_2.G(_cursor, "fieldAPIName");
      final int _cursorIndexOfValue = x9.b_2.G(_cursor, "fieldDisplayName");
      // Columns map as follows: _id to index, fieldAPIName to name, fieldDisplayName to value, and
      // localeCode to label.
      final int _cursorIndexOfLabel = x9.b_2.G(_cursor, "localeCode");
      final TicketOptionPair _result;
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
      _statement.i();
    }
  }

  // The whole list is written in one transaction, so if any insert throws, none of the list is
  // kept.
  @Override
  public void insertFieldTranslation(final List<? extends TicketOptionPair> translations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfTicketOptionPair.g(translations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
