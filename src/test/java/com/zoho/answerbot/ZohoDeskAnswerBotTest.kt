/*
 * Robolectric tests that drive the answer bot's chat end to end against the test server. Each chat
 * test opens a plain host activity and starts the chat through a show call. It then opens
 * GCChatActivity from the intent the host fired and waits for the fragment's view model, and then
 * its session, before typing a question. Messages and sessions are read back from the Room stores
 * on a worker thread, and the server's request log shows which calls were made. The @After step
 * closes the screens and the databases and clears the shared hooks and singleton instances, so
 * each test starts from empty state.
 */
package com.zoho.answerbot

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.room.RoomSQLiteQuery
import com.zoho.answerbot.chat.GCChatActivity
import com.zoho.answerbot.chat.R
import com.zoho.answerbot.chat.util.ChatUtil
import com.zoho.desk.conversation.R as ConversationR
import com.zoho.answerbot.chat.database.AnswerBotSessionStore
import com.zoho.bm.chat.database.ZDGCDatabase
import com.zoho.bm.chat.database.ZDGCSessionEntity
import com.zoho.bm.chat.database.ZDGCSessionFetcher
import com.zoho.desk.asap.TestDatabases
import com.zoho.desk.asap.chatkit.ZohoDeskPortalChatKit
import com.zoho.desk.asap.common.activities.ZDPBaseActivity
import com.zoho.desk.asap.common.utils.ZDPCommonUtil
import com.zoho.desk.asap.kb.KBScreenTest
import com.zoho.desk.conversation.chat.database.NewChatDataStoreFactory
import com.zoho.desk.conversation.chat.database.ZDChatDb
import com.zoho.desk.conversation.pojo.ZDLanguage
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.ChatScreens
import com.zoho.gc.gc_base.ZConfigUtil
import com.zoho.gc.gc_base.ZDChatCallback
import com.zoho.gc.gc_base.ZInternalUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Response
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** ZohoDeskAnswerBot.show → the answer bot's chat against DeskServer's answer bot; clearData. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ZohoDeskAnswerBotTest : KBScreenTest() {
    /**
     * App id of the bot under test; the session lookup and the message reads always use it, even
     * when startChat is given another id such as "9999".
     */
    private val bot = "7000"
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Built on first use from the server's base URL, so it is created only once a test needs a
     * screen.
     */
    private val screens by lazy { ChatScreens(server.baseUrl()) }

    @After
    fun closeChatDatabases() {
        // The chat's work ends while its databases are open.
        screens.close()
        // The token and portal hooks registered by a test are dropped here, so a later test sees
        // only the hooks it registers itself.
        ZInternalUtil.tokenHookMap.clear()
        ZInternalUtil.asapHookMap.clear()
        ZDGCDatabase.zDGCDatabase?.close()
        ZDGCDatabase.zDGCDatabase = null
        // The private static instance field is read by reflection, the database it holds is closed
        // if there is one, and the field is then set to null.
        ZDChatDb::class.java.getDeclaredField("instance").apply { isAccessible = true }
            .also { (it.get(null) as ZDChatDb?)?.close() }.set(null, null)
        // The article opened made the portal's util on this test's prefs; later tests make their own.
        ZDPCommonUtil::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Opens the host activity and runs the show call inside TestDatabases.chatStart. It then opens
     * the chat screen from the intent the host started and finds the fragment by its "chat" tag.
     * It returns once the view model exists, but the session may still be null at that point.
     */
    private fun startChat(botId: String = bot, show: (Activity) -> Unit = { ZohoDeskAnswerBot.show(it, "1", botId, server.baseUrl()) }): AnswerBotChatFragment {
        val host = screens.open(Activity::class.java)
        TestDatabases.chatStart(host) { show(host) }
        val intent = shadowOf(host).nextStartedActivity
        val chat = screens.open(GCChatActivity::class.java, intent)
        val fragment = chat.supportFragmentManager.findFragmentByTag("chat") as AnswerBotChatFragment
        // The fragment's view model is set after the screen opens, so session() and ask() must
        // only be called after this wait.
        waitFor { fragment.viewModel != null }
        return fragment
    }

    /**
     * Reaches through viewModel with !!, so it is valid only after startChat; it stays null until
     * the chat's session has been initiated.
     */
    private fun session(fragment: AnswerBotChatFragment) = fragment.viewModel!!.useCase.sessionState.session

    /** Room keeps its queries off the main thread (the test's). */
    private fun <T> off(block: () -> T): T = Executors.newSingleThreadExecutor().let { pool ->
        try { pool.submit(Callable { block() }).get() } finally { pool.shutdown() }
    }

    /**
     * Reads the stored messages for the given session under the bot's app id, on a worker thread
     * through off.
     */
    private fun messages(sessionId: String) = off { NewChatDataStoreFactory.create(context).getMessageList(sessionId, bot) }

    /**
     * Only the text of each message, in the order the store returns them.
     */
    private fun texts(sessionId: String) = messages(sessionId).map { it.chat.message }

    /**
     * First row of the sessions table whose appId is the bot, or null when there is none, which
     * the clear-data test waits for.
     */
    private fun storedSession(): ZDGCSessionEntity? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM sessions WHERE appId=? LIMIT 1", 1).apply { bindString(1, bot) }
        return off { ZDGCSessionFetcher(AnswerBotSessionStore(context).dao, query).call() }
    }

    /**
     * Types the question into the chat box and taps send; the answer arrives later, so callers
     * wait on the store or the screen.
     */
    private fun ask(fragment: AnswerBotChatFragment, question: String) {
        fragment.requireView().findViewById<EditText>(R.id.chat_box).setText(question)
        fragment.requireView().findViewById<android.view.View>(R.id.send_button).performClick()
    }

    /**
     * Guest flow: opened as the app does, the chat initiates a public session and shows the
     * greeting. A question then gets an answer that begins with the article's link, and tapping
     * the article bubble opens the article screen.
     */
    @Test
    fun aGuestsQuestionGetsTheBotsAnswersAndAnArticleAnswerOpensTheArticle() {
        // As the app opens it: the chat kit registers the portal's hook for the bot.
        val fragment = startChat { ZohoDeskPortalChatKit.showAnswerBot(it) }
        waitFor { session(fragment) != null }
        val sessionId = session(fragment)!!.sessionId
        waitFor { "Hi! Ask me anything about our service." in texts(sessionId) }
        // Guest calls go to the public/ paths; the signed-in test expects the same calls without
        // that prefix.
        assertTrue("POST public/sessions/initiate" in server.requests())

        ask(fragment, "How do I place an order?")
        val link = server.baseUrl() + "portal/en/kb/articles/how-to-place-an-order"
        // The answer is matched by prefix, because the stored text begins with the article link
        // built from the server's base URL.
        waitFor { texts(sessionId).any { it.startsWith(link) } }
        assertTrue("POST public/sessions/chat" in server.requests())

        // The article answer is drawn as the article bubble (its link shown); a tap on it opens the KB article.
        var bubble: View? = null
        waitFor { find(fragment.requireView()) { it.id == ConversationR.id.article_url && (it as TextView).text == link }?.also { bubble = it } != null }
        // The click listener sits on an ancestor of the link's text view, so the loop climbs
        // parents until it finds the view that has one.
        while (!bubble!!.hasOnClickListeners()) bubble = bubble!!.parent as View
        bubble!!.performClick()
        var started: android.content.Intent? = null
        // nextStartedActivity hands each started intent out only once, so it is captured on the
        // first poll that returns one.
        waitFor { shadowOf(fragment.requireActivity()).nextStartedActivity?.also { started = it } != null }
        val article = screens.open(ZDPBaseActivity::class.java, started)
        // The article screen has loaded once its web content holds the article's text.
        waitFor { webContent(article)?.contains("Check out") == true }
    }

    @Test
    @Config(qualifiers = "h1200dp") // every row of the chat drawn
    fun eachQuestionShowsWithItsAnswersBelowIt() {
        val fragment = startChat { ZohoDeskPortalChatKit.showAnswerBot(it) }
        val screen = fragment.requireActivity().window.decorView
        // Unlike the session reads in the other tests, this reads the texts drawn on the window's
        // view tree.
        waitFor { "Hi! Ask me anything about our service." in texts(screen) }
        ask(fragment, "How do I place an order?")
        waitFor { texts(screen).any { "how-to-place-an-order" in it } }
        ask(fragment, "Which payment methods?")
        waitFor { texts(screen).any { "accepted-payment-methods" in it } }
        val shown = texts(screen)
        // Each predicate gives the index of the first drawn text it matches. For example, [0, 1,
        // 2, 3, 4] passes. A missing row gives -1, and an answer drawn above its question, as in
        // [0, 2, 1, 3, 4], is not sorted, so either case fails.
        val rows = listOf<(String) -> Boolean>({ it == "Hi! Ask me anything about our service." }, { it == "How do I place an order?" },
            { "how-to-place-an-order" in it }, { it == "Which payment methods?" }, { "accepted-payment-methods" in it })
            .map { row -> shown.indexOfFirst(row) }
        assertTrue(shown.toString(), rows.none { it < 0 } && rows == rows.sorted())
        // No row may carry the "More Conversation" text.
        assertTrue(shown.toString(), shown.none { "More Conversation" in it })
    }

    /**
     * Signed-in flow: a token is put on the server and handed over through the bot's token hook.
     * The session is stored with type USER and the calls go to the unprefixed paths. clearData
     * then removes the stored session and its messages.
     */
    @Test
    fun aSignedInUsersChatUsesTheSignedInCallsAndClearDataDropsTheSession() {
        server.addToken("bot-token")
        ZConfigUtil.setTokenHook(bot) { it.onTokenReceived("bot-token") }
        val fragment = startChat()
        // Waits for both the view model's session and the stored row, since the type is read from
        // the stored row.
        waitFor { session(fragment) != null && storedSession() != null }
        val sessionId = session(fragment)!!.sessionId
        assertEquals("USER", storedSession()!!.type)
        assertTrue("POST sessions/initiate" in server.requests())

        ask(fragment, "Which payment methods?")
        waitFor { texts(sessionId).any { "accepted-payment-methods" in it } }
        assertTrue("POST sessions/chat" in server.requests())

        var cleared = false
        // onFailed does nothing, so a failed clear shows up only as the wait for cleared running
        // out.
        ZohoDeskAnswerBot.clearData(context, bot, object : ZDChatCallback.ZDClearDataCallback {
            override fun onSuccess() { cleared = true }
            override fun onFailed(exception: Exception) {}
        })
        waitFor { cleared }
        // After the success callback, both the stored session row and the session's messages must
        // be gone.
        waitFor { storedSession() == null && messages(sessionId).isEmpty() }
    }

    @Test
    fun aPhotoTakenAcrossTheChatsRecreationOpensItsPreview() {
        val host = screens.open(Activity::class.java)
        TestDatabases.chatStart(host) { ZohoDeskAnswerBot.show(host, "1", bot, server.baseUrl()) }
        // build gives a controller rather than an open screen, so the test can recreate the
        // activity and reach the new instance through get().
        val chat = screens.build(GCChatActivity::class.java, shadowOf(host).nextStartedActivity)
        val fragment = chat.get().supportFragmentManager.findFragmentByTag("chat") as AnswerBotChatFragment
        waitFor { fragment.viewModel != null && session(fragment) != null }
        val photo = File(context.cacheDir, "photo.jpg")
        // A 4 by 4 JPEG gives the path a real image file.
        photo.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The path is set on the fragment that is about to be destroyed; the result below is
        // delivered to its replacement.
        fragment.currentPhotoPath = photo.path
        // The camera app is in front while the chat is recreated; its result (request 1001) comes to the new screen.
        chat.recreate()
        val recreated = chat.get().supportFragmentManager.findFragmentByTag("chat") as AnswerBotChatFragment
        // The result carries no data intent, so the preview can only take its path from what
        // survived recreation.
        recreated.onActivityResult(1001, Activity.RESULT_OK, null)
        // The preview screen receives the photo's path in its "path" extra.
        assertEquals(photo.path, shadowOf(chat.get()).nextStartedActivity.getStringExtra("path"))
    }

    @Test
    fun clearDataReportsSuccessOnceTheChatsLanguageIsReset() {
        // Starts with French selected, and languageAtSuccess begins non-null. assertNull therefore
        // passes only if the callback itself saw the language reset.
        ZDUtil.selectedLanguage = ZDLanguage("fr", "French")
        var languageAtSuccess: ZDLanguage? = ZDUtil.selectedLanguage
        var cleared = false
        ZohoDeskAnswerBot.clearData(context, bot, object : ZDChatCallback.ZDClearDataCallback {
            override fun onSuccess() { languageAtSuccess = ZDUtil.selectedLanguage; cleared = true }
            override fun onFailed(exception: Exception) {}
        })
        waitFor { cleared }
        assertNull(languageAtSuccess)
    }

    @Test
    fun aDownloadWithNoBodyGivesNoPath() {
        // A successful response with no body gives a null path instead of an empty file.
        assertNull(ChatUtil.downloadToFile(context, "downloads", "a.txt", Response.success<okhttp3.ResponseBody>(null)))
    }

    @Test
    fun aFailedSendIsKeptAsAnErrorAndAnUnknownBotGetsNoSession() {
        val fragment = startChat()
        waitFor { session(fragment) != null }
        val sessionId = session(fragment)!!.sessionId
        // The service no longer knows the session: it answers 422.
        server.data().getAsJsonArray("botSessions").removeAll { it.asJsonObject["id"].asString == sessionId }
        ask(fragment, "Where is my order?")
        // The failed send is kept in the store with status ERROR.
        waitFor { messages(sessionId).any { it.chat.status == "ERROR" } }
        // The server's "could not find" text must not come back as an incoming chat message.
        assertTrue(messages(sessionId).none { it.chat.direction == "in" && "could not find" in it.chat.message })

        // Counts the guest initiate calls made so far, so the wait below can detect exactly one
        // more for the unknown bot.
        val initiated = server.requests().count { it == "POST public/sessions/initiate" }
        val unknown = startChat("9999")
        waitFor { server.requests().count { it == "POST public/sessions/initiate" } == initiated + 1 }
        // Runs any work still posted on the main looper, so a session set after the failed
        // initiate would be visible before the check.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The initiate for bot 9999 failed, so its chat has no session.
        assertNull(session(unknown))
    }
}
