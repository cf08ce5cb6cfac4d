package com.zoho.bm.chat.util

import androidx.lifecycle.MutableLiveData

/**
 * Business messaging's start state, posted by ChatSessionController.initialize: whether a session is kept for
 * the app and whether the channel has no default bot.
 */
object ChatFlags {
    @JvmField
    val hasSession = MutableLiveData<Boolean>()

    @JvmField
    val noDefaultBot = MutableLiveData<Boolean>()
}
