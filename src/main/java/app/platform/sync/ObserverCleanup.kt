/*
 * Holds an observer step behind a weak reference, along with the tables it watches on a tracker.
 * While the observer is reachable, runStep delegates to it. Once the observer is collected, the
 * wrapper removes itself from the observer list and decrements each table's count. Tables whose
 * last registration it held go to DroppedTablesUpdate on an IO coroutine.
 */
package app.platform.sync

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.database.DbStep
import java.lang.ref.WeakReference

class ObserverCleanup : DbStep {
    val observerRef: WeakReference<DbStep?>
    val table: TableInvalidationTracker
    val tableNames: ArrayList<String>
    constructor(observer: DbStep, tableNames: ArrayList<String>, table: TableInvalidationTracker) {
        this.table = table
        this.tableNames = tableNames
        observerRef = WeakReference<DbStep?>(observer)
    }
    override suspend fun runStep() {
        // Forwards to the observer while it is alive; once it is collected, releases its table registrations.
        val observer = observerRef.get()
        if (observer != null) {
            observer.runStep()
            return
        }
        table.observerList.remove(this)
        val droppedTables = ArrayList<String>()
        for (tableName in tableNames) {
            var count = table.tableCounts.get(tableName)
            // Tables absent from tableCounts are skipped.
            if (count != null) {
                // A count of 1 or less drops the entry instead of storing 0: for example, 3
                // becomes 2, but 1 is removed.
                if (count < 2) {
                    table.tableCounts.remove(tableName)
                    droppedTables.add(tableName)
                } else {
                    table.tableCounts.put(tableName, count - 1)
                }
            }
        }
        // The update is launched without being awaited, so runStep returns before it runs.
        CoroutineScope(Dispatchers.IO).launch {
            DroppedTablesUpdate(table, droppedTables)(this)
        }
    }
}
