/*
 * Runs a ReadTransaction's query inside a transaction on the readable database and converts the
 * cursor into a TypedValue using the transaction's result type.
 */
package app.platform.sync

import com.zoho.desk.platform.proto.database.ReadTransaction
import com.zoho.desk.platform.proto.type.TypedValue
import app.action2.typedValueAsString
import database.DatabaseHelper
import app.sql.SqlPlaceholders

fun readQuery(
    database: DatabaseHelper,
    transaction: ReadTransaction,
    arguments: HashMap<String, Any?>,
): TypedValue {
    val readableDatabase = database.readableDatabase
    readableDatabase.beginTransaction()
    try {
        val query = transaction.query
        val properties = ArrayList<String>()
        // Each placeholder becomes ?, and the captured argument's string form is appended in match
        // order, so bind args line up by position. A missing or null argument binds an empty
        // string.
        val rawQuery =
            readableDatabase.rawQuery(
                (SqlPlaceholders.placeholderRegex).replace(query) { match ->
                    properties.add((arguments[match.groupValues[1]] as TypedValue?)?.typedValueAsString() ?: "")
                    "?"
                },
                properties.toTypedArray()
            )
        // The transaction is marked successful only after readCursor returns.
        return readCursor(rawQuery, transaction.resultType).also {
            readableDatabase.setTransactionSuccessful()
        }
    } finally {
        readableDatabase.endTransaction()
    }
}
