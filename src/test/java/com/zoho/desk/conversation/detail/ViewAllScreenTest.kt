/*
 * Opens ZDViewAllActivity for a stored layout message and checks that it lists the message's
 * buttons with a matching title. A message with two SELECT buttons is written off the main thread
 * through the store from NewChatDataStoreFactory. The screen is then opened through ChatScreens
 * with the message id and clickable flag in its intent. Because the screen loads its data in the
 * background, the test polls the view tree until both button texts appear.
 */
package com.zoho.desk.conversation.detail

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.database.NewChatDataStoreFactory
import com.zoho.desk.conversation.pojo.Actor
import com.zoho.desk.conversation.pojo.Chat
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.pojo.Message
import com.zoho.gc.ChatScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class ViewAllScreenTest {
    /**
     * Opens the screens under test. The teardown closes it and then its chat database.
     */
    private val screens = ChatScreens()

    /** The screen's message load ends before its database closes. */
    @After
    fun tearDown() {
        screens.close()
        screens.closeChatDb()
    }

    /**
     * Collects the text of every TextView under a view, depth first in child order. Views that are
     * neither text nor groups add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Polls the condition for up to 15 seconds. Between checks it runs the main looper's queued
     * work for 10 ms, so posted UI updates land, and it throws an AssertionError on timeout.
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
     * A SELECT button whose content JSON carries the text shown on it.
     */
    private fun button(id: String, text: String) = Layout().apply {
        this.id = id; type = "BUTTON"; appId = "bot"; content = """{"text":"$text","action":"SELECT"}"""
    }

    @Test
    fun viewAllListsTheStoredMessagesButtons() {
        val context = RuntimeEnvironment.getApplication()
        val store = NewChatDataStoreFactory.create(context)
        val message = Message().apply {
            chat = Chat().apply {
                index = 1; sessionId = "s1"; messageId = "m1"; createdTime = "t"; message = ""; type = "LAYOUT"
                direction = "out"; status = "SENT"; typeObject = "{}"; actorId = "a1"; appId = "bot"; meta = ""
            }
            layouts = listOf(button("red", "Red"), button("blue", "Blue"))
            chatLayouts = listOf("red", "blue").map { ChatLayout().apply { this.id = it; messageId = "m1"; value = ""; isSelected = false } }
            actor = Actor().apply { name = "Bot"; this.id = "a1"; type = "BOT"; service = "GC"; photoUrl = ""; appId = "bot" }
        }
        // Room refuses the main thread; the screen itself reads the store on the IO dispatcher.
        thread { store.insertMessage(message) }.join()

        val intent = Intent(context, ZDViewAllActivity::class.java)
            .putExtra("messageId", "m1").putExtra("isClickable", true)
        val activity = screens.open(ZDViewAllActivity::class.java, intent)
        val title = activity.findViewById<TextView>(R.id.helpcenter_title)
        val list = activity.findViewById<ViewGroup>(R.id.column_list)
        // The rows appear only after the background read, so the test waits for them before it
        // reads the title.
        waitFor { texts(list).containsAll(listOf("Red", "Blue")) }
        // The title is the button count, the layout type and a trailing space: two buttons give "2
        // BUTTON ".
        assertEquals("2 BUTTON ", title.text.toString())

        // The buttons take the message's clickable state from the opening intent.
        assertTrue(list.getChildAt(1).findViewById<View>(R.id.button).isEnabled)
    }
}
