/*
 * Handles a failed category fetch. It sets the parent result communityPasson to false and fills in
 * the no-data and server-error messages. It then reports the failure through invokeOnFail with the
 * UI-state callback.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.os.Bundle
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.common.R as CommonR
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class CategoriesListFailureHandler(private val binder: CategoriesListBinder, private val callback: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit) : (ZDPortalException) -> Unit  {
    override fun invoke(e: ZDPortalException) {
        binder.navHandler?.setParentResult("communityPasson", Bundle().apply {
            putBoolean("communityPasson",false)
        })
        binder.noDataErrorHeaderRes = CommonR.string.DeskPortal_errormsg_no_categories
        binder.noDataErrorDescRes = ""
        binder.serverErrorHeaderRes = R.string.DeskPortal_Errormsg_category_fetch_failed
        binder.serverErrorDescRes = binder.deskCommonUtil.getString(binder.context, CommonR.string.DeskPortal_errormsg_try_again)
        // When the list already has data and the error code is 101, invokeOnFail gets a third
        // argument of true and the current list is kept; in every other case the list is cleared
        // first.
        if(binder.listHasData && 101 == e.errorCode) {
            binder.invokeOnFail(callback, e, true)
        } else {
            binder.currentListData.clear()
            binder.invokeOnFail(callback, e)
        }
    }
}
