/*
 * Serves the image URL from a local socket that records the request's header lines and answers
 * 404. The test checks that the header named by the authorization key carries the "token" method's
 * return value. The proxy EngineListener returns 2 from logMethodStart for "failed" and 1 for any
 * other method, and records each first argument passed to archiveMethod. The test polls until 2 is
 * recorded or 15 s pass, then closes the server and asserts.
 */
package app.ui2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import app.action.MethodEngine
import app.chat.task.AppManager
import app.chat.task.AppRegistry
import app.engine.EngineListener
import app.logic.LogicHandler
import app.screen.ItemContent
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.businessLogic.ZPMethod
import com.zoho.desk.platform.proto.businessLogic.ZPMethodAction
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPAction
import com.zoho.desk.platform.proto.ui.item.ZPImageUrl
import com.zoho.desk.platform.proto.ui.item.ZPImageView
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPUrlAuthorization
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.net.ServerSocket
import java.time.Duration
import kotlin.concurrent.thread

/**
 * An image url's authorization method runs on the screen's engine and its result goes with the image's load.
 * The test waits for the load's end (its failure method has run): a load still coming back to the main thread
 * when a test ends leaves Compose's main-thread dispatcher stuck for every later test in the JVM.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ImageAuthorizationTest {

    @After
    fun tearDown() {
        // Empties the registry filled at the start of the test.
        AppRegistry.instances.clear()
    }

    /**
     * Wraps a string as a static input.
     */
    private fun static(value: String) = ZPInputParam(value_ = TypedValue(stringValue = value), scope = ZPScope.Static)

    @Test
    fun anImagesLoadCarriesItsAuthorizationMethodsResult() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AppRegistry.instances["auth_test"] = AppManager().also {
            it.initialize(activity) { _, _, _ -> }
            it.setApp(ZPApp(appId = "auth_test"))
        }
        // The handler answers every call with null; no result is read in this test.
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, _, _ -> null } as LogicHandler
        // The single return action yields "Bearer t1", the value the request's "Authorization"
        // header must carry.
        val token = ZPMethod(name = "token", firstAction = "r", action = mapOf("r" to ZPMethodAction(returnAction = static("Bearer t1"))))
        // Its return value goes unchecked; only that it runs to its end matters.
        val failed = ZPMethod(name = "failed", firstAction = "r", action = mapOf("r" to ZPMethodAction(returnAction = static("no image"))))
        // the ids of the methods run to their end
        val ended = mutableListOf<Long?>()
        // The test treats archiveMethod's first argument as the id logMethodStart returned. It
        // records that id under a lock, because the engine may call from another thread.
        val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EngineListener::class.java)) { _, m, a ->
            when (m.name) {
                "logMethodStart" -> if (a[0] == "failed") 2L else 1L
                "archiveMethod" -> { synchronized(ended) { ended += a[0] as Long? }; null }
                else -> null
            }
        } as EngineListener
        // The listener goes to the engine, so its method runs report their starts and ends.
        val engine = MethodEngine(mapOf("token" to token, "failed" to failed), emptyMap(), "auth_test", handler, emptyMap(), null, null, emptyMap(), "s1", listener, "AuthScreen")
        // the image's server: keeps the request's header lines, answers 404
        val server = ServerSocket(0)
        // Written by the server thread and read by the test thread, always under its own lock.
        val request = StringBuilder()
        // Accepts exactly one connection; a second request would find no accept waiting.
        thread {
            server.accept().use { socket ->
                val reader = socket.getInputStream().bufferedReader()
                // Reads header lines up to the blank line that ends them; a request body is never
                // read.
                generateSequence { reader.readLine()?.takeIf { it.isNotEmpty() } }.forEach { synchronized(request) { request.append(it).append('\n') } }
                // An empty 404 with Connection: close, so the load fails and the image's failure
                // action runs.
                socket.getOutputStream().write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
            }
        }
        // The URL points at the server's random port; the authorization calls "token" and puts its
        // result under the key "Authorization".
        val image = ZPItem(key = "avatar", imageView = ZPImageView(url = ZPImageUrl(url = static("http://127.0.0.1:${server.localPort}/a.png"),
            authorization = ZPUrlAuthorization(authorizationKey = static("Authorization"), authorizationMethodId = "token"),
            onImageLoadFailure = ZPAction("failure", "failed"))))
        // Drawing the image starts its load, which first runs the authorization method.
        activity.setContent { ItemContent(Modifier, image, engine) }
        val end = System.currentTimeMillis() + 15000
        // the server answers 404: the load ends by running the failure method
        while (synchronized(ended) { 2L !in ended } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        // Closed only after the wait, so the load has had its chance to connect.
        server.close()
        // On failure the message shows every recorded header; the match ignores case.
        assertTrue(request.toString(), synchronized(request) { request.lines() }.any { it.equals("Authorization: Bearer t1", ignoreCase = true) })
        // Fails if the loop timed out before the failure method ended.
        assertTrue(synchronized(ended) { 2L in ended })
    }
}
