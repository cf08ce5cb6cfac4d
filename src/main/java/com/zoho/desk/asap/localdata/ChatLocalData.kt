package com.zoho.desk.asap.localdata

import com.zoho.answerbot.chat.database.AnswerBotSessionStore
import com.zoho.bm.chat.pojo.ZDConfig
import com.zoho.bm.chat.util.ChatUiState
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface

/**
 * Business messaging's local chat data for one app: the channel config the start fetched. Saving the
 * config marks it loaded for the screen.
 */
class ChatLocalData(
    val appId: String,
    val sessionStore: AnswerBotSessionStore?,
    val chatDataStore: NewChatDataStoreInterface
) {
    var config: ZDConfig? = null

    fun saveConfig(config: ZDConfig) {
        this.config = config
        ChatUiState.isConfigLoaded.setValue(true)
    }
}
