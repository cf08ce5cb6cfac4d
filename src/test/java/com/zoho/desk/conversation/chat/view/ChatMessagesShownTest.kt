/*
 * Has two tests. The first stores four messages, three in session s1 and one in s0, opens
 * ChatFragment for s1 and app 7100, marks GC initialisation complete, and checks the adapter's
 * model sequence and the text shown. The second binds one TextMessageViewHolder first to a
 * location and then to a text, and checks that tapping the text starts no activity. ZDUtil's
 * shared state is set during the test and reset in tearDown.
 */
package com.zoho.desk.conversation.chat.view

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.chat.ZDChatData
import com.zoho.desk.conversation.chat.ZDChatQuery
import com.zoho.desk.conversation.chat.holder.TextMessageViewHolder
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.chat.database.NewChatDataStoreFactory
import com.zoho.desk.conversation.pojo.Actor
import com.zoho.desk.conversation.pojo.Chat
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.pojo.Message
import com.zoho.gc.ChatScreens
import com.zoho.gc.gc_base.ZDUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class ChatMessagesShownTest {

    /**
     * Unlike a visibility-aware walk, this one includes the text of hidden views too, so the
     * absence check below also covers hidden rows.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun waitFor(state: () -> Any? = { null }, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out: ${state()}")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * dir becomes the actor id, the actor's name and actorId; "out" actors are BOTs, and all
     * others are END_USERs.
     */
    private fun message(index: Long, id: String, dir: String, type: String, typeObject: String, meta: String = "") = Message().apply {
        chat = Chat().apply {
            this.index = index; sessionId = "s1"; messageId = id; createdTime = "t"; message = ""; this.type = type
            direction = dir; status = "SENT"; this.typeObject = typeObject; actorId = dir; appId = "7100"; this.meta = meta
        }
        actor = Actor().apply { name = dir; this.id = dir; this.type = if (dir == "out") "BOT" else "END_USER"; service = "GC"; photoUrl = "x"; appId = "7100" }
    }

    private val screens = ChatScreens()

    @After
    fun tearDown() {
        // The chat's Paging loads end before its database closes.
        screens.close()
        screens.closeChatDb()
        ZDUtil.isInitOperationCompletedForGC.value = false
    }

    @Test
    fun storedMessagesShowOnceTheChatIsReady() {
        val context = RuntimeEnvironment.getApplication()
        val store = NewChatDataStoreFactory.create(context)
        // The REACTION meta entry has the value 0.
        val layoutMessage = message(5, "105", "out", "LAYOUT", "{}", """[{"name":"REACTION","value":"0"}]""").apply {
            layouts = listOf(Layout().apply { id = "t_105"; type = "TEXT"; appId = "7100"; content = """{"text":"Please enter your order number."}""" })
            chatLayouts = listOf(ChatLayout().apply { id = "t_105"; messageId = "105"; value = ""; isSelected = false })
        }
        val messages = listOf(
            message(1, "101", "out", "TEXT", """{"message":"Hi! What would you like to do?"}"""),
            message(2, "102", "in", "TEXT", """{"message":"Track order"}"""),
            layoutMessage,
            message(3, "99", "out", "TEXT", """{"message":"Another session"}""").apply { chat.sessionId = "s0" },
        )
        var stored = 0
        // The thread's join makes stored visible to the test thread once it returns.
        thread { store.insertMessages(messages); stored = store.getMessageList("s1", "7100").size }.join()
        // The s0 message is left out of the s1 list, so three remain.
        assertEquals(3, stored)

        // The chat rows hold Material buttons, as under the chat activities' Material theme.
        val activity = screens.open(FragmentActivity::class.java) { it.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar) }
        val fragment = ChatFragment.newInstance("s1", "7100")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Sets the session id, posts the fragment result, and then flips the readiness flag.
        ZDUtil.sessionId = "s1"
        activity.supportFragmentManager.setFragmentResult("chat", bundleOf("appId" to "7100"))
        ZDUtil.isInitOperationCompletedForGC.value = true

        val adapter = fragment.getChatAdapter()
        // On timeout, reports the class names of the models loaded so far.
        waitFor({ adapter.snapshot().items.map { it::class.simpleName } }) { adapter.itemCount >= 6 }
        val items = adapter.snapshot().items
        // Index 2 then 5: two messages are missing between them; the negative reaction offers a ticket.
        assertEquals(
            listOf(NewChatModel.TextOutMessage::class, NewChatModel.InMessage::class, NewChatModel.SyncMessage::class,
                NewChatModel.LayoutOutMessage::class, NewChatModel.SubmitTicketOutMessage::class, NewChatModel.Space::class),
            items.map { it::class })
        // Each sender starts its own group.
        assertTrue(items[0].isTop && items[0].isBottom && items[1].isTop)

        val list = fragment.requireView()
        waitFor({ texts(list) }) { texts(list).containsAll(listOf("Hi! What would you like to do?", "Track order", "Please enter your order number.", "2 More Conversation")) }
        // "Another session" is not shown anywhere, even in hidden views.
        assertTrue("Another session" !in texts(list))
    }

    @Test
    fun aTextRowBoundEarlierToALocationOpensNoMapWhenTapped() {
        val activity = screens.open(FragmentActivity::class.java) { it.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar) }
        val host = object : ZDChatActionsInterface {
            override fun onAction(chatAction: ZDChatAction) {}
            override fun onDataFetch(chatQuery: ZDChatQuery, callback: (ZDChatData) -> Unit) {}
            override fun getCustomHolder(parent: ViewGroup, viewType: Int, actionListeners: ZDChatActionsInterface) = null
        }
        // Inflates the incoming-message row under the activity's Material theme.
        val holder = TextMessageViewHolder(LayoutInflater.from(activity).inflate(R.layout.chat_in_message, FrameLayout(activity), false), host)
        // The recycled row showed a shared location, then a typed answer.
        holder.bind(NewChatModel.InMessage(message(1, "101", "in", "LOCATION", """{"latitude":"12.97","longitude":"77.59"}""")))
        holder.bind(NewChatModel.InMessage(message(2, "102", "in", "TEXT", """{"message":"Track order"}""")))
        val text = holder.itemView.findViewById<TextView>(R.id.text_view)
        assertEquals("Track order", text.text.toString())
        // The tap on the row, now rebound to text, must start no activity.
        text.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
