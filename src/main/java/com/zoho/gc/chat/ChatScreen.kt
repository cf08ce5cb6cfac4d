/*
 * Chat state variant holding one stored session entity, compared by value.
 */
package com.zoho.gc.chat

import com.zoho.bm.chat.database.ZDGCSessionEntity

data class ChatScreen(val session: ZDGCSessionEntity) :
    ChatState()
