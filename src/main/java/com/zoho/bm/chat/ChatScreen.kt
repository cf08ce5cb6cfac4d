package com.zoho.bm.chat

import com.zoho.bm.chat.database.ZDGCSessionEntity

/**
 * Item representing an active chat screen
 */
data class ChatScreen(val session: ZDGCSessionEntity) : ChatItem()
