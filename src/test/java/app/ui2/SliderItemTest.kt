/*
 * Shows a slider item through ItemContent and moves a thumb with the SetProgress semantics action,
 * then checks which methods ran and with what value. Each method in the engine has one action that
 * sets a result keyed by the method's own name, taken from its "$data" input. The proxy
 * LogicHandler catches each setResult call and stores the argument's "value" entry in results.
 * Because the debounced sends take time to run, waitFor alternates idling the main looper with
 * real sleeps until its check passes. Thumbs are found as the semantics nodes that carry progress
 * range info.
 */
package app.ui2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.action.MethodEngine
import app.chat.task.AppManager
import app.chat.task.AppRegistry
import app.logic.LogicHandler
import app.screen.ItemContent
import com.zoho.desk.platform.proto.businessLogic.ZPMethod
import com.zoho.desk.platform.proto.businessLogic.ZPMethodAction
import com.zoho.desk.platform.proto.businessLogic.ZPResult
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPDebounceAction
import com.zoho.desk.platform.proto.ui.item.ZPDefaultSlider
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPRangeSlider
import com.zoho.desk.platform.proto.ui.item.ZPRangedSliderAction
import com.zoho.desk.platform.proto.ui.item.ZPSlider
import com.zoho.desk.platform.proto.ui.item.ZPSliderAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * Slider items drawn by ItemContent: a range slider's two thumbs at its lower and upper values, each end's
 * change sent through the debounced senders to its own method with the range as "$data"; a default
 * slider at its value, its change run with the value.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SliderItemTest {

    @After
    fun tearDown() {
        // Clears the static registry so the "slider_test" manager does not outlive the case.
        AppRegistry.instances.clear()
    }

    /**
     * Maps each method name to the value its setResult call carried. The proxy handler fills it
     * and the assertions read it; JUnit makes a new test instance, and so a new map, for each
     * case.
     */
    private val results = HashMap<String, Any?>()

    /**
     * Walks the view tree, and at each Compose root switches to that root's unmerged semantics
     * tree, collecting every node.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Flattens in pre-order, the node first and then each child's subtree.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * A range slider gives two such nodes and a default slider gives one.
     */
    private fun thumbs(view: View) = nodes(view).filter { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null }

    /**
     * Polls check for up to 10 s of wall time. Each round idles the main looper by 10 ms of
     * virtual time and sleeps 10 ms of real time, so both looper-posted work and work on other
     * threads can move on. On timeout it returns quietly, and the assertions after it then fail.
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * Builds a name-to-method pair. Its first action "r" sets the result under the method's own
     * name, with a "value" argument read from the method-scoped "$data" param, so the handler sees
     * whatever the slider sent as data.
     */
    private fun method(name: String) = name to ZPMethod(name = name, firstAction = "r",
        action = mapOf("r" to ZPMethodAction(setResultAction = ZPResult(resultKey = name,
            argument = listOf(ZPArgument("value", ZPInputParam(name = "\$data", scope = ZPScope.Method)))))))

    private fun number(n: Float) = ZPInputParam(value_ = TypedValue(floatValue = n), scope = ZPScope.Static)

    private fun show(item: ZPItem): View {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AppRegistry.instances["slider_test"] = AppManager().also { it.initialize(activity) { _, _, _ -> } }
        // Records only setResult calls: args[0] is the result key, and the "value" entry of the
        // map in args[1] is stored. Every call returns null.
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, m, args ->
            if (m.name == "setResult") results[args[0] as String] = (args[1] as Map<*, *>)["value"]
            null
        } as LogicHandler
        // Defines all three methods so that each debounced action's methodId ("lower", "upper" or
        // "changed") resolves.
        val methods = mapOf(method("lower"), method("upper"), method("changed"))
        val engine = MethodEngine(methods, emptyMap(), "slider_test", handler, emptyMap(), null, null, emptyMap(), "s1", null, "Sliders")
        activity.setContent { ItemContent(Modifier, item, engine) }
        return activity.window.decorView
    }

    /**
     * Invokes the node's SetProgress action with the new value, as an accessibility service would.
     * The !! throws if the node has no such action.
     */
    private fun setProgress(node: SemanticsNode, value: Float) = node.config[SemanticsActions.SetProgress].action!!.invoke(value)

    @Test
    fun aRangeSliderSendsEachEndsChangeToItsMethod() {
        val root = show(ZPItem(key = "range", slider = ZPSlider(rangeSlider = ZPRangeSlider(number(0f), number(100f), number(20f), number(80f),
            action = ZPRangedSliderAction(onLowerValueChange = ZPDebounceAction(methodId = "lower", debounceTime = 50),
                onUpperValueChange = ZPDebounceAction(methodId = "upper", debounceTime = 50))))))
        // Waits until both thumbs are present in the semantics tree before reading them.
        waitFor { thumbs(root).size == 2 }
        // Sorting by the current value fixes which thumb is lower (20 before 80), whatever order
        // the tree lists them in.
        val (start, end) = thumbs(root).sortedBy { it.config[SemanticsProperties.ProgressBarRangeInfo].current }
        assertEquals(20f, start.config[SemanticsProperties.ProgressBarRangeInfo].current, 0.5f)
        assertEquals(80f, end.config[SemanticsProperties.ProgressBarRangeInfo].current, 0.5f)
        setProgress(start, 30f)
        waitFor { "lower" in results }
        // Only the lower end's method has run, because only the lower thumb moved.
        assertEquals(setOf("lower"), results.keys)
        // the method gets the range as its "$data" input
        val (lower, upper) = (results["lower"] as TypedValue).jsonArray!!.values.map { it.floatValue!! }
        assertEquals(30f, lower, 0.5f)
        assertEquals(80f, upper, 0.5f)
        // Moving the upper thumb from 80 to 90 should trigger the "upper" method.
        setProgress(end, 90f)
        waitFor { "upper" in results }
        // results still holds "lower" from before, so both keys are present now.
        assertEquals(setOf("lower", "upper"), results.keys)
    }

    @Test
    fun aDefaultSliderRunsItsChangeAfterTheDebounceTime() {
        // A default slider at 0.5 with a 300 ms debounce on its change.
        val root = show(ZPItem(key = "volume", slider = ZPSlider(defaultSlider = ZPDefaultSlider(number(0.5f),
            action = ZPSliderAction(onValueChange = ZPDebounceAction(methodId = "changed", debounceTime = 300))))))
        waitFor { thumbs(root).isNotEmpty() }
        assertEquals(0.5f, thumbs(root).single().config[SemanticsProperties.ProgressBarRangeInfo].current, 0.01f)
        setProgress(thumbs(root).single(), 0.8f)
        // 100 ms of looper time is under the 300 ms debounce, so the method must not have run yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertFalse("changed" in results)
        // Keeps idling and sleeping until the debounce has passed and the method has run.
        waitFor { "changed" in results }
        assertEquals(0.8f, (results["changed"] as TypedValue).floatValue!!, 0.01f)
        // After the method runs, the thumb still sits at 0.8, the value it was set to.
        assertEquals(0.8f, thumbs(root).single().config[SemanticsProperties.ProgressBarRangeInfo].current, 0.01f)
    }
}
