/*
 * Reads the table names that the temporary modification log marks invalidated, clears those marks
 * and commits, then runs each observer whose table names include one of them. The transaction ends
 * before any observer's step runs, so observers run outside it.
 */
package app.platform.sync

/** Runs the observers of the tables the modification log marks invalidated (ModificationLogTask's kind 0). */
class InvalidatedTablesNotifier(private val tracker: TableInvalidationTracker) {
    suspend operator fun invoke(receiver: Any?) {
                // Collects invalidated tables, clears their flag and runs the observers watching them
            val changedTables = ArrayList<String>()
            val db = tracker.databaseHelper.writableDatabase
            db.beginTransaction()
            try {
                db.rawQuery("SELECT * FROM platform_table_modification_log WHERE invalidated = 1;", null).use {
                while (it.moveToNext()) {
                // Column 0 is table_name, the first column of the log table that
                // ModificationLogSetup creates.
                changedTables.add(it.getString(0))
            }
            }
                if (changedTables.isNotEmpty()) {
                // The reset is skipped when no row was read.
                db.execSQL("UPDATE platform_table_modification_log SET invalidated = 0 WHERE invalidated = 1")
            }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
            val triggeredObservers = ArrayList<ObserverCleanup>()
            for (table in changedTables) {
                for (observer in tracker.observerList) {
                    if (table in observer.tableNames) {
                        triggeredObservers.add(observer)
                    }
                }
            }
            triggeredObservers.forEach { it.runStep() }
    }
}
