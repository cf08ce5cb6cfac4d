package com.zoho.desk.asap.kb

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.zoho.accounts.externalportal.IAMClientSDK
import com.zoho.desk.asap.TestDatabases
import com.zoho.desk.asap.TestWork
import com.zoho.desk.asap.api.ZohoDeskPortalSDK
import com.zoho.desk.asap.api.repositorys.CommunityRepository
import com.zoho.desk.asap.api.repositorys.DeskBaseAPIRepository
import com.zoho.desk.asap.api.repositorys.DeskRepository
import com.zoho.desk.asap.api.repositorys.KnowledgeBaseRepository
import com.zoho.desk.asap.api.repositorys.PortalRepository
import com.zoho.desk.asap.api.repositorys.TicketRepository
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.common.activities.ZDPBaseActivity
import com.zoho.desk.asap.common.databinders.DetailLayoutHolder
import com.zoho.desk.asap.kb.repositorys.KBAPIRepo
import com.zoho.desk.asap.repositorys.HomeWidgetRepository
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import com.zoho.desk.platform.sdk.ui.fragments.BaseScreenFragment
import deskserver.DeskServer
import keystore.AndroidKeyStoreStandIn
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import store.OrgStore
import java.time.Duration

/** The KB screen tests' set-up (the SDK inited against DeskServer) and how they look at and tap the screens. */
abstract class KBScreenTest {
    companion object {
        // One server for a class: the SDK builds its REST clients once, on the domain it is first given.
        private var shared: DeskServer? = null

        @AfterClass @JvmStatic
        fun stopServer() {
            shared?.stop()
            shared = null
            resetSdk()
            System.clearProperty("desk_domain")
        }

        private fun resetSdk() {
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
            for (owner in listOf(ZohoDeskPortalSDK::class.java, ZohoDeskPrefUtil::class.java, KBAPIRepo::class.java))
                owner.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
    }

    protected lateinit var server: DeskServer

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        server = shared ?: DeskServer(0).start().also { resetSdk(); shared = it }
        System.setProperty("desk_domain", server.baseUrl())
        val context = RuntimeEnvironment.getApplication()
        TestDatabases.install(context)
        KBAPIRepo::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ZohoDeskPortalSDK.getInstance(context).initDesk(0L, "YOUR_APP_ID", ZohoDeskPortalSDK.DataCenter.US)
        waitFor { ZohoDeskPrefUtil.getInstance(context).getDeskKey() != null && server.requests().any { it.contains("helpCenters/1000") } }
        ZDPortalKB.init()
    }

    @After
    fun tearDown() {
        // its activities and their calls end while its databases are open: a late callback would otherwise run in the
        // next case, on the KBAPIRepo whose database was closed here
        TestWork.end()
        // The SDK's init made the home module's repository on the databases closed here.
        HomeWidgetRepository.instance = null
        TestDatabases.clear()
    }

    /** The texts a user sees (hidden views left out). */
    protected fun texts(view: View): List<String> = if (view.visibility != View.VISIBLE) emptyList() else when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    protected fun find(view: View, match: (View) -> Boolean): View? = if (match(view)) view else
        (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), match) } }

    private var shown: () -> Any? = { null }

    protected fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out; shown: " + shown())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    protected fun top(activity: ZDPBaseActivity): View =
        activity.supportFragmentManager.fragments.filterIsInstance<BaseScreenFragment>().last().requireView()

    /** Taps as a user would: the nearest view (itself or a parent) that takes clicks. */
    private fun tap(view: View) {
        var v = view
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    protected fun tapText(activity: ZDPBaseActivity, text: String) =
        tap(find(top(activity)) { it is TextView && it.text.toString() == text }!!)

    protected fun tapKey(activity: ZDPBaseActivity, key: String) =
        tap(top(activity).findViewWithTag<View>(ZPlatformUILiveData(key = key))!!)

    protected fun shown(activity: ZDPBaseActivity, key: String) =
        top(activity).findViewWithTag<View>(ZPlatformUILiveData(key = key))?.isShown == true

    /** The article page's last script and the interface the page answers through ("ThreadContent"): Robolectric's web
     *  view runs no script, so a test answers for the page. */
    protected fun script(activity: ZDPBaseActivity): String? = shadowOf(find(top(activity)) { it is WebView } as WebView).lastEvaluatedJavascript

    protected fun page(activity: ZDPBaseActivity) =
        shadowOf(find(top(activity)) { it is WebView } as WebView).getJavascriptInterface("ThreadContent") as DetailLayoutHolder

    /** What the page is given once loaded: ZDPortalWebViewBinder sets the article on onPageFinished. */
    protected fun webContent(activity: ZDPBaseActivity): String? {
        val web = find(top(activity)) { it is WebView } as WebView? ?: return null
        if (shadowOf(web).lastLoadDataWithBaseURL == null) return null
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadDataWithBaseURL.baseUrl)
        return shadowOf(web).lastEvaluatedJavascript
    }

    /** Runs a facade call from a host activity and opens the help-center screen it starts. */
    protected fun open(start: (Activity) -> Unit): ZDPBaseActivity {
        val host = TestWork.open(Activity::class.java, null)
        start(host)
        val started = shadowOf(host).nextStartedActivity
        assertEquals("Solutions", started.getStringExtra("onLangChanged"))
        return TestWork.open(ZDPBaseActivity::class.java, started)
            .also { a -> shown = { texts(top(a)) + server.requests().takeLast(4) } }
    }
}
