/*
 * Two Robolectric tests run MethodEngine over method definitions built from the platform's proto
 * types and check both the values they produce and what ActionLogger records. Each test first
 * registers an AppManager in AppRegistry under the same app id that the engine is built with.
 * tearDown empties the logger and the registry, so no logs or managers carry over into the next
 * test. The first test chains a parallel action, a fire-and-forget action, a call into a second
 * method and a return. The second sends a font through a proxy LogicHandler and checks both the
 * font it received and the logged SetFont details.
 */
package app.action

import androidx.activity.ComponentActivity
import app.action3.ActionLogger
import app.action3.ParallelAction
import app.action3.MethodLog
import app.action3.SetFont
import app.action3.TriggerModel.TriggeredActionType
import app.action3.clearActionLogger
import app.chat.task.AppManager
import app.chat.task.AppRegistry
import app.logic.LogicHandler
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.businessLogic.InvokeMethodCall
import com.zoho.desk.platform.proto.businessLogic.ZPFontRender
import com.zoho.desk.platform.proto.businessLogic.ZPUIAction
import com.zoho.desk.platform.proto.businessLogic.ZPMethod
import com.zoho.desk.platform.proto.businessLogic.ZPMethodAction
import com.zoho.desk.platform.proto.businessLogic.ZPParallel
import com.zoho.desk.platform.proto.businessLogic.ZPSystemMethod
import com.zoho.desk.platform.proto.systemMethod.Concat
import com.zoho.desk.platform.proto.systemMethod.Multiply
import com.zoho.desk.platform.proto.systemMethod.ToUpperCase
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPOutput
import com.zoho.desk.platform.proto.type.ZPResource
import com.zoho.desk.platform.proto.type.ZPResourceData
import com.zoho.desk.platform.proto.type.ZPScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.zoho.platform.data.data.ZPlatformFont
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

@RunWith(RobolectricTestRunner::class)
class MethodFlowTest {
    /**
     * These helpers build Static-scope params that carry a literal value. The named Method- and
     * Global-scope params below are looked up by name instead.
     */
    private fun static(v: TypedValue) = ZPInputParam(value_ = v, scope = ZPScope.Static)
    private fun int(i: Int) = static(TypedValue(intValue = i))
    private fun text(s: String) = static(TypedValue(stringValue = s))
    /**
     * The names passed here are left, right and done, all of which the setApp call below declares
     * as global variables.
     */
    private fun global(name: String) = ZPOutput(name, ZPScope.Global)

    @After
    fun tearDown() {
        // ActionLogger and AppRegistry.instances are shared by every test in the process, so both
        // are reset after each one.
        clearActionLogger()
        AppRegistry.instances.clear()
    }

