/*
 * Checks how ButtonSelectionToggler changes the stored selection of a message's buttons. A layout
 * message with two SELECT buttons and two REPLY buttons is written to an in-memory Room store.
 * Each tap reads the button's current isSelected from the store and passes it to the toggler.
 * SELECT buttons flip on their own. Tapping a REPLY button leaves only the last reply selected and
 * does not touch the SELECT buttons.
 */
package com.zoho.desk.conversation.detail

import androidx.room.Room
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.chat.database.ChatDataStoreImpl
import com.zoho.desk.conversation.chat.database.ZDChatDb
import com.zoho.desk.conversation.pojo.Chat
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.pojo.Message
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ButtonSelectionTogglerTest {

    @Test
    fun selectButtonsToggleAndReplyButtonsAreExclusive() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ZDChatDb::class.java)
            .allowMainThreadQueries().build()
        val store = ChatDataStoreImpl(db.newChatDao())
        val ids = listOf("a", "b", "r1", "r2")
        store.insertMessage(Message().apply {
            chat = Chat().apply {
                index = 1; sessionId = "s1"; messageId = "m1"; createdTime = "t"; message = ""; type = "LAYOUT"
                direction = "out"; status = "SENT"; typeObject = "{}"; actorId = "a1"; appId = "bot"; meta = ""
            }
            layouts = ids.map { id ->
                Layout().apply { this.id = id; type = "BUTTON"; appId = "bot"
                    // Ids that start with r get the REPLY action and the rest get SELECT.
                    content = """{"text":"$id","action":"${if (id.startsWith("r")) "REPLY" else "SELECT"}"}""" }
            }
            // One ChatLayout per button holds its selection, and all start unselected.
            chatLayouts = ids.map { ChatLayout().apply { this.id = it; messageId = "m1"; value = ""; isSelected = false } }
        })
        val viewModel = ChatViewModel(store)
        // The state is read again before every tap because the toggler receives the state as it
        // was before that tap.
        fun tap(id: String) = runBlocking {
            val selected = store.findMessage("m1")!!.chatLayouts.single { it.id == id }.isSelected
            ButtonSelectionToggler(viewModel, ZDChatAction.ButtonSelection("s1", "m1", id, selected))()
        }
        fun selected() = store.findMessage("m1")!!.chatLayouts.filter { it.isSelected }.map { it.id }.sorted()

        tap("a"); tap("b")
        assertEquals(listOf("a", "b"), selected())
        tap("a")
        assertEquals(listOf("b"), selected())
        // After r1 and then r2, r1 is cleared again: b remains from the select taps and r2 is the
        // only reply left selected.
        tap("r1"); tap("r2")
        assertEquals(listOf("b", "r2"), selected())
        db.close()
    }
}
