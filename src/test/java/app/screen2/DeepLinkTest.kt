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
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.ZPLayout
import com.zoho.desk.platform.proto.ui.ZPSegment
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

/** A path's deep-link pattern (the first commit's deepLinkRoutes) opens its screen when the activity starts with a matching link. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DeepLinkTest {

    @After
    fun tearDown() {
        AppRegistry.instances.clear()
    }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    private fun screen(id: String, text: String) = ZPScreen(screenId = id, name = id, normalScreen = ZPNormalScreen(layout = ZPLayout(
        container = ZPContainer(containerSegment = ZPSegment(item = ZPItem(key = id, label = ZPLabel(text = ZPInputParam(value_ = TypedValue(stringValue = text), scope = ZPScope.Static))))))))

    @Test
    fun aMatchingLinkOpensItsPathsScreenAboveTheStartScreen() {
        val app = ZPApp(appId = "link_test", screens = listOf(screen("home", "Home screen"), screen("ticket", "Ticket screen")),
            navigationGraph = ZPNavigationGraph(paths = listOf(NavigationPath(navigationId = "toHome", toScreen = "home"),
                NavigationPath(navigationId = "toTicket", toScreen = "ticket", deepLinkUriPattern = "demo://tickets"))))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("demo://tickets"))).setup().get()
        AppRegistry.instances["link_test"] = AppManager().also {
            it.initialize(activity) { _, _, _ -> }
            it.setApp(app)
        }
        val factory = ViewModelFactoryLambda(null, "link_test", activity.filesDir.path, null, activity.assets, null, hashMapOf(), activity)
        val model = ViewModelProvider(activity, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = factory(extras) as T
        })["link_test", AppViewModel::class.java]
        model.navigationIdState.value = "toHome"
        activity.setContent {
            AppContent(app, "link_test", ZPlatformTheme.default, ZPThemeMode.System, ZPlatformFont.default, null, model.events, "link_test", model)
        }
        val root = activity.window.decorView
        waitFor { "Ticket screen" in texts(root) }
        // back leaves the linked screen for the start screen
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { "Home screen" in texts(root) && "Ticket screen" !in texts(root) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }
}
