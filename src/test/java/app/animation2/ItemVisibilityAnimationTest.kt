package app.animation2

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
import com.zoho.desk.platform.proto.ui.item.AnimationSpec
import com.zoho.desk.platform.proto.ui.item.AppearanceEffect
import com.zoho.desk.platform.proto.ui.item.Curve
import com.zoho.desk.platform.proto.ui.item.FadeEffect
import com.zoho.desk.platform.proto.ui.item.LinearCurve
import com.zoho.desk.platform.proto.ui.item.TranslateEffect
import com.zoho.desk.platform.proto.ui.item.Visibility
import com.zoho.desk.platform.proto.ui.item.VisibilityAnimation
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPLabel
import com.zoho.desk.platform.proto.ui.item.ZPStyle_v1
import com.zoho.desk.platform.proto.ui.item.ZPVStack
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * A label whose style_v1 visibility has an animation, drawn by ItemContent: shown, it runs its enter
 * effect (a translation from 100 dp to 0 over 400 ms); hidden, it stays drawn while its exit effect (a
 * fade over 400 ms) runs and is gone after it.
 */
@RunWith(RobolectricTestRunner::class)
// native graphics: the layer's translation is a real render-node matrix, so the label's bounds follow it
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = [35], qualifiers = "w360dp-h640dp-mdpi")
class ItemVisibilityAnimationTest {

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

    private fun label(view: View, text: String) =
        nodes(view).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun static(value: TypedValue) = ZPInputParam(value_ = value, scope = ZPScope.Static)

    private fun spec() = AnimationSpec(static(TypedValue(longValue = 400L)), static(TypedValue(longValue = 0L)), Curve(linear = LinearCurve()))

    @Test
    fun aShownItemRunsItsEnterEffectAndAHiddenOneIsDrawnUntilItsExitEffectEnds() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AppRegistry.instances["anim_test"] = AppManager().also { it.initialize(activity) { _, _, _ -> } }
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, _, _ -> null } as LogicHandler
        val engine = MethodEngine(emptyMap(), emptyMap(), "anim_test", handler, emptyMap(), null, null, emptyMap(), "s1", null, "AnimScreen")
        engine.screenStates["shown"] = MutableStateFlow(TypedValue(boolValue = true))
        val animation = VisibilityAnimation(
            enter = listOf(AppearanceEffect(translate = TranslateEffect(spec(), static(TypedValue(floatValue = 100f)), static(TypedValue(floatValue = 0f))))),
            exit = listOf(AppearanceEffect(fade = FadeEffect(spec(), static(TypedValue(floatValue = 1f)), static(TypedValue(floatValue = 0f)))))
        )
        val animated = ZPItem(key = "animated", label = ZPLabel(text = static(TypedValue("Animated"))),
            style_v1 = ZPStyle_v1(visibility = Visibility(ZPInputParam(name = "shown", scope = ZPScope.Screen), animation)))
        activity.setContent { ItemContent(Modifier, ZPItem(key = "column", vStack = ZPVStack(items = listOf(animated))), engine) }
        val root = activity.window.decorView

        // a fifth of the way in, the label stands between 100 dp (100 px at mdpi) and its place
        idle(100)
        val moving = assertNotNullLabel(root).boundsInRoot.left
        assertTrue("entering at $moving", moving > 0f && moving < 100f)
        idle(500)
        assertEquals(0f, assertNotNullLabel(root).boundsInRoot.left, 0.5f)

        // hidden: drawn while the fade runs, gone after it
        engine.screenStates["shown"]!!.value = TypedValue(boolValue = false)
        idle(150)
        assertNotNull(label(root, "Animated"))
        idle(500)
        assertNull(label(root, "Animated"))
    }

    private fun assertNotNullLabel(root: View) = label(root, "Animated").also { assertNotNull("label drawn", it) }!!
}
