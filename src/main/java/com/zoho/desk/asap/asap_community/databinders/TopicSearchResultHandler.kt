/*
 * Renders one page of topic search results on TopicsListBinder, hiding the toolbar progress first.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

/**
 * A page of topic search results for TopicsListBinder.
 */
internal class TopicSearchResultHandler(
    private val owner: TopicsListBinder,
    private val source: (ArrayList<ZPlatformContentPatternData>) -> Unit
) : (List<TopicEntity>?, Boolean, Boolean, String) -> Unit {

    override fun invoke(a0: List<TopicEntity>?, a1: Boolean, a2: Boolean, a3: String) {
        // A null result renders as an empty list.
        val data = a0 ?: emptyList()
        val isShowHeader = a1
        val isLastPage = a2
        val searchVal = a3
        val binder = owner
        binder.showHideToolbarProgress(false)
        // Results are dropped when their search string no longer matches the binder's current one,
        // so a late reply to an earlier query does not replace the list. The progress is hidden in
        // both cases.
        if (binder.searchString == searchVal) {
            binder.convertDataAndRenderList(
                data,
                source,
                isShowHeader,
                isLastPage
            )
        }
    }
}
