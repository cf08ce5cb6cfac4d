/*
 * Resets text-to-speech for an article. The detail view is scrolled back to 0,0 of the
 * scrollview's item, but only when the scrollview, its key and the handler are all present. The
 * speech util is reset if there is one. Then TtsArticleCoroutine is launched with 0, the same impl
 * and the same handler.
 */
package com.zoho.desk.asap.common.utils

import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * What the speech util runs when its content is reset.
 */
internal class TtsResetContentLambda(private val receiver: TextToSpeechImpl, private val argument: ZPlatformOnDetailUIHandler?) : () -> Unit {

    override fun invoke() {
                var textToSpeechImpl = receiver
                var detailUIHandler = argument
                var scrollview = textToSpeechImpl.scrollview
                if (scrollview != null) {
                    var key = scrollview.key
                    if (key != null && detailUIHandler != null) {
                        detailUIHandler.scrollTo(0, 0, true, key)
                    }
                }
                var ttsUtil = textToSpeechImpl.ttsUtil
                if (ttsUtil != null) {
                    ttsUtil.reset()
                }
                // A new main-thread scope is created on every call rather than reusing one.
                CoroutineScope(Dispatchers.Main).launch(
                    block = TtsArticleCoroutine(
                        0,
                        textToSpeechImpl,
                        detailUIHandler
                    )
                )
    }
}
