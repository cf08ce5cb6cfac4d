/*
 * Asks for the post-notifications permission and returns either null or a deferred to await. Below
 * API 33, or when the permission is already granted, it returns null. Otherwise it adds a
 * CompletableDeferred to the shared pending list and returns it. Only a call that finds the list
 * empty starts the launcher, so later callers queue behind the request already running.
 */
package app.screen2

import kotlinx.coroutines.CoroutineScope

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CompletableDeferred

class NotificationPermissionRequest(
    val context: Context,
    val pending: MutableList<Any?>,
    val launcher: ActivityResultLauncher<String>
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val sdkInt = Build.VERSION.SDK_INT
        Log.i("Notification", "is sdk < 33 ${sdkInt < 33}, if true: returned")
        if (sdkInt < Build.VERSION_CODES.TIRAMISU) {
            return null
        }
        // Zero is PackageManager.PERMISSION_GRANTED, so any other result counts as not granted.
        val loadLabel = ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0
        var checkSelfPermission = loadLabel
        Log.i("Notification", "is permission already granted $loadLabel")
        if (checkSelfPermission) return null

        val deferred = CompletableDeferred<Boolean>()
        // Emptiness is read before this call's deferred is added, so only the first caller sees
        // true.
        val isEmpty = pending.isEmpty()
        pending.add(deferred)
        Log.i("Notification", "is permission should launch $isEmpty")
        // Only the first pending request launches the system dialog.
        if (isEmpty) {
            launcher.launch("android.permission.POST_NOTIFICATIONS")
        }
        return deferred
    }
}
