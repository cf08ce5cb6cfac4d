/*
 * Draws one picker item through ItemContent with a MethodEngine whose only method, "picked", sets
 * a result named "picked" from its $data input. A reflection proxy implementing LogicHandler
 * records that result's "at" argument in results. Tests find clock-face numbers and calendar days
 * in the Compose semantics tree by their text plus content description, click them, and then wait
 * on both the main looper and real time. A "picked" entry in results means the onValueChange
 * action ran, and its absence after a pick means a disabled action ran nothing.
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
import com.zoho.desk.platform.proto.ui.item.ZPAction
import com.zoho.desk.platform.proto.ui.item.ZPDateTimePicker
import com.zoho.desk.platform.proto.ui.item.ZPDateTimePickerProperty
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPPickerView
import com.zoho.desk.platform.proto.ui.item.ZPPickerViewAction
import com.zoho.desk.platform.proto.ui.item.ZPTimeHourAndMinutes
import com.zoho.desk.platform.proto.ui.item.ZPTimePicker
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
import java.lang.reflect.Proxy
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * A time picker item drawn by ItemContent: the clock shows its bound time (millis, or hour, minute
 * and meridiem); a picked hour runs its onValueChange method with the picked time (not the bound time's own setting), and a
 * disabled action runs nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TimePickerItemTest {

    /**
     * Clears the shared app registry so the "time_test" manager that show registers does not carry
     * into the next test.
     */
    @After
    fun tearDown() {
        AppRegistry.instances.clear()
    }

    /**
     * Maps a result key to the "at" argument of its setResult call; only the proxy handler fills
     * it.
     */
    private val results = HashMap<String, Any?>()

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * Joins a node's text entries and then its content description with spaces; the tests match
     * strings such as "09 9 o'clock" and "45 45 minutes".
     */
    private fun text(node: SemanticsNode) =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).joinToString(" ")

    /**
     * Requires an exact match on the whole joined string, not a substring.
     */
    private fun shows(view: View, s: String) = nodes(view).any { text(it) == s }

    /**
     * Each round advances the main looper's clock by 10 ms and sleeps 10 ms of real time, until
     * check holds or 10 s pass. Timing out does not fail the test; the assertion that follows
     * does.
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * Registers an AppManager under "time_test", the app id handed to the MethodEngine, then
     * composes the item keyed "at" and returns the decor view for searching.
     */
    private fun show(picker: ZPPickerView): View {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AppRegistry.instances["time_test"] = AppManager().also { it.initialize(activity) { _, _, _ -> } }
        // Every LogicHandler call returns null. Only setResult is recorded: under its first
        // argument it stores the "at" entry of its second argument, which is a map.
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, m, args ->
            if (m.name == "setResult") results[args[0] as String] = (args[1] as Map<*, *>)["at"]
            null
        } as LogicHandler
        // "picked" has a single action, which sets result "picked" with argument "at" bound to the
        // whole Method-scope $data.
        val methods = mapOf("picked" to ZPMethod(name = "picked", firstAction = "r",
            action = mapOf("r" to ZPMethodAction(setResultAction = ZPResult(resultKey = "picked",
                argument = listOf(ZPArgument("at", ZPInputParam(name = "\$data", scope = ZPScope.Method))))))))
        val engine = MethodEngine(methods, emptyMap(), "time_test", handler, emptyMap(), null, null, emptyMap(), "s1", null, "Pickers")
        val item = ZPItem(key = "at", pickerView = picker)
        activity.setContent { ItemContent(Modifier, item, engine) }
        return activity.window.decorView
    }

    private fun static(v: TypedValue) = ZPInputParam(value_ = v, scope = ZPScope.Static)
    /**
     * onValueChange calls "picked" only when isEnabled's static boolean is true; the disabled test
     * passes false.
     */
    private fun action(enabled: Boolean) =
        ZPPickerViewAction(onValueChange = ZPAction(methodId = "picked", isEnabled = static(TypedValue(boolValue = enabled))))

    // A clock-face number: the clickable node over its "n o'clock" text. The clock turns to the minutes 100 ms
    // (real time) after an hour is picked: wait for it, so no work is left coming back to the main thread.
    private fun pick(view: View, hour: String) {
        // Clicks the clickable node whose own text, or a direct child's text, equals the hour
        // exactly, such as "3 o'clock".
        nodes(view)
            .first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && (listOf(n) + n.children).any { text(it) == hour } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Waiting until the hour's text is gone covers the clock's 100 ms turn to the minutes.
        waitFor { nodes(view).none { text(it) == hour } }
    }

    @Test
    fun aTimePickerShowsItsTimeAndRunsItsMethodOnAPick() {
        // 21:45 today in the system zone, which the 12-hour face shows as hour 09 with 45 minutes.
        val millis = LocalDate.now().atTime(21, 45).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val root = show(ZPPickerView(timePicker = ZPTimePicker(timeInMillis = static(TypedValue(longValue = millis)), action = action(true))))
        waitFor { shows(root, "45 45 minutes") }
        assertTrue(shows(root, "09 9 o'clock") && shows(root, "45 45 minutes"))
        // Lets pending work run, so the check below proves that showing the bound time does not
        // itself run the method.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertFalse("picked" in results)
        pick(root, "3 o'clock")
        // Waits both for the result and for the face to leave hour 9.
        waitFor { "picked" in results && !shows(root, "09 9 o'clock") }
        // the method gets the clock's picked hour and the minute as its "$data" input
        val hour = nodes(root).firstNotNullOf { Regex("^\\d\\d (\\d+) o'clock$").find(text(it))?.groupValues?.get(1) }
        // The recorded $data is a JSON object with hour and minute fields.
        val picked = (results["picked"] as TypedValue).jsonObject!!.fields
        // rem 12 maps a 24-hour value onto the face's number, so 15 becomes 3 and gives "3:45"
        // when the face shows 3; the minute stays at 45 from the bound time.
        assertEquals("$hour:45", "${picked["hour"]?.intValue?.rem(12)}:${picked["minute"]?.intValue}")
        assertFalse(shows(root, "09 9 o'clock"))
    }

    @Test
    fun anHourAndMinuteTimeShowsAndADisabledActionRunsNothing() {
        // Hour 9, minute 45 and pm give the same 09 and 45 on the face as the millis case.
        val root = show(ZPPickerView(timePicker = ZPTimePicker(timeInHourAndMinutes = ZPTimeHourAndMinutes(static(TypedValue(intValue = 9)),
            static(TypedValue(intValue = 45)), ZPTimeHourAndMinutes.ZPTimeMeridiem.pm), action = action(false))))
        waitFor { shows(root, "45 45 minutes") }
        assertTrue(shows(root, "09 9 o'clock") && shows(root, "45 45 minutes"))
        pick(root, "3 o'clock")
        // The pick still moves the clock to 3 even though its action is disabled.
        waitFor { shows(root, "03 3 o'clock") }
        // Gives both looper time and real time for any delayed method run before checking that
        // none happened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        Thread.sleep(300)
        assertFalse("picked" in results)
    }

    @Test
    fun aDateTimePickerShowsItsTimeAndRunsItsMethodOnAPickedDay() {
        // The 15th of the current month, so the 20th picked below is always in the same month as
        // the bound date.
        val at = LocalDate.now().withDayOfMonth(15).atTime(21, 45).atZone(ZoneId.systemDefault())
        // The time zone matches the one used to build the bound time, so it shows as 9:45.
        val root = show(ZPPickerView(dateTimePicker = ZPDateTimePicker(static(TypedValue(longValue = at.toInstant().toEpochMilli())),
            ZPDateTimePickerProperty(timeZone = static(TypedValue(stringValue = at.zone.id))), action(true))))
        waitFor { nodes(root).any { text(it).startsWith("9:45") } }
        assertTrue(nodes(root).any { text(it).startsWith("9:45") })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertFalse("picked" in results)
        // A day is found by its full date, formatted in the US locale with the pattern MMMM d,
        // yyyy, appearing in a clickable node's text.
        val day = at.withDayOfMonth(20).format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US))
        nodes(root).first { day in text(it) && it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Picking a day alone is enough to run onValueChange.
        waitFor { "picked" in results }
        assertTrue("picked" in results)
    }
}
