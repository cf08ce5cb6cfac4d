/*
 * Checks how MessageGroupingLambda sets the top and bottom edges of incoming messages when it is
 * called on each pair of neighbours. Two messages from one sender stay in one group, and a change
 * of sender closes the group. An INFO entry before a message makes that message start a new group.
 */
package com.zoho.desk.conversation.chat.view

import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.pojo.Actor
import com.zoho.desk.conversation.pojo.Chat
import com.zoho.desk.conversation.pojo.Message
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class MessageGroupingTest {

    /**
     * The sender string fills both the actor id and the name. The chat type defaults to TEXT.
     */
    private fun msg(sender: String, type: String = "TEXT") = NewChatModel.InMessage(Message().apply {
        chat = Chat().apply { this.type = type; direction = "IN" }
        actor = Actor().apply { id = sender; name = sender; photoUrl = "p" }
    })

    @Test
    fun sameSenderStaysInOneGroupAnInfoEntryStartsANewOne() = runBlocking {
        val group = MessageGroupingLambda()
        val a1 = msg("bot"); val a2 = msg("bot"); val b = msg("agent")
        group(a1, a2)
        assertFalse(a1.isBottom || a2.isTop)
        group(a2, b)
        assertTrue(a2.isBottom && b.isTop)

        val info = msg("bot", "INFO"); val next = msg("bot")
        group(info, next)
        assertTrue(next.isTop)
    }
}
