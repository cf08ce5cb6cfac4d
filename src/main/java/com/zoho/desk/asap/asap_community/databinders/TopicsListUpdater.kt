/*
 * Renders one page of topics on TopicsListBinder by hiding the toolbar progress and then passing
 * the topics and both flags to convertDataAndRenderList.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

/**
 * A page of topics for TopicsListBinder, rendered into the list.
 */
internal class TopicsListUpdater(
    private val binder: TopicsListBinder,
    private val onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit
) : (List<TopicEntity>?, Boolean, Boolean) -> Unit {

    override fun invoke(p1: List<TopicEntity>?, p2: Boolean, p3: Boolean) {
        // A null page renders as an empty list. Unlike search results, there is no check against
        // the current search string.
        val uiList = p1 ?: emptyList()
        val checkSync = p2
        val setTotalLoaded = p3
        val holder = binder
        holder.showHideToolbarProgress(false)
        holder.convertDataAndRenderList(uiList, onListSuccess, checkSync, setTotalLoaded)
    }
}
