/*
 * Keeps ticket rows of the DeskTickets table in step with the database held in __db, carrying out
 * the abstract operations declared by TicketDAO. Batch insert, single update and the three
 * parameterised deletes each open their own begin, mark-successful, end transaction, so a failure
 * part way leaves the table as it was. The composite methods whose bodies live in TicketDAO are
 * called through super inside one transaction here, so whatever they do through this database
 * commits together or not at all. Reads bind their filters into a pooled query, walk the resulting
 * cursor, copy every column into a fresh TicketEntity, and close the cursor and release the query
 * in finally blocks.
 */
package com.zoho.desk.asap.asap_tickets.localdata;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.desk.asap.asap_tickets.entities.TicketEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Concrete TicketDAO tied to the database handed to its constructor; it builds its write helpers
 * once and reuses them for every call, while the filter-driven composite logic stays in the parent
 * class and is only wrapped in transactions here.
 */
public final class TicketDAOImpl extends TicketDAO {
  /**
   * Every transaction, query and helper in this class goes through this one database object, so
   * the helpers write to the same store that the read methods query.
   */
  public final DeskTicketsDatabase_Impl __db;

  /**
   * Used only by updateTicket, whose transaction surrounds each handle call.
   */
  public final com.zoho.bm.chat.database.MultiTableUpdateAdapter __updateAdapterOfTicketEntity;

  /**
   * Used only by insertTicketsList, which passes it the whole list inside a single transaction.
   */
  public final com.zoho.answerbot.chat.database.EntityInsertAdapter __insertionAdapterOfTicketEntity;

  /**
   * Statement for the parameterless deleteTicketsList; it binds nothing before executing.
   */
  public final com.zoho.answerbot.chat.database.DeleteStatement __preparedStmtOfDeleteTicketsList;

  /**
   * Statement for the two-argument deleteTicketsList; that method binds filterStatus at index 1
   * and filterType at index 2, so its placeholders must appear in that order.
   */
  public final com.zoho.answerbot.chat.database.DeleteStatement __preparedStmtOfDeleteTicketsList_1;

  /**
   * Statement for the three-argument deleteTicketsList, which binds filterStatus, filterType and
   * departmentId at indexes 1, 2 and 3 in that order.
   */
  public final com.zoho.answerbot.chat.database.DeleteStatement __preparedStmtOfDeleteTicketsList_2;

  /**
   * Creates all five helpers eagerly against the same database, so later calls only acquire and
   * run them; the integer given to each helper is passed through as written.
   */
  public TicketDAOImpl(DeskTicketsDatabase_Impl __db) {
    this.__db = __db;
    this.__insertionAdapterOfTicketEntity = new com.zoho.answerbot.chat.database.EntityInsertAdapter(__db,10) ;
    this.__updateAdapterOfTicketEntity = new com.zoho.bm.chat.database.MultiTableUpdateAdapter(__db,4) ;
    this.__preparedStmtOfDeleteTicketsList = new com.zoho.answerbot.chat.database.DeleteStatement(__db,15) ;
    this.__preparedStmtOfDeleteTicketsList_1 = new com.zoho.answerbot.chat.database.DeleteStatement(__db,16) ;
    this.__preparedStmtOfDeleteTicketsList_2 = new com.zoho.answerbot.chat.database.DeleteStatement(__db,17) ;
  }

