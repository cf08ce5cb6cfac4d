/*
 * Base binder for a paged list of community users, where subclasses supply the fetch through
 * triggerDataFetch. getZPlatformListData replays the rows already in currentListData on a
 * non-load-more request. Otherwise it fetches, turns each user into a row keyed by its id, appends
 * the rows to currentListData, advances fromIdx by 25 and enables load-more unless the page was
 * the last. Tapping a row or its info serializes the user with gson and starts navigation carrying
 * that JSON. initialize disables search, sets the empty-state images and renders three segments.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPUser
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

abstract class CommunityUsersBinder(c: Context, currentModuleId: String) :
    ZDPortalListBinder(c, currentModuleId) {
    var communityRepository: CommunityAPIRepo = CommunityAPIRepo.getInstance(c)
    var usersList: List<ASAPUser> = emptyList()

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        // The base class handles every action first, and this when only adds navigation for the
        // two tap actions.
        super.doPerform(actionKey, data)
        when (actionKey) {
            "onInfoClick","onItemClick" -> {
                // The safe cast yields null for a row whose data is not an ASAPUser, and that null
                // is what gets serialized.
                val user = (data as ZPlatformContentPatternData).data as? ASAPUser
                navHandler?.startNavigation(
                    ZPlatformNavigationData.invoke().add()
                        .passData(Bundle().apply {
                            putString("userData", gson.toJson(user))
                        })
                        .build())
            }
        }

    }

    /**
     * This is the page step that is added to fromIdx after every fetched page.
     */
    override fun getLoadMoreOffset(): Int {
        return 25
    }

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        nextPageUrl: String?,
        loadMore: Boolean
    ) {
        // A fresh request with rows already held skips the fetch, redelivers the held rows and
        // turns load-more off.
        if(!loadMore && currentListData.isNotEmpty()){
            onListLoaded()
            onListSuccess(currentListData)
            uiHandler?.enableLoadMore(false)
            return
        }
        // On success, rows are delivered before onListLoaded runs. Failures go to
        // CommunityUsersFailureCallback together with the caller's onFail.
        triggerDataFetch(
            onSuccess = { zmsUsers, isLastPage ->
                onListSuccess(getPlatformListData(zmsUsers, isLastPage))
                onListLoaded()
            },
            onFailure = CommunityUsersFailureCallback(this, onFail)
        )
    }

    private fun getPlatformListData(users: List<ASAPUser>?, isLastPage: Boolean): ArrayList<ZPlatformContentPatternData> {
        val rows = ArrayList<ZPlatformContentPatternData>()
        // A null user list gives no rows, but fromIdx still advances and load-more is still set.
        users?.forEach { rows.add(ZPlatformContentPatternData(it.id, it)) }
        currentListData.addAll(rows)
        // fromIdx grows by 25 per page regardless of how many users came back. For example, a
        // first page of 10 users with isLastPage false moves fromIdx from its start by 25 and
        // keeps load-more enabled.
        fromIdx += getLoadMoreOffset()
        uiHandler?.enableLoadMore(!isLastPage)
        return rows
    }

    /**
     * Hook that runs once the list is shown, fetched or reused; it does nothing by default.
     */
    open fun onListLoaded(){

    }

    /**
     * Implementations call onSuccess with the users, possibly null, and whether this is the last
     * page, or call onFailure with the error.
     */
    abstract fun triggerDataFetch(onSuccess: (List<ASAPUser>?, Boolean) -> Unit, onFailure: (ZDPortalException) -> Unit)

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>,
    ): ArrayList<ZPlatformViewData> {
        // A row whose data is not an ASAPUser is bound with null.
        zdpCommonUtil.bindParticipantsListItem(data.data as? ASAPUser, items)
        return items
    }

    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(bundle, onSuccess, onFail, listUIHandler, navigationHandler)
        // These run after super.initialize, so they replace any values the base class assigned.
        isSearchAvailale = false
        noDataErrorImg = R.drawable.zdp_ic_no_users_error
        noDataErrorImgDark = R.drawable.zdp_ic_no_users_error_night
        noDataErrorDescRes = ""
        uiHandler?.renderSegmentUI(ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPSegmentType.listItem)
        uiHandler?.renderSegmentUI(ZPSegmentType.bottomNavigationBar)
    }

    /**
     * Retry refreshes the list through the UI handler rather than calling the fetch directly.
     */
    override fun retryAction() {
        uiHandler?.refresh()
    }

}
