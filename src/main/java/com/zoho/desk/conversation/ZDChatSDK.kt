/*
 * Clears chat data: every table of the chat database is emptied on an IO coroutine and Glide's
 * in-memory image cache is dropped. Success is reported on the main thread after the database work
 * ends.
 */
package com.zoho.desk.conversation

import android.content.Context
import com.bumptech.glide.Glide
import com.zoho.desk.conversation.chat.database.ZDChatDb
import com.zoho.gc.gc_base.ZDChatCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

object ZDChatSDK {

    @JvmField
    var autoDownload= true

    private var clearJob: Job? = null

    private fun clearLocalData(context: Context) {
        // Each call starts a new job and stores it, so clearData waits on the clear it just
        // started.
        clearJob = CoroutineScope(Dispatchers.IO).launch {
            ZDChatDb.getInstance(context)?.clearAllTables()
        }
        try {
            // Any exception from clearing Glide's memory cache is swallowed, so the database clear
            // and the callback still go ahead.
            Glide.get(context).clearMemory()
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun clearData(botId: String, context: Context, clearDataInterface: ZDChatCallback.ZDClearDataCallback) {
        clearLocalData(context)
        // Reported once the database clear has finished.
        val job = clearJob
        CoroutineScope(Dispatchers.Main).launch {
            // join returns however the clear job ends, so onSuccess runs on the main thread once
            // the IO work is no longer running.
            job?.join()
            clearDataInterface.onSuccess()
        }
    }
}
