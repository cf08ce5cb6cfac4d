/*
 * Builds the user dashboard card that shows a community user's points, badges and level, plus
 * nested score-board and badge lists. initialize must run first: it reads the user id from the
 * "userData" argument, and both nested list binders assert that id non-null.
 * getZPlatformHeaderData then requests the user's game achievements, and UserStateCallback stores
 * the result on the binder and hands pattern data keyed "userDashboard" to the platform. The
 * points and badges card holders are hidden by bindItems and kept as fields so the callback can
 * reveal them, which only reaches holders bindItems has already captured.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.response.ASAPGameAchievement
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.common.databinders.ZDPortalDetailsBinder
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

internal class UserDashboardBinder(c: Context) :ZDPortalDetailsBinder(c) {

    private val communityAPIRepo : CommunityAPIRepo = CommunityAPIRepo.getInstance(c)
    /**
     * Null until the achievements request succeeds; until then the counts bind as null and the
     * level falls back to its fixed text.
     */
    var userAchievement : ASAPGameAchievement? = null
    /**
     * Read from the "userData" argument as a plain id string; stays null when the argument is
     * absent.
     */
    private var userId : String ? = null
    /**
     * Captured in bindItems, where it is hidden, so UserStateCallback can unhide it later.
     */
    var userBadgesHolder : ZPlatformViewData? = null
    var userPointsHolder : ZPlatformViewData? = null
    override fun bindItems(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        // Keys not listed below pass through untouched, and the same list is returned.
        items.forEach { viewData ->
            when(viewData.key){
                "infoCardHeader" -> {
                    viewData.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Community_Label_dashboard))
                }
                "zpBadgeCount" -> {
                    viewData.setData(userAchievement?.badgeCount)
                }
                "zpBadgeLabel" -> {
                    viewData.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Community_Label_badges))
                }
                "zpBadgesIcon" -> {
                    viewData.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_user_badges))
                }
                "zpPointCount" -> {
                    // Points go through getFormattedCount even when no achievement is loaded yet,
                    // so that call then receives null.
                    viewData.setData(deskCommonUtil.getFormattedCount(userAchievement?.points))
                }
                "zpPointLabel" -> {
                    viewData.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Community_Label_points))
                }
                "zpPointsIcon" -> {
                    viewData.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_points))
                }
                "zpPointsListItem" -> {
                    // Throws on the !! when initialize found no id; this points list passes 1 to
                    // DashboardItemHandler, while the badge list below passes 0.
                    ScoreBoardListBinder(context, userId!!, DashboardItemHandler(this, 1)).also {
                        viewData.setListDataBridge(it)
                    }
                }
                "zpBadgesHeader" -> {
                    viewData.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Community_Label_badges))
                }
                "dashboardBadgeItem" -> {
                    BadgeListBinder(context, userId!!, DashboardItemHandler(this, 0)).also {
                        viewData.setListDataBridge(it)
                    }
                }
                "zpLevelIcon" -> {
                    viewData.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_user_level))
                }
                "zpLevelCount" -> {
                    // A null achievement, a null level or an empty name all give "0 Labs";
                    // otherwise the level name is shown as is.
                    val levelVal = if (userAchievement?.level?.name.isNullOrEmpty().not()){
                        userAchievement?.level?.name
                    }else {
                        "0 Labs"
                    }
                    viewData.setData(levelVal)
                }
                "zpLevelLabel" -> {
                    viewData.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Community_Label_level))
                }
                "zpPointHeader" -> {
                    viewData.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Community_Label_points))
                }
                "dashboardPointsCardHolder" -> {
                    // Both holders start hidden on every bind, so a bind that runs after the
                    // callback hides them again.
                    viewData.isHide = true
                    userPointsHolder = viewData
                }
                "dashboardBadgesCardHolder" -> {
                    viewData.isHide = true
                    userBadgesHolder = viewData
                }
            }
        }
        return items
    }

    override fun getZPlatformHeaderData(onHeaderSuccess: (data: ZPlatformContentPatternData) -> Unit, onFail: (type: ZPUIStateType) -> Unit) {
        // userId is sent as is, possibly null; separate UserStateCallback instances wrap the
        // success and failure lambdas and are told apart by kind.
        communityAPIRepo.getUserGameAchievements(userId, UserStateCallback(this, onHeaderSuccess, UserStateCallback.KIND_HEADER_SUCCESS), UserStateCallback(this, onFail, UserStateCallback.KIND_FAILURE))
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (type: ZPUIStateType) -> Unit,
        detailUIHandler: ZPlatformOnDetailUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, detailUIHandler, navigationHandler)
        userId = arguments?.getString("userData")
        // Only the container segment is rendered for this page.
        uiHandler?.renderSegmentUI(ZPSegmentType.container)
    }

    /**
     * Result callback of the achievements request; [kind] tells whether [c] is the header success
     * callback or the failure callback.
     */
    private class UserStateCallback(private val binder: UserDashboardBinder, val c : Function1<*, Unit>, val kind :Int)  : Function1<Any?, Unit>{
        @Suppress("UNCHECKED_CAST")
        override fun invoke(p1: Any?) {
            when(kind){
                // The failure payload is ignored and always reported as dataError.
                KIND_FAILURE -> {
                    (c as (ZPUIStateType) -> Unit)(ZPUIStateType.dataError)
                }
                else -> {
                    // Any kind other than KIND_FAILURE counts as success, and p1 must then be an
                    // ASAPGameAchievement or the cast throws.
                    val result = p1 as ASAPGameAchievement
                    binder.userAchievement = result
                    // Both must be non-empty to reveal the cards: points "120" with badgeCount ""
                    // keeps both holders hidden.
                    if(result.points.isNullOrEmpty().not() && result.badgeCount.isNullOrEmpty().not()){
                        binder.userPointsHolder?.isHide = false
                        binder.userBadgesHolder?.isHide = false
                    }
                    (c as (ZPlatformContentPatternData) -> Unit)(ZPlatformContentPatternData("userDashboard", result))
                }
            }
        }

        companion object {
            const val KIND_HEADER_SUCCESS = 0
            const val KIND_FAILURE = 1
        }

    }


}
