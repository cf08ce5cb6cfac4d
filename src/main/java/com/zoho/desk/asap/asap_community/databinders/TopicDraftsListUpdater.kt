/*
 * Applies a page of draft topics to the drafts list binder. Each topic is wrapped in content
 * pattern data keyed by its id. The binder's list, total count and paging index are then updated,
 * and the new page goes to the callback. Last, load-more is toggled and the title is refreshed
 * with the total count.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.response.DeskTopicsList
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.common.R as CommonR
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class TopicDraftsListUpdater(private val binder: TopicDraftsListBinder, private val callback: (ArrayList<ZPlatformContentPatternData>) -> Unit) : (DeskTopicsList, Boolean) -> Unit {
    override fun invoke(topicsList: DeskTopicsList, isLoadMoreAvailable: Boolean) {
        binder.isLoadMoreAvailable = isLoadMoreAvailable
        val drafts = ArrayList<ZPlatformContentPatternData>()
        topicsList.data.forEach {
            drafts.add(ZPlatformContentPatternData(it.id, it))
        }
        // A fromIdx of 1 marks the first page, so the old list is replaced instead of appended to.
        if(binder.fromIdx == 1) {
            binder.currentListData.clear()
        }
        binder.currentListData.addAll(drafts)
        binder.totalCount = topicsList.getCount()
        // The start index moves forward by the page size: from 1 with 10 drafts, the next fetch
        // starts at 11.
        binder.fromIdx += topicsList.data.size
        // Only the new page is passed to the callback, not the whole accumulated list.
        callback.invoke(drafts)
        binder.uiHandler?.enableLoadMore(binder.isLoadMoreAvailable)
        // The title is rebuilt on every page using the count reported by the latest response.
        binder.screenTitleView?.let {
            binder.uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar, it.apply { setData(binder.deskCommonUtil.getString(binder.context, R.string.DeskPortal_Community_Title_draft, R.string.DeskPortal_Community_Title_draft, CommonR.string.DeskPortal_Label_draft, binder.totalCount.toString())) })
        }
        return Unit
    }
}
