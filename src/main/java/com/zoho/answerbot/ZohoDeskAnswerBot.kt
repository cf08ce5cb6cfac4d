/*
 * Entry points for the answer bot. show resets shared chat state and opens GCChatActivity for one
 * bot, clearData hands removal of the bot's data to ChatUtil, and enableLog sets the global log
 * flag.
 */
package com.zoho.answerbot

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zoho.answerbot.chat.GCChatActivity
import com.zoho.answerbot.chat.util.ChatUtil
import com.zoho.answerbot.chat.util.LayoutDirection2
import com.zoho.answerbot.chat.util.DeleteResourcesCoroutine
import com.zoho.desk.conversation.util.ZDUIUtil
import com.zoho.gc.gc_base.Logger
import com.zoho.gc.gc_base.ZDChatCallback
import com.zoho.gc.gc_base.ZDUtil
import com.zoho.gc.gc_base.ZInternalUtil
import com.zoho.messaging.ClearDataCallbackWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ZohoDeskAnswerBot {

    @JvmField
    var userId: String = ""

    @JvmStatic
    fun clearData(context: Context, botId: String, clearCallback: ZDChatCallback.ZDClearDataCallback) {
        ChatUtil.clearBotData(context, botId, ClearDataCallbackWrapper(clearCallback, 10))
    }

    @JvmStatic
    fun show(activity: Activity, orgId: String, botId: String, domain: String) {
        // The bot is recorded as a ZIA service both globally and under its botId before the chat
        // screen opens.
        ZInternalUtil.serviceType = ZInternalUtil.ZDServiceType.ZIA
        ZInternalUtil.serviceMap.put(
            botId,
            ZInternalUtil.ZDServiceType.ZIA
        )
        ZDUtil.isGCFlowDisplayed = false;
        // Deletion runs on an IO scope that is not tied to the activity, and nothing waits for it,
        // so it may still be running when the chat starts.
        CoroutineScope(Dispatchers.IO).launch { DeleteResourcesCoroutine(activity, 0).deleteResources() }

        // All three init-completed flags are set to false on every launch, whatever state an
        // earlier chat left them in.
        ZDUtil.isInitOperationCompletedForGC.setValue(false);
        ZDUtil.isInitOperationCompletedForBM.setValue(false)
        ZDUtil.isInitOperationCompletedForAnswerBot.setValue(false)
        LayoutDirection2.layoutDirection.setValue(false)
        ZDUIUtil.closeKeyBoard(activity.window.decorView.rootView)
        val intent = Intent(activity.applicationContext, GCChatActivity::class.java)
        val extras = Bundle()
        // The chat activity receives the ids and the domain under the keys orgId, botId and
        // domain.
        extras.putString("orgId", orgId)
        extras.putString("botId", botId)
        extras.putString("domain", domain)
        intent.putExtras(extras)
        activity.startActivity(intent)
    }

    @JvmStatic
    fun enableLog(isLogEnabled: Boolean) {
        Logger.isLogsEnabled = isLogEnabled
    }
}
