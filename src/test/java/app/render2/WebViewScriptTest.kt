/*
 * Runs an evaluate-JS method action against a composed web view item and checks through the web
 * view's shadow that the script runs only when the action's key matches the item's key. The
 * MethodEngine uses an AppLogicHandler over an AppViewModel and a PlatformSession. The handler
 * gets the engine through a Ref that is filled right after the engine is built, because the engine
 * needs the handler when it is constructed. Of the two methods, "other" names key "notes" and
 * "mine" names "page", the key of the drawn item.
 */
package app.render2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import app.action.MethodEngine
import app.action3.TriggerModel.TriggeredActionType
import app.chat.task.AppManager
import app.chat.task.AppRegistry
import app.platform.session.AppLogicHandler
import app.platform.session.AppViewModel
import app.platform.session.PlatformSession
import app.screen.ItemContent
import app.webview2.CustomWebView
import com.zoho.desk.platform.proto.businessLogic.ZPMethod
import com.zoho.desk.platform.proto.businessLogic.ZPMethodAction
import com.zoho.desk.platform.proto.businessLogic.ZPUIAction
import com.zoho.desk.platform.proto.businessLogic.ZPViewAction
import com.zoho.desk.platform.proto.businessLogic.ZPWebViewUIAction
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPWebView
import com.zoho.desk.platform.proto.ui.item.ZPWebViewer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import kotlin.jvm.internal.Ref

/** An evaluate-JS action of a method runs its script in the web view its key names, through the script lambdas. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class WebViewScriptTest {

    @After
    fun tearDown() {
        // empties the shared registry so "script_test" is registered afresh in the next case.
        AppRegistry.instances.clear()
    }

    private fun static(s: String) = ZPInputParam(value_ = TypedValue(stringValue = s), scope = ZPScope.Static)

    /**
     * the first CustomWebView found depth-first under the view, or null when there is none.
     */
    private fun webView(view: View): CustomWebView? = when (view) {
        is CustomWebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    /**
     * a method with one ui action, "js": its evaluate-JS step names the web view by key and gives
     * the script, both static.
     */
    private fun evaluate(name: String, key: String, script: String) = ZPMethod(name = name, firstAction = "js", action = mapOf("js" to ZPMethodAction(
        uiAction = ZPUIAction(viewAction = ZPViewAction(webViewUIAction = ZPWebViewUIAction(evaluateJs = ZPWebViewUIAction.ZPEvaluateJs(static(key), static(script))))))))

    @Test
    fun anEvaluateJsActionRunsItsScriptInTheWebViewItsKeyNames() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AppRegistry.instances["script_test"] = AppManager().also { it.initialize(activity) { _, _, _ -> } }
        val model = AppViewModel("script_test", activity.cacheDir.path, null, activity.assets, null, hashMapOf(), PlatformSession(activity, "script_test"))
        // the logic handler and the engine refer to each other: the Ref is created empty, handed
        // to AppLogicHandler and set to the engine once it exists.
        val ref = Ref.ObjectRef<MethodEngine?>()
        val methods = listOf(evaluate("other", "notes", "alert('other')"), evaluate("mine", "page", "document.title"))
        val engine = MethodEngine(methods.associateBy { it.name }, emptyMap(), "script_test", AppLogicHandler(model, ref), emptyMap(), null, null, emptyMap(), "s1", null, "Screen")
            .also { ref.element = it }
        activity.setContent { ItemContent(Modifier, ZPItem(key = "page", webView = ZPWebView(viewer = ZPWebViewer(html = static("<p>x</p>")))), engine) }
        shadowOf(Looper.getMainLooper()).idle()
        val web = webView(activity.window.decorView)!!
        // the last script before any method runs, so the check after "other" compares against it
        // rather than against null.
        val before = shadowOf(web).lastEvaluatedJavascript
        // another web view's key: nothing runs here
        engine.executeMethod("other", hashMapOf(), TriggeredActionType.Unknown)
        // 200 ms of looper time lets any evaluation that "other" queued run before the comparison.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(before, shadowOf(web).lastEvaluatedJavascript)
        engine.executeMethod("mine", hashMapOf(), TriggeredActionType.Unknown)
        // the script can reach the web view after a hop between threads: advance the main looper
        // and wall time in 10 ms steps, up to 5 s, until "document.title" is the last script.
        val end = System.currentTimeMillis() + 5000
        while (shadowOf(web).lastEvaluatedJavascript != "document.title" && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        assertEquals("document.title", shadowOf(web).lastEvaluatedJavascript)
    }
}
