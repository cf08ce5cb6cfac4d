package com.zoho.desk.conversation

import android.content.Context
import com.bumptech.glide.Glide
import com.zoho.desk.conversation.chat.database.ZDChatDb
import com.zoho.gc.gc_base.ZDChatCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

object ZDChatSDK {

    @JvmField
    var autoDownload= true

    private fun clearLocalData(context: Context) {
        // Table clearing runs on a background IO coroutine and may still be running when clearData
        // returns.
        CoroutineScope(Dispatchers.IO).launch {
            ZDChatDb.getInstance(context)?.clearAllTables()
        }
        // Any exception from Glide is ignored, so the call still goes on to report success.
        try {
            Glide.get(context).clearMemory()
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun clearData(botId: String, context: Context, clearDataInterface: ZDChatCallback.ZDClearDataCallback) {
        clearLocalData(context)
        // Reported right after the database clear is started, without waiting for it to finish.
        clearDataInterface.onSuccess()
    }
}
