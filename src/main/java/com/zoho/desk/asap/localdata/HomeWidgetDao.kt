/*
 * Reads and writes the ASAPWidgets table through Room's low-level API. It clears the table with a
 * shared DeleteStatement, reads it with a SELECT mapped column by column into ZDPWidgetEntity, and
 * writes with an INSERT OR REPLACE statement bound once per widget. Every method first asserts it
 * is not inside a suspending transaction. Both writes run in a single transaction each, so a
 * failure part-way leaves the table as it was.
 */
package com.zoho.desk.asap.localdata

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import com.zoho.answerbot.chat.database.DeleteStatement
import com.zoho.answerbot.chat.database.EntityInsertAdapter
import com.zoho.desk.asap.entities.ZDPWidgetEntity

/**
 * The home widgets table (ASAPWidgets) of ZDPHomeDatabase.
 */
class HomeWidgetDao(database: ZDPHomeDatabase_Impl) {

    /**
     * Database that every query and statement here runs against.
     */
    @JvmField
    var target: ZDPHomeDatabase = database

    @JvmField
    var extra: EntityInsertAdapter = EntityInsertAdapter(database, 15)

    /**
     * Acquired and released around each deleteAllWidgets call, so the one compiled statement is
     * reused.
     */
    @JvmField
    var arg: DeleteStatement = DeleteStatement(database, 28)

    /** Removes every stored home widget. */
    fun deleteAllWidgets() {
        val database = target
        database.assertNotSuspendingTransaction()
        val deleteStatement = arg
        val statement = deleteStatement.acquire()
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            deleteStatement.release(statement)
        }
    }

    fun getAllWidgets(): ArrayList<ZDPWidgetEntity> {
        // The query takes no bind arguments, hence 0.
        val query = RoomSQLiteQuery.acquire("SELECT * from ASAPWidgets", 0)
        val database = target
        database.assertNotSuspendingTransaction()
        val cursor = database.query(query, null)
        val widgets = try {
            // Missing columns throw here, so a schema mismatch fails before any row is read.
            val rowIdIndex = getColumnIndexOrThrow(cursor, "_id")
            val widgetIdIndex = getColumnIndexOrThrow(cursor, "widgetId")
            val typeIndex = getColumnIndexOrThrow(cursor, "type")
            val showNameIndex = getColumnIndexOrThrow(cursor, "showName")
            val contentIndex = getColumnIndexOrThrow(cursor, "content")
            val nameIndex = getColumnIndexOrThrow(cursor, "name")
            val orderIndex = getColumnIndexOrThrow(cursor, "order")
            val list = ArrayList<ZDPWidgetEntity>(cursor.count)
            while (cursor.moveToNext()) {
                val entity = ZDPWidgetEntity()
                entity.rowId = cursor.getInt(rowIdIndex)
                entity.widgetId = if (cursor.isNull(widgetIdIndex)) null else cursor.getString(widgetIdIndex)
                entity.type = if (cursor.isNull(typeIndex)) null else cursor.getString(typeIndex)
                // showName is stored as an integer: NULL stays null, 0 is false and any other
                // value true.
                val showName: Int? = if (cursor.isNull(showNameIndex)) null else cursor.getInt(showNameIndex)
                entity.showName = if (showName == null) null else showName != 0
                entity.content = if (cursor.isNull(contentIndex)) null else cursor.getString(contentIndex)
                entity.name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                entity.order = if (cursor.isNull(orderIndex)) null else cursor.getInt(orderIndex)
                list.add(entity)
            }
            list
        } finally {
            // Cursor and query are released even if mapping a row throws.
            cursor.close()
            query.release()
        }
        return widgets
    }

    /** Stores the given widgets; a widget with the same row id is replaced. */
    fun insertWidgets(widgets: List<ZDPWidgetEntity>) {
        val database = target
        database.assertNotSuspendingTransaction()
        val statement = database.compileStatement(
            "INSERT OR REPLACE INTO `ASAPWidgets` (`_id`,`widgetId`,`type`,`showName`,`content`,`name`,`order`) VALUES (nullif(?, 0),?,?,?,?,?,?)")
        database.beginTransaction()
        try {
            for (widget in widgets) {
                // Parameters are reset so each widget is bound from scratch.
                statement.clearBindings()
                statement.bindLong(1, widget.rowId.toLong())
                widget.widgetId?.let { statement.bindString(2, it) } ?: statement.bindNull(2)
                widget.type?.let { statement.bindString(3, it) } ?: statement.bindNull(3)
                // Written as 1 or 0, matching how getAllWidgets reads it back.
                widget.showName?.let { statement.bindLong(4, if (it) 1L else 0L) } ?: statement.bindNull(4)
                widget.content?.let { statement.bindString(5, it) } ?: statement.bindNull(5)
                widget.name?.let { statement.bindString(6, it) } ?: statement.bindNull(6)
                widget.order?.let { statement.bindLong(7, it.toLong()) } ?: statement.bindNull(7)
                statement.executeInsert()
            }
            // All widgets commit together; an exception on any one rolls back the whole batch.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            // The statement is compiled on each call, so it is closed here rather than kept.
            statement.close()
        }
    }
}
