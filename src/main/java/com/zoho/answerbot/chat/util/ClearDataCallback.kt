/*
 * Wraps another clear-data callback and, when kind is 0, wipes this chat's locally stored data
 * before passing success on; any other kind passes success straight through. For kind 0 it builds
 * the chat data store, a local store from the chat database's DAO and the session store. It then
 * launches one IO coroutine that deletes each of them for chatId and resets the global language
 * fields. Failures are forwarded unchanged whatever kind holds.
 */
package com.zoho.answerbot.chat.util

import android.content.Context


import com.zoho.desk.conversation.chat.database.NewChatDataStoreFactory
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.chat.database.ZDChatDao
import com.zoho.desk.conversation.chat.database.ZDChatDb
import com.zoho.desk.conversation.chat.database.ZDChatLocalDataStore
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.gc_base.Logger
import com.zoho.gc.gc_base.ZDChatCallback
import com.zoho.answerbot.chat.database.AnswerBotSessionStore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch


class ClearDataCallback(
    private val context: Context,
    private val chatId: String,
    private val callback: ZDChatCallback.ZDClearDataCallback,
    private val kind: Int
) : ZDChatCallback.ZDClearDataCallback {

    override fun onSuccess() {
        when (kind) {
            0 -> {
                val ncdsi: NewChatDataStoreInterface = NewChatDataStoreFactory.create(context)
                // The !! throws if getInstance returns null, so onSuccess fails before any
                // deletion starts and the wrapped callback is never told.
                val database: ZDChatDb = ZDChatDb.getInstance(context)!!
                val dao: ZDChatDao = database.chatDao()
                val localdatastore: ZDChatLocalDataStore = ZDChatLocalDataStore(dao)
                val resLocalDataStore = AnswerBotSessionStore(context)
                // A new scope is made on each call and the launched job is not awaited, so
                // onSuccess returns before the deletes finish.
                val scope = CoroutineScope(Dispatchers.IO)

                scope.launch {
                    ncdsi.deleteApp(chatId)
                    localdatastore.delete(chatId)
                    resLocalDataStore.deleteKeyValues(chatId)
                    resLocalDataStore.deleteSession(chatId)
                    ncdsi.deleteSelectedLanguage(chatId)
                    // Cleared only after the stored language was deleted, so no later read can
                    // pick up the old choice.
                    ZDUtil.defaultLanguage = null
                    ZDUtil.selectedLanguage = null
                    // Runs on the IO thread after the stores are cleared and the language
                    // settings are reset.
                    callback.onSuccess()
                }

                // Logged right after launch, so this message can appear before the deletes have
                // actually run.
                Logger.checkAndLogMessage("DataBase Cleared")
            }

            else -> {
                // Any non-zero kind deletes nothing and reports success on the caller's thread.
                callback.onSuccess()
            }
        }
    }

    override fun onFailed(exception: Exception) {
        when (kind) {
            0 -> {
                callback.onFailed(exception)
            }

            else -> {
                callback.onFailed(exception)
            }
        }
    }
}
