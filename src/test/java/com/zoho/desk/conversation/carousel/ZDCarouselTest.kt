/*
 * Runs a guest chat flow against a local GcServer under Robolectric: it answers a button question,
 * waits for the image-selection message, taps a card to open ZDCarouselActivity, and checks that
 * the selection follows the carousel's checkbox both on screen and in the chat store. setUp drops
 * any database singletons left from an earlier test before it starts the server and builds
 * ChatScreens on the server's base URL. tearDown closes the screens, then the server, then the
 * databases. The helpers read the view tree (texts, find), pump the main looper until a condition
 * holds (waitFor), and run Room reads on a worker thread (off); session and messages use off to
 * read stored rows.
 */
package com.zoho.desk.conversation.carousel

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.room.RoomSQLiteQuery
import com.google.android.material.card.MaterialCardView
import com.zoho.answerbot.chat.database.AnswerBotSessionStore
import com.zoho.bm.chat.database.ZDGCDatabase
import com.zoho.bm.chat.database.ZDGCSessionEntity
import com.zoho.bm.chat.database.ZDGCSessionFetcher
import com.zoho.desk.asap.TestDatabases
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.chat.database.NewChatDataStoreFactory
import com.zoho.desk.conversation.chat.database.ZDChatDb
import com.zoho.desk.conversation.pojo.Message
import com.zoho.gc.ChatScreens
import com.zoho.gc.GcChatFragment
import com.zoho.gc.ZohoGC
import com.zoho.gc.chat.GCChatActivity
import gcserver.GcServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** A tap on an image column of a GC message opens ZDCarouselActivity with the message's images. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ZDCarouselTest {
    /**
     * Serves both as the flow passed to showFlow and as the appId that the session and message
     * queries filter on.
     */
    private val flow = "7100"
    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: GcServer
    private lateinit var screens: ChatScreens

    @Before
    fun setUp() {
        // Clears database singletons that an earlier test in the same process may have left set.
        closeDatabases()
        server = GcServer(0).start()
        screens = ChatScreens(server.baseUrl())
    }

    @After
    fun tearDown() {
        // The chat's work ends while its server and databases are there.
        screens.close()
        server.stop()
        closeDatabases()
    }

    private fun closeDatabases() {
        ZDGCDatabase.zDGCDatabase?.close()
        ZDGCDatabase.zDGCDatabase = null
        // ZDChatDb's singleton sits in a field named instance that is read through reflection: it
        // is closed if set, then overwritten with null.
        ZDChatDb::class.java.getDeclaredField("instance").apply { isAccessible = true }
            .also { (it.get(null) as ZDChatDb?)?.close() }.set(null, null)
    }

    /**
     * Collects the text of visible TextViews depth-first, in child order; a hidden ViewGroup hides
     * its whole subtree. Buttons are TextViews, so their labels are included.
     */
    private fun texts(view: View): List<String> = if (view.visibility != View.VISIBLE) emptyList() else when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first visible TextView, depth-first, whose text equals the given text exactly,
     * or null if there is none.
     */
    private fun find(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Polls for up to 15 seconds. Each round advances the main looper by 10 ms and then sleeps 10
     * ms of real time, so both main-thread tasks and background work can progress. On timeout it
     * reports state(), which by default is the server's request log.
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
     * Runs the block on a new single thread and blocks until it returns. A failure comes back
     * wrapped in an ExecutionException, and the pool is shut down either way.
     */
    private fun <T> off(block: () -> T): T = Executors.newSingleThreadExecutor().let { pool ->
        try { pool.submit(Callable { block() }).get() } finally { pool.shutdown() }
    }

    private fun session(): ZDGCSessionEntity? {
        // Returns at most one row, the session for this flow's appId, or null before the flow has
        // stored one.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM sessions WHERE appId=? LIMIT 1", 1).apply { bindString(1, flow) }
        return off { ZDGCSessionFetcher(AnswerBotSessionStore(context).dao, query).call() }
    }

    /**
     * Dereferences session() with !!, so it throws until a session exists; this is why the first
     * wait checks session() first.
     */
    private fun messages(): List<Message> = off { NewChatDataStoreFactory.create(context).getMessageList(session()!!.sessionId, flow) }

    @Test
    fun tappingAnImageOpensTheCarouselAndItsCheckboxKeepsTheSelection() {
        val host = screens.open(Activity::class.java)
        TestDatabases.chatStart(host) { ZohoGC.showFlow(host, "1", flow, server.baseUrl()) }
        // showFlow only records the chat activity's intent on the host; that intent is taken from
        // the host's shadow and opened here.
        val chat = screens.open(GCChatActivity::class.java, shadowOf(host).nextStartedActivity)
        val fragment = chat.supportFragmentManager.findFragmentByTag("chat") as GcChatFragment
        waitFor { session() != null && messages().any { it.chat.message == "Choose one" } }
        val sessionId = session()!!.sessionId
        val options = messages().first { it.chat.message == "Choose one" }
        // The submit must come after the stored layout shows the selection, so the next step waits
        // for isSelected before submitting.
        fragment.onAction(ZDChatAction.ButtonSelection(sessionId, options.chat.messageId, "photos", false))
        waitFor { messages().first { it.chat.messageId == options.chat.messageId }.chatLayouts.any { it.isSelected } }
        fragment.onAction(ZDChatAction.SubmitAction(sessionId, options.chat.messageId))
        val shown = { texts(fragment.requireView()) }
        // The mug captions appear only after the submitted answer brings the next message.
        waitFor(shown) { "Red mug" in shown() }

        // The tap on the blue mug's card opens the carousel of the message's images at that image.
        var card = find(fragment.requireView(), "Blue mug")!!
        // Climbs from the label to its enclosing card, because the tap is performed on the card,
        // not on the text.
        while (card !is MaterialCardView) card = card.parent as View
        card.performClick()
        val carousel = screens.open(ZDCarouselActivity::class.java, shadowOf(chat).nextStartedActivity)
        val screen = { texts(carousel.window.decorView) }
        // Waits for both the blue mug's caption and the "1/2" position text.
        waitFor(screen) { "Blue mug, 300 ml" in screen() && "1/2" in screen() }
        // The tap also selected the mug: Submit counts it.
        val done = carousel.findViewById<Button>(R.id.done)
        waitFor({ done.text }) { done.text == "Submit (1)" }

        // The page's checkbox unselects it, in the chat store too.
        val box = carousel.findViewById<CheckBox>(R.id.checkbox)
        // Marks the box as pressed, as a real touch would, before clicking it.
        box.isPressed = true
        box.performClick()
        val mugs = { messages().first { it.chat.message == "Pick the mugs you like." } }
        // Reports each layout's selection flag if it times out.
        waitFor({ mugs().chatLayouts.map { it.isSelected } }) { mugs().chatLayouts.none { it.isSelected } }
        waitFor({ done.text }) { done.text == "Submit" }
        // With nothing selected, the Submit button shows no count and is disabled.
        assertEquals(false, done.isEnabled)
    }
}
