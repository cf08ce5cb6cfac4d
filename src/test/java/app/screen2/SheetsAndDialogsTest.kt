/*
 * Draws a one-screen app through AppContent under Robolectric and checks that UI actions open and
 * close the layout's bottom sheet and alert dialog, and that a sheet runs its onSheetStateChange
 * method as it settles. Each test builds methods with `ui` and buttons whose onTap names those
 * methods. `show` then registers the app in AppRegistry, builds an AppViewModel through
 * ViewModelFactoryLambda, points its navigation at the home screen and waits for the first button.
 * Taps invoke Compose semantics OnClick actions rather than touch events. `visible` reads the
 * activity window and every showing dialog window, because a sheet or dialog lives outside the
 * activity's view tree.
 */
package app.screen2

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.*
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.chat.task.AppManager
import app.chat.task.AppRegistry
import app.platform.session.AppViewModel
import app.platform.session.ViewModelFactoryLambda
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.businessLogic.*
import com.zoho.desk.platform.proto.navigation.*
import com.zoho.desk.platform.proto.screen.*
import com.zoho.desk.platform.proto.type.*
import com.zoho.desk.platform.proto.ui.*
import com.zoho.desk.platform.proto.ui.item.*
import com.zoho.platform.data.data.ZPlatformFont
import com.zoho.platform.data.data.ZPlatformTheme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** A screen's bottom sheet and alert dialog, shown and closed by the engine's UI actions (SheetsAndDialogs). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SheetsAndDialogsTest {

    /**
     * AppRegistry.instances is shared by every test in the process, so clearing it stops one
     * test's "sheet_test" AppManager from being found by the next.
     */
    @After
    fun tearDown() {
        AppRegistry.instances.clear()
    }

    /**
     * Walks a view tree down to each Compose root and returns every unmerged semantics node
     * beneath it, parents before children. Each root is measured and laid out first, so a window
     * that has just appeared already has nodes to read. Plain leaf views contribute nothing.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.measureAndLayoutForTest().let { all(view.semanticsOwner.unmergedRootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order: the node itself, then each child's subtree in turn.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /** The activity's window and every shown dialog's (a sheet and a dialog each have their own). */
    private fun visible(root: View) = (listOf(root) + ShadowDialog.getShownDialogs().filter(Dialog::isShowing).map { it.window!!.decorView }).flatMap { nodes(it) }

    /**
     * Matches only this node's own Text entries, whole and exact. Text held by descendants is not
     * seen here, which is why `tap` searches the whole subtree.
     */
    private fun SemanticsNode.has(text: String) = config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }

    private fun shown(root: View, text: String) = visible(root).any { it.has(text) }

    /**
     * Clicks the first clickable node, in window order, whose subtree holds the text. A button's
     * label sits on a child node, not on the clickable one. `first` throws if nothing matches.
     */
    private fun tap(root: View, text: String) {
        val node = visible(root).first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && all(n).any { it.has(text) } }
        // The semantics action runs the onTap directly, without touch dispatch. Its effect appears
        // only once the looper runs, so every tap in the tests is followed by a waitFor.
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Polls until the condition holds. Each round advances the main looper 10 ms of virtual time,
     * so scheduled frames and animations progress, and sleeps 10 ms of real time for work on other
     * threads. Fails with AssertionError after 20 s of wall-clock time.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * A static string input, used both for visible text and for the keys that actions use to name
     * a sheet or dialog.
     */
    private fun text(s: String) = ZPInputParam(value_ = TypedValue(stringValue = s), scope = ZPScope.Static)
    /**
     * A pair of method name and a method whose only action, under "a", is the given UI action;
     * firstAction names that entry.
     */
    private fun ui(name: String, action: ZPUIAction) = name to ZPMethod(name = name, firstAction = "a", action = mapOf("a" to ZPMethodAction(uiAction = action)))
    /**
     * The item key and both fields of the ZPAction are the method name, so tapping the button runs
     * the method of the same name in the methods map.
     */
    private fun button(title: String, method: String) = ZPItem(key = method, button = ZPButton(text = text(title), action = ZPCommonAction(onTap = ZPAction(method, method))))
    /**
     * The key is "c" plus the item count, e.g. two items give "c2".
     */
    private fun column(vararg items: ZPItem) = ZPItem(key = "c" + items.size, vStack = ZPVStack(items = items.toList()))

    /** An app whose home screen has [layout] and [methods], drawn by AppContent as the launcher draws an app. */
    private fun show(layout: ZPLayout, methods: Map<String, ZPMethod>): View {
        // Its screenId "home" is the target of the single navigation path "toHome".
        val home = ZPScreen(screenId = "home", name = "Home", normalScreen = ZPNormalScreen(layout = layout, method = methods))
        val app = ZPApp(appId = "sheet_test", screens = listOf(home),
            navigationGraph = ZPNavigationGraph(paths = listOf(NavigationPath(navigationId = "toHome", toScreen = "home"))))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The AppManager is registered under the app id before any composition, with an initialize
        // callback that does nothing.
        AppRegistry.instances["sheet_test"] = AppManager().also {
            it.initialize(activity) { _, _, _ -> }
            it.setApp(app)
        }
        val factory = ViewModelFactoryLambda(null, "sheet_test", activity.filesDir.path, null, activity.assets, null, hashMapOf(), activity)
        // Wraps the factory lambda as a ViewModelProvider.Factory; it is called with the
        // provider's CreationExtras. The unchecked cast holds only while the lambda builds an
        // AppViewModel, and the key "sheet_test" scopes that model to the activity.
        val model = ViewModelProvider(activity, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = factory(extras) as T
        })["sheet_test", AppViewModel::class.java]
        // Selects the path to the home screen before content is set, so AppContent starts on it.
        model.navigationIdState.value = "toHome"
        activity.setContent {
            AppContent(app, "sheet_test", ZPlatformTheme.default, ZPThemeMode.System, ZPlatformFont.default, null, model.events, "sheet_test", model)
        }
        val root = activity.window.decorView
        // Every layout in this file has an "Open sheet" button, so `show` returns only once the
        // home screen is composed.
        waitFor { shown(root, "Open sheet") }
        return root
    }

    @Test
    fun theEnginesActionsOpenAndCloseTheLayoutsBottomSheetAndAlertDialog() {
        // The open and close actions name the sheet by "filter", and the show and hide actions
        // name the dialog by "confirm". These match the keys of the layout's bottomSheets and
        // alertDialogs maps.
        val methods = mapOf(
            ui("openSheet", ZPUIAction(bottomSheetAction = ZPBottomSheetUIAction(bottomSheetKey = text("filter"), open_ = ZPBottomSheetUIAction.OpenState()))),
            ui("closeSheet", ZPUIAction(bottomSheetAction = ZPBottomSheetUIAction(bottomSheetKey = text("filter"), close = ZPBottomSheetUIAction.CloseState()))),
            ui("showAlert", ZPUIAction(toggleAlertDialog = ToggleUI(state = ToggleUI.SheetState.show, uiKey = text("confirm")))),
            ui("hideAlert", ZPUIAction(toggleAlertDialog = ToggleUI(state = ToggleUI.SheetState.hide, uiKey = text("confirm")))))
        // The screen has two buttons. The sheet and the dialog each hold a body label and a button
        // whose method closes what contains it.
        val layout = ZPLayout(container = ZPContainer(containerSegment = ZPSegment(item = column(button("Open sheet", "openSheet"), button("Show alert", "showAlert")))),
            bottomSheets = mapOf("filter" to ZPBottomSheet(item = column(ZPItem(key = "s", label = ZPLabel(text = text("Sheet body"))), button("Close sheet", "closeSheet")))),
            alertDialogs = mapOf("confirm" to ZPAlertDialog(item = column(ZPItem(key = "d", label = ZPLabel(text = text("Dialog body"))), button("OK", "hideAlert")))))
        val root = show(layout, methods)
        // neither the sheet nor the dialog shows until an action asks for it
        assertTrue(!shown(root, "Sheet body") && !shown(root, "Dialog body"))
        // Each step waits for the screen to change before the next tap, because the action and the
        // sheet's animation land on later frames.
        tap(root, "Open sheet")
        waitFor { shown(root, "Sheet body") }
        tap(root, "Close sheet")
        waitFor { !shown(root, "Sheet body") }
        tap(root, "Show alert")
        waitFor { shown(root, "Dialog body") }
        tap(root, "OK")
        // The dialog's "OK" runs hideAlert, which hides the same "confirm" key that showAlert
        // showed.
        waitFor { !shown(root, "Dialog body") }
        // settled: no frame left pending for the next test
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }

    /**
     * The sheet's onSheetStateChange names "sheetMoved", which shows the "moved" dialog. Each run
     * of that method is therefore seen as "Sheet moved" appearing.
     */
    @Test
    fun aShownSheetRunsItsOnSheetStateChangeMethodWhenItOpensAndWhenItIsHidden() {
        val methods = mapOf(
            ui("openSheet", ZPUIAction(bottomSheetAction = ZPBottomSheetUIAction(bottomSheetKey = text("filter"), open_ = ZPBottomSheetUIAction.OpenState()))),
            ui("closeSheet", ZPUIAction(bottomSheetAction = ZPBottomSheetUIAction(bottomSheetKey = text("filter"), close = ZPBottomSheetUIAction.CloseState()))),
            ui("sheetMoved", ZPUIAction(toggleAlertDialog = ToggleUI(state = ToggleUI.SheetState.show, uiKey = text("moved")))),
            ui("hideAlert", ZPUIAction(toggleAlertDialog = ToggleUI(state = ToggleUI.SheetState.hide, uiKey = text("moved")))))
        val layout = ZPLayout(container = ZPContainer(containerSegment = ZPSegment(item = column(button("Open sheet", "openSheet")))),
            bottomSheets = mapOf("filter" to ZPBottomSheet(item = column(ZPItem(key = "s", label = ZPLabel(text = text("Sheet body"))), button("Close sheet", "closeSheet")),
                action = ZPBottomSheet.ZPSheetAction(onSheetStateChange = ZPAction("moved", "sheetMoved")))),
            alertDialogs = mapOf("moved" to ZPAlertDialog(item = column(ZPItem(key = "d", label = ZPLabel(text = text("Sheet moved"))), button("OK", "hideAlert")))))
        val root = show(layout, methods)
        // the sheet settling open (from hidden) runs its method, which shows the dialog
        tap(root, "Open sheet")
        // Both must show together: the sheet stays open while its state method's dialog is up.
        waitFor { shown(root, "Sheet body") && shown(root, "Sheet moved") }
        // The dialog is hidden after each run, so the next run can be seen by "Sheet moved"
        // appearing again.
        tap(root, "OK")
        waitFor { !shown(root, "Sheet moved") }
        // hidden by the close action: the method runs again and the sheet is gone
        tap(root, "Close sheet")
        // The close leaves the sheet gone and the dialog showing, which shows the method ran on
        // hiding.
        waitFor { !shown(root, "Sheet body") && shown(root, "Sheet moved") }
        tap(root, "OK")
        waitFor { !shown(root, "Sheet moved") }
        // Runs 3 s of virtual time so that no pending frame or animation spills into the next
        // test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }

    /**
     * The sheet opens partially expanded, and the toggle action, with no target state, swaps it
     * between partial and full.
     */
    @Test
    fun aToggleSwapsAnExpandableSheetBetweenPartialAndFull() {
        val key = text("filter")
        val methods = mapOf(
            ui("openSheet", ZPUIAction(bottomSheetAction = ZPBottomSheetUIAction(bottomSheetKey = key,
                open_ = ZPBottomSheetUIAction.OpenState(type = ZPBottomSheetUIAction.ZPBottomSheetType.partialExpand)))),
            ui("toggleSheet", ZPUIAction(bottomSheetAction = ZPBottomSheetUIAction(bottomSheetKey = key, toggle = ZPBottomSheetUIAction.ToggleState()))),
            ui("closeSheet", ZPUIAction(bottomSheetAction = ZPBottomSheetUIAction(bottomSheetKey = key, close = ZPBottomSheetUIAction.CloseState()))),
            ui("sheetMoved", ZPUIAction(toggleAlertDialog = ToggleUI(state = ToggleUI.SheetState.show, uiKey = text("moved")))),
            ui("hideAlert", ZPUIAction(toggleAlertDialog = ToggleUI(state = ToggleUI.SheetState.hide, uiKey = text("moved")))))
        // a sheet taller than half the window, so it has a partial state
        val lines = (1..30).map { ZPItem(key = "l$it", label = ZPLabel(text = text("Line $it"))) }
        // The sheet's column puts its Toggle and Close buttons above the thirty lines, so they
        // stay reachable in the partial state.
        val layout = ZPLayout(container = ZPContainer(containerSegment = ZPSegment(item = column(button("Open sheet", "openSheet")))),
            bottomSheets = mapOf("filter" to ZPBottomSheet(item = column(button("Toggle", "toggleSheet"), button("Close sheet", "closeSheet"), *lines.toTypedArray()),
                action = ZPBottomSheet.ZPSheetAction(onSheetStateChange = ZPAction("moved", "sheetMoved")))),
            alertDialogs = mapOf("moved" to ZPAlertDialog(item = column(ZPItem(key = "d", label = ZPLabel(text = text("Sheet moved"))), button("OK", "hideAlert")))))
        val root = show(layout, methods)
        // each settled state runs the sheet's method (the dialog shows); the sheet's top tells partial from full
        fun settled(press: String): Float {
            // Presses, waits for the state method's dialog, records where the sheet stands, then
            // dismisses the dialog so the next press can be seen.
            tap(root, press)
            waitFor { shown(root, "Sheet moved") }
            val top = visible(root).first { it.has("Line 1") }.boundsInRoot.top
            tap(root, "OK")
            waitFor { !shown(root, "Sheet moved") }
            return top
        }
        // The first settled state after opening is the partial one, and the first toggle moves to
        // full.
        val partial = settled("Open sheet")
        val full = settled("Toggle")
        assertTrue("expanded above its partial place", full < partial)
        // A second toggle returns to the partial place, within 1 pixel.
        assertEquals(partial, settled("Toggle"), 1f)
        tap(root, "Close sheet")
        // The close both removes the sheet's lines and runs its method once more.
        waitFor { !shown(root, "Line 1") && shown(root, "Sheet moved") }
        tap(root, "OK")
        waitFor { !shown(root, "Sheet moved") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }
}
