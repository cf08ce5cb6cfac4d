package com.zoho.messaging

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkManager
import com.zoho.answerbot.chat.database.AnswerBotSessionStore
import com.zoho.bm.chat.R
import com.zoho.bm.chat.database.ZDGCDatabase
import com.zoho.bm.chat.database.ZDGCSessionEntity
import com.zoho.desk.conversation.chat.database.NewChatDataStoreFactory
import com.zoho.desk.conversation.chat.database.ZDChatDb
import com.zoho.desk.conversation.pojo.Message
import com.zoho.gc.gc_base.ZConfigUtil
import com.zoho.gc.gc_base.ZInternalUtil
import gcserver.GcServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.json.JSONObject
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
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** BusinessMessaging.show → the bm chat screen on a kept session against the IM stand-in: a sent message and its reply. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BusinessMessagingTest {
    private val bot = "7200"
    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: GcServer
    private val chats = OpenChats()

    @Before
    fun setUp() {
        closeDatabases()
        try { WorkManager.initialize(context, Configuration.Builder().build()) } catch (already: IllegalStateException) { }
        server = GcServer(0).start()
    }

    @After
    fun tearDown() {
        // The chats are closed and the stand-in stopped: the socket, the calls and the loads end before the databases close.
        chats.close()
        server.stop()
        chats.awaitEnded()
        ZInternalUtil.tokenHookMap.remove(bot)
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

    private fun messages(sessionId: String): List<Message> = off { NewChatDataStoreFactory.create(context).getMessageList(sessionId, bot) }

    /** A session the IM service opened for the bot, kept in the session database as the chat keeps its own. */
    private fun keptSession(): String {
        val conn = URL(server.baseUrl() + "imapi/integrations/imtalk.do?action=initiate&appId=$bot").openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.outputStream.use { it.write("{}".toByteArray()) }
        val session = JSONObject(conn.inputStream.bufferedReader().readText())
        off { AnswerBotSessionStore(context).saveSession(ZDGCSessionEntity().apply {
            this.sessionId = session.getString("id"); appId = bot; isInitiated = true; scopeId = "0"
            wmsId = session.getJSONObject("user").getString("wmsId"); type = "GUEST"; status = "OPEN" }) }
        return session.getString("id")
    }

    // The IM domain: the stand-in's origin that answers the IM calls and holds the websocket.
    private fun startChat(): BotChatFragment = chats.start { host -> BusinessMessaging.show(host, "0", bot, server.push().httpUrl()) }

    /** No load is left to write to the DB tearDown closes: each push reloads the latest messages. */
    private fun loadsEnded(fragment: BotChatFragment) = fragment.chatViewModel!!.chatUseCases.let { c ->
        listOf(c.ioScope, c.messageFetcher.localStore as CoroutineScope).all { it.coroutineContext[Job]!!.children.none() } }

    /** As the user sends: typed into the enabled box, then the send button the text shows is tapped. */
    private fun send(fragment: BotChatFragment, text: String) {
        val box = fragment.requireView().findViewById<EditText>(R.id.chat_box)
        waitFor({ box.hint }) { box.isEnabled }
        box.setText(text)
        fragment.requireView().findViewById<View>(R.id.send_button).apply { assertTrue(isShown) }.performClick()
    }

    @Test
    fun aSentMessageReachesTheServiceAndTheReplyShows() {
        val sessionId = keptSession()
        val fragment = startChat()
        val shown = { texts(fragment.requireView()) }
        // The kept conversation loads and shows.
        waitFor({ server.requests() + shown() }) { "Hi! What would you like to do?" in shown() }

        // The session's realtime channel is open on the push server.
        waitFor { server.push().connections(sessionId) > 0 }

        send(fragment, "Track order")
        waitFor { synchronized(server) { server.session(sessionId).transcript.any { it.toString().contains("Track order") } } }
        // The typed box is emptied by the send, and the service's reply, pushed over the websocket, is loaded into the
        // chat store the list pages from.
        assertEquals("", fragment.requireView().findViewById<EditText>(R.id.chat_box).text.toString())
        waitFor({ messages(sessionId).map { it.chat.message } }) { messages(sessionId).any { it.chat.message == "Please enter your order number." } }
        // and shows on screen.
        waitFor({ shown() }) { "Please enter your order number." in shown() }

        // The bot's question is answered by typing: a second message goes the same way; each is kept as sent, in order.
        send(fragment, "12345")
        val said = { messages(sessionId).map { it.chat.message to it.chat.status } }
        waitFor(said) { said() == listOf("Hi! What would you like to do?", "Reply 'Track order' or 'Talk to us'.", "Track order",
            "Please enter your order number.", "12345", "Order 12345 is on its way.").map { it to "SENT" } }
        waitFor({ shown() }) { "Order 12345 is on its way." in shown() && "Sending..." !in shown() && loadsEnded(fragment) }
    }

    @Test
    fun aSignedInUsersTokenConnectsTheRealtimeChannel() {
        // The host app's token hook hands the user's token: WmsTokenHook connects the session's channel with it.
        ZConfigUtil.setTokenHook(bot) { it.onTokenReceived("user-token") }
        val sessionId = keptSession()
        startChat()
        waitFor { server.push().connections(sessionId) > 0 }
    }

    @Test
    fun aMessageTheServiceRefusesIsKeptAsFailed() {
        // A session the service has ended since: the send is refused and the message stays, marked ERROR.
        val sessionId = keptSession()
        val fragment = startChat()
        waitFor { "Hi! What would you like to do?" in texts(fragment.requireView()) }
        synchronized(server) { server.session(sessionId).ended = true }
        send(fragment, "hi")
        waitFor({ messages(sessionId).map { it.chat.status } }) { messages(sessionId).any { it.chat.status == "ERROR" } && loadsEnded(fragment) }
    }
}
