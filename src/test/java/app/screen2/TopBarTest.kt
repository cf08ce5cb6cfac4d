/*
 * Checks that AppContent draws a screen's top navigation bar above its content, both for a bar
 * segment holding an item and for a native bar with a left button, title and right buttons. `show`
 * builds a one-screen app whose body is a "Screen body" label, registers it in AppRegistry and
 * builds an AppViewModel. It then navigates to home and returns the activity's decor view without
 * waiting. Positions come from semantics bounds in root coordinates, read after waitFor has found
 * the nodes. The single test calls `show` twice, each time on a new activity; the second
 * registration replaces the first under the same key.
 */
package app.screen2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.chat.task.AppManager
import app.chat.task.AppRegistry
import app.platform.session.AppViewModel
import app.platform.session.ViewModelFactoryLambda
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.navigation.NavigationPath
import com.zoho.desk.platform.proto.navigation.ZPNavigationGraph
import com.zoho.desk.platform.proto.screen.ZPNormalScreen
import com.zoho.desk.platform.proto.screen.ZPScreen
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeMode
import com.zoho.desk.platform.proto.ui.ZPContainer
import com.zoho.desk.platform.proto.ui.ZPLayout
import com.zoho.desk.platform.proto.ui.ZPNativeTopSegment
import com.zoho.desk.platform.proto.ui.ZPSegment
import com.zoho.desk.platform.proto.ui.ZPTopNavigationBar
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPLabel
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

/** A screen's top navigation bar drawn above its content: a bar segment's item, or a native bar's title and buttons. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TopBarTest {

    /**
     * AppRegistry.instances is global, so the "topbar_test" entry is removed after each test.
     */
    @After
    fun tearDown() {
        AppRegistry.instances.clear()
    }

    /**
     * Unlike a window that must be measured first, these roots are read as they stand. Layout
     * happens while waitFor idles the looper.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * The first node, in tree order, whose own Text equals the string, or null while none does;
     * waitFor relies on that null.
     */
    private fun node(view: View, text: String) = nodes(view).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    /**
     * Polls the condition, advancing the main looper 10 ms of virtual time and sleeping 10 ms of
     * real time each round. Throws AssertionError after 20 s of wall-clock time.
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
     * A label item with a static string, used for the body and for every part of either bar.
     */
    private fun label(key: String, s: String) = ZPItem(key = key, label = ZPLabel(text = ZPInputParam(value_ = TypedValue(stringValue = s), scope = ZPScope.Static)))

    /** The app's one screen with the bar, drawn by AppContent; its root view. */
    private fun show(bar: ZPTopNavigationBar): View {
        // The layout holds both the bar and a container whose only item is the "Screen body"
        // label.
        val screen = ZPScreen(screenId = "home", name = "Home", normalScreen = ZPNormalScreen(layout = ZPLayout(topNavigationBar = bar,
            container = ZPContainer(containerSegment = ZPSegment(item = label("body", "Screen body"))))))
        val app = ZPApp(appId = "topbar_test", screens = listOf(screen),
            navigationGraph = ZPNavigationGraph(paths = listOf(NavigationPath(navigationId = "toHome", toScreen = "home"))))
        // Each call builds and resumes a fresh activity, so the two bars in the test are drawn in
        // separate windows.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AppRegistry.instances["topbar_test"] = AppManager().also {
            it.initialize(activity) { _, _, _ -> }
            it.setApp(app)
        }
        // The factory lambda is handed the provider's CreationExtras. The key "topbar_test" scopes
        // the AppViewModel to this activity.
        val factory = ViewModelFactoryLambda(null, "topbar_test", activity.filesDir.path, null, activity.assets, null, hashMapOf(), activity)
        val model = ViewModelProvider(activity, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = factory(extras) as T
        })["topbar_test", AppViewModel::class.java]
        // Set before setContent, so AppContent opens on the home screen.
        model.navigationIdState.value = "toHome"
        activity.setContent {
            AppContent(app, "topbar_test", ZPlatformTheme.default, ZPThemeMode.System, ZPlatformFont.default, null, model.events, "topbar_test", model)
        }
        // Returned at once; callers wait for the nodes they need before reading bounds.
        return activity.window.decorView
    }

    /**
     * True when the first node's bottom is at or above the second's top. The `!!` calls throw if
     * either text is missing, so this is called only after a waitFor that found both.
     */
    private fun above(root: View, top: String, below: String) =
        node(root, top)!!.boundsInRoot.bottom <= node(root, below)!!.boundsInRoot.top

    @Test
    fun theTopBarIsDrawnAboveTheScreensContent() {
        // The segment form: the bar is any item, here a "Bar title" label.
        val segment = show(ZPTopNavigationBar(topNavigationSegment = ZPSegment(item = label("bar", "Bar title"))))
        waitFor { node(segment, "Screen body") != null && node(segment, "Bar title") != null }
        assertTrue(above(segment, "Bar title", "Screen body"))

        // The native form: one left button, a title, and a list of right buttons, each given as a
        // label.
        val native = show(ZPTopNavigationBar(nativeTopNavigationSegment = ZPNativeTopSegment(leftBarButton = label("back", "Back"),
            title = label("title", "Native title"), rightBarButtons = listOf(label("save", "Save")))))
        // All four texts must be composed before any bounds are compared.
        waitFor { listOf("Screen body", "Native title", "Back", "Save").all { node(native, it) != null } }
        assertTrue(above(native, "Native title", "Screen body"))
        // the left button before the title, the right buttons after it
        assertTrue(node(native, "Back")!!.boundsInRoot.right <= node(native, "Native title")!!.boundsInRoot.left)
        // Edges may touch: `<=` allows the title to end exactly where "Save" begins.
        assertTrue(node(native, "Native title")!!.boundsInRoot.right <= node(native, "Save")!!.boundsInRoot.left)
    }
}
