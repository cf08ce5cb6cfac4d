package app.webview

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import app.action.MethodEngine
import app.chat.task.AppManager
import app.chat.task.AppRegistry
import app.logic.LogicHandler
import app.screen.ItemContent
import com.zoho.desk.platform.proto.businessLogic.ZPMethod
import com.zoho.desk.platform.proto.businessLogic.ZPMethodAction
import com.zoho.desk.platform.proto.businessLogic.ZPResult
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPAction
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPWebView
import com.zoho.desk.platform.proto.ui.item.ZPWebViewAction
import com.zoho.desk.platform.proto.ui.item.ZPWebViewer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.time.Duration

/** A web-view item drawn by ItemContent: its url (or html) loaded, its onPageFinished method run. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class WebViewItemTest {
    private val results = mutableListOf<String>()

    @After
    fun tearDown() {
        AppRegistry.instances.clear()
    }

    private fun static(text: String) = ZPInputParam(value_ = TypedValue(stringValue = text), scope = ZPScope.Static)

    private fun webViewOf(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewOf(view.getChildAt(it)) }
        else -> null
    }

    private fun show(viewer: ZPWebViewer): WebView {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AppRegistry.instances["web_test"] = AppManager().also { it.initialize(activity) { _, _, _ -> } }
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, m, args ->
            if (m.name == "setResult") results += args[0] as String
            null
        } as LogicHandler
        val loaded = ZPMethod(name = "loaded", firstAction = "r", action = mapOf("r" to ZPMethodAction(setResultAction = ZPResult(resultKey = "pageLoaded"))))
        val engine = MethodEngine(mapOf("loaded" to loaded), emptyMap(), "web_test", handler, emptyMap(), null, null, emptyMap(), "s1", null, "Screen")
        val item = ZPItem(webView = ZPWebView(viewer = viewer, action = ZPWebViewAction(onPageFinished = ZPAction(methodId = "loaded"))))
        activity.setContent { ItemContent(Modifier, item, engine) }
        shadowOf(Looper.getMainLooper()).idle()
        return webViewOf(activity.window.decorView) ?: throw AssertionError("no web view drawn")
    }

    @Test
    fun aWebViewItemLoadsItsUrlAndRunsOnPageFinished() {
        val webView = show(ZPWebViewer(url = static("https://desk.example.com/portal/kb")))
        assertEquals("https://desk.example.com/portal/kb", shadowOf(webView).lastLoadedUrl)
        // the page finishes as the platform reports it, through the view's client
        shadowOf(webView).webViewClient.onPageFinished(webView, "https://desk.example.com/portal/kb")
        val end = System.currentTimeMillis() + 5000
        while ("pageLoaded" !in results && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        assertEquals(listOf("pageLoaded"), results)
    }

    @Test
    fun withoutAUrlItsHtmlIsLoadedWithItsStyle() {
        val webView = show(ZPWebViewer(html = static("<p>Reset your password</p>"), cssStyle = static("p{color:red}")))
        val data = shadowOf(webView).lastLoadDataWithBaseURL.data
        assertTrue(data, "<p>Reset your password</p>" in data && "<style>p{color:red}</style>" in data)
    }
}
