/*
 * Re-runs the in-article search on the shared TextToSpeechImpl only when search text is non-empty.
 * It resets the reading offset and requests the plain text of the stripped HTML with a callback
 * that discards the result. It then restores the search box and a 0/0 counter in the UI, and
 * launches TtsArticleCoroutine with argument 2 on the main thread.
 */
package com.zoho.desk.asap.common.utils

import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Re-applies the current in-article search after the article content has been reloaded.
 */
fun refreshInArticleSearch(
    tts: TextToSpeechImpl,
    handler: ZPlatformOnDetailUIHandler?
) {
    if (tts.inArticleSearchedText.length > 0) {
        tts.currentReadingLineOffset = 0
        tts.articleWebViewBinder?.getAsPlainText(
            tts.initialTagRemovedHtmlContent,
            NoOpContentHtmlCallback.NO_OP_CALLBACK_ALT
        )
        tts.inArticleSearchView?.setData(tts.inArticleSearchedText)
        tts.inArticleTotalWordCountLabelView?.setData("0/0")
        // Both the counter and the search view are pushed to the handler in a single container
        // update.
        handler?.updateSegmentItemUI(
            ZPlatformUIProtoConstants.ZPSegmentType.container,
            ZDPCommonUtil.getInstance(tts.context)
                .updateViews(tts.inArticleTotalWordCountLabelView, tts.inArticleSearchView)
        )
        CoroutineScope(Dispatchers.Main).launch(block = TtsArticleCoroutine(2, tts, handler))
    }
}
