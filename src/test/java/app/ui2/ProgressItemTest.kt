package app.ui2

import android.graphics.Bitmap
import android.graphics.Canvas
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The demo's start screen draws its two progress views through the first commit's indicator draw lambdas,
 * in the colours the items give (material3's own indicators would draw in the theme's primary colour).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = [35], qualifiers = "w360dp-h640dp-xhdpi")
class ProgressItemTest {

    @After
    fun tearDown() {
        AppRegistry.instances.clear()
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun shows(view: View, text: String) =
        nodes(view).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text } }

    @Test
    fun theStartScreenDrawsItsProgressViewsInTheirColours() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AppRegistry.instances["asap_demo_app"] = AppManager().also { it.initialize(activity) { _, _, _ -> } }
        activity.setContent { PlatformApp("asap_demo_app") }
        val root = activity.window.decorView
        val end = System.currentTimeMillis() + 15000
        while (!shows(root, "Help desk demo") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        fun count(argb: Long) = pixels.count { it == argb.toInt() }
        // the linear view: 60% of its bar in its colour, the rest in its track colour
        assertTrue("linear progress colour", count(0xFFD32F2F) > 100)
        assertTrue("linear track colour", count(0xFFFFCDD2) > 50)
        // the circular view: a 6 dp arc of three quarters in its colour
        assertTrue("circular progress colour", count(0xFF388E3C) > 100)
    }
}
