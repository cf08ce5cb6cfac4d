/*
 * Keeps ticket conversation threads in the DeskTicketThread table and reads them back. Both read
 * methods bind one key into a pooled RoomSQLiteQuery and resolve sixteen columns by name. They
 * copy each row onto a TicketThreadEntity through its setters: one returns the first match for a
 * thread id, the other all rows for a ticket id. Writes use helpers built once in the constructor:
 * an insert adapter, an update adapter and two delete statements. Each write runs in its own
 * transaction on the shared database, so a failure rolls back that call's change.
 * ticketThreadsSync wraps the parent class's sync logic in a transaction of its own.
 */
package com.zoho.desk.asap.asap_tickets.localdata;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.answerbot.chat.database.DeleteStatement;
import com.zoho.answerbot.chat.database.EntityInsertAdapter;
import com.zoho.bm.chat.database.MultiTableUpdateAdapter;
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity;

import java.util.ArrayList;
import java.util.List;

import androidx.room.util.CursorUtil;

/**
 * Every method works through the one database and the helper objects created in the constructor,
 * so an instance holds nothing between calls besides those helpers.
 */
public final class TicketThreadDAOImpl extends TicketThreadDAO {
    /**
     * The concrete database that all queries and transactions here run on; it is final and set
     * only by the constructor.
     */
    public final DeskTicketsDatabase_Impl __db;
    public final EntityInsertAdapter __insertAdapterOfTicketThreadEntity;
    /**
     * Used only by updateTicketThread, whose return value is the result of this helper's handle
     * call.
     */
    public final MultiTableUpdateAdapter __updateAdapterOfTicketThreadEntity;
    /**
     * There are two separate delete helpers. deleteTicketThreads(String) binds a ticket id into
     * the first, and deleteTicketThreads() executes the second with no bound argument.
     */
    public final DeleteStatement __preparedStmtOfDeleteTicketThreads;
    public final DeleteStatement __preparedStmtOfDeleteTicketThreads_1;

    public TicketThreadDAOImpl(DeskTicketsDatabase_Impl __db) {
        this.__db = __db;
        // the numeric argument selects which statement the shared adapter class prepares
        this.__insertAdapterOfTicketThreadEntity = new EntityInsertAdapter(__db, 11);
        this.__updateAdapterOfTicketThreadEntity = new MultiTableUpdateAdapter(__db, 5);
        this.__preparedStmtOfDeleteTicketThreads = new DeleteStatement(__db, 18);
        this.__preparedStmtOfDeleteTicketThreads_1 = new DeleteStatement(__db, 19);
    }

