/*
 * After a half-second suspend, pauses speech through togglePlayAndPause when ttsState shows it is
 * active, then clears that flag.
 */
package com.zoho.desk.asap.common.utils

import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import kotlinx.coroutines.delay

suspend fun delayedTtsStopper(
    tts: TextToSpeechImpl,
    handler: ZPlatformOnDetailUIHandler?
) {
    delay(500)
    if (tts.ttsState) {
        tts.togglePlayAndPause(true, false, handler)
        tts.ttsState = false
    }
}
