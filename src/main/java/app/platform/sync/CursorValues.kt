/*
 * Converts between protobuf TypedValue objects and SQLite. bindValues fills a compiled statement's
 * 1-based parameters from a list of TypedValues. readCursor turns a query cursor into a single
 * TypedValue shaped by a DBResultType: an array of rows, one row, or an empty value. readRow
 * builds an object from named columns or takes column 0, and readColumn converts one cell by its
 * declared base type.
 */
package app.platform.sync

import android.database.Cursor
import android.database.sqlite.SQLiteStatement
import com.zoho.desk.platform.proto.database.DBResultType
import com.zoho.desk.platform.proto.type.ListValue
import com.zoho.desk.platform.proto.type.Struct
import com.zoho.desk.platform.proto.type.TypedValue
import okio.ByteString.Companion.toByteString

fun bindValues(statement: SQLiteStatement, values: List<Any?>) {
    values.forEachIndexed { i, value ->
        val index = i + 1
        // The cast throws for any non-null element that is not a TypedValue, and a null element
        // binds NULL. The first non-null field in the order below is bound, so a value with both
        // stringValue and intValue binds as text.
        val typed = value as TypedValue?
        when {
            typed?.stringValue != null -> statement.bindString(index, typed.stringValue)
            typed?.intValue != null -> statement.bindLong(index, typed.intValue!!.toLong())
            typed?.longValue != null -> statement.bindLong(index, typed.longValue!!)
            typed?.floatValue != null -> statement.bindDouble(index, typed.floatValue!!.toDouble())
            typed?.doubleValue != null -> statement.bindDouble(index, typed.doubleValue!!)
            // Booleans are stored as 1 or 0, which matches readColumn's booleanType read of getInt
            // != 0.
            typed?.boolValue != null -> statement.bindLong(index, if (typed.boolValue!!) 1L else 0L)
            typed?.byteValue != null -> statement.bindBlob(index, typed.byteValue!!.toByteArray())
            else -> statement.bindNull(index)
        }
    }
}

/**
 * cursor.use closes the cursor on every path. With jsonArray set, every row is read using the
 * element type; otherwise only the first row is read. No rows gives an empty TypedValue().
 */
fun readCursor(cursor: Cursor, resultType: DBResultType?): TypedValue = cursor.use {
    if (resultType?.jsonArray != null) {
        val rows = ArrayList<TypedValue>()
        while (it.moveToNext()) rows.add(readRow(it, resultType.jsonArray))
        TypedValue(jsonArray = ListValue(rows))
    } else if (it.moveToFirst()) {
        readRow(it, resultType)
    } else TypedValue()
}

private fun readRow(cursor: Cursor, resultType: DBResultType?): TypedValue {
    val struct = resultType?.jsonObject
    if (struct != null) {
        val fields = LinkedHashMap<String, TypedValue>()
        // Fields are matched to columns by name. A field with no matching column is left out
        // rather than set empty, and the LinkedHashMap keeps the struct's field order.
        for ((name, type) in struct.fields) {
            val column = cursor.getColumnIndex(name)
            if (column >= 0) fields[name] = readColumn(cursor, column, type.type)
        }
        return TypedValue(jsonObject = Struct(fields))
    }
    // Without an object shape, the row's first column is the whole value.
    return readColumn(cursor, 0, resultType?.type)
}

private fun readColumn(cursor: Cursor, column: Int, type: DBResultType.BaseType?): TypedValue {
    // SQL NULL becomes an empty TypedValue whatever the declared type.
    if (cursor.isNull(column)) return TypedValue()
    // A null or unlisted type falls through to getString, so an INTEGER cell 5 read with no type
    // gives stringValue "5".
    return when (type) {
        DBResultType.BaseType.intType -> TypedValue(intValue = cursor.getInt(column))
        DBResultType.BaseType.booleanType -> TypedValue(boolValue = cursor.getInt(column) != 0)
        DBResultType.BaseType.floatType -> TypedValue(floatValue = cursor.getFloat(column))
        DBResultType.BaseType.doubleType -> TypedValue(doubleValue = cursor.getDouble(column))
        DBResultType.BaseType.longType -> TypedValue(longValue = cursor.getLong(column))
        DBResultType.BaseType.bytesType -> TypedValue(byteValue = cursor.getBlob(column).toByteString())
        else -> TypedValue(stringValue = cursor.getString(column))
    }
}
