/*
 * Clears one app's chat data from the conversation data store, the local store and the answer-bot
 * session store, then reports success and drops both the stored and the in-memory language
 * choices.
 */
package com.zoho.bm.chat.util

import com.zoho.answerbot.chat.database.AnswerBotSessionStore
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.chat.database.ZDChatLocalDataStore
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.gc_base.ZDChatCallback

// Removes everything stored for the given app and resets the chosen languages.
fun ActionHandler2(
    dataStore: NewChatDataStoreInterface,
    appId: String,
    localStore: ZDChatLocalDataStore,
    installer: AnswerBotSessionStore,
    callback: ZDChatCallback.ZDClearDataCallback
) {
    dataStore.deleteApp(appId)
    localStore.delete(appId)
    installer.deleteKeyValues(appId)
    installer.deleteSession(appId)
    // Success is reported after the four per-app deletions but before the language cleanup below
    // runs.
    callback.onSuccess()
    dataStore.deleteSelectedLanguage(appId)
    ZDUtil.defaultLanguage = null
    ZDUtil.selectedLanguage = null
}
