package app.platform.sync

import database.DatabaseHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TableInvalidationTracker(
    val databaseHelper: DatabaseHelper,
) {
    val tableCounts = HashMap<String, Int>()
    val lastSeen = HashMap<String, Boolean>()
    val changedTables = HashMap<String, Int>()
    val observerList = ArrayList<ObserverCleanup>()

    init {
        CoroutineScope(Dispatchers.IO).launch(
            block = ModificationLogSetup(this)
        )
    }

    companion object {
        /**
         * AddTriggersAction and DropTriggersAction both loop over this array, which keeps trigger
         * names in step.
         */
        val triggerEvents = arrayOf("UPDATE", "DELETE", "INSERT")
        val pendingChanges = LinkedHashMap<DatabaseHelper, TableInvalidationTracker>()

        // Marks a table 1 when its count turned positive, 2 when it no longer is, 0 when unchanged.
        fun collectChangedTables(tracker: TableInvalidationTracker): HashMap<String, Int> {
            // For example, a count going from 0 to 3 gives 1, from 3 to 5 gives 0, and from 5 to 0
            // gives 2.
            for ((tableName, count) in tracker.tableCounts) {
                val state = count > 0
                // A table never seen before counts as not positive.
                val previousState = tracker.lastSeen.get(tableName) ?: false
                if (state != previousState) {
                    val changeType = if (state) 1 else 2
                    tracker.changedTables.put(tableName, changeType)
                } else {
                    tracker.changedTables.put(tableName, 0)
                }
                tracker.lastSeen.put(tableName, state)
            }
            tracker.changedTables.keys.retainAll(tracker.tableCounts.keys)
            for (entry in tracker.lastSeen.entries) {
                if (!tracker.tableCounts.containsKey(entry.key)) {
                    tracker.changedTables.put(entry.key, if (entry.value) 2 else 0)
                    entry.setValue(false)
                }
            }
            // This returns the tracker's own map, not a copy. Tables no longer in tableCounts count
            // as not positive and lose their older entries.
            return tracker.changedTables
        }
    }
}
