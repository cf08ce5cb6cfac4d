package app.platform.session

import com.zoho.platform.base.manager.DownloadStatus
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the app's load status for AppViewModel:
 * on SUCCESS the loaded app becomes the view model's app and is started, once: the app loads again for each view that
 * opens it (and for a recreated one, whose view model is kept), and a view already started keeps its screens.
 */
internal class AppStatusCollector(private val target: AppViewModel) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value == DownloadStatus.SUCCESS && target.appState.value == null) {
            // appState is set even when currentApp is null; loadApp runs only for a
            // non-null app.
            target.appState.value = target.sessionHolder?.currentApp
            val app = target.sessionHolder?.currentApp
            if (app != null) target.loadApp(app)
        }
    }
}
