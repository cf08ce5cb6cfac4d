package app.screen2

import android.content.Intent
import android.net.Uri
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** A drawer screen of an app built in the test, drawn by AppContent through renderDrawerScreen. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DrawerScreenTest {

    @After
    fun tearDown() {
        AppRegistry.instances.clear()
    }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        // laid out first: a drawer moved only by placement is not laid out by the test's looper
        is ViewRootForTest -> view.measureAndLayoutForTest().let { all(view.semanticsOwner.unmergedRootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun node(view: View, text: String) = nodes(view).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    /** A text on screen: its node laid out inside the window (a closed drawer's panel lies left of it). */
    private fun shown(view: View, text: String) = node(view, text)?.boundsInRoot?.let { it.right > 0f } == true

    private fun tap(view: View, text: String) {
        val node = nodes(view).first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && all(n).any { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    private fun text(s: String) = ZPInputParam(value_ = TypedValue(stringValue = s), scope = ZPScope.Static)
    private fun layout(item: ZPItem) = ZPLayout(container = ZPContainer(containerSegment = ZPSegment(item = item)))

    /** A drawer screen "main" (its paths: the inbox, the outbox with a deep link) drawn by AppContent in an activity started with intent. */
    private fun start(intent: Intent?): ComponentActivity {
        val openMenu = ZPMethod(name = "openMenu", firstAction = "open", action = mapOf("open" to ZPMethodAction(uiAction = ZPUIAction(toggleDrawer = ToggleDrawer(showDrawer = true)))))
        val inbox = ZPScreen(screenId = "inbox", name = "Inbox", normalScreen = ZPNormalScreen(
            layout = layout(ZPItem(key = "inboxContent", vStack = ZPVStack(items = listOf(
                ZPItem(key = "title", label = ZPLabel(text = text("Inbox list"))),
                ZPItem(key = "menu", button = ZPButton(text = text("Menu"), action = ZPCommonAction(onTap = ZPAction("menu", "openMenu"))))
            )))), method = mapOf("openMenu" to openMenu)))
        // the panel's item navigates to a drawer path, then closes the drawer
        val goOutbox = ZPMethod(name = "goOutbox", firstAction = "go", action = mapOf(
            "go" to ZPMethodAction(navigationAction = NavigationAction(navigate = ZPNavigation(navigationId = "toOutbox")), nextAction = "close"),
            "close" to ZPMethodAction(uiAction = ZPUIAction(toggleDrawer = ToggleDrawer(showDrawer = false)))))
        val outbox = ZPScreen(screenId = "outbox", name = "Outbox", normalScreen = ZPNormalScreen(layout = layout(ZPItem(key = "o", label = ZPLabel(text = text("Outbox list"))))))
        val main = ZPScreen(screenId = "main", name = "Main", drawerScreen = ZPDrawerScreen(
            layout = layout(ZPItem(key = "panel", vStack = ZPVStack(items = listOf(ZPItem(key = "m", label = ZPLabel(text = text("Drawer menu"))),
                ZPItem(key = "out", button = ZPButton(text = text("Outbox"), action = ZPCommonAction(onTap = ZPAction("out", "goOutbox")))))))),
            startDestination = "toInbox", method = mapOf("goOutbox" to goOutbox), paths = listOf(NavigationPath(navigationId = "toInbox", fromScreen = "main", toScreen = "inbox"),
                NavigationPath(navigationId = "toOutbox", fromScreen = "main", toScreen = "outbox", deepLinkUriPattern = "demo://outbox/{box}"))))
        val app = ZPApp(appId = "drawer_test", screens = listOf(main, inbox, outbox),
            navigationGraph = ZPNavigationGraph(paths = listOf(NavigationPath(navigationId = "toMain", toScreen = "main"))))

        val activity = Robolectric.buildActivity(ComponentActivity::class.java, intent).setup().get()
        AppRegistry.instances["drawer_test"] = AppManager().also {
            it.initialize(activity) { _, _, _ -> }
            it.setApp(app)
        }
        // The app's view model in the activity's store under the app id, as PlatformApp keeps it.
        val factory = ViewModelFactoryLambda(null, "drawer_test", activity.filesDir.path, null, activity.assets, null, hashMapOf(), activity)
        val model = ViewModelProvider(activity, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = factory(extras) as T
        })["drawer_test", AppViewModel::class.java]
        model.navigationIdState.value = "toMain"
        activity.setContent {
            AppContent(app, "drawer_test", ZPlatformTheme.default, ZPThemeMode.System, ZPlatformFont.default, null, model.events, "drawer_test", model)
        }
        return activity
    }

    @Test
    fun theDrawerScreenShowsItsStartScreenAToggleDrawerActionOpensItsPanelAndItsPanelNavigatesInTheDrawer() {
        val activity = start(null)
        val root = activity.window.decorView
        // the drawer's start destination draws its screen; the closed drawer's panel is off screen
        waitFor { shown(root, "Inbox list") }
        assertTrue(node(root, "Drawer menu") != null && !shown(root, "Drawer menu"))
        // the screen's toggle-drawer action opens the panel; back closes it and stays on the screen
        tap(root, "Menu")
        waitFor { shown(root, "Drawer menu") }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { !shown(root, "Drawer menu") }
        assertTrue(shown(root, "Inbox list") && !activity.isFinishing)
        // the panel's navigation to a drawer path shows that screen in the drawer; back returns to the inbox
        tap(root, "Menu")
        waitFor { shown(root, "Drawer menu") }
        tap(root, "Outbox")
        waitFor { shown(root, "Outbox list") && !shown(root, "Drawer menu") }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { shown(root, "Inbox list") && node(root, "Outbox list") == null }
        // settled: no frame left pending for the next test
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }

    @Test
    fun aViewIntentMatchingADrawerPathsPatternOpensThatScreenInTheDrawer() {
        // the app's host goes to the drawer screen (its sub-path's pattern), the drawer's host to the linked path
        val root = start(Intent(Intent.ACTION_VIEW, Uri.parse("demo://outbox/7"))).window.decorView
        waitFor { shown(root, "Outbox list") }
        assertTrue(node(root, "Inbox list") == null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }
}
