package app.action2

/**
 * TTS engine configuration: pitch and speech rate.
 */
data class TtsConfig(var pitch: Float? = null, var speechRate: Float? = null)
