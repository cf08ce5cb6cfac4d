package com.zoho.answerbot.chat.util

import android.content.Context

import androidx.profileinstaller.e_2

import com.google.android.gms.internal.location.b_2
import com.zoho.desk.conversation.chat.database.NewChatDataStoreFactory
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.chat.database.ZDChatDao
import com.zoho.desk.conversation.chat.database.ZDChatDb
import com.zoho.desk.conversation.chat.database.ZDChatLocalDataStore
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.bm.chat.database.ZDGCDatabase
import com.zoho.bm.chat.database.SessionDao
import com.zoho.gc.chat.util.ClearChatDataLambda
import com.zoho.gc.gc_base.Logger
import com.zoho.gc.gc_base.ZDChatCallback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import storage.ZDGCChatDb

/**
 * On success, the stored chat data for chatId is cleared off the main thread before callback is
 * told. Failures pass straight through.
 */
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
                val database: ZDChatDb = ZDChatDb.getInstance(context)!!
                val dao: ZDChatDao = database.chatDao()
                val localdatastore: ZDChatLocalDataStore = ZDChatLocalDataStore(dao)
                val resLocalDataStore: e_2 = ZDGCChatDb.getInstance(context)
                // This is a new IO scope tied to no lifecycle, and nothing here cancels it.
                val scope = CoroutineScope(Dispatchers.IO)

                scope.launch {
                    ncdsi.deleteApp(chatId)
                    localdatastore.delete(chatId)
                    resLocalDataStore.n(chatId)
                    resLocalDataStore.a(chatId)
                    // Runs on the IO thread after the stores are cleared but before the language
                    // settings are reset.
                    callback.onSuccess()
                    ncdsi.deleteSelectedLanguage(chatId)
                    // Reads the shared live data holder; the value is not used.
                    ZMSingleLiveEvent.liveData
                    ZDUtil.setDefaultLanguage(null)
                    ZDUtil.setSelectedLanguage(null)
                }

                // Logged as soon as the job is launched, not when it finishes.
                Logger.checkAndLogMessage("DataBase Cleared")
            }

            else -> {
                val ncdsi: NewChatDataStoreInterface = NewChatDataStoreFactory.create(context)
                val database: ZDChatDb = ZDChatDb.getInstance(context)!!
                val dao: ZDChatDao = database.chatDao()
                val localdatastore: ZDChatLocalDataStore = ZDChatLocalDataStore(dao)
                val resLocalDataStore: SessionDao =
                    ZDGCDatabase.getInstance(context)
                        .getSessionDao()
                val remoteDataStore = b_2(resLocalDataStore)
                val scope = CoroutineScope(Dispatchers.IO)

                // For other kinds, the clearing and the callback notification are handed to
                // ClearChatDataLambda.
                scope.launch(
                    block = ClearChatDataLambda(
                        ncdsi, chatId, localdatastore, remoteDataStore, callback, null
                    )
                )

                Logger.checkAndLogMessage("DataBase Cleared")
            }
        }
    }

    /**
     * Both kinds forward the exception unchanged and clear nothing.
     */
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
