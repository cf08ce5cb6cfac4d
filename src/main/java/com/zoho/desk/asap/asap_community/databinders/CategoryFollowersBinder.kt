package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPUser
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

/**
 * Shows the followers of a single community category, passed in as "communityCategId".
 */
class CategoryFollowersBinder(c: Context) : CommunityUsersBinder(c,ZDPCommonConstants.COMMUNITY_ID){

    private var categId: String = "-1"

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        // Falls back to "-1" when the arguments are null or hold no category id, so the fetch
        // always has an id to send. Read first: the base's listItem render starts the fetch.
        categId = arguments?.getString("communityCategId","-1") ?: "-1"
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)

    }

    override fun triggerDataFetch(
        onSuccess: (List<ASAPUser>?, Boolean) -> Unit,
        onFailure: (ZDPortalException) -> Unit
    ) {
        // Set on every fetch. The description is cleared so the empty state shows only the
        // no-followers header.
        noDataErrorHeaderRes = R.string.DeskPortal_Errormsg_no_followers
        noDataErrorDescRes = ""
        communityRepository.getCategoryFollowers(categId,fromIdx,onSuccess,onFailure)
    }
}
