package app.platform.sync

import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.CoroutineScope

/** Creates the connection's temporary modification log table (MultiTaskSuspendLambda's last case). */
class ModificationLogSetup(private val tracker: TableInvalidationTracker) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
                val database: SQLiteDatabase = tracker.databaseHelper.writableDatabase
                database.beginTransaction()
                try {
                    database.execSQL("PRAGMA temp_store = MEMORY;")
                    database.execSQL("PRAGMA recursive_triggers='ON';")
                    // IF NOT EXISTS lets this run again on the same connection, and the primary
                    // key holds each table_name at most once.
                    database.execSQL("CREATE TEMP TABLE IF NOT EXISTS platform_table_modification_log (table_name TEXT PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)")
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
    }
}
