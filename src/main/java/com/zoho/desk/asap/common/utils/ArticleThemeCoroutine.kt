/*
 * Runs as a coroutine body that acts on the article web view held by the shared TextToSpeechImpl,
 * and does nothing when no web view binder is set. Branch 0 loads the article's plain text for
 * speech, and any other branch recolours the web view to match the accent colour and theme.
 */
package com.zoho.desk.asap.common.utils

import kotlinx.coroutines.CoroutineScope

class ArticleThemeCoroutine(
    private val tts: TextToSpeechImpl,
    private val branch: Int
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when(branch) {
            0 -> {
                tts.articleWebViewBinder?.let {
                    it.getAsPlainText(
                        tts.initialTagRemovedHtmlContent,
                        TtsContentLambda(
                            tts,
                            0
                        )
                    )
                }
            }
            else -> {
                tts.articleWebViewBinder?.let {
                    it.setBackGroundColor(
                        DeskCommonUtil.getInstance().getAccentColorString(),
                        DeskCommonUtil.getInstance().isDarkTheme()
                    )
                }
            }
        }

    }
}
