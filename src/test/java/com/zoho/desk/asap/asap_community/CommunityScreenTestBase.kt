/*
 * Base class for the community screen tests. Each test gets its own DeskServer and SignInServer,
 * an SDK initialised against them, and community support initialised after that. resetSdk clears
 * SDK singletons before and after each test, so nothing carries over between servers. open
 * launches a screen through a facade call and keeps the started ZDPBaseActivity in activity. The
 * view helpers then work on the top screen fragment of that activity. All waiting goes through
 * waitFor, which runs the main looper while it polls and reports the screen texts, latest toast
 * and recent requests if it times out.
 */
package com.zoho.desk.asap.asap_community

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.zoho.desk.asap.TestDatabases
import com.zoho.desk.asap.TestWork
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.ZohoDeskPortalSDK
import com.zoho.accounts.externalportal.IAMClientSDK
import com.zoho.desk.asap.api.repositorys.CommunityRepository
import com.zoho.desk.asap.api.repositorys.DeskBaseAPIRepository
import com.zoho.desk.asap.api.repositorys.DeskRepository
import com.zoho.desk.asap.api.repositorys.KnowledgeBaseRepository
import com.zoho.desk.asap.api.repositorys.PortalRepository
import com.zoho.desk.asap.api.repositorys.TicketRepository
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.asap_community.utils.CommunityManager
import store.OrgStore
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.common.activities.ZDPBaseActivity
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import com.zoho.desk.platform.sdk.ui.fragments.BaseScreenFragment
import deskserver.DeskServer
import keystore.AndroidKeyStoreStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import signinserver.SignInServer
import java.time.Duration

