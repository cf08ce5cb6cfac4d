/*
 * Exercises the tickets module's screens with a signed-in user against a local DeskServer and
 * SignInServer: the ticket list and its filter, ticket details, closing a ticket, deleting a
 * comment, sending a draft, the empty list, push notifications, the home widget's recent ticket,
 * and attachment preview and download. setUp resets singletons, starts both servers, lets account
 * tickets be viewed, initialises the SDK, waits for its startup requests plus a short settle,
 * signs in and initialises the module. open() calls a show function on a plain host activity,
 * launches the ZDPBaseActivity it started, and keeps that screen's decor view in shown. The
 * helpers texts, find and tappable read shown, matching views by visible text, or by an id equal
 * to a key's hashCode.
 */
package com.zoho.desk.asap.asap_tickets

import android.app.Activity
import android.app.AlertDialog
import android.os.Looper
import android.view.*
import android.widget.TextView
import com.zoho.accounts.externalportal.IAMClientSDK
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.ZohoDeskPortalSDK
import com.zoho.desk.asap.api.repositorys.*
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.asap_tickets.utils.ZDTicketStatus
import com.zoho.desk.asap.common.activities.ZDPBaseActivity
import deskserver.DeskServer
import keystore.AndroidKeyStoreStandIn
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import signinserver.SignInServer
import store.OrgStore
import java.time.Duration

