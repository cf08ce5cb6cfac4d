/*
 * Stores the absolute value of a reported offset as the speech helper's webViewOffsetTop, ignoring
 * null offsets.
 */
package com.zoho.desk.asap.common.utils

import kotlin.math.abs

class SetWebViewOffsetTopLambda(private val tts: TextToSpeechImpl) : Function1<Int?, Unit> {
    override fun invoke(offset: Int?) {
        offset?.let { tts.webViewOffsetTop = abs(it) }
    }
}
