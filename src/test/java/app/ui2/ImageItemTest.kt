/*
 * Starts PlatformApp for "asap_demo_app" in a Robolectric activity and finds the drawn image
 * through its content description in the semantics tree. The loop polls for up to 15 s, advancing
 * the main looper and real time together, since the item may show only after several frames. The
 * image's measured size in pixels must equal 64 dp at the display's density.
 */
package app.ui2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.chat.task.AppManager
import app.chat.task.AppRegistry
import com.zoho.platform.appstart.PlatformApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The demo's start screen draws its image item: the drawable its value names, with its description. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ImageItemTest {

    @After
    fun tearDown() {
        // Empties the registry so no AppManager stays under "asap_demo_app".
        AppRegistry.instances.clear()
    }

    /**
     * Collects nodes from every Compose root under a view, recursing through ViewGroups.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Lists a node and its descendants in pre-order.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * Finds the first node with the exact text among its content descriptions, or null.
     */
    private fun described(view: View, text: String) =
        nodes(view).firstOrNull { text in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

    @Test
    fun theStartScreenDrawsTheLogoDrawableItsImageNames() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Registers the AppManager under the id that PlatformApp is given.
        AppRegistry.instances["asap_demo_app"] = AppManager().also { it.initialize(activity) { _, _, _ -> } }
        activity.setContent { PlatformApp("asap_demo_app") }
        val root = activity.window.decorView
        val end = System.currentTimeMillis() + 15000
        while (described(root, "Help desk logo") == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        // A timeout without the logo fails the test with its own message.
        val logo = described(root, "Help desk logo") ?: throw AssertionError("no logo drawn")
        // ic_logo is a 64dp oval: the image takes the drawable's own size
        val side = (64 * activity.resources.displayMetrics.density).toInt()
        assertEquals(side, logo.size.width)
        assertEquals(side, logo.size.height)
    }
}
