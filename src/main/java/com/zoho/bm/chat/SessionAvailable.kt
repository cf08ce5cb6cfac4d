package com.zoho.bm.chat

import com.zoho.bm.chat.database.ZDGCSessionEntity

/**
 * The chat's state once a session is open (ChatSessionController.sessionLiveData).
 */
class SessionAvailable(@JvmField val session: ZDGCSessionEntity) : ChatItem()
