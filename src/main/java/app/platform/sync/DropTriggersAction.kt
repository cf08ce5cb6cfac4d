/*
 * Removes the triggers that AddTriggersAction created for one table, rebuilding the same name for
 * each event and skipping any trigger that does not exist; the table's log row is not touched.
 */
package app.platform.sync

import android.database.sqlite.SQLiteDatabase

class DropTriggersAction(
    private val database: SQLiteDatabase,
    private val tracker: TableInvalidationTracker,
    private val tableName: String,
) {
    suspend fun run() {
        for (event in TableInvalidationTracker.triggerEvents) {
            database.execSQL(
                buildString {
                    append("DROP TRIGGER IF EXISTS ")
                    append("`platform_table_modification_trigger_")
                    append(tableName)
                    append("_")
                    append(event)
                    append("`")
                }
            )
        }
    }
}
