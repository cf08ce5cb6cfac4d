/*
 * Answers the business-logic permission request by logging it, running a
 * NotificationPermissionRequest on the main dispatcher, and awaiting the Deferred that request
 * returns. The context, attempt list and launcher are passed through unchanged.
 */
package app.screen2

import android.content.Context
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import com.zoho.platform.businesslogic.handler.NotificationPermissionRequester
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotificationPermissionRequesterImpl(
    private val context: Context,
    private val attemptCount: MutableList<Any?>,
    private val callback: ActivityResultLauncher<String>
) : NotificationPermissionRequester {

    override suspend fun requestNotificationPermission(): Boolean {
        Log.i("Notification", "notification permission requested")
        
        // The request object is passed to withContext as its block. Main.immediate runs it without
        // a dispatch hop when the caller is already on the main thread.
        val requestObj = NotificationPermissionRequest(context, attemptCount, callback)
        // No pending request means the permission needs no answer from the user.
        val result = withContext(Dispatchers.Main.immediate, requestObj) as Deferred<Boolean>? ?: return true
        
        // Suspends until the Deferred is completed, and returns the Boolean it completed with.
        return result.await()
    }
}