    @Test
    fun parallelInvokeAndFireAndForgetRunAndTheLoggerRecordsTheFlow() {
        val manager = AppManager()
        // Robolectric supplies a fully set-up activity, and the callback does nothing.
        manager.initialize(Robolectric.buildActivity(ComponentActivity::class.java).setup().get()) { _, _, _ -> }
        // the app's global variables, as setApp builds them
        manager.setApp(ZPApp(appId = "flow_test", resources = ZPResource(globalVariable = listOf("left", "right", "done").associateWith { ZPResourceData(name = it) })))
        // The registry key matches the app id passed to MethodEngine below.
        AppRegistry.instances["flow_test"] = manager
        // This LogicHandler throws on any call, so the test fails if this flow reaches the handler
        // instead of staying inside the engine.
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as LogicHandler

        // double binds n in Method scope, multiplies it by a static 2 into the method-local out,
        // and returns out. For example, n = 42 gives 84.
        val double = ZPMethod(
            name = "double", inputParams = listOf(ZPInputParam(name = "n", scope = ZPScope.Method)), firstAction = "m",
            action = mapOf(
                "m" to ZPMethodAction(nextAction = "r", systemAction = ZPSystemMethod(multiply = Multiply(ZPInputParam(name = "n"), int(2)), returnValue = ZPOutput("out", ZPScope.Method))),
                "r" to ZPMethodAction(returnAction = ZPInputParam(name = "out"))
            )
        )
        // Step by step: par writes 6 × 7 = 42 to global left and "a" + "b" = "ab" to global right.
        // fire starts an upper-casing of "x" into done and does not wait for it. call passes
        // global left as n to double and stores the result in the method-local twice. ret then
        // returns twice.
        val main = ZPMethod(
            name = "main", firstAction = "par",
            action = mapOf(
                "par" to ZPMethodAction(nextAction = "fire", parallelAction = ZPParallel(listOf(
                    ZPMethodAction(name = "product", systemAction = ZPSystemMethod(multiply = Multiply(int(6), int(7)), returnValue = global("left"))),
                    ZPMethodAction(name = "joined", systemAction = ZPSystemMethod(concat = Concat(listOf(text("a"), text("b"))), returnValue = global("right")))
                ))),
                "fire" to ZPMethodAction(nextAction = "call", fireAndForgetAction = ZPMethodAction(
                    name = "background", systemAction = ZPSystemMethod(toUpperCase = ToUpperCase(text("x")), returnValue = global("done"))
                )),
                "call" to ZPMethodAction(nextAction = "ret", invokeMethodCall = InvokeMethodCall(
                    methodId = "double", arguments = listOf(ZPArgument("n", ZPInputParam(name = "left", scope = ZPScope.Global))), returnValue = ZPOutput("twice", ZPScope.Method)
                )),
                "ret" to ZPMethodAction(returnAction = ZPInputParam(name = "twice"))
            )
        )
        // Logging is switched on before the engine is built, so this run is recorded.
        ActionLogger.enabled = true
        // The screen name FlowScreen is the key under which the logs are read back from
        // methodLogsByName.
        val engine = MethodEngine(mapOf("main" to main, "double" to double), emptyMap(), "flow_test", handler, emptyMap(), null, null, emptyMap(), "s1", ActionLogger, "FlowScreen")

        // The result is 84 = (6 × 7) × 2. This only holds if both parallel branches have written
        // before call reads global left.
        assertEquals(TypedValue(intValue = 84), engine.executeMethod("main", hashMapOf(), TriggeredActionType.Unknown))
        // right is read as soon as executeMethod returns, with no waiting, so the parallel branch
        // has already finished by this point.
        assertEquals(TypedValue(stringValue = "ab"), engine.globalStates["right"]?.value)
        // the fire-and-forget branch finishes on its own: wait for its result
        val done = runBlocking { withTimeout(60_000) { engine.globalStates["done"]!!.first { it.stringValue != null } } }
        assertEquals("X", done.stringValue)

        // the flow's log holds the parallel action with its branches, the invoke and the return
        // (the background action is logged only if it ends before the flow is archived)
        val log = ActionLogger.methodLogsByName["FlowScreen"]!!.last { it.methodId == "main" }
        // containsAll rather than an exact list is used because the background entry may or may
        // not be present.
        assertTrue(log.methodActionLogs.map { it.actionType }.containsAll(listOf("parallelAction", "invokeMethodCall", "returnAction")))
        // Casting to ParallelAction exposes the per-branch entries.
        val parallel = log.methodActionLogs.first { it.actionType == "parallelAction" }.methodActionDetails as ParallelAction
        // both branches, though they end on their own threads (the logger's bookkeeping runs under its lock)
        assertEquals(setOf("product", "joined"), parallel.actions.map { it.actionKey }.toSet())
    }

    @Test
    fun setFontAppliesTheFontAndTheLoggerRecordsIt() {
        val manager = AppManager()
        manager.initialize(Robolectric.buildActivity(ComponentActivity::class.java).setup().get()) { _, _, _ -> }
        manager.setApp(ZPApp(appId = "font_test"))
        AppRegistry.instances["font_test"] = manager
        val applied = mutableListOf<Any?>()
        // Only setFont is answered, by returning Unit; every other call throws. The first argument
        // of each setFont call is recorded in applied.
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, m, args ->
            if (m.name == "setFont") { applied.add(args[0]); Unit } else throw UnsupportedOperationException(m.name)
        } as LogicHandler
        // The base font is serif, with two overrides: title as the string "mono" and body as the
        // int 3.
        val font = ZPFontRender(text("serif"), listOf(ZPArgument("title", text("mono")), ZPArgument("body", int(3))))
        // There is one UI action and no nextAction, so the method ends after it.
        val main = ZPMethod(name = "main", firstAction = "f", action = mapOf("f" to ZPMethodAction(name = "font", uiAction = ZPUIAction(setFont = font))))
        ActionLogger.enabled = true
        val engine = MethodEngine(mapOf("main" to main), emptyMap(), "font_test", handler, emptyMap(), null, null, emptyMap(), "s1", ActionLogger, "FontScreen")
        engine.executeMethod("main", hashMapOf(), TriggeredActionType.Unknown)

        // an override that is no string is dropped
        assertEquals(listOf(ZPlatformFont("serif", mapOf("title" to "mono"))), applied)
        val log = ActionLogger.methodLogsByName["FontScreen"]!!.last { it.methodId == "main" }
        val details = log.methodActionLogs.single { it.actionType == "uiAction" }.methodActionDetails as SetFont
        // The logged overrides equal the applied ones, with body absent from both.
        assertEquals(hashMapOf("title" to "mono"), details.overriddenFonts)
        // The log must also serialize with the logger's json, and the output contains the quoted
        // name SetFont.
        assertTrue(ActionLogger.json.encodeToString(MethodLog.serializer(), log).contains("\"SetFont\""))
    }
}
