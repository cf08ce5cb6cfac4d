/*
 * Registers one table for change tracking: it adds the table's row to
 * platform_table_modification_log, then creates one temporary trigger per event in
 * TableInvalidationTracker.triggerEvents that flags that row when the table changes.
 */
package app.platform.sync

import android.database.sqlite.SQLiteDatabase

class AddTriggersAction(
    private val database: SQLiteDatabase,
    private val tracker: TableInvalidationTracker,
    private val tableName: String,
) {
    suspend fun run() {
        // OR IGNORE keeps any existing row for this table, along with its invalidated value.
        database.execSQL(
            "INSERT OR IGNORE INTO platform_table_modification_log VALUES(\"" + tableName + "\", 0)"
        )
        for (event in TableInvalidationTracker.triggerEvents) {
            database.execSQL(
                buildString {
                    append("CREATE TEMP TRIGGER IF NOT EXISTS ")
                    // For table notes and event INSERT, the name is
                    // platform_table_modification_trigger_notes_INSERT, which DropTriggersAction
                    // rebuilds to drop it.
                    append("`platform_table_modification_trigger_")
                    append(tableName)
                    append("_")
                    append(event)
                    append("`")
                    append(" AFTER ")
                    append(event)
                    append(" ON '")
                    append(tableName)
                    append("' BEGIN ")
                    append("UPDATE platform_table_modification_log SET invalidated = 1 WHERE table_name = '")
                    append(tableName)
                    append("' AND invalidated = 0; END")
                }
            )
        }
    }
}
