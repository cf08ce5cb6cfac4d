/*
 * Drives a community user's profile screen: a header with photo, name, label and membership age, a
 * follow toggle in the top bar, and two pages for dashboard and activity. initialize must come
 * first, since it parses the user JSON from the "userData" argument, decides whether following is
 * allowed and renders the four segments before reporting success. getZPlatformHeaderData then
 * loads the community user and, when allowed, the follow state, while bindTopNavigation captures
 * the follow views that updateFollow later redraws. The pages receive only the user id under the
 * same "userData" key.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.response.ASAPCommunityUser
import com.zoho.desk.asap.api.response.ASAPUser
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.databinders.ZDPortalDetailsBinder
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPageContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

internal class UserDashboardParentBinder(c : Context) : ZDPortalDetailsBinder(c) {

    /**
     * Never assigned in this class; bindItems reads its joining time and hides that item while it
     * is null.
     */
    internal var communityUser : ASAPCommunityUser? = null
    private val communityAPIRepo : CommunityAPIRepo = CommunityAPIRepo.getInstance(c)
    private var userData : ASAPUser? = null
    /**
     * Set by bindTopNavigation; updateFollow does nothing until both follow views are captured.
     */
    private var followLabelView: ZPlatformViewData? = null
    private var followIconView: ZPlatformViewData? = null
    /**
     * True only for a signed-in viewer on a profile whose id differs from the current user's id;
     * decided once in initialize.
     */
    private var canShowFollowOption : Boolean = false
    internal var isFollowing: Boolean = false
    /**
     * Set when a follow request is sent; while it is true, further follow taps are ignored.
     */
    internal var isFollowApiTriggered: Boolean = false


    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        when(actionKey){
            "onFollowClick" -> {
                if(!isFollowApiTriggered){
                    // Flips the state and redraws the icon before the request, so the toggle shows
                    // at once and the new value is what gets sent.
                    isFollowing = !isFollowing
                    updateFollow()
                    isFollowApiTriggered = true
                    // The id may be null here, and it is passed on as is.
                    communityAPIRepo.followUnFollowCommunityUser(userData?.id,isFollowing, FollowToastAction(this), UserDashboardFollowHandler(this, 1))
                }
            }
        }
    }

    internal fun updateFollow(){
        // Checks both views but redraws and pushes only the icon to the top navigation bar.
        if(followIconView != null && followLabelView != null){
            followIconView?.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context, if (isFollowing) R.drawable.zdp_ic_select else R.drawable.zdp_ic_add))
            uiHandler?.updateSegmentItemUI(ZPSegmentType.topNavigationBar, listOf(followIconView!!))
        }
    }

    override fun bindItems(
            data: ZPlatformContentPatternData,
            items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        items.forEach { viewData ->
            when(viewData.key){
                "zpContributorImage" -> {
                    val name = userData?.photoURL
                    // The placeholder text comes from the user's name and the image from the photo
                    // URL held in name.
                    viewData.setImageData(placeHolderText = deskCommonUtil.getPlaceHolderText(userData?.name) , photoURL = name)
                }
                "zpContributorName" -> {
                    viewData.setData(userData?.name)
                }
                "zpMemberStartTime" -> {
                    // A missing community user or joining time hides the item; otherwise it shows
                    // the member-since text with the year count from calculateYearElapsed.
                    communityUser?.joiningTime?.also {
                       viewData.setData(deskCommonUtil.getString(context, com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_member_since, deskCommonUtil.calculateYearElapsed(context, it).toString()))?:run {
                           viewData.isHide = true
                       }
                    }?: kotlin.run {
                        viewData.isHide = true
                    }
                }
                "zpContributorLabel" -> {
                    // Hidden only when the label name is null; an empty name stays visible.
                    viewData.isHide = userData?.label?.name == null
                    viewData.setData(userData?.label?.name)
                }
            }
        }
        return items
    }

    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        // When super returns null nothing is captured and null is returned, leaving updateFollow
        // inactive.
        return super.bindTopNavigation(items)?.also {
            it.forEach { viewData ->
                when (viewData.key) {
                    "zpfollowicon" -> {
                        followIconView = viewData
                        // Both follow views are hidden unless canShowFollowOption; the icon shows
                        // the select drawable while following and the add drawable otherwise.
                        viewData.isHide = !canShowFollowOption
                        viewData.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context, if (isFollowing) R.drawable.zdp_ic_select else R.drawable.zdp_ic_add))
                    }
                    "zpfollowlabel" -> {
                        followLabelView = viewData
                        viewData.isHide = !canShowFollowOption
                    }
                }
            }
        }
    }

    override fun getZPlatformHeaderData(onHeaderSuccess: (data: ZPlatformContentPatternData) -> Unit, onFail: (type: ZPUIStateType) -> Unit) {
        // Without a user id no request is made, so neither onHeaderSuccess nor onFail is called
        // from here.
        userData?.id?.also {
            communityAPIRepo.getCommunityUser(it, UserDashboardResultHandler(this, onHeaderSuccess, 1), UserDashboardResultHandler(this, onFail, 0))
        }
        // The follow-state request runs apart from the id check above, with userData?.id passed as
        // is.
        if(canShowFollowOption){
            communityAPIRepo.isFollowing(userData?.id, UserDashboardFollowHandler(this, 0))
        }
    }

    override fun getZPlatformViewPagerData(
        recordId: String,
        fieldName: String
    ): ArrayList<ZPlatformPageContentPatternData>? {
        // One bundle is shared by both pages; it carries the plain id, not the JSON that
        // initialize received under the same key.
        val bundle = Bundle()
        bundle.putString("userData", userData?.id)
        return arrayListOf(
            ZPlatformPageContentPatternData(
                SCREEN_DASHBOARD,
                "communityDashboardScreen",
                bundle,
                deskCommonUtil.getString(
                    context,
                    com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_Label_dashboard
                )
            ),
            ZPlatformPageContentPatternData(
                SCREEN_ACTIVITY,
                "communityActivityScreen",
                bundle,
                deskCommonUtil.getString(
                    context,
                    com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_Label_activity
                )
            )
        )
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (type: ZPUIStateType) -> Unit,
        detailUIHandler: ZPlatformOnDetailUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, detailUIHandler, navigationHandler)
        screenTitle = (deskCommonUtil.getString(context, com.zoho.desk.asap.asap_community.R.string.DeskPortal_Title_profile))
        arguments?.getString("userData")?.let {
            userData = gson.fromJson(it, ASAPUser::class.java)
        }
        // Must follow the parse above, since it compares the parsed id with the current user's id.
        canShowFollowOption = prefUtil.isUserSignedIn().let { it && userData?.id != prefUtil.getCurrentUserID() }
        uiHandler?.renderSegmentUI(ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPSegmentType.collapsingHeader)
        uiHandler?.renderSegmentUI(ZPSegmentType.container)
        uiHandler?.renderSegmentUI(ZPSegmentType.bottomNavigationBar)
        // Success is reported right away, before any header data is loaded.
        onSuccess.invoke()
    }


    override fun retryAction() {
        super.retryAction()
        // After the base retry handling, the whole UI is refreshed.
        uiHandler?.refresh()
    }

    private companion object {
        const val SCREEN_DASHBOARD = "dashboard"
        const val SCREEN_ACTIVITY = "activity"
    }
}
