/*
 * Shows the owner's search segment on every call and ignores the Boolean, so true and false act
 * alike.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class SearchSegmentLambda2(private val owner: BaseScreenFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        owner.showSegment(ZPlatformUIProtoConstants.ZPSegmentType.search)
    }
}
