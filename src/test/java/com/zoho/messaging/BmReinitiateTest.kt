/*
 * Checks that setting the chat's typing flag makes a resumed bm chat reinitiate its session and
 * replay the start of its flow. The test opens a session on the GcServer through its initiate
 * endpoint and saves it as an initiated, open GUEST session. It then opens the chat with
 * BusinessMessaging.show and waits until the welcome text is on screen and the session's push
 * socket is connected. Setting ChatUiState.isTyping must then make the welcome appear twice in
 * both the server transcript and the view, and the flag must end up false.
 */
package com.zoho.messaging

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkManager
import com.zoho.answerbot.chat.database.AnswerBotSessionStore
import com.zoho.bm.chat.database.ZDGCDatabase
import com.zoho.bm.chat.database.ZDGCSessionEntity
import com.zoho.bm.chat.util.ChatUiState
import com.zoho.desk.conversation.chat.database.ZDChatDb
import gcserver.GcServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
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

/** The bm chat menu's reload: the kept session is reinitiated on the IM stand-in and its restarted flow shows. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BmReinitiateTest {
    /**
     * The same id goes to the initiate call, to the saved session's appId and to
     * BusinessMessaging.show.
     */
    private val bot = "7200"
    /**
     * A getter, so each use reads the application Robolectric made for the current test.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: GcServer
    private val chats = OpenChats()

    @Before
    fun setUp() {
        // Database singletons left open by an earlier test in the same JVM are dropped, so this
        // test's Room databases open on its own application.
        closeDatabases()
        // WorkManager.initialize throws IllegalStateException once it is already set up in the
        // process, so a repeat setUp ignores it.
        try { WorkManager.initialize(context, Configuration.Builder().build()) } catch (already: IllegalStateException) { }
        // The URLs are later read from the started server (baseUrl, push().httpUrl()) rather than
        // fixed.
        server = GcServer(0).start()
    }

    @After
    fun tearDown() {
        // The chats are closed and the stand-in stopped: the socket, the calls and the loads end before the databases close.
        chats.close()
        server.stop()
        // Polls for up to 15 s and fails with a list of the socket threads and loads still
        // running.
        chats.awaitEnded()
        closeDatabases()
    }

    private fun closeDatabases() {
        ZDGCDatabase.zDGCDatabase?.close()
        ZDGCDatabase.zDGCDatabase = null
        // ZDChatDb keeps its singleton in a private static field, so it is read and set with a
        // null receiver: the open database is closed, then the field is cleared.
        ZDChatDb::class.java.getDeclaredField("instance").apply { isAccessible = true }
            .also { (it.get(null) as ZDChatDb?)?.close() }.set(null, null)
    }

    /**
     * Depth-first walk that collects the text of every visible TextView; a subtree under a view
     * that is not VISIBLE contributes nothing, so hidden rows never count.
     */
    private fun texts(view: View): List<String> = if (view.visibility != View.VISIBLE) emptyList() else when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Each turn advances the paused main looper by 10 ms so posted UI work runs, then sleeps so
     * background threads can progress; after 15 s it fails with state(), which defaults to the
     * server's request log.
     */
    private fun waitFor(state: () -> Any? = { server.requests() }, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out: ${state()}")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun theMenusReloadReinitiatesTheKeptSessionAndItsFlowShowsAgain() {
        val conn = URL(server.baseUrl() + "imapi/integrations/imtalk.do?action=initiate&appId=$bot").openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.outputStream.use { it.write("{}".toByteArray()) }
        // The initiate response's id is the session that is saved and later looked up on the
        // server.
        val session = JSONObject(conn.inputStream.bufferedReader().readText())
        val sessionId = session.getString("id")
        // Room refuses the main thread, so the save runs through off.
        off { AnswerBotSessionStore(context).saveSession(ZDGCSessionEntity().apply {
            this.sessionId = sessionId; appId = bot; isInitiated = true; scopeId = "0"; wmsId = sessionId; type = "GUEST"; status = "OPEN" }) }
        val view = chats.start { host -> BusinessMessaging.show(host, "0", bot, server.push().httpUrl()) }.requireView()
        val welcome = "Hi! What would you like to do?"
        waitFor({ texts(view) }) { welcome in texts(view) }
        // The socket must be up before the reload, so that the restarted flow's messages can be
        // pushed to this chat.
        waitFor { server.push().connections(sessionId) > 0 }
        // The menu's reload sets the typing flag (PopupClickListener): the session is reinitiated, the flag reset.
        ChatUiState.isTyping.value = true
        // The server appends to the transcript on its own threads, so it is read under the
        // server's lock; two welcome entries mean the flow ran a second time.
        waitFor({ synchronized(server) { server.session(sessionId).transcript.toString() } }) {
            synchronized(server) { server.session(sessionId).transcript.count { it.toString().contains(welcome) } == 2 } }
        // Exactly two copies on screen: the first load's welcome is kept and the replayed one is
        // added.
        waitFor({ texts(view) }) { texts(view).count { it == welcome } == 2 }
        assertEquals(false, ChatUiState.isTyping.value)
    }
}
