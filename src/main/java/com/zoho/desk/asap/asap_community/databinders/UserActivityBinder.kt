/*
 * Provides details-screen data for a user activity screen through ZDPortalDetailsBinder. Its
 * header-data override is the only member declared here.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import com.zoho.desk.asap.common.databinders.ZDPortalDetailsBinder
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class UserActivityBinder(c: Context) : ZDPortalDetailsBinder(c) {

    override fun getZPlatformHeaderData(
        onHeaderSuccess: (headerData: ZPlatformContentPatternData) -> Unit,
        onFail: (state: ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
    ) {
        TODO("Not yet implemented")
    }

}
