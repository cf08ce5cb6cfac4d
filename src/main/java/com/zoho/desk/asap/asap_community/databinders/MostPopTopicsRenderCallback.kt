/*
 * Forwards a fetched page of topics and its two flags to
 * MostPopDisTopicsListBinder.convertDataAndRenderList, together with the list success callback.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

/**
 * Success callback of MostPopDisTopicsListBinder's most popular / most discussed topics fetch.
 */
class MostPopTopicsRenderCallback(
    val binder: MostPopDisTopicsListBinder,
    val onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit
) : (List<TopicEntity>?, Boolean, Boolean) -> Unit {

    override fun invoke(p1: List<TopicEntity>?, p2: Boolean, p3: Boolean) {
                // Casting to a non-null List throws when p1 is null, so a null topic list ends in
                // an exception rather than an empty render.
                val uiList = p1 as List<TopicEntity>
                val checkSync = p2
                val setTotalLoaded = p3
                binder.convertDataAndRenderList(uiList, onListSuccess, checkSync, setTotalLoaded)
    }
}
