/*
 * A chat item variant that carries one stored chat session entity.
 */
package com.zoho.answerbot.chat

import com.zoho.bm.chat.database.ZDGCSessionEntity

data class ChatScreen(val session: ZDGCSessionEntity): ChatItem()
