package com.zoho.desk.asap.repositorys

import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPWidget
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.asap.entities.ZDPWidgetEntity

/**
 * The home page's widgets from the server (HomeWidgetsSyncCallback): they replace the stored
 * widgets, then each widget's content and the recent tickets are fetched in the same group. The
 * group is left once for this request.
 */
internal class WidgetsListDownloadCallback(
    private val group: ASAPDispatcherGroup,
    private val repository: HomeWidgetRepository
) : ZDPortalCallback.WidgetsListCallback {

    override fun onWidgetsListDownloaded(widgets: List<ASAPWidget>) {
        val entities: List<ZDPWidgetEntity> = repository.gson.fromJson(repository.gson.toJson(widgets),
            object : TypeToken<List<ZDPWidgetEntity>>() {}.type)
        val dao = repository.homeDatabase.getHomeDao()
        dao.deleteAllWidgets()
        dao.insertWidgets(entities)
        for (widget in entities) {
            repository.fetchWidgetData(widget, group)
        }
        repository.fetchMyTickets(group)
        group.leave()
    }

    override fun onException(exception: ZDPortalException) {
        group.leave()
    }
}
