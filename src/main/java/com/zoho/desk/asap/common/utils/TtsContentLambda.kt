/*
 * Stores plain text from the article web view as the text to speak on the shared ttsUtil. Branch 1
 * also marks speech as playing and calls playPauseResume; the other branches only store the text.
 */
package com.zoho.desk.asap.common.utils

internal class TtsContentLambda(
    private val tts: TextToSpeechImpl,
    private val branch: Int
) : Function2<Any?, Any?, Unit> {
        override fun invoke(contentToSpeech: Any?, p2: Any?) {
            when (branch) {
                0 -> {
                    tts.ttsUtil?.contentToSpeech = contentToSpeech as String
                }
                1 -> {
                    tts.ttsUtil?.contentToSpeech = contentToSpeech as String
                    tts.textToSpeechIsPlaying = true
                    tts.ttsUtil?.playPauseResume()
                }
                else -> {
                    tts.ttsUtil?.contentToSpeech = contentToSpeech as String
                }
            }
        }
    }