  @Override
  public void insertTicketsList(final List<TicketEntity> list) {
    // Database check that this blocking call is not made from inside a suspending transaction,
    // done before a transaction of its own is opened on this thread.
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction: if inserting the fifth of ten entities throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the first four as well.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTicketEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTicket(final TicketEntity ticket) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Success is marked only after handle returns, so an exception from it leaves the stored row
      // untouched when endTransaction runs in finally.
      __updateAdapterOfTicketEntity.handle(ticket);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void checkConditionAndDeleteTickets(final String filterStatus, final String filterType,
      final String departmentId, final String accountId) {
    // Unlike the single-statement methods, this wrapper begins its transaction without the
    // suspending-transaction check first.
    __db.beginTransaction();
    try {
      // The filter logic runs in TicketDAO; if that body begins and ends its own transactions on
      // this database they nest inside this one, and the outer commit happens only when every
      // level was marked successful.
      super.checkConditionAndDeleteTickets(filterStatus, filterType, departmentId, accountId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TicketEntity> checkConditionAndGetTickets(final String filterStatus,
      final String filterType, final String departmentId, final String accountId) {
    __db.beginTransaction();
    try {
      // The list is captured before success is marked; the return inside try still runs
      // endTransaction in finally, so the caller gets the list only after the transaction has
      // closed.
      final List<TicketEntity> _result = super.checkConditionAndGetTickets(filterStatus, filterType, departmentId, accountId);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void ticketsSync(final List<TicketEntity> ticketsList, final String filterStatus,
      final String filterType, final String departmentId, final String accountId) {
    __db.beginTransaction();
    try {
      // Whatever TicketDAO's sync body writes for this list and these filter values through this
      // database lands as one unit, so an exception midway leaves the earlier rows as they were
      // before the call.
      super.ticketsSync(ticketsList, filterStatus, filterType, departmentId, accountId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTicketsList() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to its holder whether the delete succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTicketsList.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows were removed, but the count is dropped and
      // callers receive nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTicketsList.release(_stmt);
    }
  }

  @Override
  public void deleteTicketsList(final String filterStatus, final String filterType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTicketsList_1.acquire();
    // A null filter is bound as SQL NULL rather than skipped, which keeps the placeholder
    // positions fixed; bindString would reject a null value.
    if (filterStatus == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1,filterStatus);
    }
    if (filterType == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2,filterType);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTicketsList_1.release(_stmt);
    }
  }

  @Override
  public void deleteTicketsList(final String filterStatus, final String filterType,
      final String departmentId) {
    // Same check, acquire, bind and release order as the two-filter overload, with one more value
    // bound at index 3.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTicketsList_2.acquire();
    if (filterStatus == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1,filterStatus);
    }
    if (filterType == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2,filterType);
    }
    // departmentId follows the same null rule as the other two filters, so all three placeholders
    // are always bound before executing.
    if (departmentId == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3,departmentId);
    }
    __db.beginTransaction();
    try {
      // The delete runs only after all three values are bound; a failure here skips
      // setTransactionSuccessful and the removal is rolled back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTicketsList_2.release(_stmt);
    }
  }

  @Override
  public TicketEntity getTicket(final long ticketId) {
    final String _sql = "SELECT * FROM DeskTickets WHERE ticketId = ?";
    // RoomSQLiteQuery.acquire hands out a pooled query sized for one argument; it is released in
    // finally, so nothing may hold onto it after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound with bindLong, while the same ticketId column is read back below with
    // getString into setId.
    _statement.bindLong(_argIndex, ticketId);
    __db.assertNotSuspendingTransaction();
    // A null cancellation signal means the query cannot be cancelled and this call blocks until
    // the cursor is ready.
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Column positions are resolved once by name before any row is read; getColumnIndexOrThrow
      // raises an exception for a name the result lacks, so renaming a table column without
      // updating these strings breaks every read.
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTicketNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketnumber");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
      final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentId");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfThreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "threadCount");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfAssigneeId = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneeId");
      final int _cursorIndexOfClosedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "closedTime");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      // Some names differ from their setters: ticketId feeds setId, and descriptionData below
      // feeds setDescription.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfResponseDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDueDate");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfClassification = CursorUtil.getColumnIndexOrThrow(_cursor, "classification");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionData");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorName");
      final int _cursorIndexOfCreatorPhotoURL = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorPhotoURL");
      final int _cursorIndexOfAssigneeName = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneeName");
      final int _cursorIndexOfAssigneePhotoURL = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneephotoURL");
      final int _cursorIndexOfModifiedByUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedByUserID");
      final int _cursorIndexOfModifiedByUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedByUsername");
      final int _cursorIndexOfModifiedByUserPhotoURL = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedByUserphotoURL");
      final int _cursorIndexOfHasBlueprint = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBluePrint");
      final int _cursorIndexOfLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutId");
      final int _cursorIndexOfFilterStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "filterStatus");
      final int _cursorIndexOfFilterType = CursorUtil.getColumnIndexOrThrow(_cursor, "filterType");
      final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final TicketEntity _result;
      // Only the first row is used: an empty cursor yields null, so callers must handle a missing
      // ticket, and any later rows with the same ticketId are ignored.
      if (_cursor.moveToFirst()) {
        _result = new TicketEntity();
        // The row id is read with getInt directly, without the isNull check the text columns get.
        _result.setRowId(_cursor.getInt(_cursorIndexOfRowId));
        // Each text column maps SQL NULL to Java null explicitly, so an unset value stays null
        // rather than being read as text.
        _result.setTicketNumber(_cursor.isNull(_cursorIndexOfTicketNumber) ? null : _cursor.getString(_cursorIndexOfTicketNumber));
        _result.setModifiedTime(_cursor.isNull(_cursorIndexOfModifiedTime) ? null : _cursor.getString(_cursorIndexOfModifiedTime));
        _result.setSubject(_cursor.isNull(_cursorIndexOfSubject) ? null : _cursor.getString(_cursorIndexOfSubject));
        _result.setDueDate(_cursor.isNull(_cursorIndexOfDueDate) ? null : _cursor.getString(_cursorIndexOfDueDate));
        _result.setDepartmentId(_cursor.isNull(_cursorIndexOfDepartmentId) ? null : _cursor.getString(_cursorIndexOfDepartmentId));
        _result.setChannel(_cursor.isNull(_cursorIndexOfChannel) ? null : _cursor.getString(_cursorIndexOfChannel));
        _result.setThreadCount(_cursor.isNull(_cursorIndexOfThreadCount) ? null : _cursor.getString(_cursorIndexOfThreadCount));
        _result.setPriority(_cursor.isNull(_cursorIndexOfPriority) ? null : _cursor.getString(_cursorIndexOfPriority));
        _result.setAssigneeId(_cursor.isNull(_cursorIndexOfAssigneeId) ? null : _cursor.getString(_cursorIndexOfAssigneeId));
        _result.setClosedTime(_cursor.isNull(_cursorIndexOfClosedTime) ? null : _cursor.getString(_cursorIndexOfClosedTime));
        _result.setCommentCount(_cursor.isNull(_cursorIndexOfCommentCount) ? null : _cursor.getString(_cursorIndexOfCommentCount));
        _result.setCreatedTime(_cursor.isNull(_cursorIndexOfCreatedTime) ? null : _cursor.getString(_cursorIndexOfCreatedTime));
        _result.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
        _result.setStatus(_cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus));
        _result.setResponseDueDate(_cursor.isNull(_cursorIndexOfResponseDueDate) ? null : _cursor.getString(_cursorIndexOfResponseDueDate));
        _result.setPhone(_cursor.isNull(_cursorIndexOfPhone) ? null : _cursor.getString(_cursorIndexOfPhone));
        _result.setResolution(_cursor.isNull(_cursorIndexOfResolution) ? null : _cursor.getString(_cursorIndexOfResolution));
        _result.setProductId(_cursor.isNull(_cursorIndexOfProductId) ? null : _cursor.getString(_cursorIndexOfProductId));
        _result.setContactId(_cursor.isNull(_cursorIndexOfContactId) ? null : _cursor.getString(_cursorIndexOfContactId));
        _result.setEmail(_cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail));
        _result.setClassification(_cursor.isNull(_cursorIndexOfClassification) ? null : _cursor.getString(_cursorIndexOfClassification));
        _result.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
        _result.setCategory(_cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory));
        _result.setCreatorName(_cursor.isNull(_cursorIndexOfCreatorName) ? null : _cursor.getString(_cursorIndexOfCreatorName));
        _result.setCreatorPhotoURL(_cursor.isNull(_cursorIndexOfCreatorPhotoURL) ? null : _cursor.getString(_cursorIndexOfCreatorPhotoURL));
        _result.setAssigneeName(_cursor.isNull(_cursorIndexOfAssigneeName) ? null : _cursor.getString(_cursorIndexOfAssigneeName));
        _result.setAssigneePhotoURL(_cursor.isNull(_cursorIndexOfAssigneePhotoURL) ? null : _cursor.getString(_cursorIndexOfAssigneePhotoURL));
        _result.setModifiedByUserID(_cursor.isNull(_cursorIndexOfModifiedByUserID) ? null : _cursor.getString(_cursorIndexOfModifiedByUserID));
        _result.setModifiedByUserName(_cursor.isNull(_cursorIndexOfModifiedByUserName) ? null : _cursor.getString(_cursorIndexOfModifiedByUserName));
        _result.setModifiedByUserPhotoURL(_cursor.isNull(_cursorIndexOfModifiedByUserPhotoURL) ? null : _cursor.getString(_cursorIndexOfModifiedByUserPhotoURL));
        final int _tmp;
        // hasBluePrint is stored as an integer; any non-zero value becomes true, so 1 and 2 both
        // give true and 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfHasBlueprint);
        _result.setHasBlueprint(_tmp != 0);
        _result.setLayoutId(_cursor.isNull(_cursorIndexOfLayoutId) ? null : _cursor.getString(_cursorIndexOfLayoutId));
        _result.setFilterStatus(_cursor.isNull(_cursorIndexOfFilterStatus) ? null : _cursor.getString(_cursorIndexOfFilterStatus));
        _result.setFilterType(_cursor.isNull(_cursorIndexOfFilterType) ? null : _cursor.getString(_cursorIndexOfFilterType));
        _result.setAttachments(_cursor.isNull(_cursorIndexOfAttachments) ? null : _cursor.getString(_cursorIndexOfAttachments));
        _result.setLanguage(_cursor.isNull(_cursorIndexOfLanguage) ? null : _cursor.getString(_cursorIndexOfLanguage));
        _result.setAccountId(_cursor.isNull(_cursorIndexOfAccountId) ? null : _cursor.getString(_cursorIndexOfAccountId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both steps run even when a column lookup above throws, so neither the cursor nor the
      // pooled query is left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TicketEntity> getTickets(final String filterStatus, final String filterType) {
    // Both filters compare with '=', so a null argument bound as NULL matches no row under SQL
    // comparison rules and the method returns an empty list; ORDER BY _id returns matches in
    // ascending row id order.
    final String _sql = "SELECT * FROM DeskTickets WHERE filterStatus = ? AND filterType = ? ORDER BY _id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (filterStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex,filterStatus);
    }
    // The index is set to fixed positions rather than incremented, and those positions must match
    // the order of the placeholders in _sql.
    _argIndex = 2;
    if (filterType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex,filterType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // The same name-to-position lookup as getTicket, done once before the loop so that each row
      // is read by index only.
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTicketNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketnumber");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
      final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentId");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfThreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "threadCount");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfAssigneeId = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneeId");
      final int _cursorIndexOfClosedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "closedTime");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfResponseDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDueDate");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfClassification = CursorUtil.getColumnIndexOrThrow(_cursor, "classification");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionData");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorName");
      final int _cursorIndexOfCreatorPhotoURL = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorPhotoURL");
      final int _cursorIndexOfAssigneeName = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneeName");
      final int _cursorIndexOfAssigneePhotoURL = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneephotoURL");
      final int _cursorIndexOfModifiedByUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedByUserID");
      final int _cursorIndexOfModifiedByUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedByUsername");
      final int _cursorIndexOfModifiedByUserPhotoURL = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedByUserphotoURL");
      final int _cursorIndexOfHasBlueprint = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBluePrint");
      final int _cursorIndexOfLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutId");
      final int _cursorIndexOfFilterStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "filterStatus");
      final int _cursorIndexOfFilterType = CursorUtil.getColumnIndexOrThrow(_cursor, "filterType");
      final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      // The list is pre-sized to the cursor's row count so it does not grow while being filled.
      final List<TicketEntity> _result = new ArrayList<TicketEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row, and the loop ends
      // at once with an empty list when nothing matches.
      while (_cursor.moveToNext()) {
        final TicketEntity _item;
        _item = new TicketEntity();
        _item.setRowId(_cursor.getInt(_cursorIndexOfRowId));
        _item.setTicketNumber(_cursor.isNull(_cursorIndexOfTicketNumber) ? null : _cursor.getString(_cursorIndexOfTicketNumber));
        _item.setModifiedTime(_cursor.isNull(_cursorIndexOfModifiedTime) ? null : _cursor.getString(_cursorIndexOfModifiedTime));
        _item.setSubject(_cursor.isNull(_cursorIndexOfSubject) ? null : _cursor.getString(_cursorIndexOfSubject));
        _item.setDueDate(_cursor.isNull(_cursorIndexOfDueDate) ? null : _cursor.getString(_cursorIndexOfDueDate));
        _item.setDepartmentId(_cursor.isNull(_cursorIndexOfDepartmentId) ? null : _cursor.getString(_cursorIndexOfDepartmentId));
        _item.setChannel(_cursor.isNull(_cursorIndexOfChannel) ? null : _cursor.getString(_cursorIndexOfChannel));
        _item.setThreadCount(_cursor.isNull(_cursorIndexOfThreadCount) ? null : _cursor.getString(_cursorIndexOfThreadCount));
        _item.setPriority(_cursor.isNull(_cursorIndexOfPriority) ? null : _cursor.getString(_cursorIndexOfPriority));
        _item.setAssigneeId(_cursor.isNull(_cursorIndexOfAssigneeId) ? null : _cursor.getString(_cursorIndexOfAssigneeId));
        _item.setClosedTime(_cursor.isNull(_cursorIndexOfClosedTime) ? null : _cursor.getString(_cursorIndexOfClosedTime));
        _item.setCommentCount(_cursor.isNull(_cursorIndexOfCommentCount) ? null : _cursor.getString(_cursorIndexOfCommentCount));
        _item.setCreatedTime(_cursor.isNull(_cursorIndexOfCreatedTime) ? null : _cursor.getString(_cursorIndexOfCreatedTime));
        _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
        _item.setStatus(_cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus));
        _item.setResponseDueDate(_cursor.isNull(_cursorIndexOfResponseDueDate) ? null : _cursor.getString(_cursorIndexOfResponseDueDate));
        _item.setPhone(_cursor.isNull(_cursorIndexOfPhone) ? null : _cursor.getString(_cursorIndexOfPhone));
        _item.setResolution(_cursor.isNull(_cursorIndexOfResolution) ? null : _cursor.getString(_cursorIndexOfResolution));
        _item.setProductId(_cursor.isNull(_cursorIndexOfProductId) ? null : _cursor.getString(_cursorIndexOfProductId));
        _item.setContactId(_cursor.isNull(_cursorIndexOfContactId) ? null : _cursor.getString(_cursorIndexOfContactId));
        _item.setEmail(_cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail));
        _item.setClassification(_cursor.isNull(_cursorIndexOfClassification) ? null : _cursor.getString(_cursorIndexOfClassification));
        _item.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
        _item.setCategory(_cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory));
        _item.setCreatorName(_cursor.isNull(_cursorIndexOfCreatorName) ? null : _cursor.getString(_cursorIndexOfCreatorName));
        _item.setCreatorPhotoURL(_cursor.isNull(_cursorIndexOfCreatorPhotoURL) ? null : _cursor.getString(_cursorIndexOfCreatorPhotoURL));
        _item.setAssigneeName(_cursor.isNull(_cursorIndexOfAssigneeName) ? null : _cursor.getString(_cursorIndexOfAssigneeName));
        _item.setAssigneePhotoURL(_cursor.isNull(_cursorIndexOfAssigneePhotoURL) ? null : _cursor.getString(_cursorIndexOfAssigneePhotoURL));
        _item.setModifiedByUserID(_cursor.isNull(_cursorIndexOfModifiedByUserID) ? null : _cursor.getString(_cursorIndexOfModifiedByUserID));
        _item.setModifiedByUserName(_cursor.isNull(_cursorIndexOfModifiedByUserName) ? null : _cursor.getString(_cursorIndexOfModifiedByUserName));
        _item.setModifiedByUserPhotoURL(_cursor.isNull(_cursorIndexOfModifiedByUserPhotoURL) ? null : _cursor.getString(_cursorIndexOfModifiedByUserPhotoURL));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasBlueprint);
        _item.setHasBlueprint(_tmp != 0);
        _item.setLayoutId(_cursor.isNull(_cursorIndexOfLayoutId) ? null : _cursor.getString(_cursorIndexOfLayoutId));
        _item.setFilterStatus(_cursor.isNull(_cursorIndexOfFilterStatus) ? null : _cursor.getString(_cursorIndexOfFilterStatus));
        _item.setFilterType(_cursor.isNull(_cursorIndexOfFilterType) ? null : _cursor.getString(_cursorIndexOfFilterType));
        _item.setAttachments(_cursor.isNull(_cursorIndexOfAttachments) ? null : _cursor.getString(_cursorIndexOfAttachments));
        _item.setLanguage(_cursor.isNull(_cursorIndexOfLanguage) ? null : _cursor.getString(_cursorIndexOfLanguage));
        _item.setAccountId(_cursor.isNull(_cursorIndexOfAccountId) ? null : _cursor.getString(_cursorIndexOfAccountId));
        // Each row becomes its own TicketEntity; no object is shared between rows, so callers may
        // change one without affecting the others.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TicketEntity> getTickets(final String filterStatus, final String filterType,
      final String departmentId) {
    // Narrows the two-filter query further by an exact departmentId match; as there, a null in any
    // of the three arguments matches no row.
    final String _sql = "SELECT * FROM DeskTickets WHERE filterStatus = ? AND filterType = ? AND departmentId = ? ORDER BY _id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (filterStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex,filterStatus);
    }
    _argIndex = 2;
    if (filterType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex,filterType);
    }
    // departmentId takes the third position, matching its place after filterType in the WHERE
    // clause.
    _argIndex = 3;
    if (departmentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex,departmentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTicketNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketnumber");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
      final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentId");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfThreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "threadCount");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfAssigneeId = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneeId");
      final int _cursorIndexOfClosedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "closedTime");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfResponseDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDueDate");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfClassification = CursorUtil.getColumnIndexOrThrow(_cursor, "classification");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionData");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorName");
      final int _cursorIndexOfCreatorPhotoURL = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorPhotoURL");
      final int _cursorIndexOfAssigneeName = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneeName");
      final int _cursorIndexOfAssigneePhotoURL = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneephotoURL");
      final int _cursorIndexOfModifiedByUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedByUserID");
      final int _cursorIndexOfModifiedByUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedByUsername");
      final int _cursorIndexOfModifiedByUserPhotoURL = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedByUserphotoURL");
      final int _cursorIndexOfHasBlueprint = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBluePrint");
      final int _cursorIndexOfLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutId");
      final int _cursorIndexOfFilterStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "filterStatus");
      final int _cursorIndexOfFilterType = CursorUtil.getColumnIndexOrThrow(_cursor, "filterType");
      final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      // Mapping from here on is the same as in the two-filter overload; a change to one column
      // must be made in all three readers and in the converter below.
      final List<TicketEntity> _result = new ArrayList<TicketEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TicketEntity _item;
        _item = new TicketEntity();
        _item.setRowId(_cursor.getInt(_cursorIndexOfRowId));
        _item.setTicketNumber(_cursor.isNull(_cursorIndexOfTicketNumber) ? null : _cursor.getString(_cursorIndexOfTicketNumber));
        _item.setModifiedTime(_cursor.isNull(_cursorIndexOfModifiedTime) ? null : _cursor.getString(_cursorIndexOfModifiedTime));
        _item.setSubject(_cursor.isNull(_cursorIndexOfSubject) ? null : _cursor.getString(_cursorIndexOfSubject));
        _item.setDueDate(_cursor.isNull(_cursorIndexOfDueDate) ? null : _cursor.getString(_cursorIndexOfDueDate));
        _item.setDepartmentId(_cursor.isNull(_cursorIndexOfDepartmentId) ? null : _cursor.getString(_cursorIndexOfDepartmentId));
        _item.setChannel(_cursor.isNull(_cursorIndexOfChannel) ? null : _cursor.getString(_cursorIndexOfChannel));
        _item.setThreadCount(_cursor.isNull(_cursorIndexOfThreadCount) ? null : _cursor.getString(_cursorIndexOfThreadCount));
        _item.setPriority(_cursor.isNull(_cursorIndexOfPriority) ? null : _cursor.getString(_cursorIndexOfPriority));
        _item.setAssigneeId(_cursor.isNull(_cursorIndexOfAssigneeId) ? null : _cursor.getString(_cursorIndexOfAssigneeId));
        _item.setClosedTime(_cursor.isNull(_cursorIndexOfClosedTime) ? null : _cursor.getString(_cursorIndexOfClosedTime));
        _item.setCommentCount(_cursor.isNull(_cursorIndexOfCommentCount) ? null : _cursor.getString(_cursorIndexOfCommentCount));
        _item.setCreatedTime(_cursor.isNull(_cursorIndexOfCreatedTime) ? null : _cursor.getString(_cursorIndexOfCreatedTime));
        _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
        _item.setStatus(_cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus));
        _item.setResponseDueDate(_cursor.isNull(_cursorIndexOfResponseDueDate) ? null : _cursor.getString(_cursorIndexOfResponseDueDate));
        _item.setPhone(_cursor.isNull(_cursorIndexOfPhone) ? null : _cursor.getString(_cursorIndexOfPhone));
        _item.setResolution(_cursor.isNull(_cursorIndexOfResolution) ? null : _cursor.getString(_cursorIndexOfResolution));
        _item.setProductId(_cursor.isNull(_cursorIndexOfProductId) ? null : _cursor.getString(_cursorIndexOfProductId));
        _item.setContactId(_cursor.isNull(_cursorIndexOfContactId) ? null : _cursor.getString(_cursorIndexOfContactId));
        _item.setEmail(_cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail));
        _item.setClassification(_cursor.isNull(_cursorIndexOfClassification) ? null : _cursor.getString(_cursorIndexOfClassification));
        _item.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
        _item.setCategory(_cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory));
        _item.setCreatorName(_cursor.isNull(_cursorIndexOfCreatorName) ? null : _cursor.getString(_cursorIndexOfCreatorName));
        _item.setCreatorPhotoURL(_cursor.isNull(_cursorIndexOfCreatorPhotoURL) ? null : _cursor.getString(_cursorIndexOfCreatorPhotoURL));
        _item.setAssigneeName(_cursor.isNull(_cursorIndexOfAssigneeName) ? null : _cursor.getString(_cursorIndexOfAssigneeName));
        _item.setAssigneePhotoURL(_cursor.isNull(_cursorIndexOfAssigneePhotoURL) ? null : _cursor.getString(_cursorIndexOfAssigneePhotoURL));
        _item.setModifiedByUserID(_cursor.isNull(_cursorIndexOfModifiedByUserID) ? null : _cursor.getString(_cursorIndexOfModifiedByUserID));
        _item.setModifiedByUserName(_cursor.isNull(_cursorIndexOfModifiedByUserName) ? null : _cursor.getString(_cursorIndexOfModifiedByUserName));
        _item.setModifiedByUserPhotoURL(_cursor.isNull(_cursorIndexOfModifiedByUserPhotoURL) ? null : _cursor.getString(_cursorIndexOfModifiedByUserPhotoURL));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasBlueprint);
        _item.setHasBlueprint(_tmp != 0);
        _item.setLayoutId(_cursor.isNull(_cursorIndexOfLayoutId) ? null : _cursor.getString(_cursorIndexOfLayoutId));
        _item.setFilterStatus(_cursor.isNull(_cursorIndexOfFilterStatus) ? null : _cursor.getString(_cursorIndexOfFilterStatus));
        _item.setFilterType(_cursor.isNull(_cursorIndexOfFilterType) ? null : _cursor.getString(_cursorIndexOfFilterType));
        _item.setAttachments(_cursor.isNull(_cursorIndexOfAttachments) ? null : _cursor.getString(_cursorIndexOfAttachments));
        _item.setLanguage(_cursor.isNull(_cursorIndexOfLanguage) ? null : _cursor.getString(_cursorIndexOfLanguage));
        _item.setAccountId(_cursor.isNull(_cursorIndexOfAccountId) ? null : _cursor.getString(_cursorIndexOfAccountId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the caller's query as a read and returns the first column of its first row as an int, or
   * 0 when there are no rows; if that first row's first column holds 7, the method returns 7.
   */
  @Override
  public int deleteTicketsWithRawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(query, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // The value is read by position 0, so the first item in the caller's select list decides
        // what is returned.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<TicketEntity> getTicketsWithRawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(query, null);
    try {
      // Rows are mapped by the tolerant converter because the caller chooses the select list; a
      // projection that leaves out columns fills fewer fields instead of throwing, as the
      // fixed-query readers would.
      final List<TicketEntity> _result = new ArrayList<TicketEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TicketEntity _item;
        _item = TicketDAOImpl.__entityCursorConverter_comZohoDeskAsapAsap_ticketsEntitiesTicketEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Fills only the fields whose columns are present in the cursor.
  public static TicketEntity __entityCursorConverter_comZohoDeskAsapAsap_ticketsEntitiesTicketEntity(
      final Cursor cursor) {
    // Any field whose column is absent keeps whatever value the TicketEntity constructor gives it.
    final TicketEntity ticketEntity = new TicketEntity();
    // One variable is reused for every lookup; getColumnIndex returns -1 for a column the cursor
    // lacks, and each block tests for that before reading.
    int index;

    // For a projection of only ticketId and subject, just the ticketId and subject blocks find an
    // index; every other test sees -1 and skips its setter.
    index = cursor.getColumnIndex("_id");
    if (index != -1) {
      ticketEntity.setRowId(cursor.getInt(index));
    }

    index = cursor.getColumnIndex("ticketnumber");
    if (index != -1) {
      ticketEntity.setTicketNumber(cursor.isNull(index) ? null : cursor.getString(index));
    }

    index = cursor.getColumnIndex("modifiedTime");
    if (index != -1) {
      ticketEntity.setModifiedTime(cursor.isNull(index) ? null : cursor.getString(index));
    }

    index = cursor.getColumnIndex("subject");
    if (index != -1) {
      ticketEntity.setSubject(cursor.isNull(index) ? null : cursor.getString(index));
    }

    index = cursor.getColumnIndex("dueDate");
    if (index != -1) {
      ticketEntity.setDueDate(cursor.isNull(index) ? null : cursor.getString(index));
    }

    index = cursor.getColumnIndex("departmentId");
    if (index != -1) {
      ticketEntity.setDepartmentId(cursor.isNull(index) ? null : cursor.getString(index));
    }

    index = cursor.getColumnIndex("channel");
    if (index != -1) {
      ticketEntity.setChannel(cursor.isNull(index) ? null : cursor.getString(index));
    }

    index = cursor.getColumnIndex("threadCount");
    if (index != -1) {
      ticketEntity.setThreadCount(cursor.isNull(index) ? null : cursor.getString(index));
    }

    index = cursor.getColumnIndex("priority");
    if (index != -1) {
      ticketEntity.setPriority(cursor.isNull(index) ? null : cursor.getString(index));
    }

    index = cursor.getColumnIndex("assigneeId");
    if (index != -1) {
      ticketEntity.setAssigneeId(cursor.isNull(index) ? null : cursor.getString(index));
    }

    index = cursor.getColumnIndex("closedTime");
    if (index != -1) {
      ticketEntity.setClosedTime(cursor.isNull(index) ? null : cursor.getString(index));
    }

    index = cursor.getColumnIndex("commentCount");
    if (index != -1) {
      ticketEntity.setCommentCount(cursor.isNull(index) ? null : cursor.getString(index));
    }

    index = cursor.getColumnIndex("createdTime");
    if (index != -1) {
      ticketEntity.setCreatedTime(cursor.isNull(index) ? null : cursor.getString(index));
    }

    // The ticketId column feeds setId, not a setter named after the column.
    index = cursor.getColumnIndex("ticketId");
    if (index != -1) {
      ticketEntity.setId(cursor.isNull(index) ? null : cursor.getString(index));
    }

    index = cursor.getColumnIndex("status");
    if (index != -1) {
      ticketEntity.setStatus(cursor.isNull(index) ? null : cursor.getString(index));
    }

    index = cursor.getColumnIndex("responseDueDate");
    if (index != -1) {
      ticketEntity.setResponseDueDate(cursor.isNull(index) ? null : cursor.getString(index));
    }

    index = cursor.getColumnIndex("phone");
    if (index != -1) {
      ticketEntity.setPhone(cursor.isNull(index) ? null : cursor.getString(index));
    }

    index = cursor.getColumnIndex("resolution");
    if (index != -1) {
      ticketEntity.setResolution(cursor.isNull(index) ? null : cursor.getString(index));
    }

    index = cursor.getColumnIndex("productId");
    if (index != -1) {
      ticketEntity.setProductId(cursor.isNull(index) ? null : cursor.getString(index));
    }

    index = cursor.getColumnIndex("contactId");
    if (index != -1) {
      ticketEntity.setContactId(cursor.isNull(index) ? null : cursor.getString(index));
    }

    index = cursor.getColumnIndex("email");
    if (index != -1) {
      ticketEntity.setEmail(cursor.isNull(index) ? null : cursor.getString(index));
    }

    index = cursor.getColumnIndex("classification");
    if (index != -1) {
      ticketEntity.setClassification(cursor.isNull(index) ? null : cursor.getString(index));
    }

    // The descriptionData column feeds setDescription.
    index = cursor.getColumnIndex("descriptionData");
    if (index != -1) {
      ticketEntity.setDescription(cursor.isNull(index) ? null : cursor.getString(index));
    }

    index = cursor.getColumnIndex("category");
    if (index != -1) {
      ticketEntity.setCategory(cursor.isNull(index) ? null : cursor.getString(index));
    }

    index = cursor.getColumnIndex("creatorName");
    if (index != -1) {
      ticketEntity.setCreatorName(cursor.isNull(index) ? null : cursor.getString(index));
    }

    index = cursor.getColumnIndex("creatorPhotoURL");
    if (index != -1) {
      ticketEntity.setCreatorPhotoURL(cursor.isNull(index) ? null : cursor.getString(index));
    }

    index = cursor.getColumnIndex("assigneeName");
    if (index != -1) {
      ticketEntity.setAssigneeName(cursor.isNull(index) ? null : cursor.getString(index));
    }

    index = cursor.getColumnIndex("assigneephotoURL");
    if (index != -1) {
      ticketEntity.setAssigneePhotoURL(cursor.isNull(index) ? null : cursor.getString(index));
    }

    index = cursor.getColumnIndex("modifiedByUserID");
    if (index != -1) {
      ticketEntity.setModifiedByUserID(cursor.isNull(index) ? null : cursor.getString(index));
    }

    index = cursor.getColumnIndex("modifiedByUsername");
    if (index != -1) {
      ticketEntity.setModifiedByUserName(cursor.isNull(index) ? null : cursor.getString(index));
    }

    index = cursor.getColumnIndex("modifiedByUserphotoURL");
    if (index != -1) {
      ticketEntity.setModifiedByUserPhotoURL(cursor.isNull(index) ? null : cursor.getString(index));
    }

    // Unlike the text columns there is no isNull test; the integer is read and any non-zero value
    // becomes true.
    index = cursor.getColumnIndex("hasBluePrint");
    if (index != -1) {
      ticketEntity.setHasBlueprint(cursor.getInt(index) != 0);
    }

    index = cursor.getColumnIndex("layoutId");
    if (index != -1) {
      ticketEntity.setLayoutId(cursor.isNull(index) ? null : cursor.getString(index));
    }

    index = cursor.getColumnIndex("filterStatus");
    if (index != -1) {
      ticketEntity.setFilterStatus(cursor.isNull(index) ? null : cursor.getString(index));
    }

    index = cursor.getColumnIndex("filterType");
    if (index != -1) {
      ticketEntity.setFilterType(cursor.isNull(index) ? null : cursor.getString(index));
    }

    index = cursor.getColumnIndex("attachments");
    if (index != -1) {
      ticketEntity.setAttachments(cursor.isNull(index) ? null : cursor.getString(index));
    }

    index = cursor.getColumnIndex("language");
    if (index != -1) {
      ticketEntity.setLanguage(cursor.isNull(index) ? null : cursor.getString(index));
    }

    index = cursor.getColumnIndex("accountId");
    if (index != -1) {
      ticketEntity.setAccountId(cursor.isNull(index) ? null : cursor.getString(index));
    }

    // The entity is returned even when no column matched, so an unrelated projection gives an
    // object holding only default values, never null.
    return ticketEntity;
  }
}
