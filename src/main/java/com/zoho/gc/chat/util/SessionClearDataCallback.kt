/*
 * Wraps another clear-data callback and forwards a failure unchanged. On success, the stores are
 * built on the calling thread, then a new CoroutineScope on the IO dispatcher runs the clearing.
 * That work is tied to no lifecycle, and each success starts its own scope.
 */
package com.zoho.gc.chat.util

import android.content.Context

import com.zoho.answerbot.chat.database.AnswerBotSessionStore
import com.zoho.desk.conversation.chat.database.NewChatDataStoreFactory
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.chat.database.ZDChatDao
import com.zoho.desk.conversation.chat.database.ZDChatDb
import com.zoho.desk.conversation.chat.database.ZDChatLocalDataStore
import com.zoho.bm.chat.database.ZDGCDatabase
import com.zoho.bm.chat.database.SessionDao
import com.zoho.gc.gc_base.Logger
import com.zoho.gc.gc_base.ZDChatCallback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * On success, the stored chat data for chatId is cleared off the main thread before callback is
 * told. Failures pass straight through.
 */
class SessionClearDataCallback(
    private val context: Context,
    private val chatId: String,
    private val callback: ZDChatCallback.ZDClearDataCallback,
    private val kind: Int
) : ZDChatCallback.ZDClearDataCallback {

    override fun onSuccess() {
        val ncdsi: NewChatDataStoreInterface = NewChatDataStoreFactory.create(context)
        // The !! throws NullPointerException here, on the calling thread, if getInstance returns
        // null, before any coroutine starts.
        val database: ZDChatDb = ZDChatDb.getInstance(context)!!
        val dao: ZDChatDao = database.chatDao()
        val localdatastore: ZDChatLocalDataStore = ZDChatLocalDataStore(dao)
        val resLocalDataStore: SessionDao =
            ZDGCDatabase.getInstance(context)
                .getSessionDao()
        val remoteDataStore = AnswerBotSessionStore(context)
        val scope = CoroutineScope(Dispatchers.IO)

        // For other kinds, the clearing and the callback notification are handed to
        // ClearChatDataLambda.
        scope.launch(
            block = ClearChatDataLambda(
                ncdsi, chatId, localdatastore, remoteDataStore, callback
            )
        )

        // This is logged as soon as the coroutine is launched, so the clearing may still be
        // running.
        Logger.checkAndLogMessage("DataBase Cleared")
    }

    /**
     * Nothing is cleared on failure, and the wrapped callback gets the same exception.
     */
    override fun onFailed(exception: Exception) {
        callback.onFailed(exception)
    }
}
