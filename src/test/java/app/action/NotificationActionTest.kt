/*
 * This test turns notifications on and off through MethodEngine against a local JDK HttpServer
 * that records every request. Enable should create the Android channel, call install, read the
 * installation id from the reply, and then call register with the push token and that id. Disable
 * should call deregister. Every request must carry the Authorization value returned by the method
 * named in authenticationMethodId. Because these requests finish asynchronously, the test pumps
 * the main looper and polls the recorded requests instead of asserting right after each run.
 */
package app.action

import android.app.NotificationManager
import android.os.Looper
import androidx.activity.ComponentActivity
import app.action3.TriggerModel.TriggeredActionType
import app.chat.task.AppManager
import app.chat.task.AppRegistry
import app.platform.session.AppLogicHandler
import app.platform.session.AppViewModel
import app.platform.session.PlatformSession
import com.sun.net.httpserver.HttpServer
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.businessLogic.ZPMethod
import com.zoho.desk.platform.proto.businessLogic.ZPMethodAction
import com.zoho.desk.platform.proto.businessLogic.ZPOsAction
import com.zoho.desk.platform.proto.notification.ZPAndroidNotificationChannel
import com.zoho.desk.platform.proto.notification.ZPAndroidNotificationSystem
import com.zoho.desk.platform.proto.notification.ZPNotification
import com.zoho.desk.platform.proto.notification.ZPNotificationDeviceAPI
import com.zoho.desk.platform.proto.notification.ZPNotificationInstallAPI
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.platform.base.notification.Notification
import com.zoho.platform.base.notification.PushTokenProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import kotlin.jvm.internal.Ref

// enable/disable notification as the engine dispatches them: ActionExecutor → AppLogicHandler → the view model's OsActionHandler.
@RunWith(RobolectricTestRunner::class)
class NotificationActionTest {
    /**
     * Port 0 lets the OS pick a free port, which is read back later through server.address.port.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * The server's handler threads write this list and the test thread reads it, so every access
     * is synchronized on it.
     */
    private val received = ArrayList<String>()

    @After
    fun stop() {
        // The push token provider is set globally on Notification, so it is cleared along with
        // stopping the server.
        server.stop(0)
        Notification.setPushTokenProvider(null)
    }

    /**
     * Returns the first recorded "path auth query" line that starts with prefix, or null if there
     * is none.
     */
    private fun seen(prefix: String): String? = synchronized(received) { received.firstOrNull { it.startsWith(prefix) } }

    @Test
    fun enableMakesTheChannelsAndRegistersWithTheAuthMethodsTokenAndDisableDeregisters() {
        // install answers with an installation id; every call is recorded with its auth header and query
        server.createContext("/") { ex ->
            synchronized(received) { received.add("${ex.requestURI.path} ${ex.requestHeaders.getFirst("Authorization")} ${ex.requestURI.query}") }
            // Only /install answers with an insid field. Every other path gets an empty JSON
            // object.
            val reply = (if (ex.requestURI.path == "/install") "{\"insid\":\"ins-1\"}" else "{}").toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            // The declared length equals the reply's byte count, and the body is then written and
            // closed.
            ex.sendResponseHeaders(200, reply.size.toLong())
            ex.responseBody.use { it.write(reply) }
        }
        server.start()
        // The token "tok" must reappear later as device_key in the register query.
        Notification.setPushTokenProvider(object : PushTokenProvider { override suspend fun getToken() = "tok" })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val manager = AppManager()
        manager.initialize(activity) { _, _, _ -> }
        // The domain points at the local server. authenticationMethodId names the auth method
        // below, whose return value becomes the Authorization header. instanceIdDotPath picks
        // insid out of the install reply as the installation id.
        manager.setApp(ZPApp(appId = "notif_test", notification = ZPNotification(
            domain = "http://127.0.0.1:${server.address.port}", authenticationMethodId = "auth",
            installationApi = ZPNotificationInstallAPI(method = "POST", paths = listOf("install"), instanceIdDotPath = "insid"),
            registerDeviceApi = ZPNotificationDeviceAPI(method = "POST", paths = listOf("register")),
            deRegisterDeviceApi = ZPNotificationDeviceAPI(method = "POST", paths = listOf("deregister")),
            android = ZPAndroidNotificationSystem(channels = listOf(ZPAndroidNotificationChannel(id = "updates", name = "Updates"))))))
        AppRegistry.instances["notif_test"] = manager

        val model = AppViewModel("notif_test", activity.cacheDir.path, null, activity.assets, null, hashMapOf(), PlatformSession(activity, "notif_test"))
        // AppLogicHandler and the engine each need the other. The handler gets this empty ref, and
        // also fills it once the engine exists.
        val ref = Ref.ObjectRef<MethodEngine?>()
        val methods = listOf(
            ZPMethod(name = "auth", firstAction = "a", action = mapOf("a" to ZPMethodAction(returnAction = ZPInputParam(value_ = TypedValue(stringValue = "Bearer t1"), scope = ZPScope.Static)))),
            ZPMethod(name = "on", firstAction = "a", action = mapOf("a" to ZPMethodAction(osAction = ZPOsAction(enableNotification = ZPOsAction.EnableNotification())))),
            ZPMethod(name = "off", firstAction = "a", action = mapOf("a" to ZPMethodAction(osAction = ZPOsAction(disableNotification = ZPOsAction.DisableNotification())))))
        val engine = MethodEngine(methods.associateBy { it.name }, emptyMap(), "notif_test", AppLogicHandler(model, ref), emptyMap(), null, null, emptyMap(), "s1", null, "Screen")
            .also { ref.element = it }
        // run executes a method, then idles the main looper and sleeps 20 ms in a loop until a
        // matching request is recorded or wait ms pass. It returns the match or null. Robolectric
        // runs main-looper work only when the test idles it.
        fun run(id: String, until: String, wait: Long = 5_000): String? {
            engine.executeMethod(id, hashMapOf(), TriggeredActionType.Unknown)
            val deadline = System.currentTimeMillis() + wait
            while (seen(until) == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            return seen(until)
        }

        // The expected header is followed by a space and then the query, as the line is built in
        // the handler.
        assertEquals(true, run("on", "/install")?.startsWith("/install Bearer t1 "))
        // on is run again, and the test waits for /register. Since seen searches every recorded
        // request, a register already sent by the first run also counts.
        val register = run("on", "/register")!!
        // The installation id comes from the install reply, and the device key comes from the push
        // token provider.
        assertEquals(true, register.startsWith("/register Bearer t1 ") && "device_key=tok" in register && "installation_id=ins-1" in register)
        // Enabling notifications also creates the declared channel in the system
        // NotificationManager.
        assertNotNull(activity.getSystemService(NotificationManager::class.java).getNotificationChannel("updates"))
        // the registration is stored after the answer: disable deregisters once it is
        var deregister: String? = null
        val deadline = System.currentTimeMillis() + 10_000
        // off is retried in 300 ms windows, for up to 10 seconds in total, until a /deregister
        // request is recorded.
        while (deregister == null && System.currentTimeMillis() < deadline) deregister = run("off", "/deregister", 300)
        assertEquals(true, deregister?.startsWith("/deregister Bearer t1 "))
    }
}
