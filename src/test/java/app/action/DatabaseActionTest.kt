/*
 * Runs one method of database actions against a real notes database: it inserts three rows from a
 * list, renames one, reads titles twice and keeps the second read in persistent storage. A second
 * engine with the same app id then removes that stored key. The proxy LogicHandler sends
 * executeCud to writeBatchStatements and executeRead to DatabaseHelper.runReadTransaction, both on
 * the same helper. Persistent values are read back with resolveParamValue rather than through a
 * method. tearDown closes the helper and empties AppRegistry, so nothing carries into other cases.
 */
package app.action

import androidx.activity.ComponentActivity
import app.action3.TriggerModel.TriggeredActionType
import app.chat.task.AppManager
import app.chat.task.AppRegistry
import app.logic.LogicHandler
import app.platform.sync.writeBatchStatements
import com.zoho.desk.platform.proto.businessLogic.DatabaseAction
import com.zoho.desk.platform.proto.businessLogic.PersistentStorageAction
import com.zoho.desk.platform.proto.businessLogic.ZPMethod
import com.zoho.desk.platform.proto.businessLogic.ZPMethodAction
import com.zoho.desk.platform.proto.database.DBResultStructType
import com.zoho.desk.platform.proto.database.DBResultType
import com.zoho.desk.platform.proto.database.ReadTransaction
import com.zoho.desk.platform.proto.database.Transaction
import com.zoho.desk.platform.proto.database.ZPDatabase
import com.zoho.desk.platform.proto.type.ListValue
import com.zoho.desk.platform.proto.type.Struct
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPOutput
import com.zoho.desk.platform.proto.type.ZPScope
import database.DatabaseHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class DatabaseActionTest {
    /**
     * Unlike the other tests' text helpers, this returns a bare TypedValue rather than an input
     * param.
     */
    private fun text(s: String) = TypedValue(stringValue = s)
    /**
     * Reads one field of the list item currently being processed. For example, item("id") has the
     * dot path "$listItem.id", with $ escaped so Kotlin keeps it literal.
     */
    private fun item(path: String) = ZPInputParam(name = "\$listItem", scope = ZPScope.Method, jsonDotPath = "\$listItem.$path")
    /**
     * Builds the {id, title} object whose fields the add arguments pick out through item.
     */
    private fun note(id: Int, title: String) = TypedValue(jsonObject = Struct(mapOf("id" to TypedValue(intValue = id), "title" to text(title))))

    /**
     * The placeholders are escaped, so the SQL keeps the literal placeholder text that arguments
     * fill by name. titles returns a JSON array of {title} objects ordered by id, starting at the
     * given id.
     */
    private val notesDb = ZPDatabase(
        name = "notes.db", version = 1,
        tables = listOf("CREATE TABLE note(id INTEGER PRIMARY KEY, title TEXT)"),
        transactions = mapOf(
            "add" to Transaction(cud = "INSERT INTO note(id, title) VALUES(\${id}, \${title})"),
            "rename" to Transaction(cud = "UPDATE note SET title = \${title} WHERE id = \${id}"),
            "titles" to Transaction(read = ReadTransaction(
                query = "SELECT title FROM note WHERE id >= \${from} ORDER BY id",
                resultType = DBResultType(jsonArray = DBResultType(jsonObject = DBResultStructType(mapOf("title" to DBResultType(type = DBResultType.BaseType.stringType)))))
            ))
        )
    )

    /**
     * This is stored outside the test body so tearDown can close it even after a failed assertion.
     */
    private var openHelper: DatabaseHelper? = null

    // the notes database's connection is closed when the case ends, not left to a finalizer in a later test
    @After
    fun tearDown() {
        // The helper is null if the test threw before creating it.
        openHelper?.close()
        // This clears every registration, including "db_test".
        AppRegistry.instances.clear()
    }

    @Test
    fun databaseActionsWriteAndReadThroughDatabaseHelperAndStorageGoesThroughDataStore() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val manager = AppManager().also { it.initialize(activity) { _, _, _ -> } }
        AppRegistry.instances["db_test"] = manager
        // Opens notes.db with the single note table. The same helper serves both the writes and
        // the reads.
        val helper = DatabaseHelper(activity, notesDb).also { openHelper = it }
        // The host's database side, as the platform's database handler serves LogicHandler.
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, m, args ->
            @Suppress("UNCHECKED_CAST")
            when (m.name) {
                "executeCud" -> runBlocking {
                    // Each argument map in args[1] is copied into a HashMap inside an ArrayList,
                    // so the three list items give three inserts. args[0] is the string
                    // writeBatchStatements takes last.
                    writeBatchStatements(helper, ArrayList((args[1] as List<Map<String, Any?>>).map { HashMap(it) }), args[0] as String)
                }
                "executeRead" -> runBlocking { helper.runReadTransaction(args[0] as ReadTransaction, HashMap(args[1] as Map<String, Any?>), null) }
                else -> throw UnsupportedOperationException(m.name)
            }
        } as LogicHandler
        // The actions run in the order add, rename, read, keep, done, and only done returns a
        // value.
        val notes = ZPMethod(
            name = "notes", firstAction = "add",
            action = mapOf(
                // one insert per list item, then an update and a query with a parameter
                "add" to ZPMethodAction(nextAction = "rename", databaseAction = DatabaseAction(
                    transactionName = "add",
                    list = ZPInputParam(value_ = TypedValue(jsonArray = ListValue(listOf(note(1, "milk"), note(2, "eggs"), note(3, "tea")))), scope = ZPScope.Static),
                    arguments = listOf(ZPArgument("id", item("id")), ZPArgument("title", item("title")))
                )),
                "rename" to ZPMethodAction(nextAction = "read", databaseAction = DatabaseAction(
                    transactionName = "rename",
                    arguments = listOf(
                        ZPArgument("id", ZPInputParam(value_ = TypedValue(intValue = 2), scope = ZPScope.Static)),
                        ZPArgument("title", ZPInputParam(name = "newTitle", scope = ZPScope.Method))
                    )
                )),
                "read" to ZPMethodAction(nextAction = "keep", databaseAction = DatabaseAction(
                    transactionName = "titles",
                    arguments = listOf(ZPArgument("from", ZPInputParam(value_ = TypedValue(intValue = 2), scope = ZPScope.Static))),
                    returnValue = ZPOutput("titles", ZPScope.Method)
                )),
                // the rows go to persistent storage and are read back from it
                "keep" to ZPMethodAction(nextAction = "done", databaseAction = DatabaseAction(
                    transactionName = "titles",
                    arguments = listOf(ZPArgument("from", ZPInputParam(value_ = TypedValue(intValue = 3), scope = ZPScope.Static))),
                    returnValue = ZPOutput("lastTitles", ZPScope.Persistent)
                )),
                "done" to ZPMethodAction(returnAction = ZPInputParam(name = "titles", scope = ZPScope.Method))
            )
        )
        // The transaction map is passed so each transactionName can be resolved, and the app id
        // ties the engine to the registered manager.
        val engine = MethodEngine(mapOf("notes" to notes), emptyMap(), "db_test", handler, emptyMap(), null, null, notesDb.transactions, "s1", null, "Screen")

        // newTitle supplies the Method-scoped value that rename reads.
        val titles = engine.executeMethod("notes", hashMapOf("newTitle" to text("bread")), TriggeredActionType.Unknown)
        // Each title string is extracted, and it becomes null for any row without one.
        val rows = titles?.jsonArray?.values?.map { it.jsonObject?.fields?.get("title")?.stringValue }
        // The inserts give 1 milk, 2 eggs and 3 tea, and rename makes id 2 bread. Reading from id
        // 2 in id order then yields bread, tea.
        assertEquals(listOf("bread", "tea"), rows)

        // keep ran the same query from id 3, so only tea went to persistent storage under
        // lastTitles.
        val stored = engine.resolveParamValue(ZPInputParam(name = "lastTitles", scope = ZPScope.Persistent), emptyMap())
        assertEquals(listOf("tea"), stored?.jsonArray?.values?.map { it.jsonObject?.fields?.get("title")?.stringValue })

        // removeKey takes the stored rows out again
        val clear = ZPMethod(name = "clear", firstAction = "c", action = mapOf("c" to ZPMethodAction(
            persistentStorageAction = PersistentStorageAction(removeKey = ZPInputParam(value_ = text("lastTitles"), scope = ZPScope.Static))
        )))
        // This engine has no transactions and needs none, because removeKey only touches storage.
        // It shares "db_test" with the first engine.
        MethodEngine(mapOf("clear" to clear), emptyMap(), "db_test", handler, emptyMap(), null, null, emptyMap(), "s1", null, "Screen")
            .executeMethod("clear", hashMapOf(), TriggeredActionType.Unknown)
        // The key removed by the other engine no longer resolves for the first one.
        assertEquals(null, engine.resolveParamValue(ZPInputParam(name = "lastTitles", scope = ZPScope.Persistent), emptyMap()))
    }
}
