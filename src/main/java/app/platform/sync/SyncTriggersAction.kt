/*
 * Brings the database triggers in line with the tracker's table counts inside a single transaction
 * on the writable database: each table newly counted as positive gets triggers, and each table
 * that stopped being positive loses them.
 */
package app.platform.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncTriggersAction(
    private val tracker: TableInvalidationTracker,
) {
    suspend fun run() {
        val writableDb = tracker.databaseHelper.writableDatabase
        writableDb.beginTransaction()
        try {
            // This call also updates lastSeen, so a second call with unchanged counts marks every
            // table 0. For example, if the count for notes goes from 0 to 2, the previous state is
            // false and the new one true, so notes gets 1.
            val changedTables = TableInvalidationTracker.collectChangedTables(tracker)
            for ((tableName, state) in changedTables) {
                // State 0, for an unchanged table, matches neither branch and does nothing.
                when (state) {
                    1 -> {
                        withContext(Dispatchers.IO) {
                            AddTriggersAction(
                                database = writableDb,
                                tracker = tracker,
                                tableName = tableName
                            ).run()
                        }
                    }
                    2 -> {
                        withContext(Dispatchers.IO) {
                            DropTriggersAction(
                                database = writableDb,
                                tracker = tracker,
                                tableName = tableName
                            ).run()
                        }
                    }
                }
            }
            writableDb.setTransactionSuccessful()
        } finally {
            // Without setTransactionSuccessful, for example after an exception thrown mid-loop,
            // endTransaction rolls back every trigger change made in this run.
            writableDb.endTransaction()
        }
    }
}
