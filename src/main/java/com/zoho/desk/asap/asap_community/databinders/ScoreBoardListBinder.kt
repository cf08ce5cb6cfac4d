/*
 * List binder that shows a user's scoreboard entries. initialize reports success at once.
 * getZPlatformListData asks the community repository for userId's scoreboard and passes the rows
 * on through ScoreBoardFetchCallback. bindListItem fills each row's cells from one ASAPScoreBoard
 * item.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.response.ASAPScoreBoard
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import kotlin.math.roundToLong

internal class ScoreBoardListBinder(c: Context, private val userId: String, val pointsCallback: DashboardItemHandler): ZDPortalListBinder(c) {

    /**
     * A single repository instance, obtained from the binder's context, is used for every
     * scoreboard request.
     */
    private val communityRepository = CommunityAPIRepo.getInstance(context)

    override fun initialize(bundle: Bundle?, onSuccess: (() -> Unit), onFail: ((ZPlatformUIProtoConstants.ZPUIStateType) -> Unit), listUIHandler: ZPlatformOnListUIHandler, navigationHandler: ZPlatformOnNavigationHandler) {
        super.initialize(bundle, onSuccess, onFail, listUIHandler, navigationHandler)
        // Nothing is loaded here. Success is reported right away, so the list then requests its
        // rows through getZPlatformListData.
        onSuccess.invoke()
    }

    override fun getZPlatformListData(
        onListSuccess: ((ArrayList<ZPlatformContentPatternData>) -> (Unit)),
        onFail: ((ZPlatformUIProtoConstants.ZPUIStateType) -> (Unit)),
        moduleName: String?,
        isLoadMore: Boolean
    ) {
        // Rows come back through ScoreBoardFetchCallback, which receives this binder and
        // onListSuccess.
        communityRepository.getScoreBoard(userId, ScoreBoardFetchCallback(this, onListSuccess), { })
    }

    
    /**
     * Cells are matched by key, and cells with any other key are returned unchanged. If the item
     * is null, the header and detail cells get null.
     */
    override fun bindListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        // For the points cell, pointsEarned is turned into a Double and rounded to the nearest
        // whole number before getFormattedCount. For example, 12.6 and 12.5 both become 13, and
        // 12.4 becomes 12.
        val scoreBoard = data.data as ASAPScoreBoard?
        items.forEach { cell ->
            when (cell.key) {
                "zpPointIcon" -> {
                    // The same points icon is used for every row.
                    cell.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_points))
                }
                "zpPointItemHeader" -> cell.setData(scoreBoard?.name)

                "zpPointItemDetail"-> cell.setData(scoreBoard?.description)

                "zpPoints" -> cell.setData(deskCommonUtil.getFormattedCount(scoreBoard?.pointsEarned?.toDouble()!!.roundToLong().toString())
                )
            }
        }
        return items
    }


}
