package app.action2

/**
 * Voice settings of a text-to-speech session; an unset value falls back to the default one.
 */
class TtsConfig {
    var pitch: Float? = null
    var speechRate: Float? = null
}
