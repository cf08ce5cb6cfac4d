/*
 * Checks that SubmitTicketLambda offers a ticket only when the reacted message's meta holds a
 * REACTION entry with value 0. The offer is a SUBMIT_TICKET message in the same session, and its
 * message id and index are one above those of the reacted message. A positive value, an entry with
 * no name and an empty meta each give null. The view model sits in a ViewModelStore over an
 * in-memory Room database. The test ends by clearing the store, waiting on ChatScreens and closing
 * the database, in that order.
 */
package com.zoho.desk.conversation.chat.view

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.room.Room
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.database.ChatDataStoreImpl
import com.zoho.desk.conversation.chat.database.ZDChatDb
import com.zoho.desk.conversation.pojo.Chat
import com.zoho.desk.conversation.pojo.Message
import com.zoho.gc.ChatScreens
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SubmitTicketOfferTest {

    /**
     * Message id 41 and index 7 make the expected 42 and 8 show the increment by one.
     */
    private fun reacted(meta: String) = NewChatModel.InMessage(Message().apply {
        chat = Chat().apply { sessionId = "s1"; messageId = "41"; index = 7; createdTime = "t"; this.meta = meta }
    })

    @Test
    fun onlyANegativeReactionOffersATicket() = runBlocking {
        val screens = ChatScreens()
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ZDChatDb::class.java)
            .allowMainThreadQueries().build()
        // Held in a store, as a screen holds it: clearing the store ends the label collection the view model starts.
        val viewModels = ViewModelStore()
        val viewModel = ViewModelProvider(viewModels, viewModelFactory { initializer { ChatViewModel(db.chatDao(), ChatDataStoreImpl(db.newChatDao())) } })[ChatViewModel::class.java]
        val offer = SubmitTicketLambda(viewModel)

        // The second argument is null, and the !! fails the test if no offer comes back.
        val out = offer(reacted("""[{"name":"REACTION","value":"0"}]"""), null)!!.message.chat
        assertEquals("SUBMIT_TICKET", out.status)
        assertEquals("42", out.messageId)
        assertEquals(8L, out.index)
        assertEquals("s1", out.sessionId)

        assertNull(offer(reacted("""[{"name":"REACTION","value":"1"}]"""), null))
        assertNull(offer(reacted("""[{"value":"0"}]"""), null))
        // Empty meta yields null rather than a parse failure.
        assertNull(offer(reacted(""), null))
        // The store is cleared before waiting on ChatScreens so that the view model's collection
        // can end, and the database closes last.
        viewModels.clear()
        screens.awaitWorkDone()
        db.close()
    }
}
