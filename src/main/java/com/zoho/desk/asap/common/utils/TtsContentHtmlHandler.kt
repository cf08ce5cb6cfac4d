/*
 * Takes the HTML delivered by the article WebView and updates shared text-to-speech state on
 * TextToSpeechImpl. The steps run in a fixed order. It caches the stripped content and fills the
 * speech content only on a fresh screen. Next it resyncs playback or highlighting when the
 * dark-theme flag differs from the one stored on the previous call. It then queues the in-article
 * search refresh and records the current theme, so the next call compares against it.
 */
package com.zoho.desk.asap.common.utils

import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * WebView content callback for text-to-speech.
 *
 * It caches the tag-stripped HTML, sets the speech content when there is no
 * saved instance state, keeps playback and highlighting in step when the
 * portal theme changes, and re-runs the in-article search.
 */
class TtsContentHtmlHandler(
    private val tts: TextToSpeechImpl,
    private val handler: ZPlatformOnDetailUIHandler?
) : Function2<String, String, Unit> {

    override fun invoke(htmlContent: String, initialHtmlContent: String) {
        // An empty second argument keeps the previously cached stripped content.
        if (initialHtmlContent.length > 0) {
            tts.initialTagRemovedHtmlContent = initialHtmlContent
        }
        // A null handler also counts as no saved state, so the speech content is still set but no
        // UI update is pushed.
        if (handler?.getSavedInstanceState() == null) {
            if (tts.textToSpeechIsAvailableForDetail) {

                val ttsUtil = tts.ttsUtil
                if (ttsUtil != null) {
                    ttsUtil.contentToSpeech = htmlContent.trim().toString()
                }
                tts.isTextToSpeechAvailable = true
                tts.buttonContentWrapperView?.isHide = false
                if (handler != null) {
                    handler.updateSegmentItemUI(
                        ZPlatformUIProtoConstants.ZPSegmentType.container,
                        ZDPCommonUtil.getInstance(tts.context)
                            .updateViews(tts.buttonContentWrapperView)
                    )
                }
            }
        }
        // tts.theme holds the flag from the previous call; for example, stored false and now dark
        // (true) enters this block. Playing speech is toggled, while a paused, available session
        // re-highlights the last spoken word.
        if (tts.theme != DeskCommonUtil.getInstance()
                .isDarkTheme() && tts.textToSpeechIsAvailableForDetail
        ) {
            if (!tts.listenButtonDisplayed && tts.played) {
                tts.togglePlayAndPause(true, false, handler)
            } else if (!tts.listenButtonDisplayed && !tts.played && tts.isTextToSpeechAvailable) {
                tts.articleWebViewBinder?.highLightText(
                    tts.ttsUtil?.speechedWord ?: "",
                    true,
                    TtsHtmlUpdateLambda(tts, handler, 1)
                )
            }
            tts.theme = DeskCommonUtil.getInstance().isDarkTheme()
        }
        // Launched on the main dispatcher, the refresh runs after this call returns, so it sees
        // the theme recorded below.
        CoroutineScope(Dispatchers.Main).launch {
            refreshInArticleSearch(tts, handler)
        }
        tts.theme = DeskCommonUtil.getInstance().isDarkTheme()
    }
}