/** ZDPortalTickets against the stand-in server, signed in: list and filter, details, notification tap (the reply: TicketReplyTest). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w480dp-h2000dp")
class ZDPortalTicketsTest {
    private lateinit var server: DeskServer
    private lateinit var signIn: SignInServer

    @Before
    fun setUp() {
        resetSdk()
        AndroidKeyStoreStandIn.install()
        server = DeskServer(0).start()
        signIn = SignInServer(0)
        System.setProperty("desk_domain", server.baseUrl())
        val context = RuntimeEnvironment.getApplication()
        com.zoho.desk.asap.TestDatabases.install(context)
        server.setClientAuthDomain(signIn.baseUrl())
        server.data().getAsJsonArray("apps")[0].asJsonObject.getAsJsonObject("config").addProperty("staticPath", signIn.baseUrl() + "/static")
        server.setTokenCheck(signIn::isAccessTokenValid)
        // The help center preference is set in the server's data before initDesk, so the SDK
        // fetches it already switched on.
        server.data().getAsJsonArray("helpCenters")[0].asJsonObject.getAsJsonObject("preferences").addProperty("isAccountTicketViewable", true)
        ZohoDeskPortalSDK.getInstance(context).initDesk(0L, "YOUR_APP_ID", ZohoDeskPortalSDK.DataCenter.US)
        waitFor { ZohoDeskPrefUtil.getInstance(context).getDeskKey() != null && server.requests().any { it.contains("helpCenters/1000") } &&
            IAMClientSDK.instance?.accountsUrl != null } // sign-in needs the accounts URL that the IAM service-name fetch sets
        // Only pumps the main looper for at least 200 ms more, so work queued by initialisation
        // runs before sign-in starts.
        val settled = System.currentTimeMillis() + 200
        waitFor { System.currentTimeMillis() > settled }
        var set: Any? = null
        // Records true or the exception; the equality assertion then shows any sign-in exception
        // as the actual value.
        ZohoDeskAPIImpl.getInstance().setUserToken("ada-user-token", object : ZDPortalCallback.SetUserCallback {
            override fun onUserSetSuccess() { set = true }
            override fun onException(e: ZDPortalException) { set = e }
        }, false)
        waitFor { set != null }
        assertEquals(true, set)
        ZDPortalTickets.init()
        // the module's repository is kept across tests: a fresh one holds this test's databases
        com.zoho.desk.asap.asap_tickets.utils.TicketsManager.getInstance().repository = null
    }

    @After
    fun tearDown() {
        com.zoho.desk.asap.TestWork.end()
        com.zoho.desk.asap.TestDatabases.clear()
        signIn.stop()
        server.stop()
        System.clearProperty("desk_domain")
        resetSdk()
    }

    /**
     * Clears each repository, store and SDK singleton this file's screens touch. The ones with a
     * non-public static instance are cleared by reflection.
     */
    private fun resetSdk() {
        ZohoDeskAPIImpl.instance = null; IAMClientSDK.instance = null; IAMClientSDK.currentUser = null
        com.zoho.desk.asap.TestDatabases.closeSdk(); DeskBaseAPIRepository.instance = null
        KnowledgeBaseRepository.instance = null; CommunityRepository.instance = null; TicketRepository.instance = null
        DeskRepository.instance = null; PortalRepository.instance = null; OrgStore.instance = null
        // ZDPCommonUtil keeps the pref util it was built with (an earlier test's guest session), ZDPAttachmentUtil its context (files dir)
        for (c in listOf(ZohoDeskPortalSDK::class.java, ZohoDeskPrefUtil::class.java, com.zoho.desk.asap.common.utils.ZDPCommonUtil::class.java,
                com.zoho.desk.asap.common.utils.ZDPAttachmentUtil::class.java)) {
            c.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
    }

    /**
     * Prunes a subtree as soon as a view is not VISIBLE, so texts in hidden sheets or rows are
     * left out. The result is every remaining TextView's text in tree order.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Decor view of the screen opened last, set by open and by the notification test; the helpers
     * search it by default.
     */
    private var shown: View? = null

    /**
     * Views are matched by an id equal to the key string's hashCode and must be shown. The search
     * returns the first match depth-first, or null when none is on screen.
     */
    private fun find(key: String, v: View = shown!!): View? = if (v.id == key.hashCode() && v.isShown) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(key, g.getChildAt(it)) } }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            // A timeout reports the texts then on screen to show where the flow stopped.
            if (System.currentTimeMillis() > end) throw AssertionError("timed out; on screen: " + shown?.let { texts(it) })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * The host is a plain Activity; show only records a start of ZDPBaseActivity, which is then
     * opened from that intent.
     */
    private fun open(show: (Activity) -> Unit): ZDPBaseActivity {
        val host = com.zoho.desk.asap.TestWork.open(Activity::class.java, null)
        show(host)
        val started = shadowOf(host).nextStartedActivity
        assertEquals(ZDPBaseActivity::class.java.name, started.component!!.className)
        return com.zoho.desk.asap.TestWork.open(ZDPBaseActivity::class.java, started).also { shown = it.window.decorView }
    }

    @Test
    fun showListsMyTicketsAndAStatusShowsOnlyThatStatus() {
        // A copy of the third ticket as 8003, placed in account 2400, so it should appear only
        // under Team tickets.
        val team = server.data().getAsJsonArray("tickets")[2].asJsonObject.deepCopy()
        mapOf("id" to "8003", "subject" to "Forks missing", "accountId" to "2400").forEach { (k, v) -> team.addProperty(k, v) }
        server.data().getAsJsonArray("tickets").add(team)
        ZohoDeskPrefUtil.getInstance(RuntimeEnvironment.getApplication()).saveSingleDeptDetails(null, null, null) // the app names no department: the server's two
        val dashboard = open { ZDPortalTickets.show(it) }
        waitFor { "Pizza arrived cold" in texts(shown!!) }
        assertEquals(1, texts(shown!!).count { it == "My Tickets" }) // the dashboard's bar only: its pages have none
        assertTrue("Submit a ticket" in texts(shown!!)) // the add button's word
        assertFalse("Someone else's ticket" in texts(shown!!))
        // the filter screen: Team tickets lists my account's tickets too
        find("zpFilter")!!.performClick()
        waitFor { texts(shown!!).containsAll(listOf("Tickets", "My Tickets", "Team tickets")) }
        // its department field opens the lookup sheet with the server's departments
        find("zpeditfield")!!.performClick()
        waitFor { "Billing" in texts(shown!!) }
        // Back closes only the sheet, leaving the filter screen open for the pick below.
        dashboard.onBackPressed()
        waitFor { "Billing" !in texts(shown!!) }
        tappable("Team tickets")!!.performClick()
        // the pick refreshes with the old filter too: with my open ticket gone, its (empty) answer, held back to land
        // after the team rows, must not put the no-tickets state over them
        val mine = synchronized(server) { server.data().getAsJsonArray("tickets").remove(0) }
        val release = java.util.concurrent.CountDownLatch(1)
        // Replies to requests whose text contains type=Mytickets are held until release counts
        // down.
        server.holdReplies({ "type=Mytickets" in it }, release)
        find("zpdone")!!.performClick()
        // Waits until the filter screen has closed, the team ticket is listed, and exactly one
        // old-filter reply is held.
        waitFor { find("zpdone") == null && "Forks missing" in texts(shown!!) && server.heldReplies() == 1 }
        release.countDown()
        val settled = System.currentTimeMillis() + 500
        // After release the reply is given 500 ms to land; the assertions then check it did not
        // replace the team rows with the empty state.
        waitFor { server.heldReplies() == 0 && System.currentTimeMillis() > settled }
        assertFalse(RuntimeEnvironment.getApplication().getString(R.string.DeskPortal_errormsg_no_tickets_header) in texts(shown!!))
        assertFalse("Someone else's ticket" in texts(shown!!))

        synchronized(server) { server.data().getAsJsonArray("tickets").add(mine) }
        // Shown with the closed status, only the closed ticket is listed: the refund ticket is
        // there and the open pizza ticket is not.
        open { ZDPortalTickets.show(it, ZDTicketStatus.closed) }
        waitFor { "Refund for order 55" in texts(shown!!) }
        assertFalse("Pizza arrived cold" in texts(shown!!))
    }

    @Test
    fun showWithATicketIdDrawsItsThreadsCommentsAndResolution() {
        val comment = server.data().getAsJsonArray("ticketComments")[0].asJsonObject.deepCopy()
        mapOf("id" to "8201", "ticketId" to "8001", "commenterName" to "Robin Eats").forEach { (k, v) -> comment.addProperty(k, v) }
        // Adds a second comment on ticket 8001 from another commenter, so both names must be
        // drawn.
        server.data().getAsJsonArray("ticketComments").add(comment)
        open { ZDPortalTickets.show(it, "8001") }
        waitFor { texts(shown!!).containsAll(listOf("#102", "Please refund order 55.", "Support Agent", "Robin Eats", "Resolution")) }
        // Details fetch the ticket's resolution on their own request.
        assert(server.requests().contains("GET tickets/8001/resolution"))
        // a collapsed thread tapped shows its content in place of its summary
        tappable("Please refund order 55.")!!.performClick()
        waitFor { "Please refund order 55." !in texts(shown!!) }
    }

    @Test
    fun aTicketTappedInTheListOpensItsDetailsAfterADetailsScreenLoadedTheFieldTranslations() {
        // A details screen is opened first, so the field translations are loaded before the list
        // is shown.
        open { ZDPortalTickets.show(it, "8001") }
        waitFor { "#102" in texts(shown!!) }
        val list = open { ZDPortalTickets.show(it) }
        waitFor { tappable("Pizza arrived cold") != null }
        tappable("Pizza arrived cold")!!.performClick()
        waitFor { texts(shown!!).containsAll(listOf("#101", "Conversation", "Alex Cook")) }
        // No request for ticket -1 shows the tapped row opened details with the ticket's real id.
        assertFalse(server.requests().contains("GET tickets/-1"))
        // Back on the list's activity pops the details screen and shows the list again.
        list.onBackPressed() // the details leave: the list shows again
        waitFor { "Conversation" !in texts(shown!!) && "Pizza arrived cold" in texts(shown!!) }
    }

    @Test
    fun closingATicketFromItsDetailsClosesItOnTheServer() {
        // the status field's mapping tells a closed ticket (no close action) from an open one
        open { ZDPortalTickets.show(it, "8001") }
        // Ticket 8001 shows the reply action but no close action.
        waitFor { find("zpreplyParentHolder") != null && find("zpcloseTicketParentHolder") == null }
        open { ZDPortalTickets.show(it, "8000") }
        waitFor { find("zpcloseTicketParentHolder") != null }
        find("zpcloseTicketParentHolder")!!.performClick()
        // Closing asks for confirmation in an AlertDialog; its positive button sends the close.
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Read under the server's lock, since the close request updates the stored ticket on a
        // server thread.
        waitFor { synchronized(server) { server.data().getAsJsonArray("tickets")[0].asJsonObject["status"].asString } == "Closed" }
        val closed = RuntimeEnvironment.getApplication().getString(R.string.DeskPortal_Tickets_Toastmsg_close_ticket_success)
        // The success toast appears and the close action is removed from the open screen without
        // reopening it.
        waitFor { ShadowToast.getTextOfLatestToast() == closed && find("zpcloseTicketParentHolder") == null }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anOwnCommentsMoreMenuDeletesItOnTheServer() {
        // Ticket 8000 holds comment 8200, the one that gets the more menu.
        val activity = open { ZDPortalTickets.show(it, "8000") }
        waitFor { find("zpmoreholder") != null }
        find("zpmoreholder")!!.performClick()
        // the menu opens as a sheet; Delete asks first
        val sheet = { activity.supportFragmentManager.fragments.filterIsInstance<com.zoho.desk.platform.sdk.ui.fragments.BaseScreenFragment>().last().requireView() }
        waitFor { tappable("Delete", sheet()) != null }
        tappable("Delete", sheet())!!.performClick()
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Comment 8200 disappears from the server's data, then its row and its more menu disappear
        // from the screen.
        waitFor { synchronized(server) { server.data().getAsJsonArray("ticketComments").none { it.asJsonObject["id"].asString == "8200" } } }
        waitFor { find("zpmoreholder") == null }
    }

    @Test
    fun aDraftsMoreMenuSendsItAndTheRowIsRedrawnAsSent() {
        val activity = open { ZDPortalTickets.show(it, "8001") }
        // only the draft thread has a more menu (edit draft, send)
        waitFor { find("zpmoreholder") != null }
        find("zpmoreholder")!!.performClick()
        val sheet = { activity.supportFragmentManager.fragments.filterIsInstance<com.zoho.desk.platform.sdk.ui.fragments.BaseScreenFragment>().last().requireView() }
        waitFor { tappable("Send", sheet()) != null }
        tappable("Send", sheet())!!.performClick()
        // Sending clears isDraft on thread 8104 in the server's data; the redrawn row then has no
        // more menu.
        waitFor { synchronized(server) { server.data().getAsJsonArray("threads").first { it.asJsonObject["id"].asString == "8104" }.asJsonObject["isDraft"].asBoolean } == false }
        val sent = RuntimeEnvironment.getApplication().getString(com.zoho.desk.asap.common.R.string.DeskPortal_Toastmsg_reply_added_success)
        waitFor { ShadowToast.getTextOfLatestToast() == sent && find("zpmoreholder") == null }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun withNoTicketsTheListSaysSo() {
        // Empties the server's ticket array in place, under its lock, so the list receives no
        // tickets.
        synchronized(server) { server.data().getAsJsonArray("tickets").let { while (it.size() > 0) it.remove(0) } }
        open { ZDPortalTickets.show(it) }
        val none = RuntimeEnvironment.getApplication().getString(R.string.DeskPortal_errormsg_no_tickets_header)
        waitFor { none in texts(shown!!) }
        // the state's button (no tickets, 104) opens the add-ticket flow: the app's one department leads to its form
        find("zpRetryButton")!!.performClick()
        waitFor { texts(shown!!).containsAll(listOf("Ticket Information", "Subject", "Description")) }
    }

    @Test
    fun aTicketNotificationIsPostedAndTappingItOpensThatTicket() {
        val context = RuntimeEnvironment.getApplication()
        // addInfo is a JSON string carrying the ticket's number, id and subject, as a push's data
        // map would.
        val data = mapOf("msg" to "Agent replied", "addInfo" to """{"ticketNumber":"101","ticketId":"8000","ticketSubject":"Pizza arrived cold"}""")
        com.zoho.desk.asap.common.utils.DeskCommonUtil.getInstance().checkAndHandleNotification(context, data, android.R.drawable.ic_dialog_info)
        val manager = context.getSystemService(android.app.NotificationManager::class.java)
        // The notification is posted with a fixed tag and the ticket number, 101, as its id, and
        // titled with the subject.
        val posted = shadowOf(manager).getNotification("deskPortalNotificationTag", 101)
        assertEquals("Pizza arrived cold", shadowOf(posted).contentTitle)
        // The notification's content intent is opened directly; it leads straight to that ticket's
        // details.
        val intent = shadowOf(posted.contentIntent).savedIntent
        shown = com.zoho.desk.asap.TestWork.open(ZDPBaseActivity::class.java, intent).window.decorView
        waitFor { texts(shown!!).containsAll(listOf("#101", "Conversation", "Alex Cook")) }
    }

    @Test
    fun ticket105sNotificationStaysWhenAnotherTicketsPushArrives() {
        val context = RuntimeEnvironment.getApplication()
        val util = com.zoho.desk.asap.common.utils.DeskCommonUtil.getInstance()
        // Two pushes for different ticket numbers, 105 and 102, get separate ids, so the second
        // does not replace the first.
        util.checkAndHandleNotification(context, mapOf("msg" to "Agent replied", "addInfo" to """{"ticketNumber":"105","ticketId":"8000","ticketSubject":"Pizza arrived cold"}"""), android.R.drawable.ic_dialog_info)
        util.checkAndHandleNotification(context, mapOf("msg" to "Refund sent", "addInfo" to """{"ticketNumber":"102","ticketId":"8001","ticketSubject":"Refund for order 55"}"""), android.R.drawable.ic_dialog_info)
        val manager = context.getSystemService(android.app.NotificationManager::class.java)
        assertEquals("Pizza arrived cold", shadowOf(shadowOf(manager).getNotification("deskPortalNotificationTag", 105)).contentTitle)
        assertEquals("Refund for order 55", shadowOf(shadowOf(manager).getNotification("deskPortalNotificationTag", 102)).contentTitle)
    }

    @Test
    fun aRecentTicketOnTheHomeOpensItsDetails() {
        // Reset before and after, so the home widgets use this test's databases and leave none to
        // the next test.
        com.zoho.desk.asap.repositorys.HomeWidgetRepository.instance = null // another test's may hold its databases
        com.zoho.desk.asap.ZDPortalHome.init()
        val home = open { com.zoho.desk.asap.ZDPortalHome.show(it) }
        waitFor { tappable("Pizza arrived cold") != null }
        // The tapped recent ticket opens its details, seen by the conversation and agent name.
        tappable("Pizza arrived cold")!!.performClick() // through the drawer screen the binder names
        waitFor { texts(shown!!).containsAll(listOf("Conversation", "Alex Cook")) }
        // The home is finished and the looper run, so its screens are gone before tearDown.
        home.finish()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        com.zoho.desk.asap.repositorys.HomeWidgetRepository.instance = null
    }

    /** A comment on ticket 8001 carrying [names] (the stand-in's files of those ids, kept by name). */
    private fun commentWithAttachments(vararg names: Pair<String, String>) = synchronized(server) {
        val files = server.data().getAsJsonArray("files")
        val attachments = com.google.gson.JsonArray()
        names.forEach { (id, name) ->
            files.firstOrNull { it.asJsonObject["id"].asString == id }?.asJsonObject?.addProperty("name", name)
            attachments.add(com.google.gson.JsonObject().apply { addProperty("id", id); addProperty("name", name); addProperty("size", "18") })
        }
        val comment = server.data().getAsJsonArray("ticketComments")[0].asJsonObject.deepCopy()
        mapOf("id" to "8201", "ticketId" to "8001").forEach { (k, v) -> comment.addProperty(k, v) }
        comment.add("attachments", attachments)
        server.data().getAsJsonArray("ticketComments").add(comment)
    }

    @Test
    fun aCommentsPhotoTappedOpensItsPreviewWhoseDownloadSavesItWhereTheWriterSays() {
        // The decoded bytes are stored re-encoded as file 9102's base64 content, then compared
        // byte for byte with the saved file.
        val png = java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==")
        server.data().getAsJsonArray("files").add(com.google.gson.JsonObject().apply {
            addProperty("id", "9102"); addProperty("base64", java.util.Base64.getEncoder().encodeToString(png)) })
        commentWithAttachments("9102" to "photo.png")
        val activity = open { ZDPortalTickets.show(it, "8001") }
        waitFor { tappable("photo.png") != null }
        tappable("photo.png")!!.performClick()
        // the preview: the file's name in its bar, its image page
        waitFor { find("zpdownloadicon") != null && find("attachmentImage") != null && "photo.png" in texts(shown!!) }
        find("zpdownloadicon")!!.performClick()
        var writer: android.content.Intent? = null
        // Download starts a chooser for a result; it is taken from Robolectric's record of started
        // activities once its action is ACTION_CHOOSER.
        waitFor { shadowOf(activity).nextStartedActivityForResult?.intent?.takeIf { it.action == android.content.Intent.ACTION_CHOOSER }?.also { writer = it } != null }
        val asked = writer!!.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertEquals(android.content.Intent.ACTION_CREATE_DOCUMENT, asked.action)
        assertEquals("photo.png", asked.getStringExtra(android.content.Intent.EXTRA_TITLE))
        val saved = java.io.File(activity.cacheDir, "saved.png")
        // Returns a file URI in the cache dir as the writer's answer; the screen then writes the
        // downloaded bytes there.
        shadowOf(activity).receiveResult(writer, Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(saved)))
        waitFor { saved.exists() && saved.readBytes().contentEquals(png) }
        // The bytes come from the comment's attachment content endpoint.
        assertTrue(server.requests().contains("GET tickets/8001/comments/8201/attachments/9102/content"))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aDocumentsViewButtonHasItsPreviewHolderDownloadItThenOpensTheViewer() {
        commentWithAttachments("9100" to "receipt.txt")
        val activity = open { ZDPortalTickets.show(it, "8001") }
        waitFor { tappable("receipt.txt") != null }
        tappable("receipt.txt")!!.performClick()
        // the document page asks its holder (setParentResult) for the download, then opens the viewer
        waitFor { find("documentPreviewButton") != null }
        find("documentPreviewButton")!!.performClick()
        var chooser: android.content.Intent? = null
        // The viewer is launched through a chooser wrapping an ACTION_VIEW intent whose data ends
        // with the file's name.
        waitFor { shadowOf(activity).nextStartedActivityForResult?.intent?.takeIf { it.action == android.content.Intent.ACTION_CHOOSER }?.also { chooser = it } != null }
        val viewer = chooser!!.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertEquals(android.content.Intent.ACTION_VIEW, viewer.action)
        assertTrue(viewer.data.toString().endsWith("receipt.txt"))
        assertTrue(server.requests().contains("GET tickets/8001/comments/8201/attachments/9100/content"))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aRowsDownloadIconSavesTheFileWhereTheWriterSays() {
        commentWithAttachments("9100" to "receipt.txt")
        val activity = open { ZDPortalTickets.show(it, "8001") }
        waitFor { find("zpAttachmentDownloadIcon") != null }
        find("zpAttachmentDownloadIcon")!!.performClick()
        var writer: android.content.Intent? = null
        waitFor { shadowOf(activity).nextStartedActivityForResult?.intent?.takeIf { it.action == android.content.Intent.ACTION_CHOOSER }?.also { writer = it } != null }
        // The wrapped create-document intent is titled with the attachment's name.
        assertEquals("receipt.txt", writer!!.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!.getStringExtra(android.content.Intent.EXTRA_TITLE))
        val saved = java.io.File(activity.cacheDir, "saved.txt")
        // the writer's answer reaches the row's own bridge (FragmentResultHandler), which saves the file there
        shadowOf(activity).receiveResult(writer, Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(saved)))
        // The saved text must match the server's content for file 9100, and the row then shows its
        // tick icon.
        waitFor { saved.exists() && saved.readText() == "Order 55: 12.50 EUR" && find("zpTickIcon") != null }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The tappable view holding the label [text]. */
    private fun tappable(text: String, v: View = shown!!): View? = if (v is TextView && v.isShown && v.text.toString() == text)
        /**
         * Climbs from the matching TextView to the first ancestor, or itself, that has a click
         * listener; it is null if none has one. Children are searched in order, and the first
         * match found is returned.
         */
        generateSequence(v as View) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { tappable(text, g.getChildAt(it)) } }
}
