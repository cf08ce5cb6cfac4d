/*
 * Asks the article web view to highlight a sentence, optionally case-sensitive, when a binder is
 * set. The binder's callback goes to TtsHtmlUpdateLambda branch 0, which stores the returned HTML
 * and scrolls to its top offset; SearchHighlightLambda launches this on the main dispatcher.
 */
package com.zoho.desk.asap.common.utils

import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import kotlinx.coroutines.CoroutineScope

internal class HighlightTextCoroutine(
    private val tts: TextToSpeechImpl,
    private val sentence: String,
    private val matchCase: Boolean,
    private val detailHandler: ZPlatformOnDetailUIHandler?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        tts.articleWebViewBinder?.let { binder ->
            binder.highLightText(
                sentence,
                matchCase,
                TtsHtmlUpdateLambda(
                    tts,
                    detailHandler ,
                    0
                )
            )
        }
        return Unit
    }
}
