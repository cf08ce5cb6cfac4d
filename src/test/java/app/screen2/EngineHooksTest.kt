/*
 * Robolectric tests that build small apps in code, draw them with AppContent in a plain
 * ComponentActivity, and check the theme-mode, orientation and screen-result hooks. show registers
 * an AppManager in AppRegistry under "hooks_test", creates the AppViewModel through
 * ViewModelFactoryLambda, loads the app and sets the start navigation id, all before setContent.
 * Each test then finds text in the semantics trees of the activity window and of any showing
 * dialog, taps through OnClick actions, and advances the paused main looper with waitFor until the
 * expected state appears. tearDown empties the registry so a manager never outlives its test.
 */
package app.screen2

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.*
import androidx.core.view.WindowCompat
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

/** The engine's theme-mode, orientation, result and back hooks (AppLogicHandler) as AppContent draws the app. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class EngineHooksTest {

    /**
     * AppRegistry.instances is shared by every test in the process, so clearing it keeps one
     * test's "hooks_test" manager from being found by the next.
     */
    @After
    fun tearDown() {
        AppRegistry.instances.clear()
    }

    /**
     * Walks the view tree: each Compose root is measured and laid out first, then gives all its
     * unmerged semantics nodes; plain ViewGroups are descended and other views give nothing.
     * Unmerged nodes keep a button's label as its own child node.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.measureAndLayoutForTest().let { all(view.semanticsOwner.unmergedRootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order list of a node and all its descendants, depth first.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * Adds the decor views of dialogs Robolectric recorded as shown and still showing, so an alert
     * dialog drawn in its own window, such as the "Result back" one, is searched too.
     */
    private fun visible(root: View) = (listOf(root) + ShadowDialog.getShownDialogs().filter(Dialog::isShowing).map { it.window!!.decorView }).flatMap { nodes(it) }

    /**
     * Exact match on any entry of the node's Text property; a node without Text gives an empty
     * list and so false.
     */
    private fun SemanticsNode.has(text: String) = config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }

    private fun shown(root: View, text: String) = visible(root).any { it.has(text) }

    /**
     * Takes the first clickable node whose subtree holds the text, so a button whose label sits in
     * a child node still matches. The click action is invoked directly, with no touch event, and
     * first throws if no node matches.
     */
    private fun tap(root: View, text: String) {
        val node = visible(root).first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && all(n).any { it.has(text) } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Polls for up to 20 s of wall time, throwing AssertionError on timeout. Each round advances
     * the paused main looper by 10 ms so due tasks and recompositions run, then sleeps 10 ms so
     * work on other threads can progress.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    private fun text(s: String) = ZPInputParam(value_ = TypedValue(stringValue = s), scope = ZPScope.Static)
    /**
     * Chains the actions as a0, a1 and so on: each action but the last is copied with nextAction
     * set to the following key. For example method("pick", s, n) gives a0 = s with nextAction
     * "a1", then a1 = n, starting at a0.
     */
    private fun method(name: String, vararg actions: ZPMethodAction) = name to ZPMethod(name = name, firstAction = "a0",
        action = actions.withIndex().associate { (i, a) -> "a$i" to if (i < actions.size - 1) a.copy(nextAction = "a${i + 1}") else a })
    private fun ui(action: ZPUIAction) = ZPMethodAction(uiAction = action)
    /**
     * The item key and both ZPAction arguments are the method name, so tapping the button runs the
     * screen method of that name.
     */
    private fun button(title: String, method: String) = ZPItem(key = method, button = ZPButton(text = text(title), action = ZPCommonAction(onTap = ZPAction(method, method))))
    private fun label(s: String) = ZPItem(key = s, label = ZPLabel(text = text(s)))
    /**
     * A label whose colour is a theme colour: the light hex, and the dark hex or no dark colour at
     * all when dark is null.
     */
    private fun tinted(s: String, light: String, dark: String?) = ZPItem(key = s, label = ZPLabel(text = text(s), property_ = ZPTextProperty(color = ZPInputParam(
        value_ = TypedValue(colorValue = ZPThemeColor(lightColor = ZPColor(light), darkColor = dark?.let { ZPColor(it) })), scope = ZPScope.Static))))
    /**
     * Asks the first matching node's GetTextLayoutResult action to fill the list, then reads the
     * colour from the style the text was laid out with. This is the colour actually drawn, not the
     * one in the item.
     */
    private fun textColor(root: View, text: String): Color {
        val layouts = mutableListOf<TextLayoutResult>()
        visible(root).first { it.has(text) }.config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        return layouts[0].layoutInput.style.color
    }
    /**
     * The key is "c" followed by the number of items, so a three-item column has the key "c3".
     */
    private fun column(vararg items: ZPItem) = ZPItem(key = "c" + items.size, vStack = ZPVStack(items = items.toList()))
    /**
     * A normal screen whose layout holds the one item and the alert dialogs keyed by the id that a
     * toggle action names.
     */
    private fun screen(id: String, item: ZPItem, methods: Map<String, ZPMethod>, config: ZPScreenConfig? = null, dialogs: Map<String, ZPAlertDialog> = emptyMap()) =
        ZPScreen(screenId = id, name = id, normalScreen = ZPNormalScreen(screenConfiguration = config, method = methods,
            layout = ZPLayout(container = ZPContainer(containerSegment = ZPSegment(item = item)), alertDialogs = dialogs)))

    /** The app of [screens] started (its config observed) and drawn by AppContent from its first screen; its view model. */
    private fun show(vararg screens: ZPScreen): Pair<ComponentActivity, AppViewModel> {
        // One graph path per screen, with id "to" plus the screen id, such as "tohome" and
        // "todetail"; navigation actions and the start id use these ids.
        val app = ZPApp(appId = "hooks_test", screens = screens.toList(),
            navigationGraph = ZPNavigationGraph(paths = screens.map { NavigationPath(navigationId = "to" + it.screenId, toScreen = it.screenId) }))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AppRegistry.instances["hooks_test"] = AppManager().also {
            it.initialize(activity) { _, _, _ -> }
            it.setApp(app)
        }
        val factory = ViewModelFactoryLambda(null, "hooks_test", activity.filesDir.path, null, activity.assets, null, hashMapOf(), activity)
        val model = ViewModelProvider(activity, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = factory(extras) as T
        })["hooks_test", AppViewModel::class.java]
        // The app is loaded into the model and the start navigation id set before setContent, so
        // the first composition already has a destination.
        model.loadApp(app)
        model.navigationIdState.value = "to" + screens[0].screenId
        activity.setContent {
            // Passes the model's theme mode as it stands when the content lambda runs.
            AppContent(app, "hooks_test", ZPlatformTheme.default, model.themeModeState.value, ZPlatformFont.default, null, model.events, "hooks_test", model)
        }
        return activity to model
    }

    @Test
    fun settingTheDarkModeReachesTheViewModelAndTheBarsAndItemColoursFollowIt() {
        // An edge-to-edge status bar with a default property: no appearance is given, so the
        // status bar icons follow the theme mode.
        val edge = ZPScreenConfig(edgeToEdge = ZPScreenConfig.ZPEdgeToEdge(statusBar = ZPScreenConfig.ZPEdgeToEdgeProperty()))
        val (activity, model) = show(screen("home", column(button("Dark", "dark"), tinted("Tinted", "336699", "112233"), tinted("Plain", "445566", null)),
            mapOf(method("dark", ui(ZPUIAction(setThemeMode = ZPThemeMode.Dark)))), edge))
        val root = activity.window.decorView
        val controller = WindowCompat.getInsetsController(activity.window, root)
        waitFor { shown(root, "Dark") }
        // System mode under a light system: light bars, an item's light colour
        assertTrue(controller.isAppearanceLightStatusBars)
        // The hex "336699" with full alpha, which is the light colour under a light system.
        assertEquals(Color(0xFF336699), textColor(root, "Tinted"))
        tap(root, "Dark")
        // Waits for both the model's theme mode and the status bar icon appearance, because they
        // change in separate steps.
        waitFor { model.themeModeState.value == ZPThemeMode.Dark && !controller.isAppearanceLightStatusBars }
        // The hook also reaches the AppManager's theme resources, not only the view model.
        assertEquals(ZPThemeMode.Dark, AppRegistry.instances["hooks_test"]!!.componentState().themeResources.themeMode.value)
        // dark mode: the dark colour, the light one where a colour has no dark one
        waitFor { textColor(root, "Tinted") == Color(0xFF112233) }
        // "Plain" has no dark colour, so it keeps its light colour in dark mode.
        assertEquals(Color(0xFF445566), textColor(root, "Plain"))
        // Lets pending frames run before tearDown clears the registry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun theSetOrientationActionTurnsTheAppsActivity() {
        val (activity, _) = show(screen("home", column(button("Landscape", "turn")),
            mapOf(method("turn", ui(ZPUIAction(setOrientation = SetOrientation(SetOrientation.ScreenOrientation.LANDSCAPE)))))))
        val root = activity.window.decorView
        waitFor { shown(root, "Landscape") }
        tap(root, "Landscape")
        // The action sets the activity's requested orientation to the platform landscape constant.
        waitFor { activity.requestedOrientation == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun aScreensResultReachesTheSubscriberAndBackReturnsToIt() {
        // "pick" subscribes the "picked" method under the key "colour" and then navigates to
        // detail. "picked" shows the alert dialog "got", whose label the test looks for.
        val home = screen("home", column(label("Home"), button("Pick", "pick")), mapOf(
            method("pick", ZPMethodAction(subscribeAction = ZPSubscriberAction(methodId = "picked", subscriberKey = "colour")),
                ZPMethodAction(navigationAction = NavigationAction(navigate = ZPNavigation(navigationId = "todetail")))),
            method("picked", ui(ZPUIAction(toggleAlertDialog = ToggleUI(state = ToggleUI.SheetState.show, uiKey = text("got")))))),
            dialogs = mapOf("got" to ZPAlertDialog(item = label("Result back"))))
        // "done" sets a result under the same "colour" key, with an argument "value" of "blue",
        // and then goes back.
        val detail = screen("detail", column(label("Detail"), button("Done", "done")), mapOf(
            method("done", ZPMethodAction(setResultAction = ZPResult(resultKey = "colour", argument = listOf(ZPArgument("value", text("blue"))))),
                ZPMethodAction(navigationAction = NavigationAction(back = ZPBackAction())))))
        val (activity, _) = show(home, detail)
        val root = activity.window.decorView
        waitFor { shown(root, "Pick") }
        tap(root, "Pick")
        // Home's nodes leave the tree while detail is on top, so "Home" not shown marks the
        // navigation as done.
        waitFor { shown(root, "Done") && !shown(root, "Home") }
        tap(root, "Done")
        // back on home, whose subscriber method ran with the result
        waitFor { shown(root, "Home") && !shown(root, "Detail") && shown(root, "Result back") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
