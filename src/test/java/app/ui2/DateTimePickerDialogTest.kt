/*
 * Drives a compact date-time picker under Robolectric and finds, clicks and checks nodes through
 * the Compose semantics trees of the activity and its dialogs. show() registers an AppManager
 * under "date_time_test" and builds a MethodEngine whose only method, "picked", passes its "$data"
 * input to setResult. It then draws the picker item and waits until the field shows 9:45.
 * openAndPick() taps that field and picks the 20th in the date dialog. The proxy LogicHandler
 * copies each result's "at" argument into results, which the tests read to tell whether a dialog's
 * OK ran the method.
 */
package app.ui2

import android.app.Dialog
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
import com.zoho.desk.platform.proto.ui.item.ZPAction
import com.zoho.desk.platform.proto.ui.item.ZPDateTimePicker
import com.zoho.desk.platform.proto.ui.item.ZPDateTimePickerProperty
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPPickerView
import com.zoho.desk.platform.proto.ui.item.ZPPickerViewAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Proxy
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * A compact date-time picker drawn by ItemContent is a field showing its time; a tap opens the date
 * dialog, whose OK reports the picked day at the clock's time and opens the time dialog, whose OK reports
 * the picked time, each as the method's "$data" input; a dismissed dialog reports nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DateTimePickerDialogTest {

    @After
    fun tearDown() {
        // Empties the registry that show() fills, so the next test registers its AppManager under
        // the same key in an empty map.
        AppRegistry.instances.clear()
    }

    /**
     * Maps a result key to the "at" argument the proxy handler received; a missing key means the
     * method never set its result.
     */
    private val results = HashMap<String, Any?>()
    /**
     * The 15th of the current month at 21:45 in the JVM's zone, so the 20th picked later falls in
     * the same month; show() waits for the field's text to start with "9:45".
     */
    private val at = LocalDate.now().withDayOfMonth(15).atTime(21, 45).atZone(ZoneId.systemDefault())

    /**
     * Collects the semantics nodes of every Compose root under a view. A ViewRootForTest gives its
     * whole unmerged tree, so child texts stay separate nodes. A ViewGroup recurses into its
     * children in order, and any other view gives none.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Lists the node and all its descendants in pre-order, parent before children.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * Joins the node's own text pieces and its content descriptions with spaces; a node with
     * neither gives an empty string.
     */
    private fun text(node: SemanticsNode) =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).joinToString(" ")

    /**
     * Matches a text that begins with the time and may go on after it, so "9:45" also matches any
     * longer text starting that way.
     */
    private fun field(view: View, time: String) = nodes(view).any { text(it).startsWith(time) }

    /**
     * Polls for up to 10 s of wall-clock time. Each round idles the main looper 10 ms and sleeps
     * 10 ms, so both Robolectric's clock and real-time work can move. On timeout it returns
     * without failing and leaves the caller's assertion to fail.
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * Pre-order lists a clickable ancestor before a clickable descendant when both subtrees hold
     * the text, so last() takes the deeper one. It throws if no clickable node matches.
     */
    private fun click(view: View, match: (String) -> Boolean) =
        nodes(view).last { it.config.getOrNull(SemanticsActions.OnClick) != null && all(it).any { n -> match(text(n)) } }
            .config[SemanticsActions.OnClick].action!!.invoke()

    private fun show(): View {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Registers the AppManager under the same key the engine is given; its three-argument
        // callback does nothing.
        AppRegistry.instances["date_time_test"] = AppManager().also { it.initialize(activity) { _, _, _ -> } }
        // The proxy answers every LogicHandler call with null and records only setResult: the
        // result key maps to the "at" entry of the argument map.
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, m, args ->
            if (m.name == "setResult") results[args[0] as String] = (args[1] as Map<*, *>)["at"]
            null
        } as LogicHandler
        // The single action "r" sets result "picked" with argument "at", read from the
        // method-scoped "$data" input that the picker's value change fills.
        val methods = mapOf("picked" to ZPMethod(name = "picked", firstAction = "r",
            action = mapOf("r" to ZPMethodAction(setResultAction = ZPResult(resultKey = "picked",
                argument = listOf(ZPArgument("at", ZPInputParam(name = "\$data", scope = ZPScope.Method))))))))
        val engine = MethodEngine(methods, emptyMap(), "date_time_test", handler, emptyMap(), null, null, emptyMap(), "s1", null, "Pickers")
        fun static(v: TypedValue) = ZPInputParam(value_ = v, scope = ZPScope.Static)
        // The starting value is at in epoch millis with at's zone id as the picker's time zone;
        // the view is compact, and onValueChange calls "picked" with a static enabled flag of
        // true.
        val picker = ZPDateTimePicker(static(TypedValue(longValue = at.toInstant().toEpochMilli())),
            ZPDateTimePickerProperty(timeZone = static(TypedValue(stringValue = at.zone.id)), isCompactView = true),
            ZPPickerViewAction(onValueChange = ZPAction(methodId = "picked", isEnabled = static(TypedValue(boolValue = true)))))
        activity.setContent { ItemContent(Modifier, ZPItem(key = "due", pickerView = ZPPickerView(dateTimePicker = picker)), engine) }
        val root = activity.window.decorView
        // Waits for the first composition to show the field, then idles 200 ms more so pending
        // frames settle before any click.
        waitFor { field(root, "9:45") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        return root
    }

    // Opens the field's date dialog and picks the 20th there.
    private fun openAndPick(root: View): Dialog {
        click(root) { it.startsWith("9:45") }
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // The day is matched by a US-English "MMMM d, yyyy" text of the 20th in at's month, looked
        // for inside the dialog's node texts.
        val day = at.withDayOfMonth(20).format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US))
        waitFor { nodes(dialog.window!!.decorView).any { day in text(it) } }
        click(dialog.window!!.decorView) { day in it }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return dialog
    }

    @Test
    fun theFieldOpensTheDateThenTheTimeAndEachOkRunsTheMethod() {
        val root = show()
        // No dialog exists before the field is tapped.
        assertTrue(ShadowDialog.getLatestDialog() == null)
        val dateDialog = openAndPick(root)
        // Picking a day alone reports nothing; only the dialog's OK does.
        assertFalse("picked" in results)
        click(dateDialog.window!!.decorView) { it.equals("OK", true) }
        // Waits for both the result and a different latest dialog, which is the time dialog that
        // follows the date dialog.
        waitFor { "picked" in results && ShadowDialog.getLatestDialog() !== dateDialog }
        // the method gets the picked day at the clock's time as its "$data" input
        assertEquals(at.withDayOfMonth(20).toInstant().toEpochMilli(), (results["picked"] as TypedValue).longValue)
        assertFalse(dateDialog.isShowing)
        val timeDialog = ShadowDialog.getLatestDialog()
        // While the time dialog is open, the field still shows the old time.
        assertTrue(timeDialog.isShowing && field(root, "9:45"))
        results.clear()
        // The clock turns to the minutes 100 ms (real time) after an hour is picked: wait for it. The field
        // then shows the hour the clock shows.
        val clock = timeDialog.window!!.decorView
        // Clicks the clickable node whose own text, or a direct child's text, is exactly "3
        // o'clock".
        nodes(clock).first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && (listOf(n) + n.children).any { text(it) == "3 o'clock" } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The hour face is gone once no node reads "3 o'clock".
        waitFor { nodes(clock).none { text(it) == "3 o'clock" } }
        // Takes the number before "o'clock" from the first text made of two digits, a space, a
        // number and "o'clock". The field must later show that hour.
        val hour = nodes(clock).firstNotNullOf { Regex("^\\d\\d (\\d+) o'clock$").find(text(it))?.groupValues?.get(1) }
        // The hour differs from 9, and nothing has run before OK.
        assertTrue(hour != "9" && "picked" !in results)
        click(clock) { it.equals("OK", true) }
        waitFor { "picked" in results && field(root, "$hour:45") && !timeDialog.isShowing }
        val picked = Instant.ofEpochMilli((results["picked"] as TypedValue).longValue!!).atZone(at.zone)
        // Compared modulo 12 so the label matches either half of the day: "3" accepts hour 3 or
        // 15.
        assertTrue(picked.dayOfMonth == 20 && picked.minute == 45 && picked.hour % 12 == hour.toInt() % 12)
        assertTrue(field(root, "$hour:45"))
        assertFalse(timeDialog.isShowing)
        // Drains queued main-thread work before the test ends.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aDismissedDateDialogReportsNothing() {
        val root = show()
        val dialog = openAndPick(root)
        // Back dismisses the dialog without OK.
        dialog.onBackPressed()
        waitFor { !dialog.isShowing }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertFalse(dialog.isShowing)
        // No time dialog followed, since the latest dialog is still the date one.
        assertTrue(ShadowDialog.getLatestDialog() === dialog)
        assertFalse("picked" in results)
        assertTrue(field(root, "9:45"))
    }
}
