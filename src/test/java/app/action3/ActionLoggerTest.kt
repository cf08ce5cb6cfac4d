/*
 * Checks that an enabled ActionLogger records a method's flow and actions, files the finished log
 * under its screen name and emits builder log entries. It also checks that a MethodLog survives a
 * JSON round trip through ActionLogger.json. clearActionLogger wipes every collection, counter and
 * the app id under the object's lock, and runs both before and after each test.
 */
package app.action3

import app.logic.ExpressionResult
import com.zoho.desk.platform.proto.type.Struct
import com.zoho.desk.platform.proto.type.TypedValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * ActionLogger is one object for every test of a sandbox: a test that enables it takes it back to disabled and empty
 * when it ends, so no flows or entries of one test reach another.
 */
internal fun clearActionLogger() = synchronized(ActionLogger) {
    // Disabled first, so nothing is recorded while the collections are being cleared.
    ActionLogger.enabled = false
    listOf(ActionLogger.unusedMap, ActionLogger.methodLogs, ActionLogger.methodLogsByName, ActionLogger.actionsByFlow,
        ActionLogger.listenersByFlow, ActionLogger.keyIdMap, ActionLogger.screenFlowIds, ActionLogger.methodFlowIds,
        ActionLogger.flowIdentifiers, ActionLogger.actionIds).forEach { it.clear() }
    ActionLogger.logEntries.clear()
    // The event counter and app id are reset too; otherwise the entries of a later test would
    // continue from this test's count.
    ActionLogger.eventCount = 0
    ActionLogger.appId = null
}

@RunWith(RobolectricTestRunner::class)
class ActionLoggerTest {
    // the entries asserted below are this test's only
    @Before
    @After
    fun clearLogger() = clearActionLogger()

    @Test
    fun flowIsRecordedInOrderAndItsLogRoundTripsThroughJson() {
        // The !! calls below assume the logger hands back ids once it is enabled.
        ActionLogger.enabled = true
        val params = mapOf("n" to TypedValue(intValue = 3), "cart" to TypedValue(jsonObject = Struct(mapOf("c" to TypedValue(intValue = 1)))))
        val flow = ActionLogger.logMethodStart("m1", "home", params, TriggerModel.TriggeredActionType.ScreenLoad, "loadHome")!!
        val query = ActionLogger.recordAction(flow, "a1", "DATABASE", "query")!!
        val switch = ActionLogger.recordAction(flow, "a2", "SWITCH", "pick")!!
        // completed out of order: the method log keeps creation order
        val case = ExpressionResult(mutableListOf(), mutableListOf(), mutableListOf()).apply {
            // A single true action result under "AND" gives the case result true.
            operator = "AND"; actionResults.add(true); result = true
        }
        ActionLogger.recordSwitch(flow, switch, "caseA", null, hashMapOf("caseA" to case))
        ActionLogger.attachQuery(flow, query, "SELECT * FROM t WHERE id = ?")
        // Read before archiveMethod; after that the test finds the same log through
        // methodLogsByName["home"].
        val log = ActionLogger.methodLogs.getValue(flow)
        ActionLogger.archiveMethod(flow)

        assertEquals(listOf("a1", "a2"), log.methodActionLogs.map { it.actionKey })
        assertEquals(listOf(log), ActionLogger.methodLogsByName["home"])
        assertEquals(listOf("app", "screen", "actionflow", "action", "action"),
            ActionLogger.logEntries.map { (it as StandardBuilderLog).type })

        val text = ActionLogger.json.encodeToString(MethodLog.serializer(), log)
        assertTrue(text, text.contains("\"mID\":\"m1\"") && text.contains("\"tA\":{\"type\":\"ScreenLoad\"}"))
        // The int parameter is written as a bare number, and the object parameter as a string
        // starting with "@".
        assertTrue(text, text.contains("\"n\":3") && text.contains("\"cart\":\"@"))
        val back = ActionLogger.json.decodeFromString(MethodLog.serializer(), text)
        // Encoding the decoded log again gives identical text, so no field is lost.
        assertEquals(text, ActionLogger.json.encodeToString(MethodLog.serializer(), back))
        assertEquals("SELECT * FROM t WHERE id = ?", (back.methodActionLogs[0].methodActionDetails as DatabaseActionDetails).query)
        assertEquals("caseA", (back.methodActionLogs[1].methodActionDetails as SwitchAction).executedAction)
    }
}
