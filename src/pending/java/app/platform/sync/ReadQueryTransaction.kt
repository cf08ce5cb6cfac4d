package app.platform.sync

import com.zoho.desk.platform.proto.database.ReadTransaction
import com.zoho.desk.platform.proto.type.TypedValue
import app.ui.binding.MultiLambda
import database.DatabaseHelper
import n6.SqlPlaceholders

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
        // Arguments are evaluated left to right, so properties becomes an array only after the
        // replacement has run with it.
        val rawQuery =
            readableDatabase.rawQuery(
                (SqlPlaceholders.placeholderRegex).replace(
                    query, MultiLambda(3, arguments, properties)
                ),
                properties.toTypedArray()
            )
        // Success is marked only after the result is built. A failure while reading ends the
        // transaction unmarked.
        return android.support.v4.media.session.a_2.R(rawQuery, transaction.resultType).also {
            readableDatabase.setTransactionSuccessful()
        }
    } finally {
        readableDatabase.endTransaction()
    }
}
