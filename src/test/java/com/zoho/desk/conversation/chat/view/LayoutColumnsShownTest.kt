package com.zoho.desk.conversation.chat.view

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.database.NewChatDataStoreFactory
import com.zoho.desk.conversation.chat.holder.columnholder.ColumnCardHolder
import com.zoho.desk.conversation.chat.holder.columnholder.DateLayoutViewHolder
import com.zoho.desk.conversation.chat.holder.columnholder.IconButtonViewHolder
import com.zoho.desk.conversation.chat.holder.columnholder.LocationColumnHolder
import com.zoho.desk.conversation.chat.holder.columnholder.MediaSelectionHolder
import com.zoho.desk.conversation.pojo.Actor
import com.zoho.desk.conversation.pojo.Chat
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.pojo.Message
import com.zoho.gc.gc_base.ZDUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.concurrent.thread

/** A bot's layout messages with date, location, audio, card and link columns draw each column in its own row. */
@RunWith(RobolectricTestRunner::class)
class LayoutColumnsShownTest {

    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    private fun waitFor(state: () -> Any? = { null }, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out: ${state()}")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    private fun layoutMessage(index: Long, id: String, vararg columns: Pair<String, String>) = Message().apply {
        chat = Chat().apply {
            this.index = index; sessionId = "s1"; messageId = id; createdTime = "t"; message = ""; type = "LAYOUT"
            direction = "out"; status = "SENT"; typeObject = "{}"; actorId = "bot"; appId = "7100"; meta = ""
        }
        actor = Actor().apply { name = "bot"; this.id = "bot"; type = "BOT"; service = "GC"; photoUrl = "x"; appId = "7100" }
        layouts = columns.mapIndexed { i, (kind, body) -> Layout().apply { this.id = "${id}_$i"; type = kind; appId = "7100"; content = body } }
        chatLayouts = layouts.map { l -> ChatLayout().apply { this.id = l.id; messageId = id; value = ""; isSelected = false } }
    }

    @After
    fun tearDown() {
        ZDUtil.isInitOperationCompletedForGC.value = false
    }

    @Test
    fun layoutColumnsAreInflatedAndBound() {
        val store = NewChatDataStoreFactory.create(RuntimeEnvironment.getApplication())
        val messages = listOf(
            layoutMessage(1, "201",
                "TEXT" to """{"text":"Tell us when and where."}""",
                "INPUT" to """{"type":"DATE","displayFormat":"dd/MM/yyyy"}""",
                "INPUT" to """{"type":"LOCATION"}""",
                "AUDIO" to """{"text":"Our jingle","action":"REPLY"}""",
                "CARD" to """{"source":{"rows":[{"columns":[{"type":"TEXT","text":{"text":"Blue mug","style":"TITLE"}},{"type":"BUTTON","button":{"text":"Buy"}}]}]}}"""),
            layoutMessage(2, "202", "URL" to """{"text":"Open the guide","source":"http://127.0.0.1/guide"}"""),
        )
        thread { store.insertMessages(messages) }.join()

        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        val fragment = ChatFragment.newInstance("s1", "7100")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ZDUtil.sessionId = "s1"
        activity.supportFragmentManager.setFragmentResult("chat", bundleOf("appId" to "7100"))
        ZDUtil.isInitOperationCompletedForGC.value = true

        val list = fragment.requireView()
        val holders = {
            all(list).filterIsInstance<RecyclerView>().filter { it.id == R.id.column_list }
                .flatMap { rv -> (0 until rv.childCount).map { rv.getChildViewHolder(rv.getChildAt(it)) } }
        }
        waitFor({ holders().map { it::class.simpleName } }) { holders().size >= 5 }
        val byKind = holders().associateBy { it::class }

        // An empty date column starts at today's date in its display format.
        val date = (byKind[DateLayoutViewHolder::class] as DateLayoutViewHolder).dateText.text.toString()
        assertTrue(date, Regex("""\d\d/\d\d/\d{4}""").matches(date))
        assertTrue((byKind[LocationColumnHolder::class] as LocationColumnHolder).locationView.text.isNotEmpty())
        assertEquals("Our jingle", (byKind[MediaSelectionHolder::class] as MediaSelectionHolder).descriptionText.text.toString())
        assertEquals("Open the guide", (byKind[IconButtonViewHolder::class] as IconButtonViewHolder).button.text.toString())
        // The card draws its own rows: a title label and a button.
        val card = (byKind[ColumnCardHolder::class] as ColumnCardHolder).columnList
        waitFor({ all(card).map { it::class.simpleName } }) { card.childCount == 2 }
        val cardViews = all(card)
        assertTrue(cardViews.any { it is TextView && it.id == R.id.label && it.text.toString() == "Blue mug" })
        assertTrue(cardViews.any { it is MaterialButton && it.text.toString() == "Buy" })
    }
}
