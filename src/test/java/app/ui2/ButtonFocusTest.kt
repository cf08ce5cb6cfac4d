/*
 * One Robolectric case that draws a column holding a text input and a Send button, focuses the
 * input through its semantics actions, then clicks the button and checks that focus is gone and
 * that the button's method stored its result. The engine's LogicHandler is a dynamic proxy that
 * records each setResult call by result key and returns null for every call. waitUntil advances
 * the main looper in 10 ms steps until its check holds or 10 s pass, and the registered app is
 * cleared after the case.
 */
package app.ui2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.action.MethodEngine
import app.chat.task.AppManager
import app.chat.task.AppRegistry
import app.logic.LogicHandler
import app.screen.ItemContent
import com.zoho.desk.platform.proto.businessLogic.ZPMethod
import com.zoho.desk.platform.proto.businessLogic.ZPMethodAction
import com.zoho.desk.platform.proto.businessLogic.ZPResult
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPAction
import com.zoho.desk.platform.proto.ui.item.ZPButton
import com.zoho.desk.platform.proto.ui.item.ZPCommonAction
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPTextInputView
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

/** A button's tap (FocusActionLambda) clears the focused text input before its method runs. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ButtonFocusTest {

    @After
    fun tearDown() {
        // Drops the "focus_test" AppManager the case registered.
        AppRegistry.instances.clear()
    }

    /**
     * A getter, so each use reads the shadow of the current main looper.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    /**
     * Gathers the unmerged semantics nodes under each Compose root; other leaf views add nothing.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * Fails nothing on timeout; the asserts after each call do the checking.
     */
    private fun waitUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!check() && System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun aButtonTapClearsTheFocusAndRunsItsMethod() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The engine below is built for app "focus_test", so the AppManager is registered under
        // that key.
        AppRegistry.instances["focus_test"] = AppManager().also { it.initialize(activity) { _, _, _ -> } }
        val results = HashMap<String, Any?>()
        // For setResult, args[0] is the result key and args[1] the value; other handler calls are
        // ignored.
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, m, args ->
            if (m.name == "setResult") results[args[0] as String] = args[1]
            null
        } as LogicHandler
        // "send" stores {"done": true} under "sent", so its result shows the tap ran it.
        val send = ZPMethod(name = "send", firstAction = "r", action = mapOf("r" to ZPMethodAction(setResultAction = ZPResult(resultKey = "sent",
            argument = listOf(ZPArgument("done", ZPInputParam(scope = ZPScope.Static, value_ = TypedValue(boolValue = true))))))))
        val engine = MethodEngine(mapOf("send" to send), emptyMap(), "focus_test", handler, emptyMap(), null, null, emptyMap(), "s1", null, "Reply")
        val form = ZPItem(key = "form", vStack = ZPVStack(items = listOf(
            ZPItem(key = "reply", textInputView = ZPTextInputView()),
            ZPItem(key = "send", button = ZPButton(text = ZPInputParam(scope = ZPScope.Static, value_ = TypedValue("Send")),
                action = ZPCommonAction(onTap = ZPAction(actionKey = "send", methodId = "send")))))))
        activity.setContent { ItemContent(Modifier, form, engine) }
        val root = activity.window.decorView
        // Looked up again on each call, since the semantics tree is rebuilt as focus changes; the
        // text input is the first node offering SetText.
        fun field() = nodes(root).first { SemanticsActions.SetText in it.config }
        waitUntil { nodes(root).any { SemanticsActions.SetText in it.config } }
        // Focuses the input the way an accessibility request would, with no tap needed.
        field().config[SemanticsActions.RequestFocus].action!!.invoke()
        waitUntil { field().config.getOrNull(SemanticsProperties.Focused) == true }
        assertEquals(true, field().config.getOrNull(SemanticsProperties.Focused))
        // The clickable node whose subtree holds the "Send" text, that is the button, clicked
        // directly through its semantics action.
        nodes(root).first { n -> all(n).any { "Send" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } &&
            n.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        // Waits for both effects, since the method result and the focus change can arrive in
        // either order.
        waitUntil { results["sent"] != null && field().config.getOrNull(SemanticsProperties.Focused) == false }
        assertEquals(false, field().config.getOrNull(SemanticsProperties.Focused))
        assertEquals(mapOf("done" to TypedValue(boolValue = true)), results["sent"])
        // Runs main-thread work still queued so none of it is left pending when the case ends.
        looper.idle()
    }
}
