/*
 * Opens the SQLite database that a ZPDatabase describes and creates its tables on first use. On
 * upgrade it finds a chain of migrations and runs them in one transaction. runReadTransaction runs
 * a read query on the IO dispatcher. When it is given a DbStep, it also parses the query's table
 * names, registers the step with the helper's TableInvalidationTracker, raises the per-table
 * counts and starts trigger sync in the background.
 */
package database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.zoho.desk.platform.proto.database.Migration
import com.zoho.desk.platform.proto.database.ReadTransaction
import com.zoho.desk.platform.proto.database.ZPDatabase
import com.zoho.desk.platform.proto.type.TypedValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.sql.SqlPlaceholders
import app.database.DbStep
import app.platform.sync.ObserverCleanup
import app.platform.sync.SyncTriggersAction
import app.platform.sync.TableInvalidationTracker
import app.platform.sync.readQuery
import java.io.Serializable

class DatabaseHelper(context: Context, @JvmField val zpDatabase: ZPDatabase) :
    SQLiteOpenHelper(context, zpDatabase.name, null, zpDatabase.version) {
    override fun onConfigure(db: SQLiteDatabase?) {
        super.onConfigure(db)
        // onConfigure runs before onCreate and onUpgrade, so foreign key checks also apply to
        // table creation and migration statements.
        db?.setForeignKeyConstraintsEnabled(true)
    }

    override fun onCreate(db: SQLiteDatabase?) {
        for (sql in zpDatabase.tables) {
            db?.execSQL(sql)
        }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        val migrations = zpDatabase.migrations
        // A breadth-first search over each migration's from and to versions picks the path with
        // the fewest steps, and any migration past newVersion is skipped. For example, with 1→2,
        // 2→3 and 1→3, an upgrade from 1 to 3 picks the single 1→3 step.
        val migrationPath: List<Migration> = if (oldVersion == newVersion) {
            emptyList()
        } else {
            val queue = ArrayDeque<Pair<Int, List<Migration>>>()
            val visited = mutableSetOf<Int>()
            queue.addLast(oldVersion to emptyList())
            var found: List<Migration>? = null

            while (queue.isNotEmpty()) {
                val (currentVersion, path) = queue.removeFirst()
                if (currentVersion == newVersion) {
                    found = path
                    break
                }
                // A version that has already been expanded is skipped, so a cycle among migrations
                // cannot loop forever.
                if (!visited.add(currentVersion)) continue

                val next = migrations.filter { it.from == currentVersion }
                for (migration in next) {
                    if (migration.to <= newVersion) {
                        val updatedPath = path + migration
                        queue.addLast(migration.to to updatedPath)
                    }
                }
            }

            // If no chain leads to newVersion, the upgrade fails here before any SQL runs.
            found ?: throw IllegalStateException("No migration path from $oldVersion to $newVersion")
        }


        // All steps share one transaction, so a failing query rolls back every migration this
        // upgrade has already applied.
        db.beginTransaction()
        try {
            for (migration in migrationPath) {
                for (query in migration.queries) {
                    db.execSQL(query)
                }
                // Records the version reached after each step.
                db.execSQL("PRAGMA user_version = ${migration.to}")
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Runs [transaction] with [args] on the IO dispatcher. If [callback] is given, it is
     * registered as an observer of the tables named in the query.
     */
    suspend fun runReadTransaction(
        transaction: ReadTransaction,
        args: HashMap<String, Any?>,
        callback: DbStep?
    ): Serializable {
        val result: TypedValue = withContext(Dispatchers.IO) {
            readQuery(
                database = this@DatabaseHelper,
                transaction = transaction,
                arguments = args
            )
        }

        callback?.let {
            // Normalizes the query for matching by turning placeholders into ? and collapsing
            // newlines and runs of whitespace into single spaces.
            val query = SqlPlaceholders.replacePlaceholders(transaction.query, "?")
                .replace("\n", " ")
                .replace("\\s+".toRegex(), " ")
                .trim()
            // Captures the name that follows FROM, JOIN, UPDATE, INTO or DELETE FROM, in any case.
            // For example, "select * from main.tickets t join users u" matches main.tickets and
            // users, and stripping the prefix before the dot gives tickets.
            val regex = Regex("(?i)\\b(from|join|update|into|delete\\s+from)\\s+([a-zA-Z0-9_\\.]+)")
            val matches = regex.findAll(query)
            val tableNames = arrayListOf<String>()

            for (match in matches) {
                val rawTable = match.groupValues[2]
                val tableName = rawTable.split(".").last().trim() // Part after the last dot
                tableNames.add(tableName)
            }
            // Each helper gets one tracker, created on the first registration and reused after
            // that.
            val invalidationTracker = TableInvalidationTracker.pendingChanges.getOrPut(this@DatabaseHelper) {
                TableInvalidationTracker(this@DatabaseHelper)
            }
            val observerCleanup = ObserverCleanup(
                observer = callback, tableNames = tableNames, table = invalidationTracker
            )
            invalidationTracker.observerList.add(observerCleanup)
            // Count one more registration for each queried table
            for (table in tableNames) {
                // A table named twice in the query is counted twice.
                val observerCounts = invalidationTracker.tableCounts
                observerCounts[table] = observerCounts.getOrPut(table) { 0 } + 1
            }
            // Trigger sync starts in a new scope and is not awaited, so the result returns before
            // the sync finishes.
            CoroutineScope(Dispatchers.IO).launch {
                SyncTriggersAction(invalidationTracker).run()
            }
        }

        return result
    }
}
