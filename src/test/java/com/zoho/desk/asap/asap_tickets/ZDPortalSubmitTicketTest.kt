package com.zoho.desk.asap.asap_tickets

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.zoho.accounts.externalportal.DBHelper
import com.zoho.accounts.externalportal.IAMClientSDK
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.ZohoDeskPortalSDK
import com.zoho.desk.asap.api.localdata.ASAPCoreDatabase
import com.zoho.desk.asap.api.repositorys.DeskBaseAPIRepository
import com.zoho.desk.asap.api.repositorys.TicketRepository
import com.zoho.desk.asap.api.ZDPortalTicketsAPI
import com.zoho.desk.asap.api.response.Ticket
import com.zoho.desk.asap.api.response.TicketsList
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.asap_tickets.utils.PreFillTicketField
import com.zoho.desk.asap.asap_tickets.utils.TicketsManager
import com.zoho.desk.asap.common.activities.ZDPBaseActivity
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import deskserver.DeskServer
import keystore.AndroidKeyStoreStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import signinserver.SignInServer
import store.OrgStore
import java.time.Duration

/** ZDPortalSubmitTicket.show, signed in: departments, the form's fields, a required field refused, then the posted ticket. */
@RunWith(RobolectricTestRunner::class)
// retrofit2 instrumented: a sandbox of this class's own, where Retrofit is set up as on a device (below)
@Config(sdk = [35], instrumentedPackages = ["retrofit2"])
class ZDPortalSubmitTicketTest {
    private lateinit var server: DeskServer
    private lateinit var signIn: SignInServer

    @Before
    fun setUp() {
        resetSdk()
        deliverCallsOnTheMainThread()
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
        waitFor { ZohoDeskPrefUtil.getInstance(context).getDeskKey() != null && server.requests().any { it.contains("helpCenters/1000") } }
        var set: Any? = null
        ZohoDeskAPIImpl.getInstance().setUserToken("ada-user-token", object : ZDPortalCallback.SetUserCallback {
            override fun onUserSetSuccess() { set = true }
            override fun onException(e: ZDPortalException) { set = e }
        }, false)
        waitFor { set != null }
        assertEquals(true, set)
        ZDPortalTickets.init()
    }

    @After
    fun tearDown() {
        com.zoho.desk.asap.TestDatabases.clear()
        signIn.stop()
        server.stop()
        System.clearProperty("desk_domain")
        resetSdk()
    }

