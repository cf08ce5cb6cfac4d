package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * Shows a comment's content row once its web view has loaded (TopicCommentsListBinder).
 */
class CommentContentLoadedAction(
    val receiver: ZPlatformViewData,
    val argument: TopicCommentsListBinder
) : () -> Unit {

    override fun invoke() {
                // The data is un-hidden before it is pushed, so the list item becomes visible.
                // Nothing is pushed when there is no UI handler.
                var hideData = receiver
                hideData.isHide = false
                var zPlatformOnListUIHandler = (argument).uiHandler
                if (zPlatformOnListUIHandler != null) {
                    zPlatformOnListUIHandler.updateSegmentItemUI(
                        ZPlatformUIProtoConstants.ZPSegmentType.listItem,
                        hideData
                    )
                }
    }
}
