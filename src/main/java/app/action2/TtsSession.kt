/*
 * Holds one speech session's state for its id: the engine, text chunks with their start offsets,
 * playback position, pause flag and callback actions. Several fields are mutable and updated in
 * place.
 */
package app.action2

import android.speech.tts.TextToSpeech
import com.zoho.platform.businesslogic.obf.SpeechState

data class TtsSession(
    val id: String,
    val originalText: String,
    var ttsEngine: TextToSpeech?,
    val textChunks: List<String>,
    val chunkOffsets: List<Int>,
    var currentChunkIndex: Int,
    var lastHighlightStart: Int,
    var lastHighlightEnd: Int,
    var isPaused: Boolean,
    var playedIndex: Int,
    val sessionActions: SessionActions,
    var currentState: SpeechState
)
