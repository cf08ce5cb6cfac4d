/*
 * Hands a failed topics fetch to TopicsListBinder.handleOnFailure, together with the list callback
 * and the UI state callback it was built with.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

/**
 * A failed topics fetch of TopicsListBinder, handed to its failure handling.
 */
internal class TopicsListFailureHandler(
    private val target: TopicsListBinder,
    private val extra: (ArrayList<ZPlatformContentPatternData>) -> Unit,
    private val extra2: (ZPUIStateType) -> Unit
) : (ZDPortalException) -> Unit {

    /**
     * This is the same forwarding as the most-popular failure callback, but it is bound to
     * TopicsListBinder and kept internal.
     */
    override fun invoke(p1: ZDPortalException) {
        target.handleOnFailure(
            p1,
            extra,
            extra2
        )
    }
}
