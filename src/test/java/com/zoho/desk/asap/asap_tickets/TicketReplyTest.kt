/*
 * Opens ticket 8000's detail screen as a signed-in user and exercises its reply editor. The tests
 * send a reply with an attachment, send a reply quoting a thread, and save drafts. setUp makes the
 * desk server check access tokens with the sign-in server, initialises the SDK, and sets a user
 * token before initialising the tickets module. open launches a screen from a host activity and
 * stores the started ZDPBaseActivity's decor view in shown, which find, tappable, texts and
 * waitFor's timeout message read. Platform views are found by an id that equals the hashCode of
 * their key, such as "zpsend".
 */
package com.zoho.desk.asap.asap_tickets

import android.app.Activity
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
import signinserver.SignInServer
import store.OrgStore
import java.time.Duration

/** ZDPortalTickets.show(activity, ticketId), signed in: a reply with an attachment from the ticket's conversation. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w480dp-h2000dp")
class TicketReplyTest {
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
        ZohoDeskPortalSDK.getInstance(context).initDesk(0L, "YOUR_APP_ID", ZohoDeskPortalSDK.DataCenter.US)
        waitFor { ZohoDeskPrefUtil.getInstance(context).getDeskKey() != null && server.requests().any { it.contains("helpCenters/1000") } &&
            IAMClientSDK.instance?.accountsUrl != null } // sign-in needs the accounts URL that the IAM service-name fetch sets
        val settled = System.currentTimeMillis() + 200
        // Lets another 200 ms pass with the looper running, so setup work settles before the token
        // is set.
        waitFor { System.currentTimeMillis() > settled }
        var set: Any? = null
        // set holds true on success or the exception on failure, so assertEquals(true, set) shows
        // the exception when sign-in fails.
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

    private fun resetSdk() {
        ZohoDeskAPIImpl.instance = null; IAMClientSDK.instance = null; IAMClientSDK.currentUser = null
        com.zoho.desk.asap.TestDatabases.closeSdk(); DeskBaseAPIRepository.instance = null
        KnowledgeBaseRepository.instance = null; CommunityRepository.instance = null; TicketRepository.instance = null
        DeskRepository.instance = null; PortalRepository.instance = null; OrgStore.instance = null
        // ZDPCommonUtil keeps the pref util it was built with (an earlier test's guest session)
        for (c in listOf(ZohoDeskPortalSDK::class.java, ZohoDeskPrefUtil::class.java, com.zoho.desk.asap.common.utils.ZDPCommonUtil::class.java)) {
            c.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
    }

    /**
     * Only views marked VISIBLE contribute, and a hidden group hides its whole subtree. Unlike
     * isShown, this doesn't look at ancestors above the starting view.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Null until open runs, so find and tappable with their default argument must not be called
     * before open.
     */
    private var shown: View? = null

    /**
     * Returns the first shown view, in depth-first order, whose id equals key.hashCode(), or null
     * if there is none.
     */
    private fun find(key: String, v: View = shown!!): View? = if (v.id == key.hashCode() && v.isShown) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(key, g.getChildAt(it)) } }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            // On timeout, the visible texts are printed to show which screen the flow stopped on.
            if (System.currentTimeMillis() > end) throw AssertionError("timed out; on screen: " + shown?.let { texts(it) })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    private fun open(show: (Activity) -> Unit): ZDPBaseActivity {
        val host = com.zoho.desk.asap.TestWork.open(Activity::class.java, null)
        show(host)
        val started = shadowOf(host).nextStartedActivity
        // Fails early if show() started anything other than ZDPBaseActivity, before that intent is
        // opened as one.
        assertEquals(ZDPBaseActivity::class.java.name, started.component!!.className)
        return com.zoho.desk.asap.TestWork.open(ZDPBaseActivity::class.java, started).also { shown = it.window.decorView }
    }


    /** The tappable view holding the label [text]. */
    private fun tappable(text: String, v: View = shown!!): View? = if (v is TextView && v.isShown && v.text.toString() == text)
        /**
         * The matching label may not be clickable itself, so the walk goes up through its parents
         * to the first with click listeners. The result is null if none has one.
         */
        generateSequence(v as View) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { tappable(text, g.getChildAt(it)) } }

    @Test
    fun aReplyWithAnAttachmentReachesTheServerAndShowsInTheConversation() {
        val activity = open { ZDPortalTickets.show(it, "8000") }
        waitFor { "Conversation" in texts(shown!!) && find("zpreplyParentHolder") != null }
        find("zpreplyParentHolder")!!.performClick()
        // The editor is ready when its edit field is a WebView and the send button is shown.
        waitFor { find("zpeditfield") is android.webkit.WebView && find("zpsend") != null }
        // the editor page reports typed text through its native handler
        val js = shadowOf(find("zpeditfield") as android.webkit.WebView).getJavascriptInterface("ZDWebViewNativeHandler")
        // Calls the handler's onContentChanged by reflection, as the editor page would, so the
        // reply's HTML reaches the screen without running JavaScript.
        js.javaClass.getMethod("onContentChanged", String::class.java).invoke(js, "<div>Still no refund</div>")
        // the attachment screen: Files → the picker's result → uploaded, then Done back to the editor
        find("zpattachment")!!.performClick()
        waitFor { tappable("Files") != null }
        tappable("Files")!!.performClick()
        // Tapping Files starts an activity for a result. The test answers that same intent with a
        // file URI in the cache directory.
        val picker = shadowOf(activity).nextStartedActivityForResult
        val file = java.io.File(activity.cacheDir, "photo.txt").apply { writeText("cold pizza") }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(file)))
        // the upload's reply handled too (its progress view gone): with a slow reply the sent thread never showed
        waitFor { "photo.txt" in texts(shown!!) && server.requests().any { it.startsWith("POST uploads") } && find("zpProgressView") == null }
        find("zpDoneLabel")!!.performClick()
        waitFor { find("zpDoneLabel") == null && find("zpsend") != null }
        find("zpsend")!!.performClick()
        // The HTML "<div>Still no refund</div>" is expected to be stored with the summary "Still
        // no refund".
        waitFor { server.data().getAsJsonArray("threads").any { it.asJsonObject["summary"].asString == "Still no refund" } }
        val sent = server.data().getAsJsonArray("threads").first { it.asJsonObject["summary"].asString == "Still no refund" }.asJsonObject
        assertEquals("photo.txt", sent.getAsJsonArray("attachments")[0].asJsonObject["name"].asString)
        // the editor closes and the conversation shows the sent reply as a new thread of its author
        val rows = listOf("threads", "ticketComments").sumOf { l -> server.data().getAsJsonArray(l).count { it.asJsonObject["ticketId"].asString == "8000" } }
        waitFor { find("zpsend") == null && texts(shown!!).count { it == "Alex Cook" } == rows }
    }

    @Test
    fun aReplyFromTheDetailsQuotesTheLatestThreadItsConversationPageHandedUp() {
        open { ZDPortalTickets.show(it, "8000") }
        // the conversation page hands its first thread to the details screen (setParentResult "firstThread")
        waitFor { texts(shown!!).containsAll(listOf("Conversation", "Alex Cook")) && find("zpreplyParentHolder") != null }
        find("zpreplyParentHolder")!!.performClick()
        waitFor { find("zpeditfield") is android.webkit.WebView && find("zpsend") != null }
        find("zpsend")!!.performClick()
        // Reads thread contents while holding the server's monitor, because server threads may
        // change its data during the read.
        val quoted = { synchronized(server) { server.data().getAsJsonArray("threads").map { it.asJsonObject["content"].asString } }
            .any { it.contains("<blockquote") && it.contains("The pizza was cold on arrival.") } }
        // The sent reply must contain a blockquote of the earlier thread's text, and the editor
        // must have closed.
        waitFor { quoted() && find("zpsend") == null }
        // Runs any remaining main-looper tasks before teardown starts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aReplySavedAsDraftFromTheEditorsMoreMenuIsPostedAsADraft() {
        val activity = open { ZDPortalTickets.show(it, "8000") }
        waitFor { "Conversation" in texts(shown!!) && find("zpreplyParentHolder") != null }
        find("zpreplyParentHolder")!!.performClick()
        // Returns the view of the last BaseScreenFragment, so the more button and its sheet are
        // searched there rather than in shown.
        val top = { activity.supportFragmentManager.fragments.filterIsInstance<com.zoho.desk.platform.sdk.ui.fragments.BaseScreenFragment>().last().requireView() }
        waitFor { find("zpeditfield") is android.webkit.WebView && find("zpmore", top()) != null }
        val js = shadowOf(find("zpeditfield") as android.webkit.WebView).getJavascriptInterface("ZDWebViewNativeHandler")
        js.javaClass.getMethod("onContentChanged", String::class.java).invoke(js, "<div>Half a thought</div>")
        // the bar's more menu opens as a sheet; its one item saves the reply as a draft thread
        find("zpmore", top())!!.performClick()
        waitFor { tappable("Save as draft", top()) != null }
        tappable("Save as draft", top())!!.performClick()
        // The saved reply must reach the server as a thread with isDraft set to true.
        waitFor { synchronized(server) { server.data().getAsJsonArray("threads").any { it.asJsonObject["summary"].asString == "Half a thought" && it.asJsonObject["isDraft"].asBoolean } } }
        // After saving, the editor closes and the conversation shows a "Draft" label.
        waitFor { find("zpsend") == null && "Draft" in texts(shown!!) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aDraftSavedOnAnOpenTicketLeavesItOpenWithItsCloseAction() {
        val activity = open { ZDPortalTickets.show(it, "8000") }
        // Waits until the close action is also shown, so the final check compares against an
        // action that was present before the draft.
        waitFor { find("zpreplyParentHolder") != null && find("zpcloseTicketParentHolder") != null }
        find("zpreplyParentHolder")!!.performClick()
        val top = { activity.supportFragmentManager.fragments.filterIsInstance<com.zoho.desk.platform.sdk.ui.fragments.BaseScreenFragment>().last().requireView() }
        waitFor { find("zpeditfield") is android.webkit.WebView && find("zpmore", top()) != null }
        val js = shadowOf(find("zpeditfield") as android.webkit.WebView).getJavascriptInterface("ZDWebViewNativeHandler")
        js.javaClass.getMethod("onContentChanged", String::class.java).invoke(js, "<div>Half a thought</div>")
        find("zpmore", top())!!.performClick()
        waitFor { tappable("Save as draft", top()) != null }
        tappable("Save as draft", top())!!.performClick()
        waitFor { find("zpsend") == null && "Draft" in texts(shown!!) }
        shadowOf(Looper.getMainLooper()).idle()
        // The close action is still there after the draft is saved, so saving a draft left the
        // ticket open.
        assertNotNull(find("zpcloseTicketParentHolder"))
    }
}
