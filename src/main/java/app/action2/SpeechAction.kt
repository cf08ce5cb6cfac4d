package app.action2

import com.zoho.platform.businesslogic.handler.data.ZPOsAction

/**
 * Play TextToSpeech
 *
 * Used to control the native platform text-to-speech
 *
 * - [Speak]
 * - [StopSpeech]
 * - [PauseSpeech]
 * - [ResumeSpeech]
 * - [SetSpeechConfiguration]
 */
public sealed class SpeechAction : ZPOsAction()
