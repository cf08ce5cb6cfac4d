/*
 * Runs one SQL template once for each row map inside a single write transaction. Each ${name}
 * placeholder is bound to that row's value for name. Afterwards, if the database's invalidation
 * tracker has observers, the invalidated-tables notifier runs on the IO dispatcher.
 */
package app.platform.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import database.DatabaseHelper
import app.sql.SqlPlaceholders

suspend fun writeBatchStatements(
    database: DatabaseHelper,
    rows: ArrayList<HashMap<String, Any?>>,
    sql: String,
) {
    val writableDatabase = database.writableDatabase
    // setTransactionSuccessful is reached only after every row executes, so any thrown error makes
    // endTransaction roll back all rows.
    writableDatabase.beginTransaction()
    try {
        for (map in rows) {
            val sqliteStatement =
                writableDatabase.compileStatement(SqlPlaceholders.placeholderRegex.replace(sql, "?"))
            try {
                bindValues(sqliteStatement, SqlPlaceholders.placeholderRegex.findAll(sql).map{
                    (TemplatePlaceholder.PLACEHOLDER_MAPPER(it) as String)
                }.toList().map{
                    // A name missing from the row map binds null.
                    map[it]
                })
                sqliteStatement.execute()
            } finally {
                sqliteStatement.close()
            }
        }
        writableDatabase.setTransactionSuccessful()
    } finally {
        writableDatabase.endTransaction();
    }
    // getOrPut creates and caches one tracker per database on first use.
    val tableInvalidationTracker = TableInvalidationTracker.pendingChanges.getOrPut(database) { TableInvalidationTracker(database) }
    if (tableInvalidationTracker.observerList.isNotEmpty()) {
        withContext(Dispatchers.IO) { InvalidatedTablesNotifier(tableInvalidationTracker)(this) }
    }
}
