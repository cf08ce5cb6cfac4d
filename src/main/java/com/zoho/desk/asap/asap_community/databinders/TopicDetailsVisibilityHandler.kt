/*
 * Applies visibility and scroll updates for the topic details binder, chosen by mode. Mode 0 shows
 * or hides the show-more view according to the Boolean param and always unhides the sticky post
 * view. It sends whichever of those views exist in one container update. Other modes store a
 * numeric offset.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import kotlin.math.abs

internal class TopicDetailsVisibilityHandler(private val binder: TopicDetailsBinder, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when(mode) {
            0 -> {
                val isTopicAvailable = param as Boolean
                val ids = arrayListOf<ZPlatformViewData>()
                binder.showMoreViewData?.let {
                    it.isHide = !isTopicAvailable
                    ids.add(it)
                }
                binder.stickyPostViewData?.let {
                    it.isHide = false
                    ids.add(it)
                }
                binder.uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, ids)
            }
            else -> { (param as Number).toInt().also {
                // abs keeps the stored offset non-negative, so -120 and 120 both store 120; toInt
                // first drops any fraction.
                binder.webViewOffsetTop = abs(it)
            } }
        }
    }
}
