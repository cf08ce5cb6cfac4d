/*
 * Lists the participants of one topic, either as a short preview fetched 5 at a time that shows
 * only avatars, or as a full list fetched 25 at a time with the base class's rendering. initialize
 * reports success at once and renders the listItem segment; the base class's fetch then calls
 * triggerDataFetch with the current fromIdx. The "zpFollowersClicked" action navigates with the
 * topic id and a title, and refresh restarts paging from index 1.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPUser
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

class CommunityParticipantsBinder(
    var c: Context,
    var topicId: String,
    var isFullList: Boolean = false,
    var onArticleClicked: () -> Unit = {},
    var onParticipantsLoaded: () -> Unit = {}
) : CommunityUsersBinder(c,ZDPCommonConstants.COMMUNITY_ID){

    // Full-list mode with a no-op click callback and the default loaded callback.
    constructor(c: Context, topicId: String) : this(c, topicId, true, {})

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)
        // Reports success before any data arrives; the participants load once the listItem segment
        // renders.
        onSuccess()
        uiHandler?.renderSegmentUI(ZPSegmentType.listItem)
    }

    // Runs the host's callback after the base class has handled the loaded list.
    override fun onListLoaded() {
        super.onListLoaded()
        onParticipantsLoaded()
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        // Any other action key is handled by super alone.
        if (actionKey == "zpFollowersClicked"){
            onArticleClicked()
            triggerAnEvent(ZDPEvents.EventName.COMMUNITY_PARTICIPANTS_CLICK,ZDPEvents.EventScreen.TOPIC_DETAIL)
            navHandler?.startNavigation(ZPlatformNavigationData.Builder().add().passData(Bundle().apply {
                putString("topicId",topicId)
                putString("screenTitle",deskCommonUtil.getString(context, R.string.DeskPortal_Community_Title_participants))
            }).build())
        }
    }

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        // The preview mode binds only the avatar; all other views in the row are left as given.
        if (isFullList){
            return super.bindListItem(data, items)
        }
        val user = data.data as? ASAPUser
        user?.also {
            // The placeholder comes from the user's name. Rows whose data is not an ASAPUser are
            // returned unchanged.
            items.firstOrNull { it.key == "zpUserImage" }?.setImageData(placeHolderText = deskCommonUtil.getPlaceHolderText(user.name),photoURL = user.photoURL)
        }
        return items
    }

    // Resets the page index and clears the held rows before refreshing, so the reload starts from
    // the first page instead of appending.
    fun refresh(){
        fromIdx = 1
        currentListData.clear()
        uiHandler?.refresh()
    }

    override fun triggerDataFetch(
        onSuccess: (List<ASAPUser>?, Boolean) -> Unit,
        onFailure: (ZDPortalException) -> Unit
    ) {
        // Page size is 25 in full-list mode and 5 in the preview.
        communityRepository.getTopicParticipants(topicId,fromIdx, if (isFullList) 25 else 5,onSuccess,onFailure)
    }
}
