/*
 * Tracks utterance progress for TtsController sessions keyed by utterance id. onDone moves on to
 * the next text chunk, or finishes the session on the last chunk or when paused. onRangeStart maps
 * word ranges within a chunk to offsets in the original text, reports them through onSpeak and
 * emits a highlight event.
 */
package app.action2

import android.speech.tts.UtteranceProgressListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import ui.events.ZPActionHandler
import ui.events.DoneEvent
import ui.events.OnSpeak

/**
 * UtteranceProgressListener — advances chunks, fires onSpeak/onDone, tracks word highlights.
 */
class TtsUtteranceListener(private val engine: TtsController) : UtteranceProgressListener() {

    override fun onStart(utteranceId: String?) {
    }

    override fun onDone(utteranceId: String?) {
        if (utteranceId == null) return
        val entry = engine.sessions[utteranceId] ?: return

        // Example: with 3 chunks and currentChunkIndex 1, 1 + 1 < 3, so it advances; at index 2
        // the session finishes, and a paused session also finishes here.
        if (!entry.isPaused && entry.currentChunkIndex + 1 < entry.textChunks.size) {
            engine.advance(entry)
        } else {
            SpeechStateLambda(engine, null, 3).let {
                engine.scope.launch(block = it)
            }

            entry.sessionActions.onDone?.let { action ->
                engine.actionCallback(
                    ZPActionHandler(
                        methodId = action.methodId,
                        key = action.actionKey,
                        state = DoneEvent
                    )
                )
            }
            engine.sessions.remove(entry.sessionId)
        }
    }

    override fun onError(utteranceId: String?) {
        if (utteranceId == null) return
        engine.sessions.remove(utteranceId)
    }

    override fun onRangeStart(utteranceId: String?, start: Int, end: Int, frame: Int) {
        if (utteranceId == null) return
        val entry = engine.sessions[utteranceId] ?: return

        // Computed from the previous highlight before those fields are overwritten below; it is
        // stored only when resuming from a pause.
        val playedIndex = entry.lastHighlightStart - entry.chunkOffsets[entry.currentChunkIndex]
        val offset = entry.chunkOffsets[entry.currentChunkIndex]
        // Example: start 4, chunk offset 100 and playedIndex 0 give 104 as the offset in
        // originalText.
        val startRef = Ref.IntRef().apply { element = start + offset + entry.playedIndex }
        val endRef = Ref.IntRef().apply { element = end + offset + entry.playedIndex }

        // On resume, the first range reports the last highlight again instead of the new range,
        // and the pause flag is cleared.
        if (entry.isPaused) {
            entry.playedIndex = playedIndex
            startRef.element = entry.lastHighlightStart
            endRef.element = entry.lastHighlightEnd
            entry.isPaused = false
        }

        entry.lastHighlightStart = startRef.element
        entry.lastHighlightEnd = endRef.element

        entry.sessionActions.onSpeak?.let { action ->
            engine.actionCallback(
                ZPActionHandler(methodId = action.methodId, key = action.actionKey, state =
                    OnSpeak(startRef.element, endRef.element, entry.originalText.substring(startRef.element, endRef.element))
                )
            )
        }

        val rangeSpeak = TtsRangeSpeakLambda(engine,utteranceId, startRef, endRef)

        engine.scope.launch(block = rangeSpeak)
    }
}
