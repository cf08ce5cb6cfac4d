package com.zoho.gc.chat.util

import com.zoho.answerbot.chat.database.AnswerBotSessionStore
import kotlinx.coroutines.CoroutineScope
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.chat.database.ZDChatLocalDataStore
import com.zoho.gc.gc_base.ZDChatCallback

// Coroutine block that removes the locally stored data of the given app
object ClearChatDataLambda {
    /**
     * Only builds the block; nothing is deleted until it runs. onSuccess fires after the selected
     * language is deleted.
     */
    operator fun invoke(
        dataStore: NewChatDataStoreInterface,
        appId: String,
        localStore: ZDChatLocalDataStore,
        sessionStore: AnswerBotSessionStore,
        clearCallback: ZDChatCallback.ZDClearDataCallback
    ): suspend CoroutineScope.() -> Unit = {
        dataStore.deleteApp(appId)
        localStore.delete(appId)
        sessionStore.deleteKeyValues(appId)
        sessionStore.deleteSession(appId)
        dataStore.deleteSelectedLanguage(appId)
        clearCallback.onSuccess()
    }
}
