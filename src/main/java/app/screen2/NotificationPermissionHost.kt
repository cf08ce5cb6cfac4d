package app.screen2

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.platform.session.AppViewModel
import kotlinx.coroutines.CompletableDeferred

/**
 * The notification permission requester of the shown screen (NotificationPermissionRequesterImpl over
 * a permission launcher, handed to the view model). The requests waiting for the system dialog share one
 * list; its answer completes them all, and so does a denial when the screen leaves.
 */
@Composable
internal fun NotificationPermissionHost(appViewModel: AppViewModel) {
    val context = LocalContext.current
    val permissionCallbacks = remember { ArrayList<Any?>() }
    val answer: (Boolean) -> Unit = { granted ->
        @Suppress("UNCHECKED_CAST")
        (permissionCallbacks.toList() as List<CompletableDeferred<Boolean>>).forEach { it.complete(granted) }
        permissionCallbacks.clear()
    }
    val launcher = rememberLauncherForActivityResult(remember { ActivityResultContracts.RequestPermission() }, answer)
    val requester = remember(context, launcher) { NotificationPermissionRequesterImpl(context, permissionCallbacks, launcher) }
    DisposableEffect(appViewModel, requester) {
        appViewModel.permissionRequester = requester
        onDispose {
            if (appViewModel.permissionRequester === requester) appViewModel.permissionRequester = null
            answer(false)
        }
    }
}
