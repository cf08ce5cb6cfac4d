package com.zoho.bm.chat

import com.zoho.bm.chat.pojo.ZDConfig

/**
 * The chat's state while no session is open: the channel config, shown until the user starts one
 * (ChatSessionController.sessionLiveData).
 */
class ConfigAvailable(@JvmField val config: ZDConfig) : ChatItem()
