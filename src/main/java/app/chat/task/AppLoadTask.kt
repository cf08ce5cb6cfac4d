/*
 * Runs as a suspending task and reports on the manager's statusFlow. It emits STARTED first. It
 * then emits SUCCESS after the bundled asset is loaded and notifications are set up, or FAILURE
 * when no profile installer is set or the asset cannot be opened.
 */
package app.chat.task

import android.content.Context
import com.zoho.platform.base.manager.DownloadStatus
import com.zoho.platform.base.notification.NotificationUtils
import kotlinx.coroutines.CoroutineScope
import java.io.IOException
import java.io.InputStream

/**
 * Loads the app's definition from its asset into the AppManager and reports the status on its
 * statusFlow.
 */
class AppLoadTask(val value: Any?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException unless the task was built with an AppManager.
        val appManager = value as AppManager
        val statusFlow = appManager.statusFlow

        statusFlow.emit(DownloadStatus.STARTED)

        val profileInstaller = appManager.profileInstaller
        if (profileInstaller != null) {
            val activity: Context = appManager.requireContext()
            // An IOException from opening the asset is printed and turned into null, so it ends in
            // FAILURE rather than propagating.
            val inputStream: InputStream? = try {
                activity.assets.open("asap_demo_app.platform")
            } catch (ignored: IOException) {
                ignored.printStackTrace()
                null
            }
            if (inputStream != null) {
                // use closes the stream once loading and the success emit finish, even if either
                // throws.
                inputStream.use {
                    // Load the app
                    appManager.loadApp(appManager.requireContext(), inputStream)
                    // Runs after loadApp because it reads currentApp's notification settings,
                    // which are null before an app is loaded.
                    NotificationUtils.initializeNotificationSystem(
                        appManager.requireContext(),
                        appManager.currentApp?.notification
                    )

                    // Emit a success status
                    statusFlow.emit(DownloadStatus.SUCCESS)
                }
            } else {
                statusFlow.emit(DownloadStatus.FAILURE)
            }
        } else {
            statusFlow.emit(DownloadStatus.FAILURE)
        }
    }
}
