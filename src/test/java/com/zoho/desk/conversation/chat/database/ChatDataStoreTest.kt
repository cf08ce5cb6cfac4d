/*
 * Runs ChatDataStoreImpl over an in-memory ZDChatDb through one scenario: it inserts two messages,
 * reads them back with their layouts and actor, replaces one, stores and reads a selected
 * language, and finally deletes the app's data. message fills every chat field and gives each
 * message one chat layout and one layout whose ids come from the message id, so each read-back
 * layout can be tied to its message.
 */
package com.zoho.desk.conversation.chat.database

import androidx.room.Room
import com.zoho.desk.conversation.pojo.Actor
import com.zoho.desk.conversation.pojo.Chat
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.pojo.Message
import com.zoho.desk.conversation.pojo.SelectedLanguage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChatDataStoreTest {

    private fun message(id: String, index: Long): Message = Message().apply {
        chat = Chat().apply {
            this.index = index; sessionId = "s1"; messageId = id; createdTime = "t"; message = "hi $id"
            type = "TEXT"; direction = "OUT"; status = "SENT"; typeObject = "{}"; actorId = "a1"; appId = "bot"; meta = ""
        }
        chatLayouts = listOf(ChatLayout().apply { this.id = "btn_$id"; messageId = id; value = "v"; isSelected = false })
        layouts = listOf(Layout().apply { this.id = "btn_$id"; type = "BUTTON"; content = "c"; appId = "bot" })
        actor = Actor().apply { name = "Bot"; this.id = "a1"; type = "BOT"; service = "GC"; photoUrl = ""; appId = "bot" }
    }

    @Test
    fun storedMessagesComeBackWithLayoutsActorAndReplacement() {
        // The database is in memory and allows main-thread queries, so the store is called
        // directly from the test thread.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ZDChatDb::class.java)
            .allowMainThreadQueries().build()
        val store = ChatDataStoreImpl(db.newChatDao())
        store.insertMessages(listOf(message("m1", 1), message("m2", 2)))

        val list = store.getMessageList("s1", "bot")
        assertEquals(listOf("m1", "m2"), list.map { it.chat.messageId })
        assertEquals("btn_m1", list[0].chatLayouts.single().id)
        assertEquals("Bot", list[0].actor!!.name)

        val replaced = message("m3", 3)
        // Replaces the row with id m2 by m3: afterwards m3 is found and m2 is not.
        store.updateChat(replaced, "m2")
        assertEquals("hi m3", store.findMessage("m3")!!.chat.message)
        assertNull(store.findMessage("m2"))

        store.insertSelectedLanguage(SelectedLanguage().apply { appId = "bot"; sessionId = "s1"; language = "English"; code = "en" })
        // The selected language is read back by appId alone.
        assertEquals("en", store.getSelectedLanguage("bot")!!.code)

        store.deleteApp("bot")
        // After deleteApp("bot"), the session's message list is empty.
        assertEquals(0, store.getMessageList("s1", "bot").size)
        db.close()
    }
}
