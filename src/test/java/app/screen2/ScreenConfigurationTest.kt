/*
 * Robolectric tests of a one-screen app's screenConfiguration: the window's fit flag, the bar icon
 * appearance, the status bar colour and how far the screen body is pushed down. show builds and
 * registers the app, creates its view model and draws it, waits for the body label, then hands
 * every Compose root a 60 px status-bar inset and requests layout, idling the looper so the inset
 * is laid out. bodyTop reads the body label's top in root coordinates. The edge-to-edge test
 * expects 0, because content runs under the bar, and the safe-drawing test expects 60, the inset.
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
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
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
import com.zoho.desk.platform.proto.screen.ZPScreenConfig
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPColor
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.desk.platform.proto.type.ZPThemeMode
import com.zoho.desk.platform.proto.ui.ZPContainer
import com.zoho.desk.platform.proto.ui.ZPLayout
import com.zoho.desk.platform.proto.ui.ZPSegment
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPLabel
import com.zoho.platform.data.data.ZPlatformFont
import com.zoho.platform.data.data.ZPlatformTheme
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
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/** A normal screen's screenConfiguration applied to MainActivity's kind of window as AppContent draws the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ScreenConfigurationTest {

    /**
     * Clears the shared registry so the "config_test" manager does not outlive its activity.
     */
    @After
    fun tearDown() {
        AppRegistry.instances.clear()
    }

    /**
     * Pre-order list of a view and every view below it.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * Looks up the "Screen body" text node across all Compose roots without forcing a layout, and
     * gives null until that node has been composed.
     */
    private fun body(root: View) = views(root).filterIsInstance<ViewRootForTest>().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
        .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Screen body" } }

    /**
     * Polls for up to 20 s, advancing the main looper 10 ms and sleeping 10 ms each round, and
     * throws AssertionError on timeout.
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
     * Wraps a value as a static input parameter.
     */
    private fun static(value: TypedValue) = ZPInputParam(value_ = value, scope = ZPScope.Static)

    /** The app's one screen with [config], drawn by AppContent, its body shown and the system bars' insets given; its activity. */
    private fun show(config: ZPScreenConfig): ComponentActivity {
        val screen = ZPScreen(screenId = "home", name = "Home", normalScreen = ZPNormalScreen(screenConfiguration = config, layout = ZPLayout(
            container = ZPContainer(containerSegment = ZPSegment(item = ZPItem(key = "body", label = ZPLabel(text = static(TypedValue(stringValue = "Screen body")))))))))
        val app = ZPApp(appId = "config_test", screens = listOf(screen),
            navigationGraph = ZPNavigationGraph(paths = listOf(NavigationPath(navigationId = "toHome", toScreen = "home"))))
        // The activity is created, started and resumed before the app is registered or drawn.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AppRegistry.instances["config_test"] = AppManager().also {
            it.initialize(activity) { _, _, _ -> }
            it.setApp(app)
        }
        // Builds the AppViewModel through ViewModelFactoryLambda and keeps it in the activity's
        // store under the key "config_test".
        val factory = ViewModelFactoryLambda(null, "config_test", activity.filesDir.path, null, activity.assets, null, hashMapOf(), activity)
        val model = ViewModelProvider(activity, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = factory(extras) as T
        })["config_test", AppViewModel::class.java]
        // Matches the one graph path, so AppContent opens "home".
        model.navigationIdState.value = "toHome"
        activity.setContent {
            AppContent(app, "config_test", ZPlatformTheme.default, ZPThemeMode.System, ZPlatformFont.default, null, model.events, "config_test", model)
        }
        val root = activity.window.decorView
        waitFor { body(root) != null }
        // Lets the window settings from the screen's configuration be applied before the insets
        // are dispatched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // a 60 px status bar; Robolectric draws no frames, so the new insets are laid out on a layout request
        val insets = WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, 60, 0, 0)).build()
        // Each Compose root gets the insets and a layout request; without that request the new
        // padding is never laid out.
        views(root).filterIsInstance<ViewRootForTest>().forEach {
            ViewCompat.dispatchApplyWindowInsets(it.view, insets)
            it.view.requestLayout()
        }
        // Runs the layout pass that the requests queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return activity
    }

    /**
     * Throws if the body node is missing.
     */
    private fun bodyTop(activity: ComponentActivity) = body(activity.window.decorView)!!.boundsInRoot.top

    @Test
    fun anEdgeToEdgeScreenDrawsUnderTheBarsWithTheIconsItAsksFor() {
        // isLightAppearance false is expected to come back as false from the controller's
        // isAppearanceLightStatusBars.
        val light = ZPScreenConfig.ZPEdgeToEdgeProperty(isLightAppearance = static(TypedValue(boolValue = false)))
        val activity = show(ZPScreenConfig(edgeToEdge = ZPScreenConfig.ZPEdgeToEdge(statusBar = light)))
        val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        // Reads the window's private field by reflection; false means the decor no longer fits
        // system windows, so content is drawn behind the bars.
        assertFalse(ReflectionHelpers.getField<Boolean>(activity.window, "mDecorFitsSystemWindows"))
        // dark icons on the status bar as asked; the navigation bar's, not given, follow the light theme
        assertFalse(controller.isAppearanceLightStatusBars)
        assertTrue(controller.isAppearanceLightNavigationBars)
        // Top at 0 even with the 60 px inset: an edge-to-edge body is not padded.
        assertEquals(0f, bodyTop(activity))
    }

    @Test
    fun aSafeDrawingScreenColoursItsBarAndPadsItsContentByTheInsets() {
        // A light colour only, with no dark colour, given as the hex "D32F2F".
        val red = ZPScreenConfig.ZPSafeDrawingProperty(color = static(TypedValue(colorValue = ZPThemeColor(lightColor = ZPColor(hexString = "D32F2F")))))
        val activity = show(ZPScreenConfig(safeDrawing = ZPScreenConfig.ZPSafeDrawing(statusBar = red)))
        // The same hex with full alpha, as the int the window stores.
        assertEquals(0xFFD32F2F.toInt(), activity.window.statusBarColor)
        // Padded by exactly the 60 px status-bar inset dispatched in show.
        assertEquals(60f, bodyTop(activity))
    }
}
