package app.platform.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Applies the table updates after observers are removed (ModificationLogTask's kind 1). */
class DroppedTablesUpdate(private val tracker: TableInvalidationTracker, private val droppedTables: ArrayList<String>) {
    suspend operator fun invoke(receiver: Any?) {
            // (TableInvalidationTracker, ArrayList) → two sequential updates on the IO dispatcher
            val tableNames = droppedTables
            // The requested table updates finish before the entity-rule triggers run. Each call
            // waits for its IO dispatcher switch to complete.
            withContext(Dispatchers.IO) { dropTriggers(tableNames) }
            withContext(Dispatchers.IO) { SyncTriggersAction(tracker).run() }
    }

    // The tables no observer watches any more lose their triggers and their last state, so a later
    // registration adds the triggers again.
    private suspend fun dropTriggers(tableNames: ArrayList<String>) {
        val database = tracker.databaseHelper.writableDatabase
        for (tableName in tableNames) {
            DropTriggersAction(database, tracker, tableName).run()
            tracker.lastSeen.remove(tableName)
        }
    }
}
