package app.ui2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.action.MethodEngine
import app.chat.task.AppManager
import app.chat.task.AppRegistry
import app.logic.LogicHandler
import app.screen.ItemContent
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPButton
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPItemSize
import com.zoho.desk.platform.proto.ui.item.ZPLabel
import com.zoho.desk.platform.proto.ui.item.ZPSize
import com.zoho.desk.platform.proto.ui.item.ZPVStack
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.time.Duration

/** An item's size (its holder's ItemSize) applied by ItemContent: stretched to its parent, a static value, a min bound. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w360dp-h640dp-mdpi")
class ItemSizeTest {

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

    private fun static(value: TypedValue) = ZPInputParam(value_ = value, scope = ZPScope.Static)

    private fun label(text: String, size: ZPItemSize) = ZPItem(key = text, size = size, label = ZPLabel(text = static(TypedValue(text))))

    @Test
    fun itemsTakeTheWidthTheirSizeGives() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AppRegistry.instances["size_test"] = AppManager().also { it.initialize(activity) { _, _, _ -> } }
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, _, _ -> null } as LogicHandler
        val engine = MethodEngine(emptyMap(), emptyMap(), "size_test", handler, emptyMap(), null, null, emptyMap(), "s1", null, "Sizes")
        fun static(type: ZPSize.ZPItemSizeType, dp: Float? = null) = ZPSize(type, dp?.let { static(TypedValue(floatValue = it)) })
        val items = listOf(
            label("wide", ZPItemSize(width = static(ZPSize.ZPItemSizeType.stretchToParent))),
            label("fixed", ZPItemSize(width = static(ZPSize.ZPItemSizeType.staticValue, 120f))),
            label("min", ZPItemSize(minWidth = static(ZPSize.ZPItemSizeType.staticValue, 150f))),
            ZPItem(key = "button", size = ZPItemSize(width = static(ZPSize.ZPItemSizeType.staticValue, 200f), height = static(ZPSize.ZPItemSizeType.staticValue, 60f)),
                button = ZPButton(text = static(TypedValue("Go")))),
        )
        activity.setContent { ItemContent(Modifier, ZPItem(key = "column", vStack = ZPVStack(items = items)), engine) }
        val root = activity.window.decorView
        val main = shadowOf(Looper.getMainLooper())
        fun width(text: String) = nodes(root).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }?.boundsInRoot?.width
        val end = System.currentTimeMillis() + 15000
        while (width("Go") == null && System.currentTimeMillis() < end) main.idleFor(Duration.ofMillis(10))
        main.idle()
        assertEquals(360f, width("wide"))
        assertEquals(120f, width("fixed"))
        assertEquals(150f, width("min"))
        val button = nodes(root).first { n -> n.children.any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Go" } == true } || n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Go" } == true }
        assertEquals(200f to 60f, button.boundsInRoot.width to button.boundsInRoot.height)
    }
}
