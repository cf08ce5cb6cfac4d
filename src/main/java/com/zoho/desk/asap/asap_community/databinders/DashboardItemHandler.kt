/*
 * Reveals one container on the user dashboard once its data has loaded. Kind 0 targets the badges
 * holder and any other kind targets the points holder. The chosen holder is unhidden and sent to
 * the UI as a container segment update; when that holder is null, nothing happens.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class DashboardItemHandler(
    private val binder: UserDashboardBinder,
    private val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            // The apply receiver is not used. The holder is read again through the binder at each
            // step.
            0 -> if (binder.userBadgesHolder != null) binder.userBadgesHolder!!.apply {
                binder.userBadgesHolder!!.isHide = false
                binder.uiHandler?.updateSegmentItemUI(
                    ZPlatformUIProtoConstants.ZPSegmentType.container, binder.userBadgesHolder!!
                )
            }
            else -> if (binder.userPointsHolder != null) binder.userPointsHolder!!.apply {
                binder.userPointsHolder!!.isHide = false
                binder.uiHandler?.updateSegmentItemUI(
                    ZPlatformUIProtoConstants.ZPSegmentType.container, binder.userPointsHolder!!
                )
            }
        }
    }
}
