/*
 * Checks which NewChatModel kind MessageToModelMapper picks for a message, based on its chat
 * direction, chat type, type object and layouts. The helper builds each message and keeps only the
 * class of the mapped model, so each assertion names the row model a message gets. The cases cover
 * text in both directions, layout messages split by their layout types and carousel arrangement,
 * actions, external info, and attachments split by MIME type and side.
 */
package com.zoho.desk.conversation.chat.view

import com.zoho.desk.conversation.chat.InAttachmentMessage
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.pojo.Chat
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.pojo.Message
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class MessageToModelMapperTest {

    /**
     * Each vararg pair gives one layout's type and arrangement, in order. typeObject defaults to
     * an empty JSON object for types that read nothing from it.
     */
    private fun kind(direction: String, type: String, typeObject: String = "{}", vararg layouts: Pair<String, String?>) = runBlocking {
        MessageToModelMapper()(Message().apply {
            chat = Chat().apply { this.direction = direction; this.type = type; this.typeObject = typeObject }
            this.layouts = layouts.map { (t, arrangement) -> Layout().apply { this.type = t; this.arrangement = arrangement } }
        })::class
    }

    @Test
    fun eachMessageGetsTheModelOfItsHolder() {
        assertEquals(NewChatModel.TextOutMessage::class, kind("out", "TEXT"))
        assertEquals(NewChatModel.InMessage::class, kind("in", "TEXT"))
        // TEXT plus HTML layouts give LayoutOutMessage, while TEXT plus BUTTON falls back to
        // OutMessage, so the mix of layout types decides the kind.
        assertEquals(NewChatModel.LayoutOutMessage::class, kind("out", "LAYOUT", "{}", "TEXT" to null, "HTML" to null))
        assertEquals(NewChatModel.OutMessage::class, kind("out", "LAYOUT", "{}", "TEXT" to null, "BUTTON" to null))
        assertEquals(NewChatModel.OutCarouselMessage::class, kind("out", "LAYOUT", "{}", "IMAGE" to "carousel"))
        // The same carousel layout maps to a different model on the incoming side, so direction is
        // checked before layout shape.
        assertEquals(NewChatModel.InCardMessage::class, kind("in", "LAYOUT", "{}", "IMAGE" to "carousel"))
        assertEquals(NewChatModel.InMessage::class, kind("in", "LAYOUT", "{}", "BUTTON" to null))
        assertEquals(NewChatModel.ActionMessage::class, kind("out", "ACTION"))
        assertEquals(NewChatModel.InfoMessage::class, kind("out", "EXTERNAL_INFO"))
        // Attachments by their MIME type and side.
        assertEquals(NewChatModel.OutAttachmentMessage::class, kind("out", "ATTACHMENT", """{"type":"image/png"}"""))
        assertEquals(NewChatModel.OutOtherAttachmentMessage::class, kind("out", "ATTACHMENT", """{"type":"application/pdf"}"""))
        assertEquals(InAttachmentMessage::class, kind("in", "ATTACHMENT", """{"type":"image/jpeg"}"""))
        // On the incoming side a video/mp4 type maps to the audio attachment model, as asserted
        // here.
        assertEquals(NewChatModel.InAudioAttachmentMessage::class, kind("in", "ATTACHMENT", """{"type":"video/mp4"}"""))
        assertEquals(NewChatModel.InFileAttachmentMessage::class, kind("in", "ATTACHMENT", """{"type":"application/pdf"}"""))
    }
}
