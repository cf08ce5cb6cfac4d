/*
 * Runs the guided conversation end to end under Robolectric. A host activity calls ZohoGC.showFlow
 * against a local GcServer, and the GcChatFragment of the GCChatActivity it starts is driven
 * through taps and ZDChatAction calls. Results are read back three ways: from the visible view
 * tree, from the Room databases queried off the main thread, and from the server's recorded
 * requests and session state. Every check polls with waitFor, which idles the main looper and
 * sleeps so that background loads, writes and calls can finish, while setUp and tearDown close the
 * app-wide chat databases around each test.
 */
package com.zoho.gc

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.print.IPrintManager
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.room.RoomSQLiteQuery
import com.google.android.gms.maps.model.LatLng
import com.zoho.answerbot.chat.database.AnswerBotSessionStore
import com.zoho.bm.chat.database.ZDGCDatabase
import com.zoho.bm.chat.database.ZDGCSessionEntity
import com.zoho.bm.chat.database.ZDGCSessionFetcher
import com.zoho.desk.asap.TestDatabases
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.chat.ZDChatData
import com.zoho.desk.conversation.chat.ZDChatQuery
import com.zoho.desk.conversation.chat.database.NewChatDataStoreFactory
import com.zoho.desk.conversation.chat.database.ZDChatDb
import com.zoho.desk.conversation.chat.holder.columnholder.ColumnCardHolder
import com.zoho.desk.conversation.chat.holder.columnholder.DateLayoutViewHolder
import com.zoho.desk.conversation.chat.holder.columnholder.IconButtonViewHolder
import com.zoho.desk.conversation.chat.holder.columnholder.LocationColumnHolder
import com.zoho.desk.conversation.chat.holder.columnholder.MediaSelectionHolder
import com.zoho.desk.conversation.chat.holder.columnholder.RatingViewHolder
import com.zoho.desk.conversation.chat.util.ZDAttachmentUtil
import com.zoho.desk.conversation.map.ZDMapActivity
import com.zoho.desk.conversation.pojo.Message
import com.zoho.desk.conversation.util.PdfExportWebViewClient
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.chat.GCChatActivity
import com.zoho.gc.gc_base.ZDChatCallback
import gcserver.GcServer
import maps.MapRendererStandIn
import maps.PlacesStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowWebView
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** Robolectric's web view makes no print adapter: this one gives one and keeps each web view made. */
@Implements(WebView::class)
class PrintableWebView : ShadowWebView() {
    /**
     * Every shadowed web view of the run is recorded, so the export test can pick out the one made
     * for the export page.
     */
    init { made += this }

    /**
     * The returned adapter lays out and writes nothing; it only has to exist for printing to be
     * started.
     */
    @Implementation
    fun createPrintDocumentAdapter(documentName: String?): PrintDocumentAdapter = object : PrintDocumentAdapter() {
        override fun onLayout(old: PrintAttributes?, new: PrintAttributes?, c: CancellationSignal?, cb: LayoutResultCallback?, extras: Bundle?) {}
        override fun onWrite(pages: Array<out PageRange>?, fd: ParcelFileDescriptor?, c: CancellationSignal?, cb: WriteResultCallback?) {}
    }

    /**
     * Shared by every test in the process; the export test clears it before it clicks export and
     * again once it is done with the page.
     */
    companion object { val made = mutableListOf<PrintableWebView>() }
}

