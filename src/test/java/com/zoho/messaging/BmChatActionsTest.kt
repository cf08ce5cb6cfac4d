/*
 * Robolectric tests, on SDK 35, that drive the bot chat fragment against a local GcServer. Each
 * test first keeps a session in the session database, opened through the server's initiate call or
 * made from a given id. It then opens the chat through BusinessMessaging.show and acts through the
 * fragment, its views or the end-chat dialog. waitFor then polls until the server's recorded
 * session, the visible texts or the stored messages match. setUp clears the database singletons
 * and starts the server. tearDown must close the chats and the server before it closes the
 * databases.
 */
package com.zoho.messaging

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.work.Configuration
import androidx.work.WorkManager
import com.zoho.answerbot.chat.database.AnswerBotSessionStore
import client.WmsClientRegistry
import com.zoho.bm.chat.ChatScreen
import com.zoho.bm.chat.R
import com.zoho.bm.chat.database.ZDGCDatabase
import com.zoho.bm.chat.database.ZDGCSessionEntity
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.chat.database.NewChatDataStoreFactory
import com.zoho.desk.conversation.chat.database.ZDChatDb
import com.zoho.desk.conversation.chat.util.ZDAttachmentUtil
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.gc_base.NoOpAsapHook
import com.zoho.gc.gc_base.ZDChatCallback
import com.zoho.gc.gc_base.ZInternalUtil
import gcserver.GcServer
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The bm chat's actions against the IM stand-in: an attachment sent, a step skipped, the transfer to an agent, more assistance, the end of the chat. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BmChatActionsTest {
    /**
     * This app id is used for the initiate call, for BusinessMessaging.show and for every session
     * and message query.
     */
    private val bot = "7200"
    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: GcServer
    /**
     * Tracks the chats startChat opens, so that tearDown can close them and then wait for them to
     * end.
     */
    private val chats = OpenChats()

    @Before
    fun setUp() {
        // This also runs before each test, so a database left open by an earlier test class is not
        // reused.
        closeDatabases()
        // WorkManager.initialize throws IllegalStateException once the process has initialised it,
        // so later tests go on with the existing instance.
        try { WorkManager.initialize(context, Configuration.Builder().build()) } catch (already: IllegalStateException) { }
        server = GcServer(0).start()
    }

    @After
    fun tearDown() {
        // The chats are closed and the stand-in stopped: the socket, the calls and the loads end before the databases close.
        chats.close()
        server.stop()
        chats.awaitEnded()
        closeDatabases()
    }

    /**
     * Both database singletons are closed and nulled, so the next lookup opens a fresh database.
     * ZDChatDb's static instance field is reached by reflection; get(null) and set(null, null) act
     * on the static field.
     */
    private fun closeDatabases() {
        ZDGCDatabase.zDGCDatabase?.close()
        ZDGCDatabase.zDGCDatabase = null
        ZDChatDb::class.java.getDeclaredField("instance").apply { isAccessible = true }
            .also { (it.get(null) as ZDChatDb?)?.close() }.set(null, null)
    }

    /**
     * Collects text depth-first from visible views only, so a GONE or INVISIBLE parent hides its
     * whole subtree. For example, a visible group holding a visible "A" and a gone "B" gives
     * ["A"]. EditTexts are TextViews, so their typed text counts too.
     */
    private fun texts(view: View): List<String> = if (view.visibility != View.VISIBLE) emptyList() else when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The condition is checked before any wait, so one that already holds returns at once. Each
     * round advances the main looper by 10 ms and sleeps 10 ms of real time so background threads
     * progress. After 15 s it fails, and state() is printed to show what was seen.
     */
    private fun waitFor(state: () -> Any? = { server.requests() }, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out: ${state()}")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * Reads under the server's monitor, the same lock every other session read here takes, and
     * returns a String snapshot for contains checks.
     */
    private fun transcript(id: String) = synchronized(server) { server.session(id).transcript.toString() }

    /** A session the IM service opened for the bot, kept in the session database as the chat keeps its own. */
    private fun keptSession(sessionId: String? = null): String {
        // With an id given, a session JSON with an empty wmsId is built locally. Without one, an
        // empty JSON body is POSTed to the initiate action. The reply must carry id and
        // user.wmsId, or getString throws JSONException.
        val session = if (sessionId != null) JSONObject().put("id", sessionId).put("user", JSONObject().put("wmsId", "")) else {
            val conn = URL(server.baseUrl() + "imapi/integrations/imtalk.do?action=initiate&appId=$bot").openConnection() as HttpURLConnection
            conn.requestMethod = "POST"
            conn.doOutput = true
            conn.outputStream.use { it.write("{}".toByteArray()) }
            JSONObject(conn.inputStream.bufferedReader().readText())
        }
        // The session is stored as initiated, open and GUEST. Its scopeId "0" is the same string
        // startChat passes to BusinessMessaging.show.
        off { AnswerBotSessionStore(context).saveSession(ZDGCSessionEntity().apply {
            this.sessionId = session.getString("id"); appId = bot; isInitiated = true; scopeId = "0"
            wmsId = session.getJSONObject("user").getString("wmsId"); type = "GUEST"; status = "OPEN" }) }
        return session.getString("id")
    }

    /**
     * The push server's http URL is passed to show as the domain.
     */
    private fun startChat(): BotChatFragment = chats.start { host -> BusinessMessaging.show(host, "0", bot, server.push().httpUrl()) }

    @Test
    fun anAttachmentPickedInThePreviewIsUploadedAndSent() {
        val sessionId = keptSession()
        val fragment = startChat()
        // The welcome line shows that the kept session's messages have loaded before the test
        // acts.
        waitFor { "Hi! What would you like to do?" in texts(fragment.requireView()) }
        val shown = ArrayList<Any>()
        val observer = Observer<Any> { shown += it }
        // observeForever delivers the LiveData's current value at once, so clearing the list
        // afterwards keeps only what the attachment send emits.
        fragment.chatViewModel!!.chatUseCases.sessionLiveData.observeForever(observer)
        shown.clear()
        val photo = File(context.cacheDir, "mug.png").apply { writeBytes(ByteArray(300) { it.toByte() }) }
        // The preview screen's result: the file and the user's caption.
        fragment.onActivityResult(1000, Activity.RESULT_OK, Intent().putExtra("uri", photo.path).putExtra("displayMessage", "My mug"))
        // First the server must hold the uploaded file under its name; only then does the test
        // check the message that names it.
        waitFor { synchronized(server) { server.session(sessionId).attachments.contains("mug.png") } }
        // The message that names the upload reaches the chat call with its caption.
        waitFor({ transcript(sessionId) }) { transcript(sessionId).contains("My mug") && transcript(sessionId).contains("attachments") }
        // Once sent, the message is written back and the session synced: the chat shows the kept session again.
        waitFor({ shown }) { shown.any { it is ChatScreen && it.session.sessionId == sessionId } }
        fragment.chatViewModel!!.chatUseCases.sessionLiveData.removeObserver(observer)
        // The attachment message was stored for the chat once.
        assertEquals(1, off { NewChatDataStoreFactory.create(context).getMessageList(sessionId, bot) }.count { it.chat.type == "ATTACHMENT" })
    }

    @Test
    fun theAttachmentPopupNamesItsOptions() {
        keptSession()
        val fragment = startChat()
        waitFor { "Hi! What would you like to do?" in texts(fragment.requireView()) }
        // The click opens a popup that Robolectric records as the application's latest popup
        // window.
        fragment.requireView().findViewById<View>(R.id.attachment).performClick()
        assertEquals(listOf("Camera", "Gallery", "Document"), texts(shadowOf(context).latestPopupWindow.contentView))
    }

    @Test
    fun aSkippedStepIsAnsweredAndWithTheRealtimeChannelDownTheChatIsRefreshed() {
        val sessionId = keptSession()
        val fragment = startChat()
        val controller = fragment.chatViewModel!!.chatUseCases
        // The sync flag must first turn on; after the session's realtime client is disconnected,
        // it must turn off. The skip is then sent with the flag off.
        waitFor({ controller.syncManager.flag }) { controller.syncManager.flag }
        waitFor { "Hi! What would you like to do?" in texts(fragment.requireView()) }
        WmsClientRegistry.disconnect(sessionId)
        waitFor({ controller.syncManager.flag }) { !controller.syncManager.flag }
        // The welcome is the first stored message. first() throws NoSuchElementException if
        // nothing is stored yet.
        val welcome = off { NewChatDataStoreFactory.create(context).getMessageList(sessionId, bot) }.first().chat.messageId
        fragment.onAction(ZDChatAction.SkipMessage(sessionId, welcome))
        // The service skips to the next step, whose message the refresh brings into the chat.
        waitFor({ texts(fragment.requireView()) }) { "An agent will write to you soon." in texts(fragment.requireView()) }
    }

    @Test
    fun aTransferToAnAgentReachesTheServiceAndTheChatShowsIt() {
        val sessionId = keptSession()
        val fragment = startChat()
        // The session must have a realtime connection on the push server before the icons are
        // checked.
        waitFor { server.push().connections(sessionId) > 0 }
        waitFor { "Hi! What would you like to do?" in texts(fragment.requireView()) }
        // While the bot has the chat, the attachment icon is hidden (its file inputs ask for files).
        val attachment = fragment.requireView().findViewById<View>(R.id.attachment)
        waitFor({ attachment.visibility }) { attachment.visibility == View.GONE }
        val transfer = fragment.requireView().findViewById<View>(R.id.transfer_to_agent)
        // The tap should send the transfer, which the server records as answers["transfer"] ==
        // "agent".
        transfer.performClick()
        // The icon is disabled at once, so a second tap cannot send the transfer again.
        assertFalse(transfer.isEnabled)
        waitFor { synchronized(server) { server.session(sessionId).answers["transfer"] == "agent" } }
        // The service's transfer notice, pushed over the realtime channel, shows as the agent-transfer line.
        val notice = "Transfering chat to support agent. Please wait."
        waitFor({ texts(fragment.requireView()) }) { notice in texts(fragment.requireView()) }
        // The answered transfer hides the loader the tap showed; the icon stays disabled: an agent has the chat.
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.loader).visibility)
        assertFalse(transfer.isEnabled)
        // With an agent on the chat, the attachment icon shows.
        waitFor({ attachment.visibility }) { attachment.visibility == View.VISIBLE }
    }

    @Test
    fun moreAssistanceOpensTheTicketFormWithTheConversationAsItsDescription() {
        val sessionId = keptSession()
        val fragment = startChat()
        waitFor { "Hi! What would you like to do?" in texts(fragment.requireView()) }
        val asked = ArrayList<String>()
        // The hook delegates every member to NoOpAsapHook except showSubmitTicket. That one
        // records the subject, then the description, under the list's lock, the same lock
        // waitFor's check takes.
        ZInternalUtil.setASAPHook(bot, object : ZDChatCallback.ZDAsapHook by NoOpAsapHook() {
            override fun showSubmitTicket(activity: Activity, subject: String, description: String,
                                          ticketSuccessCallback: ZDChatCallback.ZDAsapHook.ZDTicketSuccess) {
                synchronized(asked) { asked += listOf(subject, description) }
            }
        })
        try {
            // The third argument is expected to arrive as the ticket subject.
            fragment.onAction(ZDChatAction.MoreAssistance(sessionId, "", "My mug broke"))
            waitFor({ asked }) { synchronized(asked) { asked.isNotEmpty() } }
            assertEquals("My mug broke", asked[0])
            // The description is the conversation as the ticket util writes it.
            assertEquals(off { runBlocking { fragment.chatViewModel!!.chatUseCases.getConversationDescription() } }, asked[1])
        } finally {
            // Removing the hook means this bot again gets the NoOpAsapHook fallback in later
            // tests, as ChatThemeTest checks for an unregistered app.
            ZInternalUtil.asapHookMap.remove(bot)
        }
    }

    @Test
    fun theHostsAgentTransferOptionShowsOrHidesTheTransferIcon() {
        keptSession()
        val fragment = startChat()
        val transfer = fragment.requireView().findViewById<View>(R.id.transfer_to_agent)
        assertEquals(View.VISIBLE, transfer.visibility)
        try {
            // The icon's visibility is asserted without waiting, so the setter must apply it at
            // once. The finally block restores the default for later tests.
            BusinessMessaging.setAgentTransferOptionVisibility(false)
            assertEquals(View.GONE, transfer.visibility)
        } finally {
            BusinessMessaging.setAgentTransferOptionVisibility(true)
        }
        assertEquals(View.VISIBLE, transfer.visibility)
    }

    @Test
    fun endingTheChatAsksFirstThenClearsTheSessionAndCloses() {
        val sessionId = keptSession()
        val fragment = startChat()
        waitFor { "Hi! What would you like to do?" in texts(fragment.requireView()) }
        // Walks the latest dialog's view tree one level at a time; ifEmpty(null) ends the sequence
        // when a level has no children. It returns the first TextView whose text equals the label,
        // and throws NoSuchElementException if none matches.
        fun dialogButton(label: String) = ShadowDialog.getLatestDialog().window!!.decorView.let { d ->
            generateSequence(listOf(d)) { level -> level.filterIsInstance<ViewGroup>().flatMap { g -> (0 until g.childCount).map(g::getChildAt) }.ifEmpty { null } }
                .flatten().first { it is TextView && it.text == label } }
        // The chat menu's end chat: cancel keeps the chat and resets the request.
        ZDUtil.setEndChatValue(true)
        // Running the main looper's posted work makes the confirmation dialog exist before its
        // buttons are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        dialogButton("Cancel").performClick()
        assertEquals(false, ZDUtil.endChat.value)
        assertFalse(fragment.requireActivity().isFinishing)
        // Proceed clears the kept session and its messages and closes the chat.
        ZDUtil.setEndChatValue(true)
        shadowOf(Looper.getMainLooper()).idle()
        dialogButton("Proceed").performClick()
        // Closing happens asynchronously, so isFinishing is polled, and on timeout the endChat
        // value is printed.
        waitFor({ ZDUtil.endChat.value }) { fragment.requireActivity().isFinishing }
        assertEquals(false, ZDUtil.endChat.value)
        // A raw SQL count of the sessions rows for this app id must be 0.
        assertEquals(0, off { ZDGCDatabase.getInstance(context).openHelper.readableDatabase
            .query("SELECT * FROM sessions WHERE appId = ?", arrayOf(bot)).use { it.count } })
        assertTrue(off { NewChatDataStoreFactory.create(context).getMessageList(sessionId, bot) }.isEmpty())
    }

    @Test
    fun aFileNamedWithQuotesIsStoredUnderItsName() {
        val sessionId = keptSession()
        val fragment = startChat()
        waitFor { "Hi! What would you like to do?" in texts(fragment.requireView()) }
        // The file's name contains double quotes; the stored attachment must keep the name exactly
        // as it is.
        val photo = File(context.cacheDir, "my \"mug\".png").apply { writeBytes(ByteArray(300)) }
        fragment.onActivityResult(1000, Activity.RESULT_OK, Intent().putExtra("uri", photo.path).putExtra("displayMessage", ""))
        // The lambda queries again on each call, so waitFor sees fresh rows.
        val stored = { off { NewChatDataStoreFactory.create(context).getMessageList(sessionId, bot) }.filter { it.chat.type == "ATTACHMENT" } }
        waitFor({ stored() }) { stored().isNotEmpty() }
        // single() throws if there is more than one attachment row, so this also checks the file
        // was stored once.
        assertEquals(photo.name, ZDAttachmentUtil.getAttachment(stored().single()).name)
        waitFor({ transcript(sessionId) }) { transcript(sessionId).contains("attachments") }
    }

    @Test
    fun theHostsMoreOptionShowsOrHidesTheChatMenu() {
        keptSession()
        // The more-option layout is looked up in the activity, not in the fragment's own view.
        val more = startChat().requireActivity().findViewById<View>(R.id.more_option_layout)
        assertEquals(View.VISIBLE, more.visibility)
        try {
            BusinessMessaging.setMoreOptionVisibility(false)
            assertEquals(View.GONE, more.visibility)
        } finally {
            // Restores the default so that later tests start with the chat menu visible.
            BusinessMessaging.setMoreOptionVisibility(true)
        }
    }
}
