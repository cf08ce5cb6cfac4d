/*
 * Error callback for a failed portal request. It sets the add/edit-topic binder's empty-state
 * description, label and light and dark images to the locked-category versions, then reports the
 * exception through the common fail handler with onResult.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.common.utils.ZDPCommonUtil
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class LockedCategoryErrorHandler(private val binder: AddEditTopicBinder, private val onResult: ((ZPlatformUIProtoConstants.ZPUIStateType) -> (Unit))): Function1<ZDPortalException, kotlin.Unit> {

    override fun invoke(it: ZDPortalException) {
        binder.noDataErrorDesc = binder.deskCommonUtil.getString(binder.context, R.string.DeskPortal_Label_locked_category_error_description)
        binder.noDataErrorRes = R.string.DeskPortal_Label_locked_category_error_label
        binder.noDataErrorImg = R.drawable.zdp_ic_locked_category_error
        binder.noDataErrorImgDark = R.drawable.zdp_ic_locked_category_error_night
        // The fields are set before the failure is reported, so the failure state that onResult
        // shows uses the locked-category texts and images.
        ZDPCommonUtil.getInstance(binder.context).invokeOnFail(onResult, it, false)
    }

}
