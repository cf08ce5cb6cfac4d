/*
 * Requests the plain text of the stripped article HTML for TtsContentLambda with argument 1. It
 * then sets the play button's accessibility label and icon and pushes that view to the handler.
 * Finally it scrolls the scroll view to the top; each UI step is skipped when its view is null.
 */
package com.zoho.desk.asap.common.utils

import com.zoho.desk.asap.common.R
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

fun showPauseButtonAndScroll(
    tts: TextToSpeechImpl,
    handler: ZPlatformOnDetailUIHandler?
) {
    tts.articleWebViewBinder?.getAsPlainText(
        tts.initialTagRemovedHtmlContent,
        TtsContentLambda(tts, 1)
    )

    tts.playButtonIconView?.let {
        it.setBasicAccessibilityData(
            DeskCommonUtil.getInstance().getString(tts.context, R.string.DeskPortal_Accessibility_Pause)
        )
        it.setImageData(
            null,
            DeskCommonUtil.getInstance().getDrawable(tts.context, R.drawable.ic_play_one),
            null,
            null
        )

        handler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, it)
    }

    tts.scrollview?.let {
        // Without a key the scroll view cannot be addressed, so no scroll is requested.
        val key = it.key ?: return@let
        handler?.scrollTo(0, 0, true, key)
    }
}
