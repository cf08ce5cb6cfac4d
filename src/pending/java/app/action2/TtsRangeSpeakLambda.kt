/*
 * Coroutine body that emits a TtsHighlightEvent holding the text and the start and end offsets
 * read from the refs.
 */
package app.action2

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class TtsRangeSpeakLambda(private val engine: TtsController, private val text: String, private val startRef: Ref.IntRef, private val endRef: Ref.IntRef) : suspend (CoroutineScope) -> Unit {


    override suspend fun invoke(p1: CoroutineScope) {
        engine.events.emit(TtsHighlightEvent(text, startRef.element, endRef.element))
    }
}
