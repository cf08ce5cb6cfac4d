/*
 * Stores a label for the YOU key in ZDChatDb, opens ChatFragment for app 7100, and polls the main
 * looper until ZDResourceUtil.labels holds the stored value. Database writes run on a separate
 * thread that is joined before the test goes on. tearDown closes the screen first, then deletes
 * the stored resources and closes the chat database, and finally removes the key from the shared
 * labels map so other tests do not see it.
 */
package com.zoho.desk.conversation.chat.view

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.zoho.desk.conversation.chat.database.ZDChatDb
import com.zoho.desk.conversation.database.ZDLabelEntity
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.gc.ChatScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class ChatLabelsAppliedTest {

    private val key = ZDResourceUtil.ZDResourceName.YOU.key
    private val screens = ChatScreens()

    @After
    fun tearDown() {
        screens.close()
        // The delete runs on its own thread, which is joined before the database is closed.
        thread { ZDChatDb.getInstance(RuntimeEnvironment.getApplication())!!.chatDao().deleteAllResources() }.join()
        screens.closeChatDb()
        ZDResourceUtil.labels.remove(key)
    }

    @Test
    fun storedLabelsReachTheResourceUtilOnceTheChatOpens() {
        val context = RuntimeEnvironment.getApplication()
        val dao = ZDChatDb.getInstance(context)!!.chatDao()
        // this@ChatLabelsAppliedTest is needed because inside apply, key refers to the entity's
        // own key.
        val label = ZDLabelEntity().apply { this.key = this@ChatLabelsAppliedTest.key; value = "Me"; appId = "7100"; locale = "en" }
        // Clearing before inserting leaves this label as the only stored resource.
        thread { dao.deleteAllResources(); dao.updateResource(arrayListOf(label)) }.join()

        val activity = screens.open(FragmentActivity::class.java) { it.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar) }
        val fragment = ChatFragment.newInstance("s1", "7100")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The chat's view model is built when the chat's result arrives.
        activity.supportFragmentManager.setFragmentResult("chat", bundleOf("appId" to "7100"))

        // Polls for up to 15 seconds without throwing; the assertion that follows reports a
        // failure.
        val end = System.currentTimeMillis() + 15000
        while (ZDResourceUtil.labels[key] != "Me" && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        assertEquals("Me", ZDResourceUtil.labels[key])
        // Destroying the screen clears the view model, which ends the label collection.
        screens.close()
    }
}
