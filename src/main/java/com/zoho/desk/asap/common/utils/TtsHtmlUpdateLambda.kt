/*
 * Handles a highlight result by storing the returned HTML as currentTagRemovedHtml and scrolling
 * the detail screen to topSlice; scrolledLocation is not read. Branch 0 passes the handler to
 * scroll even when it is null, while other branches skip scrolling without one.
 */
package com.zoho.desk.asap.common.utils

import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler

internal class TtsHtmlUpdateLambda(
    private val tts: TextToSpeechImpl,
    private val detailHandler: ZPlatformOnDetailUIHandler?,
    private val branch: Int,
) : Function3<Int, Int, String, Unit> {
    override fun invoke(scrolledLocation: Int, topSlice: Int, scrolledContentHtml: String) {
        when (branch) {
            0 -> {
                tts.currentTagRemovedHtml = scrolledContentHtml
                tts.scroll(detailHandler, topSlice)
            }
            else -> {
                tts.currentTagRemovedHtml = scrolledContentHtml
                detailHandler?.let { handler ->
                    tts.scroll(handler, topSlice)
                }
            }
        }
    }
}
