/*
 * Checks MethodEngine's control flow and its system methods. It covers a grading method with a
 * nested AND/OR condition, setResult and return, then the errors for a missing input and for an
 * action of no kind, null for an unknown method id, and single checks of the arithmetic, string,
 * list, map and date system methods. Every engine uses app id "engine_test", registered in
 * registerApp before each case. The engine's proxy LogicHandler records setResult calls into
 * results and throws on any other call. The system helper wraps one ZPSystemMethod in a two-action
 * method so that its output can be returned and compared.
 */
package app.action

import androidx.activity.ComponentActivity
import app.action3.TriggerModel.TriggeredActionType
import app.chat.task.AppManager
import app.chat.task.AppRegistry
import app.logic.LogicHandler
import com.zoho.desk.platform.proto.businessLogic.ZPConditionAction
import com.zoho.desk.platform.proto.businessLogic.ZPExpression
import com.zoho.desk.platform.proto.businessLogic.ZPMethod
import com.zoho.desk.platform.proto.businessLogic.ZPMethodAction
import com.zoho.desk.platform.proto.businessLogic.ZPResult
import com.zoho.desk.platform.proto.businessLogic.ZPSystemMethod
import com.zoho.desk.platform.proto.systemMethod.Add
import com.zoho.desk.platform.proto.systemMethod.AddDays
import com.zoho.desk.platform.proto.systemMethod.Concat
import com.zoho.desk.platform.proto.systemMethod.GetFromJsonObject
import com.zoho.desk.platform.proto.systemMethod.JoinToString
import com.zoho.desk.platform.proto.systemMethod.Multiply
import com.zoho.desk.platform.proto.systemMethod.PadStart
import com.zoho.desk.platform.proto.systemMethod.IsGreater
import com.zoho.desk.platform.proto.systemMethod.IsGreaterOrEqual
import com.zoho.desk.platform.proto.systemMethod.ToUpperCase
import com.zoho.desk.platform.proto.type.ListValue
import com.zoho.desk.platform.proto.type.Struct
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPOutput
import com.zoho.desk.platform.proto.type.ZPScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class MethodEngineTest {
    /**
     * Maps each resultKey to the argument map passed to setResult. A missing key means publish
     * never ran, and the first test clears it by hand between runs.
     */
    private val results = HashMap<String, Map<String, Any?>?>()

    @Before
    fun registerApp() {
        val manager = AppManager()
        manager.initialize(Robolectric.buildActivity(ComponentActivity::class.java).setup().get()) { _, _, _ -> }
        // Engines look the manager up by this id, so it must be registered before any
        // executeMethod.
        AppRegistry.instances["engine_test"] = manager
    }

    /**
     * Refers to a Method-scoped variable by name, while static wraps a literal value.
     */
    private fun method(p: String) = ZPInputParam(name = p, scope = ZPScope.Method)
    private fun static(v: TypedValue) = ZPInputParam(value_ = v, scope = ZPScope.Static)

    private fun engine(vararg methods: ZPMethod): MethodEngine {
        // The UI and host side of the engine: only setResult is expected here.
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, m, args ->
            if (m.name != "setResult") throw UnsupportedOperationException(m.name)
            // The argument map is cast unchecked, and the proxy returns null as the call's result.
            @Suppress("UNCHECKED_CAST")
            results[args[0] as String] = args[1] as Map<String, Any?>?
            null
        } as LogicHandler
        // associateBy keys the methods by name, so if two methods share a name the later one wins.
        return MethodEngine(methods.associateBy { it.name }, emptyMap(), "engine_test", handler, emptyMap(), null, null, emptyMap(), "s1", null, "Screen")
    }

    // total = score + bonus; total > 50 AND (total > 1000 OR total >= 55) → setResult, upper-case label, return it
    private val grade = ZPMethod(
        name = "grade",
        inputParams = listOf(method("score"), ZPInputParam(name = "bonus", value_ = TypedValue(intValue = 5), scope = ZPScope.Static)),
        firstAction = "sum",
        action = mapOf(
            "sum" to ZPMethodAction(
                nextAction = "check",
                systemAction = ZPSystemMethod(add = Add(method("score"), method("bonus")), returnValue = ZPOutput("total", ZPScope.Method))
            ),
            "check" to ZPMethodAction(
                conditionAction = ZPConditionAction(
                    condition = ZPExpression(
                        operator_ = ZPExpression.ZPOperator.AND,
                        action = listOf(ZPMethodAction(systemAction = ZPSystemMethod(isGreater = IsGreater(method("total"), static(TypedValue(intValue = 50)))))),
                        nestedExpression = listOf(
                            ZPExpression(
                                operator_ = ZPExpression.ZPOperator.OR,
                                action = listOf(
                                    ZPMethodAction(systemAction = ZPSystemMethod(isGreater = IsGreater(method("total"), static(TypedValue(intValue = 1000))))),
                                    ZPMethodAction(systemAction = ZPSystemMethod(isGreaterOrEqual = IsGreaterOrEqual(method("total"), static(TypedValue(intValue = 55)))))
                                )
                            )
                        )
                    ),
                    trueAction = "publish",
                    falseAction = "fail"
                )
            ),
            "publish" to ZPMethodAction(
                nextAction = "label",
                setResultAction = ZPResult(resultKey = "graded", argument = listOf(ZPArgument("total", method("total"))))
            ),
            "label" to ZPMethodAction(
                nextAction = "done",
                systemAction = ZPSystemMethod(toUpperCase = ToUpperCase(static(TypedValue(stringValue = "passed"))), returnValue = ZPOutput("label", ZPScope.Method))
            ),
            "done" to ZPMethodAction(returnAction = method("label")),
            "fail" to ZPMethodAction(returnAction = static(TypedValue(stringValue = "failed")))
        )
    )

    @Test
    fun conditionsSetResultAndReturnGiveTheMethodsValue() {
        // Returns "PASSED" from the label action after publish has recorded the total.
        val engine = engine(grade)
        // 52 + 5 = 57: both AND operands hold (the nested OR through its second action)
        val passed = engine.executeMethod("grade", hashMapOf("score" to TypedValue(intValue = 52)), TriggeredActionType.Unknown)
        assertEquals("PASSED", passed?.stringValue)
        // setResult received total 57 as a TypedValue.
        assertEquals(mapOf("total" to TypedValue(intValue = 57)), results["graded"])

        // 48 + 5 = 53: the nested OR fails, so the false branch returns its static value
        results.clear()
        // 53 > 50 holds, but 53 > 1000 and 53 >= 55 both fail. The OR is therefore false, the AND
        // is false, and control goes to fail.
        val failed = engine.executeMethod("grade", hashMapOf("score" to TypedValue(intValue = 48)), TriggeredActionType.Unknown)
        assertEquals("failed", failed?.stringValue)
        // publish did not run, so setResult was never called.
        assertEquals(emptyMap<String, Any?>(), results)
    }

    @Test
    fun theEngineChecksInputsActionsAndKinds() {
        // The only action of "empty" has a name but no kind set.
        val engine = engine(grade, ZPMethod(name = "empty", firstAction = "nothing", action = mapOf("nothing" to ZPMethodAction(name = "noKind"))))
        // a Method-scoped input without a default is mandatory
        val missing = assertThrows(IllegalArgumentException::class.java) {
            // No score is passed, and bonus is not reported because it has a static default of 5.
            engine.executeMethod("grade", hashMapOf(), TriggeredActionType.Unknown)
        }
        // The exact message text is asserted, so changing its wording breaks this test.
        assertEquals("Argument 'score' is missing in the method 'grade' execution parameters.", missing.message)
        // an action of no known kind
        val unknown = assertThrows(IllegalArgumentException::class.java) {
            engine.executeMethod("empty", hashMapOf(), TriggeredActionType.Unknown)
        }
        // Only the message prefix is checked.
        assertEquals(true, unknown.message?.startsWith("Unsupported action type"))
        // an id that names no method gives null
        assertEquals(null, engine.executeMethod("nope", hashMapOf(), TriggeredActionType.Unknown))
    }

    // one system method in a method of its own: its value goes to "out", which the method returns
    private fun system(engine: MethodEngine, method: ZPSystemMethod): TypedValue? {
        // Action a writes the system method's value to out through its returnValue, and r returns
        // out.
        val m = ZPMethod(
            name = "f", firstAction = "a",
            action = mapOf("a" to ZPMethodAction(nextAction = "r", systemAction = method), "r" to ZPMethodAction(returnAction = method("out")))
        )
        // Borrows the given engine's logicHandler. A fresh engine per call keeps each case's
        // locals apart.
        return MethodEngine(mapOf("f" to m), emptyMap(), "engine_test", engine.logicHandler, emptyMap(), null, null, emptyMap(), "s1", null, "Screen")
            .executeMethod("f", hashMapOf(), TriggeredActionType.Unknown)
    }

    @Test
    fun eachSystemMethodFamilyComputesFromItsInputs() {
        // This engine has no methods and only supplies the handler.
        val engine = engine()
        val out = ZPOutput("out", ZPScope.Method)
        fun int(i: Int) = static(TypedValue(intValue = i))
        fun text(s: String) = static(TypedValue(stringValue = s))
        // arithmetic, strings, formatting
        assertEquals(TypedValue(intValue = 42), system(engine, ZPSystemMethod(multiply = Multiply(int(6), int(7)), returnValue = out)))
        // The int 3 is turned into "3" when concatenated.
        assertEquals("ab3", system(engine, ZPSystemMethod(concat = Concat(listOf(text("ab"), int(3))), returnValue = out))?.stringValue)
        // Pads "7" on the left with "0" to length 3.
        assertEquals("007", system(engine, ZPSystemMethod(padStart = PadStart(text("7"), int(3), text("0")), returnValue = out))?.stringValue)
        // lists and maps
        val list = static(TypedValue(jsonArray = ListValue(listOf(TypedValue(stringValue = "a"), TypedValue(intValue = 5), TypedValue(stringValue = "b")))))
        // The expected "a,,b" shows that the non-string element 5 contributes an empty string.
        assertEquals("a,,b", system(engine, ZPSystemMethod(joinToString = JoinToString(list, text(",")), returnValue = out))?.stringValue)
        val map = static(TypedValue(jsonObject = Struct(mapOf("k" to TypedValue(intValue = 9)))))
        assertEquals(TypedValue(intValue = 9), system(engine, ZPSystemMethod(getFromJsonObject = GetFromJsonObject(map, text("k")), returnValue = out)))
        // dates: three days on from a fixed instant
        val start = 1_700_000_000_000L
        val later = system(engine, ZPSystemMethod(addDays = AddDays(static(TypedValue(longValue = start)), int(3)), returnValue = out))
        // Three days is 3 × 86,400,000 = 259,200,000 ms added to the start.
        assertEquals(start + 3 * 86_400_000L, later?.longValue)
        // a wrong input type gives an empty value, not an exception, and an empty value returns as unset
        assertEquals(null, system(engine, ZPSystemMethod(add = Add(text("x"), int(1)), returnValue = out)))
    }
}
