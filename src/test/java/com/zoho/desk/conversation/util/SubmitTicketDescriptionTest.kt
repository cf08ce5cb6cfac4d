/*
 * Checks the HTML ticket description that ZDSubmitTicketUtil.getDescription builds from a list of
 * chat messages. INFO messages are left out, and an HTML layout becomes a link built from its
 * source and text. User text is HTML-escaped, and the last message in the list is written first.
 * An incoming attachment becomes a link to its URL, labelled with its file name.
 */
package com.zoho.desk.conversation.util

import com.zoho.desk.conversation.pojo.Actor
import com.zoho.desk.conversation.pojo.Chat
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.pojo.Message
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubmitTicketDescriptionTest {

    /**
     * Every message gets the same created time and actor, so only type, direction, text and
     * layouts vary between cases.
     */
    private fun message(type: String, direction: String, text: String, layouts: List<Layout> = emptyList()) = Message().apply {
        chat = Chat().apply {
            this.type = type; this.direction = direction; message = text; typeObject = "{}"
            createdTime = "2024-01-02T03:04:05.000Z"
        }
        actor = Actor().apply { name = "Bot"; photoUrl = "p" }
        this.layouts = layouts
    }

    @Test
    fun infoLeftOutHtmlLinkedTextEncodedLastMessageFirst() {
        // The expected anchor uses the source as its href and the text as its label.
        val html = Layout().apply { type = ZDConstants.HTML_C; content = "{\"source\":\"https://x/a\",\"text\":\"Guide\"}" }
        val desc = ZDSubmitTicketUtil.getDescription(listOf(
            message(ZDConstants.INFO_C, ZDConstants.IN, "session started"),
            message(ZDConstants.TEXT_C, ZDConstants.OUT, "", listOf(html)),
            message(ZDConstants.TEXT_C, ZDConstants.IN, "a <b> question"),
        ))
        assertFalse(desc.contains("session started"))
        assertTrue(desc.contains("<a href=\"https://x/a\">Guide</a>"))
        assertTrue(desc.contains("a &lt;b&gt; question"))
        // The question is the last of the three messages, yet it appears before the HTML link that
        // came earlier in the list.
        assertTrue(desc.indexOf("question") < desc.indexOf("Guide"))
    }

    @Test
    fun anIncomingAttachmentLinksToItsFile() {
        val file = message(ZDConstants.ATTACHMENT_C, ZDConstants.IN, "").apply { chat.typeObject = "{\"url\":\"https://x/f.png\",\"name\":\"f.png\"}" }
        assertTrue(ZDSubmitTicketUtil.getDescription(listOf(file)).contains("<a href=\"https://x/f.png\">f.png</a>"))
    }
}
