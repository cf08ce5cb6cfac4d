/*
 * Drives the ticket submission flow end to end under Robolectric against a local DeskServer and
 * SignInServer. setUp resets SDK singletons, points the SDK at the servers through the desk_domain
 * property, initialises it and waits for its startup requests, then registers a create callback
 * that fills created. Each test opens the form through ZDPortalSubmitTicket.show and works the
 * resulting view tree through helpers that walk it recursively and find rows by their shown label
 * or by the key of their ZPlatformUILiveData tag. Results are checked twice: on the callback's
 * Ticket and on the JSON the server stored, found by subject. waitFor pumps the main looper, so
 * posted UI work and callbacks land between checks.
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
import com.zoho.desk.asap.api.ZDPortalTicketsAPI
import com.zoho.desk.asap.api.ZohoDeskPortalSDK
import com.zoho.desk.asap.api.repositorys.DeskBaseAPIRepository
import com.zoho.desk.asap.api.repositorys.TicketRepository
import com.zoho.desk.asap.api.response.Ticket
import com.zoho.desk.asap.api.response.TicketField
import com.zoho.desk.asap.api.response.TicketsList
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.asap_tickets.databinders.AddEditTicketBinder
import com.zoho.desk.asap.asap_tickets.utils.PreFillTicketField
import com.zoho.desk.asap.asap_tickets.utils.TicketFieldWrapper
import com.zoho.desk.asap.asap_tickets.utils.TicketsManager
import com.zoho.desk.asap.common.activities.ZDPBaseActivity
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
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

/** ZDPortalSubmitTicket.show: the server's department, layout and form; required fields, rules, prefill and subset; the pick-list sheets; the posted ticket. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ZDPortalSubmitTicketTest {
    private lateinit var server: DeskServer
    private lateinit var signIn: SignInServer
    /**
     * Set only by the create callback from setUp; tests wait for it to turn non-null as the sign
     * that the submit reached the server and came back. JUnit builds a fresh instance per test, so
     * it starts null in each.
     */
    private var created: Ticket? = null

    @Before
    fun setUp() {
        // Runs before anything else so singletons left by an earlier or failed test do not carry
        // its server URL, user or databases into this one.
        resetSdk()
        AndroidKeyStoreStandIn.install()
        server = DeskServer(0).start()
        signIn = SignInServer(0)
        // Set before initDesk so the SDK's requests go to the local server; tearDown clears it
        // again.
        System.setProperty("desk_domain", server.baseUrl())
        val context = RuntimeEnvironment.getApplication()
        com.zoho.desk.asap.TestDatabases.install(context)
        // The desk server learns where sign-in lives and asks the sign-in server whether each
        // access token is valid. The first app's config gets a static path on the sign-in server.
        server.setClientAuthDomain(signIn.baseUrl())
        server.data().getAsJsonArray("apps")[0].asJsonObject.getAsJsonObject("config").addProperty("staticPath", signIn.baseUrl() + "/static")
        server.setTokenCheck(signIn::isAccessTokenValid)
        // initDesk returns before its network work finishes, so the wait that follows blocks until
        // the desk key is saved, help center 1000 has been requested and the IAM accounts URL is
        // known.
        ZohoDeskPortalSDK.getInstance(context).initDesk(0L, "YOUR_APP_ID", ZohoDeskPortalSDK.DataCenter.US)
        waitFor { ZohoDeskPrefUtil.getInstance(context).getDeskKey() != null && server.requests().any { it.contains("helpCenters/1000") } &&
            IAMClientSDK.instance?.accountsUrl != null } // sign-in needs the accounts URL that the IAM service-name fetch sets
        // The module is initialised only once the SDK is ready. The callback's onException throws,
        // so a failed submit surfaces as an assertion error carrying the server's message instead
        // of a bare timeout.
        ZDPortalTickets.init()
        ZDPortalSubmitTicket.setCreateTicketCallback(object : ZDPortalCallback.CreateTicketCallback {
            override fun onTicketCreated(ticket: Ticket) { created = ticket }
            override fun onException(e: ZDPortalException) { throw AssertionError(e.errorMsg) }
        })
    }

    @After
    fun tearDown() {
        // Open screens are ended first, while their databases and servers still exist. The servers
        // are stopped next, then the property is cleared and the singletons are reset.
        com.zoho.desk.asap.TestWork.end()
        com.zoho.desk.asap.TestDatabases.clear()
        signIn.stop()
        server.stop()
        System.clearProperty("desk_domain")
        resetSdk()
    }

    /**
     * Nulls every cached singleton the SDK and tickets module use in this file. ZohoDeskPortalSDK
     * and ZohoDeskPrefUtil have no settable instance, so their static instance fields are cleared
     * by reflection.
     */
    private fun resetSdk() {
        ZohoDeskAPIImpl.instance = null
        IAMClientSDK.instance = null
        IAMClientSDK.currentUser = null
        com.zoho.desk.asap.TestDatabases.closeSdk()
        DeskBaseAPIRepository.instance = null
        TicketRepository.instance = null
        TicketsManager.INSTANCE = null
        OrgStore.instance = null
        // Making the field accessible lets a non-public static be written; set(null, null) ignores
        // the receiver because the field is static.
        for (owner in listOf(ZohoDeskPortalSDK::class.java, ZohoDeskPrefUtil::class.java)) {
            owner.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
    }

    /**
     * Stores true on success or the exception itself. Asserting equality with true then prints the
     * exception as the actual value when sign-in fails.
     */
    private fun signInUser() {
        var set: Any? = null
        ZohoDeskAPIImpl.getInstance().setUserToken("ada-user-token", object : ZDPortalCallback.SetUserCallback {
            override fun onUserSetSuccess() { set = true }
            override fun onException(e: ZDPortalException) { set = e }
        }, false)
        waitFor { set != null }
        assertEquals(true, set)
    }

    /** The facade's call, then the screen it starts. */
    private fun showForm(): View {
        // The host is a plain Activity. show only starts ZDPBaseActivity through an intent, which
        // Robolectric records instead of launching.
        val host = com.zoho.desk.asap.TestWork.open(Activity::class.java, null)
        ZDPortalSubmitTicket.show(host)
        val started = shadowOf(host).nextStartedActivity
        assertEquals(ZDPBaseActivity::class.java.name, started.component!!.className)
        // Builds ZDPBaseActivity from the recorded intent and runs setup (create, start, resume).
        // It keeps the controller in form and returns the decor view that every helper searches.
        return com.zoho.desk.asap.TestWork.keep(Robolectric.buildActivity(ZDPBaseActivity::class.java, started).setup()).also { form = it }.get().window.decorView
    }
    /**
     * Controller of the last form opened, so a test can pause, stop and destroy that screen itself
     * before teardown.
     */
    private var form: org.robolectric.android.controller.ActivityController<ZDPBaseActivity>? = null

    /**
     * Pre-order depth-first list: the root, then each child's subtree in child order. A later
     * entry therefore lies in a later-added branch, which is why the helpers take last matches to
     * reach the top screen.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * isShown requires the view and every ancestor to be visible, so hidden sheets drop out.
     * EditText is a TextView, so typed and prefilled values appear here too, as "Cold pizza" does.
     */
    private fun texts(root: View) = views(root).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    /** Screens stack up in the activity's container: the last view found is the top screen's. */
    private fun send(root: View) = keyed(root, "zpsend").performClick()

    /**
     * Throws NoSuchElementException when no view carries that key, which fails the test at once
     * instead of waiting.
     */
    private fun keyed(root: View, key: String) = views(root).last { (it.tag as? ZPlatformUILiveData)?.key == key }

    /** The edit box in the form row whose label reads label. */
    private fun field(root: View, label: String): EditText {
        // Matches the exact label text, then climbs parents until a subtree holds an EditText. If
        // the climb passes the root without finding one, v becomes null and the !! throws.
        var v: View? = views(root).filterIsInstance<TextView>().last { it.isShown && it.text.toString() == label }
        while (v != null && views(v).none { it is EditText }) v = v.parent as? View
        return views(v!!).filterIsInstance<EditText>().first()
    }

    /** Taps the view with a click listener nearest the last shown text (itself, or the first in the row that holds it). */
    private fun tap(root: View, text: String) {
        // Climbs from the last shown text to the nearest ancestor whose subtree has a click
        // listener, then clicks the first such view in pre-order.
        var v: View? = views(root).last { it is TextView && it.isShown && it.text.toString() == text }
        while (v != null && views(v).none { it.hasOnClickListeners() }) v = v.parent as? View
        views(v!!).first { it.hasOnClickListeners() }.performClick()
        // Runs the tasks the click posted, so the next check sees the updated screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * singleOrNull gives null both when no ticket has that subject and when several do, so a
     * callers' !! also fails on duplicates.
     */
    private fun posted(subject: String) = server.data().getAsJsonArray("tickets").map { it.asJsonObject }.singleOrNull { it["subject"].asString == subject }

    /**
     * Deadline of 15 s of wall time. Each round advances the main looper by 10 ms and sleeps 10 ms
     * so server threads make progress; a timeout lists every request the server saw.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out " + server.requests())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun showOpensTheServersFormAndPostsTheFilledTicket() {
        // Signed in, the form asks for no contact details; the guest test below skips this and
        // gets Contact Name and Email rows.
        signInUser()
        val root = showForm()
        // The form counts as loaded once both the standard Subject row and the server's custom
        // Order number row are shown.
        waitFor { "Subject" in texts(root) && "Order number" in texts(root) }

        // subject is required: sending without it is refused with the form's error
        send(root)
        waitFor { "Subject cannot be empty" in texts(root) }
        // The server logs requests as "METHOD path", so this proves validation stopped the submit
        // on the client.
        assertTrue("POST tickets" !in server.requests())

        field(root, "Subject").setText("Wrong topping")
        send(root)
        waitFor { created != null }
        assertEquals("Wrong topping", created!!.subject)
        // No department or layout was picked on screen, yet the posted ticket names department
        // 2000 and layout 2100.
        assertEquals("2000", posted("Wrong topping")!!["departmentId"].asString)
        assertEquals("2100", posted("Wrong topping")!!["layoutId"].asString)

        // and my tickets, as the server lists them, hold it
        var mine: List<String>? = null
        // Paging values go in as strings: from 1, up to 20 tickets.
        ZDPortalTicketsAPI.getTicketsList(object : ZDPortalCallback.TicketsCallback {
            override fun onTicketsListDownloaded(tickets: TicketsList) { mine = tickets.data.map { it.subject } }
            override fun onException(e: ZDPortalException) { throw AssertionError(e.errorMsg) }
        }, hashMapOf("from" to "1", "limit" to "20"))
        waitFor { mine != null }
        assertTrue("Wrong topping" in mine!!)
    }

    @Test
    fun prefilledValuesAndTheFieldSubsetShapeTheFormAndItsRulesApply() {
        signInUser()
        // The subset and the prefill are keyed to department 2000 and layout 2100, the pair the
        // form opens with. With only three api names listed, Description is absent.
        ZDPortalSubmitTicket.setTicketsFieldsListTobeShown(listOf("subject", "priority", "cf_order_number"), "2000", "2100")
        // Both prefilled values feed the checks below: the subject row's text, and priority High,
        // which triggers the layout rule.
        ZDPortalSubmitTicket.preFillTicketFields(listOf(PreFillTicketField("subject", "Cold pizza"), PreFillTicketField("priority", "High")), "2000", "2100")
        val root = showForm()
        waitFor { "Order number" in texts(root) }
        assertTrue("Description" !in texts(root))
        shadowOf(Looper.getMainLooper()).idle() // the prefill's row updates arrive as posted events
        assertEquals("Cold pizza", field(root, "Subject").text.toString())

        // layout rule: priority High makes the order number required
        send(root)
        waitFor { "Order number cannot be empty" in texts(root) }
        // validation rule: order number 0 is refused with the rule's alert
        field(root, "Order number").setText("0")
        send(root)
        waitFor { "0 is not an order number" in texts(root) }
        assertTrue("POST tickets" !in server.requests())

        // A nonzero order number passes the validation rule, and with the subject already
        // prefilled the submit goes through.
        field(root, "Order number").setText("4711")
        send(root)
        waitFor { created != null }
        // Standard fields such as priority sit at the top level of the posted JSON, while custom
        // cf_ fields sit inside its cf object.
        assertEquals("High", posted("Cold pizza")!!["priority"].asString)
        assertEquals("4711", posted("Cold pizza")!!.getAsJsonObject("cf")["cf_order_number"].asString)
    }

    @Test
    fun thePickListLookupAndNestedPickListPickThroughTheirSheetsAndTheTicketCarriesThePicks() {
        signInUser()
        val root = showForm()
        // Subject is required, so it is filled before any pick; otherwise the final send would be
        // refused.
        waitFor { texts(root).containsAll(listOf("Priority", "Product", "Side order")) }
        field(root, "Subject").setText("Soggy crust")
        // the priority's pick list opens in the lookup sheet; Low replaces the default
        tap(root, "Priority")
        waitFor { texts(root).containsAll(listOf("Low", "High")) }
        tap(root, "Low")
        // The sheet has closed once High is no longer shown, leaving Low as the row's value.
        waitFor { "Low" in texts(root) && "High" !in texts(root) }
        // the product lookup lists the server's products
        tap(root, "Product")
        waitFor { texts(root).containsAll(listOf("Pizza", "Salad")) }
        tap(root, "Salad")
        // As with priority, Pizza vanishing shows the product sheet closed after the pick.
        waitFor { "Salad" in texts(root) && "Pizza" !in texts(root) }
        // the nested pick list: a group opens its values, a value is the pick
        tap(root, "Side order")
        waitFor { texts(root).containsAll(listOf("Drinks", "Dessert")) }
        assertTrue(views(root).none { it.isShown && (it.tag as? ZPlatformUILiveData)?.key == "zpTickIcon" }) // none picked yet: no row ticked
        tap(root, "Drinks")
        waitFor { "Lemonade" in texts(root) && "Dessert" !in texts(root) }
        // the breadcrumb shows the path; its first crumb goes back to the groups
        val crumbs = { views(root).filter { it.isShown && (it.tag as? ZPlatformUILiveData)?.key == "breadCrumbLabel" } }
        waitFor { "Drinks" in crumbs().flatMap { texts(it) } }
        // The first crumb in tree order is the root level; clicking it lists the groups again,
        // Dessert among them.
        crumbs().first().performClick()
        waitFor { "Dessert" in texts(root) }
        tap(root, "Drinks")
        waitFor { "Lemonade" in texts(root) && "Dessert" !in texts(root) }
        tap(root, "Lemonade")
        // Cola disappearing means the sheet closed on a leaf value rather than opening another
        // level.
        waitFor { "Lemonade" in texts(root) && "Cola" !in texts(root) }
        send(root)
        waitFor { created != null }
        val ticket = posted("Soggy crust")!!
        assertEquals("Low", ticket["priority"].asString)
        // The lookup posts the product's id, not its name: 2301 for Salad.
        assertEquals("2301", ticket["productId"].asString)
        // A nested pick is posted as its full path joined with "::", group first.
        assertEquals("Drinks::Lemonade", ticket.getAsJsonObject("cf")["cf_side"].asString)
        // The screen is destroyed here and the looper run for 100 ms, so its teardown callbacks
        // finish before tearDown ends the remaining work.
        form!!.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun aLookupFieldSentWithoutAllowedValuesOpensItsSheet() {
        signInUser()
        // Path into the server's form data: the first ticket form, its first section, that
        // section's fields.
        val fields = server.data().getAsJsonArray("ticketForms")[0].asJsonObject.getAsJsonArray("sections")[0].asJsonObject.getAsJsonArray("fields")
        // Without allowedValues on the field, the sheet must fetch the products itself; the check
        // is that it still lists Pizza and Salad.
        fields.map { it.asJsonObject }.single { it["apiName"].asString == "productId" }.remove("allowedValues")
        val root = showForm()
        waitFor { "Product" in texts(root) }
        tap(root, "Product")
        waitFor { texts(root).containsAll(listOf("Pizza", "Salad")) }
        form!!.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun aNestedLevelListsOnlyTheValuesUnderItsOwnPath() {
        signInUser()
        val fields = server.data().getAsJsonArray("ticketForms")[0].asJsonObject.getAsJsonArray("sections")[0].asJsonObject.getAsJsonArray("fields")
        fields.map { it.asJsonObject }.single { it["apiName"].asString == "cf_side" }
            .add("allowedValues", com.google.gson.JsonArray().apply {
                // Four paths: Cold sits under both Drinks and Dessert, and Other is both a group
                // and a value inside it. Napkin is the other leaf under Other.
                listOf("Drinks::Cold::Cola", "Dessert::Cold::Gelato", "Other::Other", "Other::Napkin").forEach { add(it) }
            })
        val root = showForm()
        waitFor { "Side order" in texts(root) }
        field(root, "Subject").setText("Warm cola")
        tap(root, "Side order")
        waitFor { "Other" in texts(root) }
        // a value named like its group is listed under it
        tap(root, "Other")
        waitFor { "Napkin" in texts(root) }
        assertEquals(2, texts(root).count { it == "Other" }) // its crumb and its row
        // First crumb again, back to the top level before the second case.
        views(root).first { it.isShown && (it.tag as? ZPlatformUILiveData)?.key == "breadCrumbLabel" }.performClick()
        // a group named alike in two branches holds its own branch's values only
        waitFor { "Drinks" in texts(root) }
        tap(root, "Drinks")
        waitFor { "Cold" in texts(root) }
        tap(root, "Cold")
        waitFor { "Cola" in texts(root) }
        // Gelato is under Dessert::Cold, so its absence shows the level was filtered by the whole
        // path, not by the name Cold alone.
        assertTrue("Gelato" !in texts(root))
        tap(root, "Cola")
        send(root)
        waitFor { created != null }
        assertEquals("Drinks::Cold::Cola", posted("Warm cola")!!.getAsJsonObject("cf")["cf_side"].asString)
        form!!.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun aMultiselectFieldPicksSeveralValuesInTheSheet() {
        signInUser()
        val fields = server.data().getAsJsonArray("ticketForms")[0].asJsonObject.getAsJsonArray("sections")[0].asJsonObject.getAsJsonArray("fields")
        // The new field is a deep copy of the last field, so it keeps every property not
        // overwritten here. isNested is set to false in case the copied field has it set.
        fields.add(fields.last().deepCopy().asJsonObject.apply {
            mapOf("id" to "2119", "apiName" to "cf_extras", "name" to "Extras", "displayLabel" to "Extras", "type" to "Multiselect").forEach { (k, v) -> addProperty(k, v) }
            addProperty("isNested", false)
            add("allowedValues", com.google.gson.JsonArray().apply { listOf("Cheese", "Olives", "Basil").forEach { add(it) } })
        })
        // Copies the field just added and turns it into a Boolean; isNested is forced false the
        // same way.
        fields.add(fields.last().deepCopy().asJsonObject.apply {
            mapOf("id" to "2120", "apiName" to "cf_napkins", "name" to "Napkins", "displayLabel" to "Napkins", "type" to "Boolean").forEach { (k, v) -> addProperty(k, v) }
            addProperty("isNested", false)
        })
        val root = showForm()
        waitFor { "Extras" in texts(root) }
        field(root, "Subject").setText("Bare pizza")
        // tap clicks the first view with a listener in the row, here the one that toggles the
        // check box.
        tap(root, "Napkins") // a check box's label ticks it
        tap(root, "Extras")
        waitFor { texts(root).containsAll(listOf("Cheese", "Olives", "Basil")) }
        tap(root, "Cheese")
        tap(root, "Basil")
        // A multiselect sheet does not close on each pick; zpdone confirms both and closes it,
        // which is seen when Olives disappears.
        keyed(root, "zpdone").performClick()
        waitFor { "Olives" !in texts(root) }
        // the picks show as chips, one a pick
        val chips = { views(root).filter { it.isShown && (it.tag as? ZPlatformUILiveData)?.key == "zpTag" }.flatMap { texts(it) } }
        // The lambda reads the chips again on every check; their order follows the picks, Cheese
        // then Basil.
        waitFor { chips() == listOf("Cheese", "Basil") }
        // a chip's clear icon drops that pick from the row and from the ticket
        views(root).first { it.isShown && (it.tag as? ZPlatformUILiveData)?.key == "ccChipClearIcon" && "Cheese" in texts(it.parent as View) }.performClick()
        waitFor { chips() == listOf("Basil") }
        send(root)
        waitFor { created != null }
        // With one pick left the custom field is posted as that value alone; the Boolean is posted
        // as the string "true".
        assertEquals("Basil", posted("Bare pizza")!!.getAsJsonObject("cf")["cf_extras"].asString)
        assertEquals("true", posted("Bare pizza")!!.getAsJsonObject("cf")["cf_napkins"].asString)
        form!!.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun withMoreThanFiveDepartmentsTheirSearchFiltersTheList() {
        // the app names no department of its own, so the department screen lists the server's six
        ZohoDeskPrefUtil.getInstance(RuntimeEnvironment.getApplication()).saveSingleDeptDetails(null, null, null)
        val departments = server.data().getAsJsonArray("departments")
        // Four copies of the first department, ids 2010 to 2013, bring the list to six; the search
        // icon is awaited only at this size.
        listOf("Catering", "Delivery", "Feedback", "Careers").forEachIndexed { i, name ->
            departments.add(departments[0].deepCopy().asJsonObject.apply { addProperty("id", "201$i"); addProperty("name", name); addProperty("nameInCustomerPortal", name); addProperty("description", name) })
        }
        val root = showForm()
        waitFor { texts(root).containsAll(listOf("Orders", "Billing", "Catering")) && keyed(root, "zpsearchicon").isShown }
        keyed(root, "zpsearchicon").performClick()
        waitFor { keyed(root, "zpsearcheditfield").isShown }
        // The lowercase query "bill" still matches Billing while Orders and Catering drop out.
        views(keyed(root, "zpsearcheditfield")).filterIsInstance<EditText>().first().setText("bill")
        waitFor { "Billing" in texts(root) && "Orders" !in texts(root) }
        assertTrue("Catering" !in texts(root))
        form!!.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun clearingTheDepartmentSearchListsEveryDepartmentAgain() {
        // Same six-department setup as the search test, so the clear icon is checked on the same
        // filtered list.
        ZohoDeskPrefUtil.getInstance(RuntimeEnvironment.getApplication()).saveSingleDeptDetails(null, null, null)
        val departments = server.data().getAsJsonArray("departments")
        listOf("Catering", "Delivery", "Feedback", "Careers").forEachIndexed { i, name ->
            departments.add(departments[0].deepCopy().asJsonObject.apply { addProperty("id", "201$i"); addProperty("name", name); addProperty("nameInCustomerPortal", name); addProperty("description", name) })
        }
        val root = showForm()
        waitFor { texts(root).containsAll(listOf("Orders", "Billing", "Catering")) && keyed(root, "zpsearchicon").isShown }
        keyed(root, "zpsearchicon").performClick()
        waitFor { keyed(root, "zpsearcheditfield").isShown }
        views(keyed(root, "zpsearcheditfield")).filterIsInstance<EditText>().first().setText("bill")
        waitFor { "Billing" in texts(root) && "Orders" !in texts(root) }
        // The clear icon empties the query, and all departments, including the added Catering,
        // come back.
        keyed(root, "zpclearicon").performClick()
        waitFor { texts(root).containsAll(listOf("Orders", "Billing", "Catering")) }
        form!!.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun aDateTimeFieldResetByALayoutRuleShowsItsDefaultDate() {
        val context = RuntimeEnvironment.getApplication()
        // The field is built by hand with a DateTime type and an ISO default, with no server or
        // screen involved.
        val field = TicketField().apply { apiName = "cf_due"; type = "DateTime"; defaultValue = "2024-03-05T10:30:00.000Z" }
        val wrapper = TicketFieldWrapper(field, null, "Due", false)
        // The binder looks fields up by api name in patternDataMap, so the wrapper is registered
        // under cf_due first.
        val binder = AddEditTicketBinder(context).apply { patternDataMap["cf_due"] = ZPlatformContentPatternData("cf_due", wrapper) }
        // checkLayoutTypeAndResetValues is not public, so it is called through reflection. The
        // Boolean parameter is looked up as the primitive type, matching how the method is
        // declared.
        AddEditTicketBinder::class.java.getDeclaredMethod("checkLayoutTypeAndResetValues", String::class.java, TicketFieldWrapper::class.java, Boolean::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(binder, "cf_due", wrapper, true)
        // The reset writes the default in display format: formatDisplayTime on the same default
        // must equal the wrapper's new value.
        assertEquals(TicketsManager.formatDisplayTime(context, field.defaultValue), wrapper.value)
    }

    /**
     * With flags 0 through 0 and a final 1, "1or10" is true only if "10" is read as condition ten;
     * read as condition 1 followed by 0, condition 1 is 0 and the result would differ.
     */
    @Test
    fun aRuleWithTenConditionsReadsItsTenthAsItself() {
        // "1or10": only the tenth condition holds
        assertTrue(TicketsManager.evaluateCondition("1or10", arrayListOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 1)))
    }

    @Test
    fun aTappedDepartmentListsItsLayoutsAndATappedLayoutOpensItsForm() {
        // the app names no department of its own: the server's two are listed; Orders gets a second layout
        ZohoDeskPrefUtil.getInstance(RuntimeEnvironment.getApplication()).saveSingleDeptDetails(null, null, null)
        val layouts = server.data().getAsJsonArray("layouts")
        // A copy of the first layout with id 2102 and a different name, marked non-default, so the
        // department's layout list has two entries.
        layouts.add(layouts[0].deepCopy().asJsonObject.apply { addProperty("id", "2102"); addProperty("layoutName", "Order return"); addProperty("isDefaultLayout", false) })
        val root = showForm()
        waitFor { texts(root).containsAll(listOf("Orders", "Billing")) }
        tap(root, "Orders")
        waitFor { texts(root).containsAll(listOf("Order issue", "Order return")) }
        // Picking the existing layout opens its form, which carries the Order number field.
        tap(root, "Order issue")
        waitFor { "Order number" in texts(root) }
        form!!.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun aGuestGivesNameAndEmailAndTheTicketIsComposedForThatContact() {
        // No signInUser here: as a guest the form adds Contact Name and Email rows, and Email is
        // required.
        val root = showForm()
        waitFor { "Email" in texts(root) }
        field(root, "Subject").setText("Missing fork")
        send(root)
        waitFor { "Email cannot be empty" in texts(root) }
        field(root, "Contact Name").setText("Sam Guest")
        field(root, "Email").setText("sam@example.com")
        send(root)
        waitFor { created != null }
        // A guest submit goes to composetickets, which makes the server create a contact for the
        // given email; the posted ticket's contactId must be that contact's id.
        assertTrue("POST composetickets" in server.requests())
        val contact = server.data().getAsJsonArray("contacts").map { it.asJsonObject }.single { it["email"].asString == "sam@example.com" }
        assertEquals(contact["id"].asString, posted("Missing fork")!!["contactId"].asString)
    }
}
