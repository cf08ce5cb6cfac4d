/*
 * Drives a topic list of most popular or most discussed topics. initialize reads the list type and
 * screen title from the arguments, renders the navigation bars and list segments, and subscribes
 * to navigation results. getZPlatformListData returns the rows already held on a fresh load.
 * Otherwise it requests pages of 25 from the repository, and MostPopTopicsRenderCallback and
 * MostPopTopicsFailureCallback handle the reply.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * EmptyUnitCallback.ZERO is passed to the base class as its action handler.
 */
class MostPopDisTopicsListBinder(c: Context) : TopicListBinder(c, EmptyUnitCallback.ZERO) {

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)
        // A missing "listType" or "screenTitle" key leaves the current value unchanged.
        arguments?.apply {
            getString("listType")?.let { listType = it }
        }
        arguments?.apply {
            getString("screenTitle")?.let { screenTitle = it }
        }

        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
        navHandler?.subscribeForResult("addTopicRes")

        // The COMMUNITY_ID result subscription exists only when search is enabled.
        if (isSearchEnabled) {
            navHandler?.subscribeForResult(ZDPCommonConstants.COMMUNITY_ID)
        }
    }

    override fun getZPlatformListData(onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit, onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit, search: String?, isLoadMore: Boolean) {
        val currentList = currentListData
        // A fresh load that already has rows returns them without a network request.
        if(!isLoadMore && currentList.isNotEmpty()){
            onListSuccess(currentList)
        } else if(!isLoadMore || (isLoadMore && isLoadMoreAvailable)) {
            communityRepository.getMostPopDisTopics(
                null,
                listType ?: "mostDiscussedTopics",
                fromIdx,
                25,
                MostPopTopicsRenderCallback(this, onListSuccess),
                MostPopTopicsFailureCallback(this, onListSuccess, onFail)
            )
        }
    }
}
