package com.zoho.desk.asap.repositorys

import com.zoho.desk.asap.api.ZDPortalAPI
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

/**
 * Home screen after the ASAP config sync: the widgets are fetched (or, once loaded, their content
 * refreshed) and the cards are built when every request of the group has finished.
 */
internal class HomeWidgetsSyncCallback(
    val target: HomeWidgetRepository,
    val extra: (ArrayList<ZPlatformContentPatternData>, Boolean) -> Unit,
    val onSyncFailed: () -> Unit
) : ZDPortalCallback.ASAPSyncCallback {

    override fun onASAPSyncSuccess() {
        val callback = extra
        val repository = target
        val group = ASAPDispatcherGroup()
        if (repository.widgetsLoaded) {
            repository.syncWidgets(group)
        } else {
            // enter is called before getWidgetsList starts, so the group counts the request before
            // notify is registered.
            group.enter()
            val params = HashMap<String, String>()
            params["page"] = "HOMEPAGE"
            ZDPortalAPI.getWidgetsList(WidgetsListDownloadCallback(group, repository), params)
        }
        // The load action is handed to the group after either branch, so it runs only once the
        // group has no pending entries.
        group.notify(DeferredLoadAction(repository, callback, 1))
    }

    override fun serverHitNeeded() {}

    override fun onException(exception: ZDPortalException?) {
        onSyncFailed()
    }
}
