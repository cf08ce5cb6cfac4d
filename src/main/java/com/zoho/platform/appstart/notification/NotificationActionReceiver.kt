/*
 * Handles a notification action broadcast by calling the named method on the registered app, then
 * dismissing the notification. It reads the app, method, action and optional inline-reply extras.
 * When the method or app id is null or blank, it only cancels the notification and stops. goAsync
 * keeps the broadcast alive while an IO coroutine runs the call, and the finally block cancels and
 * finishes exactly once.
 */
package com.zoho.platform.appstart.notification

import actions.invokeMethod
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import app.chat.task.AppRegistry
import com.zoho.desk.platform.proto.type.TypedValue
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.RemoteInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import platform.PlatformExtensions

class NotificationActionReceiver : BroadcastReceiver() {

    /**
     * NOTIFICATION_ID falls back to -1, so a missing id skips the cancel.
     */
    private fun cancelIfNeeded(context: Context, notificationId: Int) {
        if (notificationId != -1) {
            NotificationManagerCompat.from(context).cancel(null, notificationId)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {

        "NotificationActionReceiver $intent"
        val appId = intent.getStringExtra("APP_ID") ?: ""
        val actionId = intent.getStringExtra("ACTION_ID")
        val methodId = intent.getStringExtra("ACTION_METHOD_ID")
        val replyParam = intent.getStringExtra("ACTION_REPLY_PARAM")
        val notificationId = intent.getIntExtra("NOTIFICATION_ID", -1)
        // ACTION_REPLY_PARAM names the RemoteInput key; a null or blank key skips the lookup and
        // leaves replyText null.
        val replyText = replyParam
            ?.takeUnless { it.isBlank() }
            ?.let { RemoteInput.getResultsFromIntent(intent)?.getCharSequence(it)?.toString() }

        val methodId1 = methodId
        if (methodId1 == null || methodId1.isBlank() || appId.isBlank()) {
            cancelIfNeeded(context, notificationId)
            return
        }

        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val params = HashMap<String, TypedValue?>()
                actionId?.let { params[ARG_ACTION_ID] = PlatformExtensions.stringToTypedValue(it) }
                // The reply is put after actionId, so a reply key of "actionId" replaces the
                // action value.
                if (replyParam != null && !replyParam.isBlank() && replyText != null) {
                    params[replyParam] = PlatformExtensions.stringToTypedValue(replyText)
                }

                runCatching {
                    // An unregistered appId invokes nothing and logs nothing; exceptions from
                    // invokeMethod are logged, not rethrown.
                    AppRegistry.findApp(appId)?.let { instance ->
                        instance.invokeMethod(methodId1, params)
                    }
                }.onFailure { throwable ->
                    Log.e(
                        "NotificationActionReceiver",
                        "Notification action '$actionId' method '$methodId' failed: ${throwable.message}",
                        throwable
                    )
                }
            } finally {
                cancelIfNeeded(context, notificationId)
                pendingResult.finish()
            }
        }
    }

    companion object {
        private const val ARG_ACTION_ID = "actionId"
        private const val INVALID_ID = -1
    }
}
