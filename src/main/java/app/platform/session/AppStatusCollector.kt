package app.platform.session

import com.zoho.platform.base.manager.DownloadStatus
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the app's load status for AppViewModel (the kind 1 of the merged PlatformActionHandler):
 * on SUCCESS the loaded app becomes the view model's app and is started.
 */
internal class AppStatusCollector(private val target: AppViewModel) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value == DownloadStatus.SUCCESS) {
            // appState is set even when currentApp is null; loadApp runs only for a
            // non-null app.
            target.appState.value = target.sessionHolder?.currentApp
            val app = target.sessionHolder?.currentApp
            if (app != null) target.loadApp(app)
        }
    }
}