/** Set-up and screen helpers of the community tests (facade call → ZDPBaseActivity → the top screen's views). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
abstract class CommunityScreenTestBase {
    /**
     * Set anew in each setUp; the tests read its request log, and waitFor reports its last
     * requests on timeout.
     */
    protected lateinit var server: DeskServer
    private lateinit var signIn: SignInServer
    /**
     * Set by open; every view helper reads the top screen from it, so open has to run first.
     */
    protected lateinit var activity: ZDPBaseActivity

    @Before
    fun setUp() {
        resetSdk()
        AndroidKeyStoreStandIn.install()
        server = DeskServer(0).start()
        signIn = SignInServer(0)
        System.setProperty("desk_domain", server.baseUrl())
        server.setClientAuthDomain(signIn.baseUrl())
        server.setTokenCheck(signIn::isAccessTokenValid)
        val context = RuntimeEnvironment.getApplication()
        TestDatabases.install(context)
        ZohoDeskPortalSDK.getInstance(context).initDesk(0L, "YOUR_APP_ID", ZohoDeskPortalSDK.DataCenter.US)
        // Also waits until the desk server has logged a request containing helpCenters/1000.
        waitFor { ZohoDeskPrefUtil.getInstance(context).getDeskKey() != null && server.requests().any { it.contains("helpCenters/1000") } &&
            IAMClientSDK.instance?.accountsUrl != null } // sign-in needs the accounts URL that the IAM service-name fetch sets
        // Runs only after the SDK is ready, since it comes after the wait above.
        ZDPortalCommunity.init()
    }

    @After
    fun tearDown() {
        TestWork.end()
        signIn.stop()
        server.stop()
        TestDatabases.clear()
        System.clearProperty("desk_domain")
        resetSdk()
    }

    /** The SDK's singletons, so that each test inits against its own server. */
    private fun resetSdk() {
        // Static singletons are nulled so that the next getInstance builds anew against the new
        // server's domain.
        ZohoDeskAPIImpl.instance = null
        IAMClientSDK.instance = null
        IAMClientSDK.currentUser = null
        TestDatabases.closeSdk()
        DeskBaseAPIRepository.instance = null
        KnowledgeBaseRepository.instance = null
        CommunityRepository.instance = null
        TicketRepository.instance = null
        DeskRepository.instance = null
        PortalRepository.instance = null
        OrgStore.instance = null
        CommunityManager.instance = null
        // These two instance fields, and the INSTANCE field below, are cleared through setStatic
        // by reflection.
        for (owner in listOf(ZohoDeskPortalSDK::class.java, ZohoDeskPrefUtil::class.java)) setStatic(owner, "instance", null)
        setStatic(CommunityAPIRepo::class.java, "INSTANCE", null)
    }

    /**
     * get(null) and set(null) only work on static fields; a wrong name throws
     * NoSuchFieldException.
     */
    private fun setStatic(owner: Class<*>, name: String, value: Any?) =
        owner.getDeclaredField(name).apply { isAccessible = true }.set(null, value)

    /**
     * Signs the user in with a fixed user token; an error callback fails the assertion and shows
     * the exception as the actual value.
     */
    protected fun signInUser() {
        var result: Any? = null
        ZohoDeskAPIImpl.getInstance().setUserToken("ada-user-token", object : ZDPortalCallback.SetUserCallback {
            override fun onUserSetSuccess() { result = true }
            override fun onException(e: ZDPortalException) { result = e }
        }, false)
        waitFor { result != null }
        assertEquals(true, result)
    }

    /** Runs a facade call on a host activity and starts the screen it asks for. */
    protected fun open(call: (Activity) -> Unit) {
        val host = TestWork.open(Activity::class.java, null)
        call(host)
        // Reading nextStartedActivity removes it from the queue, so each poll keeps what it found
        // in started.
        var started = shadowOf(host).nextStartedActivity
        waitFor { started != null || shadowOf(host).nextStartedActivity.also { started = it } != null }
        assertEquals(ZDPBaseActivity::class.java.name, started.component!!.className)
        activity = TestWork.open(ZDPBaseActivity::class.java, started)
    }

    /**
     * Gathers the texts of visible TextViews depth-first, skipping any subtree whose root is not
     * VISIBLE; subclasses such as buttons count as TextViews.
     */
    protected fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The screen shown last is the last BaseScreenFragment in the fragment list; requireView
     * throws if that fragment has no view yet.
     */
    protected fun top(): View = activity.supportFragmentManager.fragments.filterIsInstance<BaseScreenFragment>().last().requireView()

    /**
     * Returns the first matching view, depth-first, that is actually shown on screen, or null if
     * there is none.
     */
    protected fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    /** Taps the view the definition keys [key] on the top screen. */
    protected fun tap(key: String) {
        // Views are matched by the key of the ZPlatformUILiveData in their tag, and the search
        // runs again after the wait to tap the view found at that moment.
        waitFor("$key on screen") { find(top()) { (it.tag as? ZPlatformUILiveData)?.key == key } != null }
        find(top()) { (it.tag as? ZPlatformUILiveData)?.key == key }!!.performClick()
    }

    /** Taps the nearest view with a click listener that holds [text] on the top screen. */
    protected fun tapText(text: String) {
        waitFor("\"$text\" on screen") { find(top()) { it is TextView && it.text.toString() == text } != null }
        var v = find(top()) { it is TextView && it.text.toString() == text }
        // Climbs parents until one has a click listener; if none does, v ends as null and the !!
        // below fails the test.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    protected fun shows(text: String) = waitFor("\"$text\" on screen") { text in texts(top()) }

    /**
     * Polls for up to 15 000 ms; each round runs main-looper tasks due within 10 ms and then
     * sleeps 10 ms, so both the main thread and background work can move on.
     */
    protected fun waitFor(what: String = "condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; on screen ${runCatching { texts(top()) }.getOrNull()}; toast ${ShadowToast.getTextOfLatestToast()}; requests ${server.requests().takeLast(6)}")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /** Types into the top screen's editor: its page reports typed text through the native handler. */
    protected fun type(html: String) {
        waitFor("editor") { find(top()) { (it.tag as? ZPlatformUILiveData)?.key == "zpsend" } != null && find(top()) { it is WebView } != null }
        // Takes the object the screen registered under ZDWebViewNativeHandler and calls
        // onContentChanged on it by reflection, the way the page's script would call it.
        val js = shadowOf(find(top()) { it is WebView } as WebView).getJavascriptInterface("ZDWebViewNativeHandler")
        js.javaClass.getMethod("onContentChanged", String::class.java).invoke(js, html)
        shadowOf(Looper.getMainLooper()).idle() // the handler posts the text to the editor
    }
}
