package com.zoho.messaging

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkManager
import com.zoho.bm.chat.InputType
import com.zoho.bm.chat.R
import com.zoho.bm.chat.database.ZDGCDatabase
import com.zoho.desk.conversation.chat.database.NewChatDataStoreFactory
import com.zoho.desk.conversation.chat.database.ZDChatDb
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.wms.common.websocket.WebSocketV13
import gcserver.GcServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.security.KeyStore
import java.time.Duration
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

/**
 * BusinessMessaging.show with no kept session: the channel config and the new session come from the IM stand-in
 * over TLS, named by a host (the test JVM resolves bm/im.desk.test to loopback: src/test/resources/hosts) so that
 * the im. host BotChatFragment derives from the domain reaches it too; the text box follows the input type.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BmNewSessionTest {
    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: GcServer
    private lateinit var domain: String
    private val chats = OpenChats()
    private val sslField = WebSocketV13::class.java.getDeclaredField("sslContext").apply { isAccessible = true }
    private val defaultSsl = sslField.get(null)

    @Before
    fun setUp() {
        closeDatabases()
        try { WorkManager.initialize(context, Configuration.Builder().build()) } catch (already: IllegalStateException) { }
        val store = File.createTempFile("im-stand-in", ".p12").apply { delete(); deleteOnExit() }
        ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keyalg", "RSA", "-dname", "CN=im",
            "-ext", "SAN=dns:bm.desk.test,dns:im.desk.test", "-keystore", store.path, "-storepass", "stand-in").start().waitFor()
        val keys = KeyStore.getInstance("PKCS12").apply { store.inputStream().use { load(it, "stand-in".toCharArray()) } }
        val tls = SSLContext.getInstance("TLS").apply { init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            .apply { init(keys, "stand-in".toCharArray()) }.keyManagers,
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keys) }.trustManagers, null) }
        // The client trusts the stand-in: OkHttp's clients through the default trust store, the WMS socket's context.
        System.setProperty("javax.net.ssl.trustStore", store.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "stand-in")
        sslField.set(null, tls)
        server = GcServer(0).also { it.push().useHttps(tls.socketFactory) }.start()
        domain = server.push().httpUrl().replace("http://127.0.0.1", "https://bm.desk.test")
    }

    @After
    fun tearDown() {
        // The chat is closed and the stand-in stopped: the wss socket, the calls and the loads end before the databases close.
        chats.close()
        server.stop()
        chats.awaitEnded()
        sslField.set(null, defaultSsl)
        System.clearProperty("javax.net.ssl.trustStore")
        System.clearProperty("javax.net.ssl.trustStorePassword")
        closeDatabases()
    }

    private fun closeDatabases() {
        ZDGCDatabase.zDGCDatabase?.close()
        ZDGCDatabase.zDGCDatabase = null
        ZDChatDb::class.java.getDeclaredField("instance").apply { isAccessible = true }
            .also { (it.get(null) as ZDChatDb?)?.close() }.set(null, null)
    }

    private fun texts(view: View): List<String> = if (view.visibility != View.VISIBLE) emptyList() else when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun waitFor(state: () -> Any? = { server.requests() }, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out: ${state()}")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    private fun storedSessionId(appId: String): String? = off {
        ZDGCDatabase.zDGCDatabase?.openHelper?.readableDatabase?.query("SELECT sessionId FROM sessions WHERE appId=?", arrayOf(appId))
            ?.use { if (it.moveToFirst()) it.getString(0) else null }
    }

    private fun messages(sessionId: String) = off { NewChatDataStoreFactory.create(context).getMessageList(sessionId, "7300") }

    /** No load is left to write to the DB tearDown closes: the socket's connect and each push reload the latest messages. */
    private fun loadsEnded(fragment: BotChatFragment) = fragment.chatViewModel!!.chatUseCases.let { c -> c.syncManager.flag &&
        listOf(c.ioScope, c.messageFetcher.localStore as CoroutineScope).all { it.coroutineContext[Job]!!.children.none() } }

    private fun startChat(appId: String): BotChatFragment = chats.start { host -> BusinessMessaging.show(host, "0", appId, domain) }

    @Test
    fun aDefaultBotsSessionStartsAndItsFirstMessageShows() {
        val fragment = startChat("7200")
        val shown = { texts(fragment.requireView()) }
        // The channel config, then a session initiated for the default bot: its first message shows.
        waitFor({ server.requests() + shown() }) { "Hi! What would you like to do?" in shown() }
        assertTrue(server.requests().contains("GET api/v1/public/channel/7200/config"))
        // Its realtime channel is open (wss); the bot's question is answered by typing: the input is enabled.
        waitFor { server.push().connections(storedSessionId("7200")!!) > 0 }
        waitFor { fragment.chatViewModel?.chatUseCases?.inputTypeMediator?.value == InputType.ENTER_INPUT }
        assertTrue(fragment.requireView().findViewById<EditText>(R.id.chat_box).isEnabled)
        waitFor { loadsEnded(fragment) }
    }

    @Test
    fun withNoDefaultBotTheUserWritesFirstAndThatStartsTheSession() {
        val fragment = startChat("7300")
        val box = fragment.requireView().findViewById<EditText>(R.id.chat_box)
        // No session yet: the welcome screen's text box is enabled.
        waitFor { box.isEnabled }
        assertEquals(null, storedSessionId("7300"))
        val send = fragment.requireView().findViewById<View>(R.id.send_button)
        box.setText("Hello")
        // Typed text shows the send button.
        assertEquals(View.VISIBLE, send.visibility)
        send.performClick()
        waitFor { storedSessionId("7300") != null }
        val sessionId = storedSessionId("7300")!!
        waitFor { synchronized(server) { server.session(sessionId).transcript.any { it.toString().contains("Hello") } } }
        // The flow's first step answers it again: its pushed messages are loaded. The message is kept as the service
        // numbered it, once, after the first messages, and shows as sent.
        val welcome = listOf("Hi! What would you like to do?", "Reply 'Track order' or 'Talk to us'.")
        val said = { messages(sessionId).map { ZDUtil.safeParseJson(it.chat.typeObject)?.optString("message") to it.chat.status } }
        waitFor(said) { said() == (welcome + "Hello" + welcome).map { it to "SENT" } && loadsEnded(fragment) }
        waitFor { "Hi! What would you like to do?" in texts(fragment.requireView()) && "Sending..." !in texts(fragment.requireView()) }
        // The agents' answer leaves the box enabled: a second message is sent the same way.
        waitFor { box.isEnabled }
        box.setText("Track order")
        assertEquals(View.VISIBLE, send.visibility)
        send.performClick()
        waitFor(said) { ("Track order" to "SENT") in said() && said().all { it.second == "SENT" } && loadsEnded(fragment) &&
            "Please enter your order number." in texts(fragment.requireView()) }
    }
}
