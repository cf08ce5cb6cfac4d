/*
 * Draws a date picker item through ItemContent with a MethodEngine whose logic handler is a proxy
 * that records setResult keys into results, so a run of the "picked" method shows up as the key
 * "picked". show binds the picker to noon UTC on the 15th of the current month and ties its
 * onValueChange action to "picked", either enabled or disabled. Tests find dates by a node's text
 * or content description and tap day cells. In the compact case the panel opens in a dialog and is
 * read through the dialog's own window.
 */
package app.ui2

import android.os.Looper
import android.text.format.DateFormat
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
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPAction
import com.zoho.desk.platform.proto.ui.item.ZPDatePicker
import com.zoho.desk.platform.proto.ui.item.ZPDateTimePickerProperty
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPPickerView
import com.zoho.desk.platform.proto.ui.item.ZPPickerViewAction
import org.junit.After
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
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * A date picker item drawn by ItemContent: the panel shows its bound date; a picked day runs its
 * onValueChange method (not the bound date's own setting), and a disabled action runs nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PickerItemTest {

    @After
    fun tearDown() {
        // Removes the manager show registers under "picker_test".
        AppRegistry.instances.clear()
    }

    /**
     * Written by the handler proxy when setResult is called. JUnit makes a new test class instance
     * for each test, so every test starts with an empty map.
     */
    private val results = HashMap<String, Any?>()

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * Joins a node's Text values and content descriptions with spaces, so a date can be matched in
     * either one.
     */
    private fun text(node: SemanticsNode) =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).joinToString(" ")

    /**
     * A substring match on any node, so a formatted date is found inside a longer label too.
     */
    private fun shows(view: View, s: String) = nodes(view).any { s in text(it) }

    /**
     * Polls for up to 10 s, advancing the main looper and sleeping 10 ms each round. A timeout
     * does not fail here; the asserts that follow do.
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * By default the picker's time zone is UTC, which matches the zone day() and the bound date
     * are computed in.
     */
    private fun show(enabled: Boolean, property: ZPDateTimePickerProperty = ZPDateTimePickerProperty(timeZone = static(TypedValue(stringValue = "UTC")))): View {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The manager is initialized but given no app.
        AppRegistry.instances["picker_test"] = AppManager().also { it.initialize(activity) { _, _, _ -> } }
        // Only setResult is recorded, keyed by its first argument. Every call returns null.
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, m, args ->
            if (m.name == "setResult") results[args[0] as String] = true
            null
        } as LogicHandler
        // The method has a single action that sets the result "picked", so a run appears in
        // results under that key.
        val methods = mapOf("picked" to ZPMethod(name = "picked", firstAction = "r",
            action = mapOf("r" to ZPMethodAction(setResultAction = ZPResult(resultKey = "picked")))))
        val engine = MethodEngine(methods, emptyMap(), "picker_test", handler, emptyMap(), null, null, emptyMap(), "s1", null, "Pickers")
        // Epoch millis for 12:00 UTC on the 15th of the current month.
        val date = day(15).atTime(12, 0).toInstant(ZoneOffset.UTC).toEpochMilli()
        // The action's isEnabled is a static boolean, so a test chooses whether a pick may run
        // "picked".
        val item = ZPItem(key = "due", pickerView = ZPPickerView(datePicker = ZPDatePicker(date = static(TypedValue(longValue = date)),
            property_ = property,
            action = ZPPickerViewAction(onValueChange = ZPAction(methodId = "picked", isEnabled = static(TypedValue(boolValue = enabled)))))))
        activity.setContent { ItemContent(Modifier, item, engine) }
        return activity.window.decorView
    }

    private fun static(v: TypedValue) = ZPInputParam(value_ = v, scope = ZPScope.Static)

    // The panel shows the current month: the bound date and the pick are days of it.
    private fun day(n: Int) = LocalDate.now(ZoneOffset.UTC).withDayOfMonth(n)
    /**
     * The US short-month form the tests expect the panel's headline to show.
     */
    private fun headline(n: Int) = day(n).format(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US))
    /**
     * The US full-month form the tests expect in a day cell's text or description.
     */
    private fun cell(n: Int) = day(n).format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US))

    /**
     * Taps the first clickable node whose text contains the given string. error throws
     * IllegalStateException carrying that string when none is found.
     */
    private fun pick(view: View, day: String) = (nodes(view)
        .firstOrNull { day in text(it) && it.config.getOrNull(SemanticsActions.OnClick) != null }
        ?: error(day))
        .config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun aDatePickerShowsItsDateAndRunsItsMethodOnAPick() {
        val root = show(enabled = true)
        waitFor { shows(root, headline(15)) }
        assertTrue(shows(root, headline(15)))
        // Gives any run triggered by merely showing the bound date time to appear, before checking
        // that none did.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertFalse("picked" in results)
        pick(root, cell(20))
        // Waits for both the method run and the headline moving to the 20th.
        waitFor { "picked" in results && shows(root, headline(20)) }
        assertTrue("picked" in results)
        assertTrue(shows(root, headline(20)))
    }

    @Test
    fun aDisabledActionRunsNothing() {
        val root = show(enabled = false)
        waitFor { shows(root, headline(15)) }
        pick(root, cell(20))
        // The pick still moves the headline even though the action is disabled.
        waitFor { shows(root, headline(20)) }
        // Idles and sleeps so a run started off the main thread would have time to record, before
        // checking that none did.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        Thread.sleep(300)
        assertTrue(shows(root, headline(20)))
        assertFalse("picked" in results)
    }

    @Test
    fun aCompactPickerIsAFieldThatOpensThePanelInItsLanguage() {
        val root = show(true, ZPDateTimePickerProperty(locale = static(TypedValue(stringValue = "fr")),
            timeZone = static(TypedValue(stringValue = "UTC")), isCompactView = true))
        // Formats a day with the platform's best French pattern for the skeleton, so the expected
        // text follows the same locale data the picker uses.
        fun french(skeleton: String, n: Int) =
            day(n).format(DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(Locale.FRENCH, skeleton), Locale.FRENCH))
        // the field: the bound date in the picker's language, and no panel
        waitFor { shows(root, french("yMMMd", 15)) }
        // A month-and-year heading would mean the panel is drawn inline; the compact field must
        // show only the date.
        assertFalse(shows(root, french("yMMMM", 15)))
        // Tapping the field is what opens the panel dialog.
        pick(root, french("yMMMd", 15))
        // the dialog's panel speaks French; a pick there runs the method and the field follows it
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog has its own window, so its panel is searched from that window's decor view
        // rather than the activity's.
        val panel = dialog.window!!.decorView
        waitFor { shows(panel, french("yMMMM", 15)) }
        assertTrue(shows(panel, french("yMMMM", 15)))
        // Taps the 20th in the dialog's panel, matched by its French long-date text.
        pick(panel, french("d MMMM y", 20))
        waitFor { "picked" in results && shows(root, french("yMMMd", 20)) }
        assertTrue("picked" in results)
        // Taps the last clickable node whose subtree has a text equal to "OK", ignoring case, to
        // confirm and close the dialog.
        nodes(panel).last { it.config.getOrNull(SemanticsActions.OnClick) != null && all(it).any { n -> text(n).equals("OK", true) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { !dialog.isShowing }
        assertFalse(dialog.isShowing)
        // Flushes the work still queued on the main looper after the dialog closes.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
