/*
 * Runs one of several article web view actions for text-to-speech and in-article search, chosen by
 * state, and reads its inputs from the shared TextToSpeechImpl. States 0 and 1 load the article's
 * plain text into the speech engine and refresh the listen button. State 2 highlights the current
 * search match again, and other states send HTML to TtsContentHtmlHandler.
 */
package com.zoho.desk.asap.common.utils

import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import kotlinx.coroutines.CoroutineScope

internal class TtsArticleCoroutine(
    private val state: Int,
    private val tts: TextToSpeechImpl,
    private val detailHandler: ZPlatformOnDetailUIHandler?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // state selects which article web view action runs
        when (state) {
            0 -> {
                tts.articleWebViewBinder?.let { binder ->
                    binder.getAsPlainText(
                        tts.initialTagRemovedHtmlContent,
                        TtsContentLambda(tts, 3)
                    )
                }
                tts.listenButtonState(detailHandler)
            }
            // Does the same as state 0 and also scrolls the detail screen back to the top of the
            // article scroll view.
            1 -> {
                tts.articleWebViewBinder?.let { binder ->
                    binder.getAsPlainText(
                        tts.initialTagRemovedHtmlContent,
                        TtsContentLambda(tts, 2)
                    )
                }
                tts.listenButtonState(detailHandler)
                tts.scrollview?.let { scrollView ->
                    detailHandler?.scrollTo(0, 0, true, scrollView.key)
                }
            }
            2 -> {
                // The counter is one-based, so index 1 is passed as 0; the results go to
                // SearchHighlightLambda's else branch.
                tts.articleWebViewBinder?.let { binder ->
                    binder.highLightWords(
                        tts.inArticleSearchedText,
                        tts.inArticleCurrentHighlightedIndex - 1,
                        SearchHighlightLambda(
                            tts,
                            detailHandler,
                            4,
                        )
                    )
                }
            }
            else -> {
                // Sends an empty string when the stored theme no longer matches the current
                // dark-theme setting. Otherwise it sends the untouched article HTML while the
                // listen button is shown, or else the HTML last stored after highlighting.
                tts.articleWebViewBinder?.let { binder ->
                    binder.getAsPlainText(
                        if(tts.theme != DeskCommonUtil.getInstance().isDarkTheme()){
                            ""
                        } else {
                            if(tts.listenButtonDisplayed) {
                                tts.initialTagRemovedHtmlContent
                            } else {
                                tts.currentTagRemovedHtml
                            }
                        },
                        TtsContentHtmlHandler(
                            tts,
                            detailHandler,
                        )
                    )
                }
            }
        }
        return Unit
    }
}
