/*
 * Looks up and stores translated picklist values in the DeskTicketFieldPickListTranslation table.
 * Both read methods bind their arguments into a pooled RoomSQLiteQuery and run it on the shared
 * database. Each row's five columns are copied onto a TicketOptionRecord: _id to index,
 * fieldAPIName to name, fieldValue to value, fieldTranslatedValue to label and localeCode to
 * extra. The cursor is then closed and the query released. The write method hands a whole list to
 * the insert adapter inside a single transaction, and all three methods use the database handle
 * fixed by the constructor.
 */
package com.zoho.desk.asap.asap_tickets.localdata;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.zoho.answerbot.chat.database.EntityInsertAdapter;
import com.zoho.desk.asap.asap_tickets.entities.TicketOptionRecord;

import java.util.ArrayList;
import java.util.List;

import androidx.room.util.CursorUtil;

public final class TicketListFieldTranslationDAOImpl extends ZDPTPicketListFieldTranslationDAO {
    /**
     * Declared as the abstract database type but assigned the concrete instance from the
     * constructor; every query, transaction and the insert adapter go through it.
     */
    public final DeskTicketsDatabase __db;
    public final EntityInsertAdapter __insertAdapterOfTicketOptionRecord;

    public TicketListFieldTranslationDAOImpl(DeskTicketsDatabase_Impl __db) {
        this.__db = __db;
        // the numeric argument selects which statement the shared adapter class prepares
        this.__insertAdapterOfTicketOptionRecord = new EntityInsertAdapter(__db, 12);
    }

    /**
     * Returns the first row matching all three keys, or null when none match; any further matching
     * rows are ignored. A null argument is bound as SQL NULL, and "= NULL" is never true in SQL,
     * so passing null for any key also yields null.
     */
    @Override
    public TicketOptionRecord getTicketFieldTranslationValue(String fieldApiName, String fieldValue,
            String localeCode) {
        final String _sql = "SELECT * FROM DeskTicketFieldPickListTranslation WHERE fieldAPIName = ? AND fieldValue = ? AND localeCode = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // Placeholders are numbered from 1 in the order they appear in the SQL, so fieldApiName,
        // fieldValue and localeCode go to positions 1, 2 and 3.
        if (fieldApiName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fieldApiName);
        }
        _argIndex = 2;
        if (fieldValue == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fieldValue);
        }
        _argIndex = 3;
        if (localeCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, localeCode);
        }
        // Room's guard against touching the database from a suspending transaction's context; it
        // throws before the query is issued.
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = this.__db.query(_statement, null);
        try {
            // Column positions are resolved by name once, before any row is read, so a missing
            // column throws here instead of reading the wrong position.
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldAPIName");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldValue");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldTranslatedValue");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "localeCode");
            final TicketOptionRecord _result;
            // moveToFirst is false only on an empty result, which is the sole path to a null
            // return. _id is read with getInt and no null check, while each text column maps SQL
            // NULL to a Java null.
            if (_cursor.moveToFirst()) {
                _result = new TicketOptionRecord();
                final int _tmpIndex;
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                _result.index = _tmpIndex;
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _result.name = _tmpName;
                final String _tmpValue;
                if (_cursor.isNull(_cursorIndexOfValue)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _cursor.getString(_cursorIndexOfValue);
                }
                _result.value = _tmpValue;
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                _result.label = _tmpLabel;
                final String _tmpExtra;
                if (_cursor.isNull(_cursorIndexOfExtra)) {
                    _tmpExtra = null;
                } else {
                    _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
                }
                _result.extra = _tmpExtra;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row for one field and locale in whatever order SQLite yields, since there is
     * no ORDER BY. The result is never null; it is empty when nothing matches or when either
     * argument is null, because null is bound as SQL NULL.
     */
    @Override
    public List<TicketOptionRecord> getTicketFieldTranslationValues(String fieldApiName, String localeCode) {
        final String _sql = "SELECT * FROM DeskTicketFieldPickListTranslation WHERE fieldAPIName = ? AND localeCode = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (fieldApiName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fieldApiName);
        }
        _argIndex = 2;
        if (localeCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, localeCode);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = this.__db.query(_statement, null);
        try {
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldAPIName");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldValue");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldTranslatedValue");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "localeCode");
            // Capacity comes from the row count, so 7 rows allocate room for 7 up front and the
            // list never grows while filling.
            final List<TicketOptionRecord> _result = new ArrayList<TicketOptionRecord>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one and
            // the loop ends after the last row.
            while (_cursor.moveToNext()) {
                final TicketOptionRecord _item;
                _item = new TicketOptionRecord();
                final int _tmpIndex;
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                _item.index = _tmpIndex;
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.name = _tmpName;
                final String _tmpValue;
                if (_cursor.isNull(_cursorIndexOfValue)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _cursor.getString(_cursorIndexOfValue);
                }
                _item.value = _tmpValue;
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                _item.label = _tmpLabel;
                final String _tmpExtra;
                if (_cursor.isNull(_cursorIndexOfExtra)) {
                    _tmpExtra = null;
                } else {
                    _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
                }
                _item.extra = _tmpExtra;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The batch insert runs in one transaction. If the adapter throws partway through,
     * setTransactionSuccessful is skipped and endTransaction rolls back, so a list of 10 records
     * lands either fully or not at all.
     */
    @Override
    public void insertFieldTranslation(List<TicketOptionRecord> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertAdapterOfTicketOptionRecord.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
