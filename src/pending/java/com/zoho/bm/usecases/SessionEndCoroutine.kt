/*
 * Runs one of the session-end steps, chosen by categoryIndex. Index 0 and any unmatched index
 * observe LiveData built from a LastMessageCollector on the owner's lifecycle, differing only in
 * the mode number passed to ChatInputLambda. Index 1 tears the chat down: it disables input, drops
 * the realtime connection, deletes the app's stored data and local files, clears the trackers and
 * session state, and then reinitializes the owner.
 */
package com.zoho.bm.usecases

import M8.X_2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.g0_2

import kotlinx.coroutines.withContext

import pex.PexConnectionUtil

import com.zoho.answerbot.LambdaObserver
import com.zoho.gc.gc_base.Logger
import com.zoho.bm.chat.DefaultChatItem
import com.zoho.bm.chat.InputType
import com.zoho.bm.chat.database.ZDGCSessionEntity
import com.zoho.bm.chat.util.clearAttachmentsAt
import com.zoho.bm.chat.util.clearCroppedFilesAt

import java.io.File

class SessionEndCoroutine(private val owner: ChatSessionController, private val session: ZDGCSessionEntity) {

    suspend fun run(categoryIndex: Int) {
        when (categoryIndex) {
            0 -> {
                g0_2.l(X_2.c, LastMessageCollector(owner.chatLocalStore, session, null)).observe(owner.lifecycleOwner, LambdaObserver(2,ChatInputLambda(owner,2)))
            }

            1 -> {
                // withContext suspends until LifecycleStateLambda finishes on the main dispatcher,
                // so the teardown below starts only after it completes.
                withContext(owner.mainDispatcher, LifecycleStateLambda(owner, null, 1))
                val type = InputType.NOTHING
                // postValue can be called from any thread. The values reach observers later on the
                // main thread, and only the latest one is delivered if several are posted before
                // then.
                owner.inputTypeLiveData.postValue(type)
                owner.chatTypeLiveData.postValue(type)
                (owner.chatLocalStore.isTyping as MutableLiveData<Boolean>).postValue(true)
                val syncManager = owner.syncManager
                val realtimeService = session.connectionId
                // The sync manager's flag is cleared before the connection is dropped.
                syncManager.flag = false
                if (PexConnectionUtil.isConnected(realtimeService)) {
                    PexConnectionUtil.disconnect(realtimeService)
                    Logger.checkAndLogMessage("PEX Disconnected")
                }
                val appId = owner.appId
                owner.chatDataStore.deleteApp(appId)
                owner.localDataStore.delete(appId)
                val orgId = owner.orgId
                try {
                    // The directory path is appId under a parent path named by orgId. Only its
                    // direct children are deleted, and File.delete returns false instead of
                    // throwing when a directory is not empty.
                    val directory = File(orgId, appId)
                    if (directory.listFiles() != null) {
                        for (child in directory.listFiles()) {
                            child.delete()
                        }
                    }
                    directory.delete()
                    clearCroppedFilesAt(orgId)
                    clearAttachmentsAt(orgId)
                    Logger.checkAndLogMessage("Local Files Cleared")
                } catch (e: Exception) {
                    // local file cleanup is best effort
                }
                owner.sessionStore.run {
                    a(appId)
                    n(appId)
                }
                // Both trackers are cleared before initialize is called, so initialization sees no
                // current session or message.
                owner.sessionTracker.current = null
                owner.messageTracker.current = null
                owner.sessionLiveData.postValue(DefaultChatItem())
                owner.initialize()
            }

            else -> {
                g0_2.l(X_2.c, LastMessageCollector(owner.chatLocalStore, session, null)).observe(owner.lifecycleOwner, LambdaObserver(2,ChatInputLambda(owner,5)))
            }
        }
    }
}
