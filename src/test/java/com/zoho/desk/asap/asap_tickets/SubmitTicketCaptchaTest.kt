/*
 * Drives the submit-ticket screen under Robolectric against a local desk server and a sign-in
 * server, then checks what the desk server received. setUp resets SDK singletons and installs the
 * test databases. It also points the desk server's client-auth domain and the first app's
 * staticPath at the sign-in server, initialises the SDK and tickets module, and registers a
 * callback that stores the created ticket. showForm opens the screen and returns its decor view.
 * views, texts, label and field search that tree for visible text and the EditText that goes with
 * a label. waitFor advances the main looper until a condition holds.
 */
package com.zoho.desk.asap.asap_tickets

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.zoho.accounts.externalportal.IAMClientSDK
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.ZohoDeskPortalSDK
import com.zoho.desk.asap.api.repositorys.DeskBaseAPIRepository
import com.zoho.desk.asap.api.repositorys.TicketRepository
import com.zoho.desk.asap.api.response.Ticket
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.asap_tickets.utils.TicketsManager
import com.zoho.desk.asap.common.activities.ZDPBaseActivity
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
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

/** ZDPortalSubmitTicket.show for a guest whose form holds a mandatory captcha; a form the server can't give. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SubmitTicketCaptchaTest {
    private lateinit var server: DeskServer
    private lateinit var signIn: SignInServer
    private var created: Ticket? = null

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
        ZohoDeskPortalSDK.getInstance(context).initDesk(0L, "YOUR_APP_ID", ZohoDeskPortalSDK.DataCenter.US)
        waitFor { ZohoDeskPrefUtil.getInstance(context).getDeskKey() != null && server.requests().any { it.contains("helpCenters/1000") } }
        ZDPortalTickets.init()
        // Any exception from submission fails the test at once instead of surfacing later as a
        // timeout.
        ZDPortalSubmitTicket.setCreateTicketCallback(object : ZDPortalCallback.CreateTicketCallback {
            override fun onTicketCreated(ticket: Ticket) { created = ticket }
            override fun onException(e: ZDPortalException) { throw AssertionError(e.errorMsg) }
        })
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
        TicketRepository.instance = null; TicketsManager.INSTANCE = null; OrgStore.instance = null
        for (c in listOf(ZohoDeskPortalSDK::class.java, ZohoDeskPrefUtil::class.java)) {
            c.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
    }

    private fun showForm(): View {
        // The host is a bare Activity. show() only starts the screen, so the intent is taken from
        // nextStartedActivity and opened as a ZDPBaseActivity.
        val host = com.zoho.desk.asap.TestWork.open(Activity::class.java, null)
        ZDPortalSubmitTicket.show(host)
        val started = shadowOf(host).nextStartedActivity
        return com.zoho.desk.asap.TestWork.open(ZDPBaseActivity::class.java, started).window.decorView
    }

    /**
     * Returns the view followed by all its descendants in depth-first order. A view that isn't a
     * group contributes only itself.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Only shown views count, so text in hidden parts of the form is ignored.
     */
    private fun texts(root: View) = views(root).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    /**
     * The same text can appear more than once, so the last visible match is taken. It throws if
     * there is no match.
     */
    private fun label(root: View, text: String) = views(root).filterIsInstance<TextView>().last { it.isShown && it.text.toString() == text }

    /**
     * Climbs from the label through its parents until one contains an EditText, then returns the
     * first EditText in that subtree. If no ancestor holds one, v ends as null and the !! throws.
     */
    private fun field(root: View, label: String): EditText {
        var v: View? = label(root, label)
        while (v != null && views(v).none { it is EditText }) v = v.parent as? View
        return views(v!!).filterIsInstance<EditText>().first()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            // The timeout message includes every request the server has seen, to show how far the
            // flow got.
            if (System.currentTimeMillis() > end) throw AssertionError("timed out " + server.requests())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun aGuestPicksTheCaptchasOptionAndTheTicketIsPosted() {
        // Adds a Captcha field to the first section of the first form by copying an existing field
        // and overwriting its id, names, label and type. The copy keeps every other property that
        // field had.
        val fields = server.data().getAsJsonArray("ticketForms")[0].asJsonObject.getAsJsonArray("sections")[0].asJsonObject.getAsJsonArray("fields")
        val captcha = fields[0].asJsonObject.deepCopy()
        mapOf("id" to "2199", "apiName" to "captchaText", "name" to "captchaText", "displayLabel" to "Captcha", "type" to "Captcha").forEach { (k, v) -> captcha.addProperty(k, v) }
        fields.add(captcha)
        val root = showForm()
        val colours = listOf("red", "green", "blue", "yellow")
        // The form is ready once the Email label and all four colour options are shown.
        waitFor { "Email" in texts(root) && texts(root).containsAll(colours) }
        field(root, "Subject").setText("No napkins")
        field(root, "Contact Name").setText("Sam Guest")
        field(root, "Email").setText("sam@example.com")
        // the image shows the colour of the right option; the server keeps its answer (an option id)
        @Suppress("UNCHECKED_CAST")
        val answers = DeskServer::class.java.getDeclaredField("captchas").apply { isAccessible = true }.get(server) as Map<String, String>
        // Option ids map to the colours in list order, so an answer of "3" gives index 2 and
        // clicks the "blue" label.
        label(root, colours[answers.values.single().toInt() - 1]).performClick()
        // The send button has no text to find it by, so it is located through its
        // ZPlatformUILiveData tag with key "zpsend".
        views(root).last { (it.tag as? ZPlatformUILiveData)?.key == "zpsend" }.performClick()
        waitFor { created != null }
        assertEquals("No napkins", created!!.subject)
        // The server's captcha map is empty once the ticket is created, so the stored answer was
        // used up by the submission.
        assertTrue(answers.isEmpty())
    }

    @Test
    fun aFormTheServerCannotGiveShowsTheServerError() {
        // With the first form removed, the server can't supply the form, and the screen must show
        // the common module's general server-error string.
        server.data().getAsJsonArray("ticketForms").remove(0)
        val root = showForm()
        val error = RuntimeEnvironment.getApplication().getString(com.zoho.desk.asap.common.R.string.DeskPortal_Errormsg_server_error_general)
        waitFor { error in texts(root) }
    }
}