    /**
     * Runs the argument-free delete statement inside a transaction; the row count that
     * executeUpdateDelete reports is discarded.
     */
    @Override
    public void deleteTicketThreads() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and handed back through release
        // in the finally block after endTransaction, whether the delete succeeds or throws.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteTicketThreads_1.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteTicketThreads_1.release(_stmt);
        }
    }

    /**
     * Looks up one thread by threadId and returns the first matching row, or null if none match. A
     * null threadId is bound as SQL NULL, which "= ?" never matches, so that case also returns
     * null.
     */
    @Override
    public TicketThreadEntity getTicketThread(String threadId) {
        final String _sql = "SELECT * FROM DeskTicketThread WHERE threadId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (threadId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, threadId);
        }
        // Every method here except ticketThreadsSync calls this Room guard before touching the
        // database; here it runs after binding but before the cursor is opened.
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = this.__db.query(_statement, null);
        try {
            // Each column position is resolved by name once; a renamed or missing column makes
            // getColumnIndexOrThrow throw before any row is read. Some entity setters differ from
            // their column names: responderPhotoURL goes to setResponderURL and attachment to
            // setAttachmentsString.
            final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "threadId");
            final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
            final int _cursorIndexOfIsDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "isDraft");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
            final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
            final int _cursorIndexOfResponderId = CursorUtil.getColumnIndexOrThrow(_cursor, "responderId");
            final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketId");
            final int _cursorIndexOfFromEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "fromEmail");
            final int _cursorIndexOfHasAttachVal = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAttach");
            final int _cursorIndexOfResponderName = CursorUtil.getColumnIndexOrThrow(_cursor, "responderName");
            final int _cursorIndexOfResponderURL = CursorUtil.getColumnIndexOrThrow(_cursor, "responderPhotoURL");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfAttachmentsString = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment");
            final TicketThreadEntity _result;
            // moveToFirst is false only for an empty result, which is the one path to a null
            // return; rows after the first are never read.
            if (_cursor.moveToFirst()) {
                _result = new TicketThreadEntity();
                final int _tmpRowId;
                // _id is read as a plain int with no null check, unlike the text columns, each of
                // which maps SQL NULL to a Java null before its setter.
                _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
                _result.setRowId(_tmpRowId);
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final String _tmpSummary;
                if (_cursor.isNull(_cursorIndexOfSummary)) {
                    _tmpSummary = null;
                } else {
                    _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
                }
                _result.setSummary(_tmpSummary);
                final boolean _tmpIsDraft;
                final int _tmp;
                // isDraft is stored as an integer and any nonzero value counts as true, so 1 or 2
                // gives true and 0 gives false.
                _tmp = _cursor.getInt(_cursorIndexOfIsDraft);
                _tmpIsDraft = _tmp != 0;
                _result.setDraft(_tmpIsDraft);
                final String _tmpCreatedTime;
                if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                    _tmpCreatedTime = null;
                } else {
                    _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
                }
                _result.setCreatedTime(_tmpCreatedTime);
                final String _tmpDirection;
                if (_cursor.isNull(_cursorIndexOfDirection)) {
                    _tmpDirection = null;
                } else {
                    _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
                }
                _result.setDirection(_tmpDirection);
                final String _tmpResponderId;
                if (_cursor.isNull(_cursorIndexOfResponderId)) {
                    _tmpResponderId = null;
                } else {
                    _tmpResponderId = _cursor.getString(_cursorIndexOfResponderId);
                }
                _result.setResponderId(_tmpResponderId);
                final String _tmpChannel;
                if (_cursor.isNull(_cursorIndexOfChannel)) {
                    _tmpChannel = null;
                } else {
                    _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
                }
                _result.setChannel(_tmpChannel);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                _result.setContent(_tmpContent);
                final String _tmpTicketId;
                if (_cursor.isNull(_cursorIndexOfTicketId)) {
                    _tmpTicketId = null;
                } else {
                    _tmpTicketId = _cursor.getString(_cursorIndexOfTicketId);
                }
                _result.setTicketId(_tmpTicketId);
                final String _tmpFromEmail;
                if (_cursor.isNull(_cursorIndexOfFromEmail)) {
                    _tmpFromEmail = null;
                } else {
                    _tmpFromEmail = _cursor.getString(_cursorIndexOfFromEmail);
                }
                _result.setFromEmail(_tmpFromEmail);
                final int _tmpHasAttachVal;
                // hasAttach is passed through as its raw integer instead of being turned into a
                // boolean the way isDraft is.
                _tmpHasAttachVal = _cursor.getInt(_cursorIndexOfHasAttachVal);
                _result.setHasAttachVal(_tmpHasAttachVal);
                final String _tmpResponderName;
                if (_cursor.isNull(_cursorIndexOfResponderName)) {
                    _tmpResponderName = null;
                } else {
                    _tmpResponderName = _cursor.getString(_cursorIndexOfResponderName);
                }
                _result.setResponderName(_tmpResponderName);
                final String _tmpResponderURL;
                if (_cursor.isNull(_cursorIndexOfResponderURL)) {
                    _tmpResponderURL = null;
                } else {
                    _tmpResponderURL = _cursor.getString(_cursorIndexOfResponderURL);
                }
                _result.setResponderURL(_tmpResponderURL);
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                _result.setType(_tmpType);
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

    /**
     * Returns all threads stored for one ticket and is never null. The list is empty when the
     * ticket has no rows or ticketId is null. With no ORDER BY, callers cannot rely on the row
     * order.
     */
    @Override
    public List<TicketThreadEntity> getTicketThreads(String ticketId) {
        final String _sql = "SELECT * FROM DeskTicketThread WHERE ticketId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (ticketId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, ticketId);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = this.__db.query(_statement, null);
        try {
            final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "threadId");
            final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
            final int _cursorIndexOfIsDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "isDraft");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
            final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
            final int _cursorIndexOfResponderId = CursorUtil.getColumnIndexOrThrow(_cursor, "responderId");
            final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketId");
            final int _cursorIndexOfFromEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "fromEmail");
            final int _cursorIndexOfHasAttachVal = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAttach");
            final int _cursorIndexOfResponderName = CursorUtil.getColumnIndexOrThrow(_cursor, "responderName");
            final int _cursorIndexOfResponderURL = CursorUtil.getColumnIndexOrThrow(_cursor, "responderPhotoURL");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfAttachmentsString = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment");
            // The list is sized to the row count up front. The cursor starts before the first row,
            // so the loop visits each row exactly once.
            final List<TicketThreadEntity> _result = new ArrayList<TicketThreadEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TicketThreadEntity _item;
                _item = new TicketThreadEntity();
                final int _tmpRowId;
                _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
                _item.setRowId(_tmpRowId);
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpSummary;
                if (_cursor.isNull(_cursorIndexOfSummary)) {
                    _tmpSummary = null;
                } else {
                    _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
                }
                _item.setSummary(_tmpSummary);
                final boolean _tmpIsDraft;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsDraft);
                _tmpIsDraft = _tmp != 0;
                _item.setDraft(_tmpIsDraft);
                final String _tmpCreatedTime;
                if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                    _tmpCreatedTime = null;
                } else {
                    _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
                }
                _item.setCreatedTime(_tmpCreatedTime);
                final String _tmpDirection;
                if (_cursor.isNull(_cursorIndexOfDirection)) {
                    _tmpDirection = null;
                } else {
                    _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
                }
                _item.setDirection(_tmpDirection);
                final String _tmpResponderId;
                if (_cursor.isNull(_cursorIndexOfResponderId)) {
                    _tmpResponderId = null;
                } else {
                    _tmpResponderId = _cursor.getString(_cursorIndexOfResponderId);
                }
                _item.setResponderId(_tmpResponderId);
                final String _tmpChannel;
                if (_cursor.isNull(_cursorIndexOfChannel)) {
                    _tmpChannel = null;
                } else {
                    _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
                }
                _item.setChannel(_tmpChannel);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                _item.setContent(_tmpContent);
                final String _tmpTicketId;
                if (_cursor.isNull(_cursorIndexOfTicketId)) {
                    _tmpTicketId = null;
                } else {
                    _tmpTicketId = _cursor.getString(_cursorIndexOfTicketId);
                }
                _item.setTicketId(_tmpTicketId);
                final String _tmpFromEmail;
                if (_cursor.isNull(_cursorIndexOfFromEmail)) {
                    _tmpFromEmail = null;
                } else {
                    _tmpFromEmail = _cursor.getString(_cursorIndexOfFromEmail);
                }
                _item.setFromEmail(_tmpFromEmail);
                final int _tmpHasAttachVal;
                _tmpHasAttachVal = _cursor.getInt(_cursorIndexOfHasAttachVal);
                _item.setHasAttachVal(_tmpHasAttachVal);
                final String _tmpResponderName;
                if (_cursor.isNull(_cursorIndexOfResponderName)) {
                    _tmpResponderName = null;
                } else {
                    _tmpResponderName = _cursor.getString(_cursorIndexOfResponderName);
                }
                _item.setResponderName(_tmpResponderName);
                final String _tmpResponderURL;
                if (_cursor.isNull(_cursorIndexOfResponderURL)) {
                    _tmpResponderURL = null;
                } else {
                    _tmpResponderURL = _cursor.getString(_cursorIndexOfResponderURL);
                }
                _item.setResponderURL(_tmpResponderURL);
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                _item.setType(_tmpType);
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

    /**
     * Runs the parent class's ticketThreadsSync inside one transaction. All database work it does
     * commits together, or rolls back if it throws, because endTransaction then runs without
     * setTransactionSuccessful.
     */
    @Override
    public void ticketThreadsSync(String ticketId, ArrayList<TicketThreadEntity> entityList) {
        this.__db.beginTransaction();
        try {
            // Calls the superclass implementation rather than this override, so control does not
            // loop back into this wrapper.
            super.ticketThreadsSync(ticketId, entityList);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Executes the ticket-scoped delete statement with ticketId bound at position 1; a null id is
     * bound as SQL NULL.
     */
    @Override
    public void deleteTicketThreads(String ticketId) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteTicketThreads.acquire();
        int _argIndex = 1;
        if (ticketId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, ticketId);
        }
        // Binding happens outside the transaction and only the execute is inside it.
        // endTransaction and release in the finally block run on success and on failure alike.
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteTicketThreads.release(_stmt);
        }
    }

    /**
     * Inserts a single entity through the shared insert adapter, inside a transaction of its own.
     */
    @Override
    public void insertTicketThread(TicketThreadEntity entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertAdapterOfTicketThreadEntity.insert(entity);
            // Reached only if the insert returned normally; without this call, endTransaction
            // would roll the row back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Batch form of insertTicketThread on the same adapter, with the whole list under one
     * transaction. If any element fails, the earlier ones in this call roll back too, so a failure
     * on the fifth of ten leaves none of the ten.
     */
    @Override
    public void insertTicketThreads(List<TicketThreadEntity> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertAdapterOfTicketThreadEntity.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns the count reported by the update adapter's handle. The return sits inside the try,
     * so setTransactionSuccessful has already run and the finally block's endTransaction commits
     * before the caller receives the value.
     */
    @Override
    public int updateTicketThread(TicketThreadEntity entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            final int _total = this.__updateAdapterOfTicketThreadEntity.handle(entity);
            this.__db.setTransactionSuccessful();
            return _total;
        } finally {
            this.__db.endTransaction();
        }
    }
}