    private fun resetSdk() {
        ZohoDeskAPIImpl.instance = null
        IAMClientSDK.instance = null
        IAMClientSDK.currentUser = null
        DBHelper.instance = null
        DBHelper.database = null
        DeskBaseAPIRepository.instance = null
        TicketRepository.instance = null
        TicketsManager.INSTANCE = null
        OrgStore.instance = null
        ASAPCoreDatabase.instance = null
        for (owner in listOf(ZohoDeskPortalSDK::class.java, ZohoDeskPrefUtil::class.java)) {
            owner.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
    }

    /** On a device Retrofit hands responses to the main thread (its platform check reads java.vm.name); OkHttp stays on the JVM platform. */
    private fun deliverCallsOnTheMainThread() {
        okhttp3.OkHttpClient()
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try { Class.forName("retrofit2.Platform", true, javaClass.classLoader) } finally { System.setProperty("java.vm.name", vm) }
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun texts(root: View) = views(root).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    private fun tap(root: View, text: String) {
        var v: View? = views(root).filterIsInstance<TextView>().last { it.isShown && it.text.toString() == text }
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    /** Screens stack up in the activity's container: the last view found is the top screen's. */
    private fun tagged(root: View, key: String) = views(root).last { keyOf(it) == key }

    private fun keyOf(view: View) = (view.tag as? ZPlatformUILiveData)?.key ?: view.tag

    /** The edit box in the form row whose label reads label. */
    private fun field(root: View, label: String): EditText {
        var v: View? = views(root).filterIsInstance<TextView>().last { it.isShown && it.text.toString() == label }
        while (v != null && views(v).none { it is EditText }) v = v.parent as? View
        return views(v!!).filterIsInstance<EditText>().first()
    }

    private var shown: View? = null

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out: " + (shown?.let { r -> views(r).filterIsInstance<TextView>().map { "${keyOf(it)}=${it.text}/${it.isShown}" } } ?: "") + server.requests())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun showTakesADepartmentAndPostsTheFilledForm() {
        var created: Ticket? = null
        ZDPortalSubmitTicket.setCreateTicketCallback(object : ZDPortalCallback.CreateTicketCallback {
            override fun onTicketCreated(ticket: Ticket) { created = ticket }
            override fun onException(e: ZDPortalException) { throw AssertionError(e.errorMsg) }
        })
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ZDPortalSubmitTicket.show(host)
        val started = shadowOf(host).nextStartedActivity
        assertEquals(ZDPBaseActivity::class.java.name, started.component!!.className)
        val activity = Robolectric.buildActivity(ZDPBaseActivity::class.java, started).setup().get()
        val root = activity.window.decorView
        shown = root
        waitFor { "Subject" in texts(root) && "Order number" in texts(root) }

        // subject is required: sending without it is refused with the form's error
        tagged(root, "zpsend").performClick()
        waitFor { "Subject cannot be empty" in texts(root) }
        assertTrue("POST tickets" !in server.requests())

        field(root, "Subject").setText("Wrong topping")
        tagged(root, "zpsend").performClick()
        waitFor { created != null }
        assertEquals("Wrong topping", created!!.subject)
        val posted = server.data().getAsJsonArray("tickets").map { it.asJsonObject }.single { it["subject"].asString == "Wrong topping" }
        assertEquals("2000", posted["departmentId"].asString)
        assertEquals("2100", posted["layoutId"].asString)

        // and my tickets, as the server lists them, hold it
        var mine: List<String>? = null
        ZDPortalTicketsAPI.getTicketsList(object : ZDPortalCallback.TicketsCallback {
            override fun onTicketsListDownloaded(tickets: TicketsList) { mine = tickets.data.map { it.subject } }
            override fun onException(e: ZDPortalException) { throw AssertionError(e.errorMsg) }
        }, hashMapOf("from" to "1", "limit" to "20"))
        waitFor { mine != null }
        assertTrue("Wrong topping" in mine!!)
    }

    @Test
    fun prefilledValuesAndTheFieldSubsetShapeTheFormAndItsRulesApply() {
        ZDPortalSubmitTicket.setTicketsFieldsListTobeShown(listOf("subject", "priority", "cf_order_number"), "2000", "2100")
        ZDPortalSubmitTicket.preFillTicketFields(listOf(PreFillTicketField("subject", "Cold pizza"), PreFillTicketField("priority", "High")), "2000", "2100")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ZDPortalSubmitTicket.show(host)
        val root = Robolectric.buildActivity(ZDPBaseActivity::class.java, shadowOf(host).nextStartedActivity).setup().get().window.decorView
        shown = root
        waitFor { "Order number" in texts(root) }
        assertTrue("Description" !in texts(root))

        // layout rule: priority High makes the order number required
        tagged(root, "zpsend").performClick()
        waitFor { "Order number cannot be empty" in texts(root) }
        // validation rule: order number 0 is refused with the rule's alert
        field(root, "Order number").setText("0")
        tagged(root, "zpsend").performClick()
        waitFor { "0 is not an order number" in texts(root) }
        assertTrue("POST tickets" !in server.requests())

        field(root, "Order number").setText("4711")
        tagged(root, "zpsend").performClick()
        waitFor { "POST tickets" in server.requests() && server.data().getAsJsonArray("tickets").any { it.asJsonObject["subject"].asString == "Cold pizza" } }
        val posted = server.data().getAsJsonArray("tickets").map { it.asJsonObject }.single { it["subject"].asString == "Cold pizza" }
        assertEquals("High", posted["priority"].asString)
        assertEquals("4711", posted.getAsJsonObject("cf")["cf_order_number"].asString)
    }
}
