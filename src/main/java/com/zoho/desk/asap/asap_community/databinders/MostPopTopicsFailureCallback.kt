/*
 * Adapts a failed fetch into a call to MostPopDisTopicsListBinder.handleOnFailure, which receives
 * the exception and both stored callbacks unchanged.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * Failure callback of MostPopDisTopicsListBinder's most popular / most discussed topics fetch.
 */
class MostPopTopicsFailureCallback(
    val target: MostPopDisTopicsListBinder,
    val extra: (ArrayList<ZPlatformContentPatternData>) -> Unit,
    val extra2: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
) : (ZDPortalException) -> Unit {

    /**
     * Nothing is decided here beyond forwarding, so what the failure shows depends wholly on
     * handleOnFailure.
     */
    override fun invoke(p1: ZDPortalException) {
                target.handleOnFailure(
                    p1,
                    extra,
                    extra2
                )
    }
}
