package com.zoho.desk.asap.asap_community

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zoho.desk.asap.TestDatabases
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.ZohoDeskNetworkInterface
import com.zoho.desk.asap.api.ZohoDeskPortalSDK
import com.zoho.desk.asap.api.ZohoNetworkProvider
import com.zoho.accounts.externalportal.DBHelper
import com.zoho.accounts.externalportal.IAMClientSDK
import com.zoho.desk.asap.api.localdata.ASAPCoreDatabase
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
import com.zoho.desk.asap.asap_community.utils.ZDTopicType
import com.zoho.desk.asap.common.activities.ZDPBaseActivity
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import com.zoho.desk.platform.sdk.ui.fragments.BaseScreenFragment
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
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import signinserver.SignInServer
import java.time.Duration

/** Issue 10: the community screens, opened by the facade's calls, against the help-desk stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ZDPortalCommunityTest {
    private lateinit var server: DeskServer
    private lateinit var signIn: SignInServer
    private lateinit var activity: ZDPBaseActivity
    private val apiField = DeskBaseAPIRepository::class.java.getDeclaredField("networkInterface").apply { isAccessible = true }
    private var savedInterface: Any? = null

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
        waitFor { ZohoDeskPrefUtil.getInstance(context).getDeskKey() != null && server.requests().any { it.contains("helpCenters/1000") } }
        // Retrofit on Android answers on the main thread; on the JVM it picks its Java platform and answers on
        // OkHttp's threads, where the binders' LiveData writes throw. The test gives it the executor Android would.
        savedInterface = apiField.get(null)
        apiField.set(null, Retrofit.Builder().baseUrl(ZohoDeskAPIImpl.getDomainFromResponse(context) + "portal/api/")
            .addConverterFactory(GsonConverterFactory.create()).client(ZohoNetworkProvider.getClientBuilder().build())
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }.build().create(ZohoDeskNetworkInterface::class.java))
        ZDPortalCommunity.init()
    }

    @After
    fun tearDown() {
        apiField.set(null, savedInterface)
        signIn.stop()
        server.stop()
        TestDatabases.clear()
        System.clearProperty("desk_domain")
        resetSdk()
    }

    /** The SDK's singletons, so that each test inits against its own server. */
    private fun resetSdk() {
        ZohoDeskAPIImpl.instance = null
        IAMClientSDK.instance = null
        IAMClientSDK.currentUser = null
        DBHelper.instance = null
        DBHelper.database = null
        DeskBaseAPIRepository.instance = null
        KnowledgeBaseRepository.instance = null
        CommunityRepository.instance = null
        TicketRepository.instance = null
        DeskRepository.instance = null
        PortalRepository.instance = null
        OrgStore.instance = null
        ASAPCoreDatabase.instance = null
        CommunityManager.instance = null
        for (owner in listOf(ZohoDeskPortalSDK::class.java, ZohoDeskPrefUtil::class.java)) setStatic(owner, "instance", null)
        setStatic(CommunityAPIRepo::class.java, "INSTANCE", null)
    }

    private fun setStatic(owner: Class<*>, name: String, value: Any?) =
        owner.getDeclaredField(name).apply { isAccessible = true }.set(null, value)

    private fun signInUser() {
        var result: Any? = null
        ZohoDeskAPIImpl.getInstance().setUserToken("ada-user-token", object : ZDPortalCallback.SetUserCallback {
            override fun onUserSetSuccess() { result = true }
            override fun onException(e: ZDPortalException) { result = e }
        }, false)
        waitFor { result != null }
        assertEquals(true, result)
    }

    /** Runs a facade call on a host activity and starts the screen it asks for. */
    private fun open(call: (Activity) -> Unit) {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        call(host)
        var started = shadowOf(host).nextStartedActivity
        waitFor { started != null || shadowOf(host).nextStartedActivity.also { started = it } != null }
        assertEquals(ZDPBaseActivity::class.java.name, started.component!!.className)
        activity = Robolectric.buildActivity(ZDPBaseActivity::class.java, started).setup().get()
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun top(): View = activity.supportFragmentManager.fragments.filterIsInstance<BaseScreenFragment>().last().requireView()

    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    /** Taps the view the definition keys [key] on the top screen. */
    private fun tap(key: String) {
        waitFor("$key on screen") { find(top()) { (it.tag as? ZPlatformUILiveData)?.key == key } != null }
        find(top()) { (it.tag as? ZPlatformUILiveData)?.key == key }!!.performClick()
    }

    /** Taps the nearest view with a click listener that holds [text] on the top screen. */
    private fun tapText(text: String) {
        waitFor("\"$text\" on screen") { find(top()) { it is TextView && it.text.toString() == text } != null }
        var v = find(top()) { it is TextView && it.text.toString() == text }
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    private fun shows(text: String) = waitFor("\"$text\" on screen") { text in texts(top()) }

    private fun waitFor(what: String = "condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; on screen ${runCatching { texts(top()) }.getOrNull()}; requests ${server.requests().takeLast(6)}")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    private fun topicOnServer(id: String) = server.data().getAsJsonArray("topics").map { it.asJsonObject }.first { it["id"].asString == id }

    @Test
    fun showLeadsFromCategoriesToTopicsToATopicWithItsComments() {
        signInUser()
        open { ZDPortalCommunity.show(it) }
        tapText("Food lovers")
        tapText("Best pizza topping?")
        shows("Robin Eats")
        shows("Follow")
        val settle = System.currentTimeMillis() + 1000 // the topic's own loads finish before the tap
        waitFor("screen settled") { System.currentTimeMillis() > settle }
        tap("zpFollowButton")
        waitFor("follow on server") { topicOnServer("4100")["followers"].toString().contains("5000") }
        shows("Unfollow")
        tap("zpThumpsUpHolder")
        waitFor("vote on server") { topicOnServer("4100")["likeCount"].asString == "4" }
        shows("4")
        tap("zpReplyHolder")
        shows("02 Nov 2026 12:00 PM") // the server's comment, by Alex Cook
        shows("Alex Cook") // the commenter's name stands outside the row's status labels
    }

    @Test
    fun topicOpensByIdAndByPermalink() {
        open { ZDPortalCommunity.showTopicWithId(it, "4101") }
        shows("Delivery payment tips")
        open { ZDPortalCommunity.showTopicWithPermaLink(it, "best-pizza-topping") }
        shows("Best pizza topping?")
    }

    @Test
    fun myTopicsListTheUsersTopicsAndShowTopicsOneType() {
        signInUser()
        open { ZDPortalCommunity.showMyTopics(it) }
        shows("Delivery payment tips")
        assertTrue(server.requests().any { it.contains("communityUsers/5000/topics") })
        open { ZDPortalCommunity.showTopics(it, ZDTopicType.QUESTION) }
        shows("Best pizza topping?")
        assertTrue("Delivery payment tips" !in texts(top()))
    }
}
