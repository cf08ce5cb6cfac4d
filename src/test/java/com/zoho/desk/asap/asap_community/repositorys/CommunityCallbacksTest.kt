/*
 * Runs the community and user APIs against a local desk server and checks what reaches each
 * success or failure lambda. setUp clears every SDK singleton and points the "desk_domain"
 * property at the server. It then initialises the SDK and polls until the desk key is stored and
 * the server has seen the helpCenters/1000 request. Each test calls the API statically, wrapping a
 * pair of lambdas in CommunityResultCallback or GameScoreCallback, and polls the local variables
 * those lambdas set while the main looper is advanced. tearDown stops the server and clears the
 * same singletons.
 */
package com.zoho.desk.asap.asap_community.repositorys

import android.os.Looper
import com.zoho.accounts.externalportal.IAMClientSDK
import com.zoho.desk.asap.api.ZDPortalCommunityAPI
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.ZDPortalUsersAPI
import com.zoho.desk.asap.api.ZohoDeskPortalSDK
import com.zoho.desk.asap.api.repositorys.CommunityRepository
import com.zoho.desk.asap.api.repositorys.DeskBaseAPIRepository
import com.zoho.desk.asap.api.repositorys.DeskRepository
import com.zoho.desk.asap.api.repositorys.KnowledgeBaseRepository
import com.zoho.desk.asap.api.repositorys.PortalRepository
import com.zoho.desk.asap.api.repositorys.TicketRepository
import com.zoho.desk.asap.api.response.ASAPCommunityUser
import com.zoho.desk.asap.api.response.ASAPUser
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import deskserver.DeskServer
import keystore.AndroidKeyStoreStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import store.OrgStore
import java.time.Duration

/** The repository's callbacks, built as CommunityAPIRepo builds them, against the help-desk stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CommunityCallbacksTest {

    private lateinit var server: DeskServer

    @Before
    fun setUp() {
        // Clearing here as well as in tearDown keeps singletons left by other test classes in the
        // same JVM from carrying a stale server URL into this test.
        resetSdk()
        AndroidKeyStoreStandIn.install()
        // Port 0 lets the server take any free port, so the property must be set from baseUrl()
        // after start().
        server = DeskServer(0).start()
        System.setProperty("desk_domain", server.baseUrl())
        val context = RuntimeEnvironment.getApplication()
        ZohoDeskPortalSDK.getInstance(context).initDesk(0L, "YOUR_APP_ID", ZohoDeskPortalSDK.DataCenter.US)
        val prefUtil = ZohoDeskPrefUtil.getInstance(context)
        // initDesk finishes in the background, so the test waits for the stored key and the
        // help-centre request before any API call is made.
        waitFor { prefUtil.getDeskKey() != null && server.requests().any { it.contains("helpCenters/1000") } }
        // A further 200 ms of looper and real time lets work queued during setup finish before a
        // test starts.
        idle(200)
    }

    @After
    fun tearDown() {
        com.zoho.desk.asap.TestWork.end()
        server.stop()
        System.clearProperty("desk_domain")
        resetSdk()
    }

    @Test
    fun topContributorsListOrEmptyPageAsNoData() {
        var contributors: List<ASAPUser>? = null
        val onSuccess: (List<ASAPUser>?) -> Unit = { contributors = it }
        val onFailure: (ZDPortalException) -> Unit = { throw AssertionError(it.errorMsg) }
        // A failure on this first page fails the test from inside the callback. With a limit of
        // five, the server's data is expected to yield exactly two contributors.
        ZDPortalCommunityAPI.getTopContributors(CommunityResultCallback(onSuccess, onFailure, 2), hashMapOf("limit" to "5"))
        waitFor { contributors != null }
        assertEquals(2, contributors!!.size)

        var error: ZDPortalException? = null
        val keep: (List<ASAPUser>?) -> Unit = { throw AssertionError("empty page delivered as a list") }
        val onEmpty: (ZDPortalException) -> Unit = { error = it }
        // A page starting at 50 holds nothing. The callback must report this through its failure
        // lambda with error code 104, and keep throws if an empty list is delivered instead.
        ZDPortalCommunityAPI.getTopContributors(CommunityResultCallback(keep, onEmpty, 2), hashMapOf("from" to "50", "limit" to "5"))
        waitFor { error != null }
        assertEquals(104, error!!.errorCode)
    }

    @Test
    fun communityUserOrServerError() {
        var user: ASAPCommunityUser? = null
        var error: ZDPortalException? = null
        val onSuccess: (ASAPCommunityUser) -> Unit = { user = it }
        val onFailure: (ZDPortalException) -> Unit = { error = it }
        // GameScoreCallback takes the failure lambda first and the success lambda second, the
        // reverse of CommunityResultCallback's order.
        ZDPortalUsersAPI.getUserDetails("5001", GameScoreCallback(onFailure, onSuccess, 1), HashMap())
        waitFor { user != null }
        assertEquals("Robin Eats", user!!.name)
        // An id the server doesn't know must come back as a ZDPortalException with code 106. error
        // stays null until then, so waitFor keeps polling.
        ZDPortalUsersAPI.getUserDetails("no-such-user", GameScoreCallback(onFailure, onSuccess, 1), HashMap())
        waitFor { error != null }
        assertTrue(error!!.errorCode == 106)
    }

    /**
     * Checks the condition, then idles about 20 ms between checks. It throws after 15 seconds, so
     * a callback that never fires fails the test instead of hanging it.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            idle(20)
        }
    }

    /**
     * Alternates 10 ms of main-looper time with 10 ms of real sleep, so posted tasks and
     * background threads both progress. The do-while runs at least once even when millis is zero.
     */
    private fun idle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
    }

    private fun resetSdk() {
        ZohoDeskAPIImpl.instance = null
        IAMClientSDK.instance = null
        IAMClientSDK.currentUser = null
        com.zoho.desk.asap.TestDatabases.closeSdk()
        DeskBaseAPIRepository.instance = null
        KnowledgeBaseRepository.instance = null
        CommunityRepository.instance = null
        TicketRepository.instance = null
        DeskRepository.instance = null
        PortalRepository.instance = null
        OrgStore.instance = null
        // These two singletons are cleared through reflection on their "instance" fields, which
        // reaches the field even where it can't be assigned directly.
        for (owner in listOf(ZohoDeskPortalSDK::class.java, ZohoDeskPrefUtil::class.java)) {
            owner.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
    }
}
