/*
 * Exercises ZDNewChatAdapter and ZDNewColumnAdapter with hand-built messages and no server or
 * database. message builds a Message whose direction also serves as its actor id: only "out"
 * actors get a name, and a null index gives status SUBMITTED rather than SENT. rows wraps messages
 * in PagingData and sets isTop and isBottom by comparing actor ids with the neighbouring messages.
 * The first test submits three lists while every Dispatchers.Default worker is blocked, so the
 * later lists arrive while earlier diffs are still pending; it then checks the adapter's order and
 * the rows laid out. The second test checks which layouts the column adapter keeps as items.
 */
package com.zoho.desk.conversation.chat.adapter

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.conversation.chat.InAttachmentMessage
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.pojo.Actor
import com.zoho.desk.conversation.pojo.Chat
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.pojo.Message
import com.zoho.desk.conversation.util.ChatItemAnimator
import com.zoho.gc.ChatScreens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ChatRowsFollowItemsTest {

    private val screens = ChatScreens()

    @After
    fun tearDown() = screens.close()

    /**
     * localIndex also becomes messageId, so the photo's two stores share one id and one
     * localIndex.
     */
    private fun message(localIndex: String, index: Long?, direction: String, type: String, typeObject: String) = Message().apply {
        chat = Chat().apply {
            this.index = index; sessionId = "s1"; this.localIndex = localIndex; messageId = localIndex; createdTime = "t"
            message = ""; this.type = type; this.direction = direction; status = if (index == null) "SUBMITTED" else "SENT"
            this.typeObject = typeObject; actorId = direction; appId = "7200"
        }
        actor = Actor().apply { id = direction; name = if (direction == "out") "Messaging bot" else ""; appId = "7200" }
    }

    private fun text(localIndex: String, index: Long, text: String) =
        message(localIndex, index, "out", "TEXT", """{"message":"$text"}""")

    private val welcome = text("101", 1, "Hi! What would you like to do?")
    private val second = text("102", 2, "Reply 'Track order' or 'Talk to us'.")
    private val answer = text("103", 3, "Please enter your order number.")
    /**
     * The same photo payload is used for both stores of the sent image; only index and status
     * differ between them.
     */
    private val photo = """{"size":"3","type":"image/png","url":"mug.png","name":"mug.png","attachmentId":""}"""

    /** The rows of the stored messages, grouped by sender as MessageGroupingLambda marks them. */
    private fun rows(vararg messages: Message): PagingData<NewChatModel> = PagingData.from(messages.mapIndexed { i, m ->
        val model = if (m.chat.type == "ATTACHMENT") InAttachmentMessage(m, false, false) else NewChatModel.TextOutMessage(m)
        model.apply {
            // Example: for (photo, welcome, second, answer), the "in" photo is both top and
            // bottom, welcome is top only, and answer is bottom only.
            isTop = i == 0 || messages[i - 1].actor?.id != m.actor?.id
            isBottom = i == messages.size - 1 || messages[i + 1].actor?.id != m.actor?.id
        }
    })

    private fun texts(view: View): List<String> = if (view.visibility != View.VISIBLE) emptyList() else when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun rowsShowTheAdapterItemsWhenTheNextListComesDuringTheDiffOfTheOneBefore() {
        val activity = screens.open(FragmentActivity::class.java) { it.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar) }
        val list = RecyclerView(activity)
        // stackFromEnd fills the list from the bottom, as a chat does.
        list.layoutManager = LinearLayoutManager(activity).apply { stackFromEnd = true }
        list.itemAnimator = ChatItemAnimator().apply { supportsChangeAnimations = false }
        // A proxy for every interface method that returns null, so the adapter's callbacks to its
        // host do nothing.
        val adapter = ZDNewChatAdapter(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ZDChatActionsInterface::class.java)) { _, _, _ -> null } as ZDChatActionsInterface)
        list.adapter = adapter
        activity.setContentView(list)
        val main = shadowOf(Looper.getMainLooper())

        adapter.submitData(activity.lifecycle, rows(welcome, second, answer))
        // Gives the first list a second to diff and lay out before the held period starts.
        main.idleFor(Duration.ofSeconds(1))
        // A sent photo is stored first with no index (the first row), then again with the service's index (the last
        // row): each store brings the adapter a new list, the second one while the first one is still being taken (the
        // pool's threads are held, as on a busy machine).
        val release = CountDownLatch(1)
        // Dispatchers.Default has as many workers as there are processors, with a minimum of two,
        // so launching this many blocking jobs occupies every worker.
        val threads = maxOf(2, Runtime.getRuntime().availableProcessors())
        val held = CountDownLatch(threads)
        repeat(threads) { CoroutineScope(Dispatchers.Default).launch { held.countDown(); release.await() } }
        // Fails if the workers are not all held within five seconds; otherwise a diff could still
        // run early.
        assertTrue(held.await(5, TimeUnit.SECONDS))
        adapter.submitData(activity.lifecycle, rows(message("1700000000003", null, "in", "ATTACHMENT", photo), welcome, second, answer))
        // idle() runs only main-thread tasks, so the list stays pending behind the held workers.
        main.idle()
        adapter.submitData(activity.lifecycle, rows(welcome, second, answer, message("1700000000003", 4, "in", "ATTACHMENT", photo)))
        main.idle()
        release.countDown()
        // Gives the released diffs about a second of looper time and real time to finish and lay
        // out.
        repeat(100) { main.idleFor(Duration.ofMillis(10)); Thread.sleep(1) }

        // The snapshot follows the last list submitted: the photo has moved from first to last.
        assertEquals(listOf("101", "102", "103", "1700000000003"), adapter.snapshot().items.map { it.message.chat.localIndex })
        // Sorts the children by their top edge, because the RecyclerView's child order need not
        // match their order on screen.
        val shown = (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { it.top }.map { texts(it) }
        // Welcome starts the bot's group, so its row shows the sender name before the text.
        assertEquals(listOf("Messaging bot", "Hi! What would you like to do?"), shown[0].take(2))
        // The text is the first non-empty string, because rows may also hold empty text views.
        assertEquals("Reply 'Track order' or 'Talk to us'.", shown[1].first { it.isNotEmpty() })
        assertEquals("Please enter your order number.", shown[2].first { it.isNotEmpty() })
        // Four rows in all, with the photo as the last one.
        assertEquals(4, shown.size)
    }

    @Test
    fun anOptionAfterTheSubmitAndSkipButtonsStaysInTheColumnList() {
        val adapter = ZDNewColumnAdapter(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ZDChatActionsInterface::class.java)) { _, _, _ -> null } as ZDChatActionsInterface)
        // Three layouts in this order: a SUBMIT entry, a Skip button, and a Red option button,
        // with ids l0, l1 and l2.
        val layouts = listOf("SUBMIT" to "{}", "BUTTON" to """{"text":"Skip","action":"SKIP"}""", "BUTTON" to """{"text":"Red","action":"SELECT"}""")
            .mapIndexed { i, (t, c) -> Layout().apply { id = "l$i"; type = t; content = c } }
        adapter.submitData(NewChatModel.OutMessage(Message().apply { this.layouts = layouts; chatLayouts = layouts.map { l -> ChatLayout().apply { id = l.id } } }))
        // Of the three layouts, the column list keeps exactly one item, a button item.
        assertEquals(listOf(ZDNewColumnAdapter.OUT_BUTTON_ITEM), (0 until adapter.itemCount).map { adapter.getItemViewType(it) })
    }
}