/** ZohoGC.showFlow → the guided conversation against the GC stand-in; ZohoGC.clearData. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ZohoGCTest {
    /**
     * App id used for showFlow, for the stored session query and for clearData, so all three refer
     * to the same flow.
     */
    private val flow = "7100"
    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: GcServer
    private lateinit var screens: ChatScreens

    @Before
    fun setUp() {
        // Chat databases left open by earlier tests point at their files: each test opens its own.
        closeDatabases()
        // Each test gets a new server, and ChatScreens gets its base URL so that OkHttp calls to
        // it count as the test's work in awaitWorkDone.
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
        // Closes the GC database singleton and clears its field, so the next use opens a new one.
        ZDGCDatabase.zDGCDatabase?.close()
        ZDGCDatabase.zDGCDatabase = null
        // ZDChatDb keeps its instance in a private static field: it is read by reflection, closed
        // if set, then set to null.
        ZDChatDb::class.java.getDeclaredField("instance").apply { isAccessible = true }
            .also { (it.get(null) as ZDChatDb?)?.close() }.set(null, null)
    }

    /**
     * Collects the text of every visible TextView depth-first in child order; a hidden view hides
     * its whole subtree. The position checks below compare indexes in this list.
     */
    private fun texts(view: View): List<String> = if (view.visibility != View.VISIBLE) emptyList() else when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first visible TextView whose chosen property, its text by default or its hint
     * when a test passes that, equals the given string, or null when none does.
     */
    private fun find(view: View, text: String, of: (TextView) -> CharSequence? = { it.text }): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && of(view)?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text, of) }
        else -> null
    }

    /**
     * Polls for up to 15 seconds; each round advances the main looper by 10 ms and sleeps 10 ms so
     * pool threads can progress. On timeout the error carries state(), which is the server's
     * request log unless a test passes its own view.
     */
    private fun waitFor(state: () -> Any? = { server.requests() }, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out: ${state()}")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /** Room keeps its queries off the main thread (the test's). */
    private fun <T> off(block: () -> T): T = Executors.newSingleThreadExecutor().let { pool ->
        try { pool.submit(Callable { block() }).get() } finally { pool.shutdown() }
    }

    /**
     * Reads the session's stored messages for this flow through the data store, on a worker thread
     * via off.
     */
    private fun messages(sessionId: String): List<Message> = off { NewChatDataStoreFactory.create(context).getMessageList(sessionId, flow) }

    /**
     * Stays null until a session row whose appId equals flow exists; LIMIT 1 takes a single row.
     */
    private fun storedSession(): ZDGCSessionEntity? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM sessions WHERE appId=? LIMIT 1", 1).apply { bindString(1, flow) }
        return off { ZDGCSessionFetcher(AnswerBotSessionStore(context).dao, query).call() }
    }

    /**
     * The host activity only launches: showFlow starts an activity, its intent is taken from the
     * shadow and opened as a real GCChatActivity, and its fragment is found by the tag "chat".
     */
    private fun startChat(widget: String = flow): GcChatFragment {
        val host = screens.open(Activity::class.java)
        TestDatabases.chatStart(host) { ZohoGC.showFlow(host, "1", widget, server.baseUrl()) }
        val intent = shadowOf(host).nextStartedActivity
        val chat = screens.open(GCChatActivity::class.java, intent)
        return chat.supportFragmentManager.findFragmentByTag("chat") as GcChatFragment
    }

    /**
     * first throws if no such message is stored yet, so each caller waits for the message before
     * using this.
     */
    private fun botMessage(sessionId: String, text: String) = messages(sessionId).first { it.chat.message == text }

    @Test
    @Config(shadows = [PrintableWebView::class])
    fun theFlowStartsAnOptionAndAnAnswerMoveItAndTheSessionIsKeptAndResumed() {
        val fragment = startChat()
        // Waits on the database rather than the view, since every later query needs the session
        // id.
        waitFor { storedSession() != null }
        val sessionId = storedSession()!!.sessionId
        // The first start posts one initiate request; the second start further down must not add
        // another.
        assertTrue("POST api/v1/gc/public/initiate" in server.requests())
        // The bot's first message shows in the chat.
        waitFor({ texts(fragment.requireView()) }) { "Hi! What would you like to do?" in texts(fragment.requireView()) }

        // The next message's options show; tapping one and submitting it moves the flow.
        val shown = { texts(fragment.requireView()) }
        waitFor(shown) { "Track order" in shown() }
        val options = botMessage(sessionId, "Choose one")
        find(fragment.requireView(), "Track order")!!.performClick()
        // Submit is sent only once the tap is stored as a selected layout on the options message.
        waitFor { messages(sessionId).first { it.chat.messageId == options.chat.messageId }.chatLayouts.any { it.isSelected } }
        fragment.onAction(ZDChatAction.SubmitAction(sessionId, options.chat.messageId))
        waitFor { messages(sessionId).any { it.chat.message == "Please enter your order number." } }
        // The server's own session state has moved to the order step.
        assertEquals("order", server.session(sessionId).step)
        // The list redraws with the flow's next message: its input column shows.
        waitFor(shown) { find(fragment.requireView(), "Enter text") { it.hint } != null }

        // Typing an answer into the input and submitting it does too.
        val ask = botMessage(sessionId, "Please enter your order number.")
        fragment.onAction(ZDChatAction.UserInput(sessionId, ask.chat.messageId, "orderNumber", "A-42"))
        // The typed value is stored on the question's layouts before it is submitted.
        waitFor { botMessage(sessionId, "Please enter your order number.").chatLayouts.any { it.value == "A-42" } }
        fragment.onAction(ZDChatAction.SubmitAction(sessionId, ask.chat.messageId))
        waitFor { messages(sessionId).any { it.chat.message == "Order A-42 is on its way." } }
        // The user's reply sits below the bot's question, with no gap marker in the list.
        waitFor(shown) { "Order A-42 is on its way." in shown() }
        val t = shown()
        // Index of the last "You" label, the one above the user's latest reply.
        val r = t.lastIndexOf("You")
        // The text right after that label is the reply, the bot's name comes before it, the answer
        // message after it, and no text ends in "More Conversation".
        assertTrue(t.toString(), t[r + 1] == "A-42" && t.indexOf("Help bot") in 0 until r && r < t.indexOf("Order A-42 is on its way.") && t.none { it.endsWith("More Conversation") })
        // The answered question keeps its text above the typed answer; the sent replies leave "Sending...".
        assertTrue(t.toString(), t.indexOf("Please enter your order number.") in 0 until t.indexOf("A-42"))
        waitFor(shown) { "Sending..." !in shown() }

        // The menu's export loads a page of the chat's messages; once loaded, the page goes to print.
        // chat screens an earlier test class left open observe the same (static) export flag: only this chat's stays
        (LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(ZDUtil.exportChat) as Iterable<*>)
            .map { (it as Map.Entry<*, *>).key }.filter { (it as? ChatStateObserver)?.owner !== fragment }
            .forEach { @Suppress("UNCHECKED_CAST") ZDUtil.exportChat.removeObserver(it as Observer<in Boolean>) }
        val chat = fragment.requireActivity()
        // Each call to print records its first argument, which the check below expects to be the
        // job name.
        val jobs = mutableListOf<Any?>()
        // Every IPrintManager method returns null; only print is recorded.
        val printService = Proxy.newProxyInstance(IPrintManager::class.java.classLoader, arrayOf(IPrintManager::class.java)) { _, m, a ->
            if (m.name == "print") jobs += a[0]
            null
        } as IPrintManager
        // Follows baseContext through the wrappers to the innermost context, whose
        // ShadowContextImpl holds the system services.
        val base = generateSequence(chat.baseContext) { (it as? ContextWrapper)?.baseContext }.last()
        // From here on the activity's print service is a PrintManager backed by the proxy above.
        Shadow.extract<ShadowContextImpl>(base).setSystemService(Context.PRINT_SERVICE, PrintManager(chat, printService, 0, 0))
        // Cleared so that single below sees only web views made by the export.
        PrintableWebView.made.clear()
        chat.findViewById<View>(com.zoho.gc.chat.R.id.more_option_layout).performClick()
        shadowOf(context).latestPopupWindow.contentView.findViewById<View>(com.zoho.gc.chat.R.id.export_chat).performClick()
        // single fails if the export made no page web view or more than one.
        val page = PrintableWebView.made.single { it.webViewClient is PdfExportWebViewClient }
        // The HTML the export handed to loadDataWithBaseURL; the user's reply sits in an element
        // with the user-message class.
        val html = page.lastLoadDataWithBaseURL.data
        assertTrue(html, listOf("Hi! What would you like to do?", "user-message'>A-42<", "Order A-42 is on its way.").all { it in html })
        // Nothing is printed before the page has loaded.
        assertTrue(jobs.isEmpty())
        // Finishing the page load by hand is what sends the page to print.
        page.webViewClient.onPageFinished((page.webViewClient as PdfExportWebViewClient).webView, null)
        assertEquals(listOf("Chat PDF Export"), jobs)
        assertEquals(false, ZDUtil.exportChat.value) // done once: the chat opened below does not export again
        // The print job has the page's content: the page's web view is done with.
        (page.webViewClient as PdfExportWebViewClient).webView.destroy()
        PrintableWebView.made.clear()

        // Opened again, the chat resumes the kept session instead of starting another.
        val initiated = server.requests().count { it == "POST api/v1/gc/public/initiate" }
        val again = startChat()
        waitFor({ texts(again.requireView()) }) { "Order A-42 is on its way." in texts(again.requireView()) }
        assertEquals(initiated, server.requests().count { it == "POST api/v1/gc/public/initiate" })
        assertEquals(sessionId, storedSession()!!.sessionId)
    }

    @Test
    fun anAnswerTheServiceRefusesLeavesNoReplySending() {
        val fragment = startChat()
        waitFor { storedSession() != null }
        val sessionId = storedSession()!!.sessionId
        waitFor({ texts(fragment.requireView()) }) { "Track order" in texts(fragment.requireView()) }
        val options = botMessage(sessionId, "Choose one")
        find(fragment.requireView(), "Track order")!!.performClick()
        waitFor { messages(sessionId).first { it.chat.messageId == options.chat.messageId }.chatLayouts.any { it.isSelected } }
        // The server's session is marked ended, under the server object's lock, before the choice
        // is submitted.
        synchronized(server) { server.session(sessionId).ended = true }
        fragment.onAction(ZDChatAction.SubmitAction(sessionId, options.chat.messageId))
        // The question is marked failed, to be answered again; the refused reply does not stay "Sending...".
        waitFor({ messages(sessionId).map { it.actor?.type to it.chat.status } }) {
            messages(sessionId).let { m ->
                m.first { it.chat.messageId == options.chat.messageId }.chat.status == "ERROR" && m.none { it.chat.status == "SUBMITTED" }
            }
        }
    }

    @Test
    @Config(shadows = [PlacesStandIn::class])
    fun aPlacePickedOnTheMapAnswersTheLocationInputAndTheFlowGoesOn() {
        // Installed before the chat starts and removed in finally, so no later test keeps it.
        MapRendererStandIn.install()
        try {
            val fragment = startChat()
            waitFor { storedSession() != null }
            val sessionId = storedSession()!!.sessionId
            val shown = { texts(fragment.requireView()) }
            waitFor(shown) { "Find a store" in shown() }
            val options = botMessage(sessionId, "Choose one")
            find(fragment.requireView(), "Find a store")!!.performClick()
            waitFor { messages(sessionId).first { it.chat.messageId == options.chat.messageId }.chatLayouts.any { it.isSelected } }
            fragment.onAction(ZDChatAction.SubmitAction(sessionId, options.chat.messageId))
            // The location input's tap opens the map screen (declared in the manifest) for its message.
            waitFor(shown) { "Search address" in shown() }
            find(fragment.requireView(), "Search address")!!.performClick()
            // The tap starts an activity instead of changing the chat; its intent is checked, then
            // opened.
            val intent = shadowOf(fragment.requireActivity()).nextStartedActivity
            assertEquals(ZDMapActivity::class.java.name, intent?.component?.className)
            // A non-null result means the package manager finds a matching activity entry for the
            // intent.
            assertNotNull(context.packageManager.resolveActivity(intent, 0))
            // Built through screens, so it is closed at tearDown even if an assertion fails; the
            // controller is kept so it can be destroyed below.
            val map = screens.build(ZDMapActivity::class.java, intent)
            // The map screen's data must have arrived before a tap can pick a place.
            waitFor { map.get().viewModel.dataUpdates.value != null }
            // A tap on the map picks the place; Share puts it in the input and goes back to the chat.
            MapRendererStandIn.clickMap(LatLng(12.97, 77.59), false)
            map.get().findViewById<View>(R.id.share_button).performClick()
            assertTrue(map.get().isFinishing)
            // The picked point shows in the input as latitude and longitude joined by a comma.
            waitFor(shown) { "12.97,77.59" in shown() }
            map.destroy()
            fragment.onAction(ZDChatAction.SubmitAction(sessionId, botMessage(sessionId, "Where are you?").chat.messageId))
            waitFor { messages(sessionId).any { it.chat.message == "The store nearest to 12.97,77.59 is open." } }
            // The server received the same text as the place answer.
            assertEquals("12.97,77.59", server.session(sessionId).answers["place"])
            // Drains what the map's destroy and the reply left on the main looper before tearDown.
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            MapRendererStandIn.uninstall()
        }
    }

    @Test
    fun eachLayoutMessageDrawsItsOwnColumns() {
        // Opens another widget whose flow, as the checks below show, sends messages with layout
        // columns.
        val fragment = startChat("7400")
        // Lists the whole view tree level by level: each step maps the current level to its
        // children, and the sequence ends at the first empty level.
        val all = { v: View -> generateSequence(listOf(v)) { l -> l.flatMap { (it as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }.flatten().toList() }
        // View holders of the rows currently attached in every column_list RecyclerView, across
        // all messages.
        val holders = {
            all(fragment.requireView()).filterIsInstance<RecyclerView>().filter { it.id == R.id.column_list }
                .flatMap { rv -> (0 until rv.childCount).map { rv.getChildViewHolder(rv.getChildAt(it)) } }
        }
        // The first message's date, location, audio and card columns and the second's two links, each in its row.
        waitFor({ holders().map { it::class.simpleName } }) { holders().size == 6 }
        // Keyed by holder class; six holders of six distinct classes make six entries.
        val byKind = holders().associateBy { it::class }
        val date = (byKind[DateLayoutViewHolder::class] as DateLayoutViewHolder).dateText.text.toString()
        // The date column shows two digits, two digits and four digits separated by slashes.
        assertTrue(date, Regex("""\d\d/\d\d/\d{4}""").matches(date))
        assertEquals("Search address", (byKind[LocationColumnHolder::class] as LocationColumnHolder).locationView.text.toString())
        assertEquals("Our jingle", (byKind[MediaSelectionHolder::class] as MediaSelectionHolder).descriptionText.text.toString())
        assertEquals("Open the guide", (byKind[IconButtonViewHolder::class] as IconButtonViewHolder).button.text.toString())
        assertEquals("Read the FAQ", (byKind[RatingViewHolder::class] as RatingViewHolder).actionButton.text.toString())
        // The card draws its own rows: a title label and a button.
        val card = (byKind[ColumnCardHolder::class] as ColumnCardHolder).columnList
        // The card's nested list fills in on its own, so it is waited for separately.
        waitFor({ texts(card) }) { texts(card).containsAll(listOf("Blue mug", "Buy")) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun clearDataDropsTheSessionAndItsMessages() {
        startChat()
        waitFor { storedSession() != null }
        val sessionId = storedSession()!!.sessionId
        // Waits for a stored message, so clearing has messages to remove.
        waitFor { messages(sessionId).any { it.chat.message == "Choose one" } }

        var cleared = false
        // onFailed does nothing, so a failed clear shows up as a timeout of the wait below.
        ZohoGC.clearData(context, flow, object : ZDChatCallback.ZDClearDataCallback {
            override fun onSuccess() { cleared = true }
            override fun onFailed(exception: Exception) {}
        })
        waitFor { cleared }
        // Both the session row and the session's messages are gone.
        waitFor { storedSession() == null && messages(sessionId).isEmpty() }
    }

    @Test
    fun aPickedFileIsUploadedAndAnswersTheFileInput() {
        val fragment = startChat()
        waitFor { storedSession() != null }
        val sessionId = storedSession()!!.sessionId
        // The options are tapped once they show (their layouts are stored after the message).
        waitFor({ texts(fragment.requireView()) }) { "Track order" in texts(fragment.requireView()) }
        val options = botMessage(sessionId, "Choose one")
        // Picks the option with id "talk" through an action instead of a tap.
        fragment.onAction(ZDChatAction.ButtonSelection(sessionId, options.chat.messageId, "talk", false))
        waitFor { messages(sessionId).first { it.chat.messageId == options.chat.messageId }.chatLayouts.any { it.isSelected } }
        fragment.onAction(ZDChatAction.SubmitAction(sessionId, options.chat.messageId))
        // Layouts are required too, since the file input lives in them.
        waitFor { messages(sessionId).any { it.chat.message == "Attach a screenshot of the problem." && it.layouts.isNotEmpty() } }

        // The file input counts as answered only once its value holds the uploaded attachment's id.
        val ask = botMessage(sessionId, "Attach a screenshot of the problem.")
        // Asks the fragment whether the question's input is valid and waits for the asynchronous
        // answer.
        val valid = {
            var v: Boolean? = null
            fragment.onDataFetch(ZDChatQuery.ZDValidInputQuery(sessionId, ask.chat.messageId)) { v = (it as ZDChatData.ZDChatValidData).isValid }
            waitFor { v != null }
            v!!
        }
        // A progress value with no attachment id in it must not count as an answer.
        fragment.onAction(ZDChatAction.UserInput(sessionId, ask.chat.messageId, "file", """{"progress":40}"""))
        waitFor { botMessage(sessionId, ask.chat.message).chatLayouts.any { it.value == """{"progress":40}""" } }
        assertFalse(valid())

        // The file picked for the message is uploaded against it and answers it.
        val file = java.io.File(context.filesDir, "screen.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // Passes a freshly read copy of the question message.
        fragment.chatViewModel!!.sendFileMessage(file, botMessage(sessionId, "Attach a screenshot of the problem."))
        waitFor { messages(sessionId).any { it.chat.message == "Thanks, an agent will write to you soon." } }
        // The server received exactly one attachment, under the file's name.
        assertEquals(listOf("screen.png"), server.session(sessionId).attachments)
        assertTrue(valid())
        // The user's reply shows the file, not the attachment's id.
        val reply = messages(sessionId).last { it.chat.direction == "in" }
        // The stored reply is an ATTACHMENT message whose attachment URL is the local file path.
        assertEquals("ATTACHMENT" to file.path, reply.chat.type to ZDAttachmentUtil.getAttachment(reply).url)
        waitFor({ texts(fragment.requireView()) }) { "Thanks, an agent will write to you soon." in texts(fragment.requireView()) }
        // The answer the server stored for the screenshot step does not appear as text in the
        // chat.
        assertFalse(server.session(sessionId).answers["screenshot"] in texts(fragment.requireView()))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun grantedGalleryAccessOpensTheImagePicker() {
        val fragment = startChat()
        // Delivers the result for request code 55 with the read permission granted.
        fragment.onRequestPermissionsResult(55, arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE), intArrayOf(0))
        val picker = shadowOf(fragment.requireActivity()).nextStartedActivity
        // Granting it starts a document picker for images.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT to "image/*", picker?.action to picker?.type)
    }

    @Test
    fun loadingTheChatWhereNoneIsShownAddsIt() {
        val fragment = startChat()
        waitFor { storedSession() != null }
        val chat = fragment.requireActivity() as GCChatActivity
        // Removes the shown chat fragment at once, leaving the activity with none.
        chat.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        // Reloads with the removed fragment's arguments; executePendingTransactions applies the
        // load before the check.
        chat.loadChatFragment(fragment.arguments)
        chat.supportFragmentManager.executePendingTransactions()
        assertTrue(chat.supportFragmentManager.findFragmentByTag("chat") is GcChatFragment)
        waitFor { storedSession() != null }
    }
}
