/*
 * Maps a variant number, fixed at construction, to one action on a shared TtsController: each
 * variant other than 5 writes a fixed SpeechStatus into its state, and 5 reads stored
 * configuration instead.
 */
package app.action2

import app.config.TextToSpeechConfig
import app.storage.CacheHandler
import com.zoho.platform.base.manager.ZPlatformConstants
import com.zoho.platform.businesslogic.obf.SpeechStatus

// Suspend body picked by [variant]: publishes a speech state, or (5) collects the stored text-to-speech config.
class SpeechStateLambda(
    private val controller: TtsController,
    private val variant: Int,
) {
    suspend fun invoke() {
        when (variant) {
            0 -> controller.state.value = SpeechStatus.SPEAKING
            1 -> controller.state.value = SpeechStatus.ERROR
            2 -> controller.state.value = SpeechStatus.PAUSED
            3 -> controller.state.value = SpeechStatus.COMPLETED
            4 -> controller.state.value = SpeechStatus.STOPPED
            5 -> {
                val settings = controller.settings
                // With no settings source, variant 5 does nothing and the state is left as it was.
                if (settings != null) {
                    // The key joins the controller's appId with the text-to-speech config key, so
                    // the entry read is scoped to that app id.
                    val item = CacheHandler.buildKey(
                        controller.appId,
                        ZPlatformConstants.TEXT_TO_SPEECH_CONFIG.key
                    )
                    settings.observeAs(TextToSpeechConfig::class.java, item).collect(ConfigCallback())
                }
            }
            // Variants 2 and 6 both publish PAUSED.
            6 -> controller.state.value = SpeechStatus.PAUSED
            else -> controller.state.value = SpeechStatus.SPEAKING
        }
    }
}
