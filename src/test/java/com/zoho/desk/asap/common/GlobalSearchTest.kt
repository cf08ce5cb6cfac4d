/*
 * Drives the global search screen under Robolectric against a local desk server and sign-in
 * server, and checks what the screen shows for results, no match, offline, server failure, sort
 * picks and spoken input. setUp first sends Retrofit's callbacks to the main looper. It then
 * points the SDK at the local servers, waits for the SDK's startup calls, signs in a user token
 * and initialises the home module. Each test opens the screen through openSearch, types through
 * search and reads the screen back with texts. waitFor and screenWait step the main looper while
 * polling, so posted callbacks run. tearDown stops the servers, clears the databases and SDK, and
 * puts back the executor that setUp saved.
 */
package com.zoho.desk.asap.common

import com.zoho.accounts.externalportal.IAMClientSDK
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Handler
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.zoho.desk.asap.TestDatabases
import com.zoho.desk.asap.TestWork
import com.zoho.desk.asap.ZDPortalHome
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.ZohoDeskPortalSDK
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.common.activities.ZDPBaseActivity
import com.zoho.desk.asap.repositorys.HomeWidgetRepository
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import signinserver.SignInServer
import java.time.Duration
import java.util.concurrent.Executor

/**
 * ZDPortalHome.openGlobalSearch for a signed-in user: the "All" page lists what the server's search finds,
 * and the common list binder's states (start search, no match 104, no network 101, server 106).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GlobalSearchTest {
    /**
     * Local desk server the SDK calls; the tests check its recorded requests and the query of its
     * last call per endpoint.
     */
    private lateinit var server: DeskServer
    /**
     * Sign-in server: the desk server asks it whether an access token is valid, and it serves the
     * config's static path.
     */
    private lateinit var signIn: SignInServer

    /**
     * Calls a private static method of another test class by reflection, so SDK state left over
     * from an earlier test is cleared.
     */
    private fun resetSdk() = Class.forName("com.zoho.desk.asap.api.DeskApiTest").getDeclaredMethod("resetSdk")
        .apply { isAccessible = true }.invoke(null)

    /** On Android, Retrofit answers on the main thread; it tells Android by the VM name, which Robolectric's is not. */
    private fun retrofitCallbackExecutor(executor: Any?): Any? {
        // The static field is read and written through its base and offset, not through Field.set.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        val field = Class.forName("retrofit2.Platform").getDeclaredField("callbackExecutor")
        // The previous value is read before the write so the caller can restore it: setUp keeps it
        // in jvmExecutor and tearDown passes it back.
        val old = unsafe.getObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field))
        unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), executor)
        return old
    }
    /**
     * Retrofit's executor from before setUp; tearDown hands it back to retrofitCallbackExecutor.
     */
    private var jvmExecutor: Any? = null

    @Before
    fun setUp() {
        val main = Handler(Looper.getMainLooper())
        // Callbacks are posted to the main handler, so they run only when waitFor or the tests
        // idle the main looper.
        jvmExecutor = retrofitCallbackExecutor(Executor { main.post(it) })
        // Reset comes first so nothing from a previous test reaches this run's init.
        resetSdk()
        AndroidKeyStoreStandIn.install()
        server = DeskServer(0).start()
        signIn = SignInServer(0)
        // Set before initDesk below, so the SDK's first calls go to the local server.
        System.setProperty("desk_domain", server.baseUrl())
        val context = RuntimeEnvironment.getApplication()
        TestDatabases.install(context)
        HomeWidgetRepository.instance = null // another test's sign-out may have built it on its databases
        server.setClientAuthDomain(signIn.baseUrl())
        // The first app's config is edited in the server's data before initDesk, so the SDK sees
        // the edited config when it fetches it.
        val config = server.data().getAsJsonArray("apps").get(0).asJsonObject.getAsJsonObject("config")
        config.addProperty("staticPath", signIn.baseUrl() + "/static")
        // the "All" page is offered only when the app is not tied to one department
        config.getAsJsonObject("asapApp").remove("departmentId")
        // The desk server accepts a token only when the sign-in server reports it valid.
        server.setTokenCheck(signIn::isAccessTokenValid)
        ZohoDeskPortalSDK.getInstance(context).initDesk(0L, "YOUR_APP_ID", ZohoDeskPortalSDK.DataCenter.US)
        // Three conditions must all hold: a desk key is stored, the help center 1000 request was
        // made, and the accounts URL is set.
        waitFor { ZohoDeskPrefUtil.getInstance(context).getDeskKey() != null && server.requests().any { it.contains("helpCenters/1000") } &&
            IAMClientSDK.instance?.accountsUrl != null } // sign-in needs the accounts URL that the IAM service-name fetch sets
        // Stays null until a callback runs: true on success, the exception on failure, so the
        // assertion below shows the exception if sign-in fails.
        var setUser: Any? = null
        ZohoDeskAPIImpl.getInstance().setUserToken("ada-user-token", object : ZDPortalCallback.SetUserCallback {
            override fun onUserSetSuccess() { setUser = true }
            override fun onException(e: ZDPortalException) { setUser = e }
        }, false)
        waitFor { setUser != null }
        assertEquals(true, setUser)
        // Runs after the user token is set, so the home module starts as a signed-in user.
        ZDPortalHome.init()
    }

    @After
    fun tearDown() {
        // Open activities and calls end first, while the servers and databases are still up.
        TestWork.end()
        signIn.stop()
        // Wrapped because showsTheNetworkAndServerErrorStates has already stopped the server.
        runCatching { server.stop() }
        HomeWidgetRepository.instance = null
        TestDatabases.clear()
        System.clearProperty("desk_domain")
        resetSdk()
        // Restores Retrofit's original executor so later test classes get their normal callbacks.
        retrofitCallbackExecutor(jvmExecutor)
    }

    /**
     * Collects the text of shown TextViews depth-first, in screen-tree order. EditText is a
     * TextView, so the typed query is included too. The sort test compares positions in this list
     * to check row order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first EditText found depth-first (the search box), or null if none.
     */
    private fun field(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { field(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Polls for up to 15 s and throws AssertionError on timeout. Each pass advances the main
     * looper by 10 ms and then sleeps 10 ms of real time, so server threads can answer.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * Held so tests can drive the search activity to destroy before they end.
     */
    private var searchController: ActivityController<ZDPBaseActivity>? = null

    private fun openSearch(): Activity {
        val host = TestWork.open(Activity::class.java, null)
        ZDPortalHome.openGlobalSearch(host)
        // openGlobalSearch only starts an intent; the intent's "onLangChanged" extra must be
        // "isGlobalSearch".
        val started = shadowOf(host).nextStartedActivity
        assertEquals("isGlobalSearch", started.getStringExtra("onLangChanged"))
        // The started intent is built into ZDPBaseActivity and brought up through setup (create,
        // start, resume).
        searchController = TestWork.keep(Robolectric.buildActivity(ZDPBaseActivity::class.java, started).setup())
        val activity = searchController!!.get()
        // The start-search prompt shows the screen is ready for typing.
        waitFor { "Start typing to search" in texts(activity.window.decorView) }
        return activity
    }

    /**
     * Replaces the query, waits until expected is on screen, and returns every shown text at that
     * moment.
     */
    private fun search(activity: Activity, text: String, expected: String): List<String> {
        field(activity.window.decorView)!!.setText(text)
        waitFor { expected in texts(activity.window.decorView) }
        return texts(activity.window.decorView)
    }

    /** Taps the nearest view with a click listener that holds [text]. */
    private fun tapText(activity: Activity, text: String) {
        fun find(view: View): View? = when {
            view is TextView && view.isShown && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // Waits until the text is shown, then climbs from it to the nearest ancestor that has a
        // click listener; v!! fails if the chain has none.
        screenWait(activity) { find(activity.window.decorView) != null }
        var v = find(activity.window.decorView)
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    /** Taps the search screen's tab titled [title] (a tab takes its tap in performClick). */
    private fun tapTab(activity: Activity, title: String) {
        // Takes the first TabLayout found depth-first, then the first tab whose view shows the
        // title.
        fun find(view: View): TabLayout? = view as? TabLayout ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val tabs = find(activity.window.decorView)!!
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { title in texts(it.view) }.view.performClick()
    }

    /**
     * Same as waitFor, but on timeout the error lists the shown texts and the last six server
     * requests.
     */
    private fun screenWait(activity: Activity, condition: () -> Boolean) = try { waitFor(condition) } catch (e: AssertionError) {
        throw AssertionError("timed out; on screen ${texts(activity.window.decorView)}; requests ${server.requests().takeLast(6)}")
    }

    @Test
    @Config(qualifiers = "h1000dp") // the pages' lists are short on the default screen: one topic row fits
    fun theCommunityAndTicketsPagesSortPickChangesTheLabelAndTheSearchesSort() {
        val activity = openSearch()
        // A one-letter query that matches the topics the sort cases need.
        search(activity, "o", "Best pizza topping?")
        // Community: the sort label opens the lookup sheet; "Newest first" comes back as sortFilter and the search is sent sorted
        tapTab(activity, "Community")
        screenWait(activity) { texts(activity.window.decorView).let { "Relevance" in it && "Delivery payment tips" in it } }
        tapText(activity, "Relevance")
        // "Oldest first" appears only while the sort sheet is open.
        screenWait(activity) { "Oldest first" in texts(activity.window.decorView) }
        tapText(activity, "Newest first")
        // Passes when four things hold: the request was sent with sortBy createdTime, the sheet
        // has closed, the label reads Newest first, and "Delivery payment tips" comes before "Best
        // pizza topping?". For example, indexes 5 and 9 pass because 5 is in 0 until 9; an absent
        // row gives -1 and fails.
        screenWait(activity) { server.lastQuery("GET communityTopics/search")?.get("sortBy") == "createdTime" &&
            texts(activity.window.decorView).let { "Oldest first" !in it && "Newest first" in it && it.indexOf("Delivery payment tips") in 0 until it.indexOf("Best pizza topping?") } }
        assertEquals("true", server.lastQuery("GET communityTopics/search")!!["isDescending"])
        // Tickets: the same sheet; "Created time" comes back as onTicketSearchSort
        tapTab(activity, "My Tickets")
        screenWait(activity) { texts(activity.window.decorView).let { "Relevance" in it && "Pizza arrived cold" in it } }
        tapText(activity, "Relevance")
        screenWait(activity) { "Modified time" in texts(activity.window.decorView) }
        tapText(activity, "Created time")
        // For tickets, created time descending is sent as "-createdTime".
        screenWait(activity) { server.lastQuery("GET tickets/search")?.get("sortBy") == "-createdTime" &&
            texts(activity.window.decorView).let { "Modified time" !in it && "Created time" in it && "Pizza arrived cold" in it } }
        // Drives the activity to destroy, then idles 100 ms so work posted on destroy runs inside
        // this test.
        searchController!!.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun findsTheArticlesAndTopicsTheServerHoldsAndShowsTheEmptyState() {
        val activity = openSearch()
        val found = search(activity, "payment", "Accepted payment methods")
        assertTrue("Delivery payment tips" in found)
        // Checks for an exact "GET search" entry in the server's request list.
        assertTrue("GET search" in server.requests())
        // A query with no results brings up the no-match text.
        search(activity, "nothing-like-this", "No matching results")
        // a result opens its article
        search(activity, "payment", "Accepted payment methods")
        tapText(activity, "Accepted payment methods")
        // Opening the result requests its article from the server.
        screenWait(activity) { server.requests().any { it.startsWith("GET kbArticles/3102") } }
        searchController!!.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun showsTheNetworkAndServerErrorStates() {
        val activity = openSearch()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the search shows the offline state.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        search(activity, "order", "No internet connection")
        // Restores a connected Wi-Fi network so the next search passes the network check; stopping
        // the server then makes the request fail, giving the server-error text.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        server.stop()
        search(activity, "payment", "Something went wrong")
    }

    @Test
    fun theMicStartsTheRecognizerAndTheSpokenTextIsSearched() {
        val activity = openSearch()
        // The mic is found by its tag; the loop climbs to the nearest ancestor with a click
        // listener, and the cast fails if none exists.
        var mic = activity.window.decorView.findViewWithTag<View>(ZPlatformUILiveData(key = "zpSpeechIcon"))
        while (!mic.hasOnClickListeners()) mic = mic.parent as View
        mic.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        // The started intent is a chooser, and the recognizer intent sits inside it under
        // EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)
        // Sends back a result as if "payment" had been spoken; the screen must then search it and
        // place it in the box.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("payment")))
        waitFor { "Accepted payment methods" in texts(activity.window.decorView) }
        assertEquals("payment", field(activity.window.decorView)!!.text.toString())
    }
}
