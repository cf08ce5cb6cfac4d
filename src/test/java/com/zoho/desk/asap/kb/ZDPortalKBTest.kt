package com.zoho.desk.asap.kb

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zoho.desk.asap.api.ZohoDeskPortalSDK
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.common.activities.ZDPBaseActivity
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
import java.time.Duration

/** ZDPortalKB.show: the KB screen draws the root categories the server holds. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ZDPortalKBTest {
    private lateinit var server: DeskServer

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        server = DeskServer(0).start()
        System.setProperty("desk_domain", server.baseUrl())
        val context = RuntimeEnvironment.getApplication()
        com.zoho.desk.asap.TestDatabases.install(context)
        ZohoDeskPortalSDK.getInstance(context).initDesk(0L, "YOUR_APP_ID", ZohoDeskPortalSDK.DataCenter.US)
        waitFor { ZohoDeskPrefUtil.getInstance(context).getDeskKey() != null && server.requests().any { it.contains("helpCenters/1000") } }
        ZDPortalKB.init()
    }

    @After
    fun tearDown() {
        server.stop()
        com.zoho.desk.asap.TestDatabases.clear()
        System.clearProperty("desk_domain")
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun showDrawsTheRootCategoriesTheServerHolds() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ZDPortalKB.show(host)
        val started = shadowOf(host).nextStartedActivity
        assertEquals(ZDPBaseActivity::class.java.name, started.component!!.className)
        assertEquals("Solutions", started.getStringExtra("onLangChanged"))
        val activity = Robolectric.buildActivity(ZDPBaseActivity::class.java, started).setup().get()
        waitFor { "How to order" in texts(activity.window.decorView) }
        assertTrue(server.requests().any { it.contains("kbRootCategories") })
    }
}
