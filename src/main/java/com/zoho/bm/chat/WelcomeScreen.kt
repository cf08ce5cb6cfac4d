package com.zoho.bm.chat

import com.zoho.bm.chat.pojo.ZDConfig

/**
 * Item representing the welcome screen
 */
data class WelcomeScreen(val mZDConfig: ZDConfig) : ChatItem()
