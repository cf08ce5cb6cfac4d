package com.zoho.desk.asap.kb

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.zoho.desk.asap.api.ZohoDeskPortalSDK
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.common.activities.ZDPBaseActivity
import com.zoho.desk.asap.kb.localdata.DeskKBDatabase
import com.zoho.desk.asap.kb.repositorys.KBAPIRepo
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import com.zoho.desk.platform.sdk.ui.fragments.BaseScreenFragment
import deskserver.DeskServer
import keystore.AndroidKeyStoreStandIn
import org.junit.After
import org.junit.AfterClass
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
import java.time.Duration

/** ZDPortalKB: categories → articles → the article in the web view; permalinks; votes, feedback and comments. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ZDPortalKBTest {
    companion object {
        // One server for the class: the SDK builds its REST client once, on the first domain it is given.
        private var shared: DeskServer? = null

        @AfterClass @JvmStatic
        fun stopServer() {
            shared?.stop()
            System.clearProperty("desk_domain")
        }
    }

    private lateinit var server: DeskServer

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        server = shared ?: DeskServer(0).start().also { shared = it }
        System.setProperty("desk_domain", server.baseUrl())
        val context = RuntimeEnvironment.getApplication()
        com.zoho.desk.asap.TestDatabases.install(context)
        KBAPIRepo::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ZohoDeskPortalSDK.getInstance(context).initDesk(0L, "YOUR_APP_ID", ZohoDeskPortalSDK.DataCenter.US)
        waitFor { ZohoDeskPrefUtil.getInstance(context).getDeskKey() != null && server.requests().any { it.contains("helpCenters/1000") } }
        ZDPortalKB.init()
    }

    @After
    fun tearDown() {
        com.zoho.desk.asap.TestDatabases.clear()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(view: View, match: (View) -> Boolean): View? = if (match(view)) view else
        (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), match) } }

    private var shown: () -> Any? = { null }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out; shown: " + shown())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    private fun top(activity: ZDPBaseActivity): View =
        activity.supportFragmentManager.fragments.filterIsInstance<BaseScreenFragment>().last().requireView()

    /** Taps as a user would: the nearest view (itself or a parent) that takes clicks. */
    private fun tap(view: View) {
        var v = view
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    private fun tapText(activity: ZDPBaseActivity, text: String) =
        tap(find(top(activity)) { it is TextView && it.text.toString() == text }!!)

    private fun tapKey(activity: ZDPBaseActivity, key: String) =
        tap(top(activity).findViewWithTag<View>(ZPlatformUILiveData(key = key))!!)

    /** What the page is given once loaded: ZDPortalWebViewBinder sets the article on onPageFinished. */
    private fun webContent(activity: ZDPBaseActivity): String? {
        val web = find(top(activity)) { it is WebView } as WebView? ?: return null
        if (shadowOf(web).lastLoadDataWithBaseURL == null) return null
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadDataWithBaseURL.baseUrl)
        return shadowOf(web).lastEvaluatedJavascript
    }

    private fun open(start: (Activity) -> Unit): ZDPBaseActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(host)
        val started = shadowOf(host).nextStartedActivity
        assertEquals("Solutions", started.getStringExtra("onLangChanged"))
        return Robolectric.buildActivity(ZDPBaseActivity::class.java, started).setup().get()
            .also { a -> shown = { texts(top(a)) + server.requests().takeLast(4) } }
    }

    @Test
    fun showLeadsFromTheRootCategoriesToAnArticleInTheWebView() {
        val activity = open { ZDPortalKB.show(it) }
        waitFor { "How to order" in texts(top(activity)) }
        assertTrue(server.requests().any { it.contains("kbRootCategories") })
        tapText(activity, "Ordering")
        waitFor { "Payments" in texts(top(activity)) }
        tapText(activity, "Payments")
        waitFor { "Accepted payment methods" in texts(top(activity)) }
        tapText(activity, "Accepted payment methods")
        waitFor { webContent(activity)?.contains("We accept cards and cash on delivery.") == true }
        // The article read is cached in the local KB database.
        val cached = DeskKBDatabase.getInMemoryDatabaseDeskKBDatabase(activity).deskKBArticleDAO().getArticle("3102", "en")
        assertTrue(cached?.answer!!.contains("We accept cards"))
    }

    @Test
    fun permalinksOpenTheCategoryAndTheArticle() {
        val list = open { ZDPortalKB.showCategoryWithPermalink(it, "payments") }
        waitFor { "Accepted payment methods" in texts(top(list)) }
        assertTrue(server.requests().any { it.contains("categoryTreeByPermalink") })

        val article = open { ZDPortalKB.showArticleWithPermalink(it, "how-to-place-an-order") }
        waitFor { webContent(article)?.contains("Check out") == true }
        assertTrue("How to place an order" in texts(top(article)))
    }

    @Test
    fun aLikeReachesTheServerAndTheCommentsAreListed() {
        val activity = open { ZDPortalKB.showArticleWithPermalink(it, "how-to-place-an-order") }
        waitFor { "4" in texts(top(activity)) }
        tapKey(activity, "zpThumpsUpHolder")
        waitFor { "5" in texts(top(activity)) }
        assertTrue(server.requests().contains("POST kbArticles/3100/locale/en/like"))

        tapKey(activity, "zpCommentsIcon")
        waitFor { "Very clear, thanks." in texts(top(activity)) }
        assertTrue("Robin Eats" in texts(top(activity)))
    }

    @Test
    fun aDislikeOpensTheFeedbackFormWhoseTextReachesTheServer() {
        val activity = open { ZDPortalKB.showArticleWithPermalink(it, "changing-a-delivery-address") }
        waitFor { webContent(activity) != null && "1" in texts(top(activity)) }
        tapKey(activity, "zpThumpsDownHolder")
        waitFor { find(top(activity)) { it is EditText } != null }
        assertTrue(server.requests().contains("POST kbArticles/3101/locale/en/dislike"))

        // Sending with no description shows the form's error and posts nothing.
        tapKey(activity, "zpsend")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(server.data().getAsJsonArray("articleFeedbacks").isEmpty)

        (find(top(activity)) { it is EditText } as EditText).setText("The address field is hard to find.")
        tapKey(activity, "zpsend")
        waitFor { !server.data().getAsJsonArray("articleFeedbacks").isEmpty }
        val posted = server.data().getAsJsonArray("articleFeedbacks")[0].asJsonObject
        assertEquals("3101", posted["articleId"].asString)
        assertEquals("The address field is hard to find.", posted["feedback"].asString)
    }
}
