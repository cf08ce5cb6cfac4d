/*
 * Draws one web view item through ItemContent under Robolectric and checks what reaches the
 * CustomWebView's shadow: the html with its css or the url, the settings of a viewer with no
 * properties, and the page-finished action. Every case goes through draw. It registers an
 * AppManager under "web_test" with a global variable "page" and builds a MethodEngine over the
 * given methods. The engine's LogicHandler is a proxy that returns null for every call. draw then
 * sets the content and idles the main looper before searching the view tree.
 */
package app.render2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import app.action.MethodEngine
import app.chat.task.AppManager
import app.chat.task.AppRegistry
import app.logic.LogicHandler
import app.screen.ItemContent
import app.screen.engineViewState
import app.ui.binding.WebViewItem2
import app.ui.callbacks.StaticValue
import app.webview2.CustomWebView
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.businessLogic.ZPMethod
import com.zoho.desk.platform.proto.businessLogic.ZPMethodAction
import com.zoho.desk.platform.proto.businessLogic.ZPSystemMethod
import com.zoho.desk.platform.proto.systemMethod.ToUpperCase
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPOutput
import com.zoho.desk.platform.proto.type.ZPResource
import com.zoho.desk.platform.proto.type.ZPResourceData
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPAction
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPWebView
import com.zoho.desk.platform.proto.ui.item.ZPWebViewAction
import com.zoho.desk.platform.proto.ui.item.ZPWebViewer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlinx.coroutines.MainScope
import java.lang.reflect.Proxy

/** A web view item drawn by ItemContent: the viewer's page in CustomWebView. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class WebViewItemTest {

    @After
    fun tearDown() {
        // AppRegistry.instances is shared by every test in the process, and each draw puts its
        // manager under "web_test": clearing it keeps a case from finding the previous case's
        // manager.
        AppRegistry.instances.clear()
    }

    /**
     * a static input parameter: its string is used as it stands, with no variable lookup by scope.
     */
    private fun static(s: String) = ZPInputParam(value_ = TypedValue(stringValue = s), scope = ZPScope.Static)

    /**
     * depth-first search of the view tree: the Compose item hosts the web view as an Android view,
     * so it turns up among the decor view's descendants.
     */
    private fun webViews(view: View): List<CustomWebView> = when (view) {
        is CustomWebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * kept from the last draw, so a case can read the engine's global states after the page
     * callback.
     */
    private lateinit var engine: MethodEngine

    /**
     * methods are the engine's methods by name, and action, when given, carries callbacks such as
     * onPageFinished. single() fails the case when the tree holds no web view or more than one.
     */
    private fun draw(viewer: ZPWebViewer, action: ZPWebViewAction? = null, methods: Map<String, ZPMethod> = emptyMap()): CustomWebView {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AppRegistry.instances["web_test"] = AppManager().also {
            it.initialize(activity) { _, _, _ -> }
            it.setApp(ZPApp(appId = "web_test", resources = ZPResource(globalVariable = mapOf("page" to ZPResourceData(name = "page")))))
        }
        // every LogicHandler call answers null, so the engine runs with no session behind it.
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, _, _ -> null } as LogicHandler
        engine = MethodEngine(methods, emptyMap(), "web_test", handler, emptyMap(), null, null, emptyMap(), "s1", null, "WebScreen")
        activity.setContent { ItemContent(Modifier, ZPItem(key = "page", webView = ZPWebView(viewer = viewer, action = action)), engine) }
        // idling the main looper runs the pending composition and layout: after it the web view
        // exists and has been given its content.
        shadowOf(Looper.getMainLooper()).idle()
        return webViews(activity.window.decorView).single()
    }

    @Test
    fun aViewerShowsItsHtmlOrLoadsItsUrl() {
        // html: the editor's page with the html in its content and the css in its head
        val page = shadowOf(draw(ZPWebViewer(html = static("<p>Hello page</p>"), cssStyle = static("p{color:red}"))))
        val loaded = page.lastLoadDataWithBaseURL
        assertEquals("file:///android_asset", loaded.baseUrl)
        assertTrue(loaded.data.contains("<p>Hello page</p>"))
        assertTrue(loaded.data.contains("<style>p{color:red}</style>"))
        // a url (url and html are one of a kind): loaded as it is
        val site = shadowOf(draw(ZPWebViewer(url = static("http://127.0.0.1/help"))))
        assertEquals("http://127.0.0.1/help", site.lastLoadedUrl)
        // null here shows the url did not also go through loadDataWithBaseURL.
        assertNull(site.lastLoadDataWithBaseURL)
    }

    @Test
    fun aViewerWithoutPropertiesHasScrollCacheScriptAndStorageOn() {
        draw(ZPWebViewer(html = static("<p>x</p>")))
        val item = ZPItem(key = "page", webView = ZPWebView(viewer = ZPWebViewer()))
        // WebViewItem2 is built directly from a viewer with no fields, on the state getter from
        // engineViewState, to read its settings object; the draw before it sets up the registry
        // and the engine this needs.
        val settings = WebViewItem2(item.webView!!.viewer, engineViewState(item, engine, MainScope(), emptyMap()).getStateVariable, MainScope()).settings
        // each of the five settings must be a StaticValue resolving to true; a setting of any
        // other type fails the cast.
        for (flag in listOf(settings.getScrollEnabledState(), settings.getCacheEnabledState(), settings.getScrollIndicatorState(), settings.getJavaScriptState(), settings.getLocalStorageState()))
            assertEquals(true, (flag as StaticValue).resolvedValue?.boolValue)
    }

    @Test
    fun theFinishedPageRunsTheViewersPageFinishedMethod() {
        // the method uppercases "done" and writes it to the global "page", so "DONE" there proves
        // the method ran.
        val loaded = ZPMethod(name = "loaded", firstAction = "up", action = mapOf("up" to ZPMethodAction(
            systemAction = ZPSystemMethod(toUpperCase = ToUpperCase(static("done")), returnValue = ZPOutput("page", ZPScope.Global)))))
        val web = draw(ZPWebViewer(html = static("<p>x</p>")), ZPWebViewAction(onPageFinished = ZPAction("finished", "loaded")), mapOf("loaded" to loaded))
        // the platform's page-finished callback, as the web view's client gets it
        shadowOf(web).webViewClient.onPageFinished(web, "file:///android_asset")
        // the method runs on a coroutine: poll up to 5 s, in 20 ms sleeps, until the global holds
        // a string, instead of asserting at once.
        val end = System.currentTimeMillis() + 5000
        while (engine.globalStates["page"]?.value?.stringValue == null && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals("DONE", engine.globalStates["page"]?.value?.stringValue)
    }
}
