/*
 * When invoked, builds a fresh PointerHandlerLambda over the four states with mode 3 and hands it,
 * with the pointer argument, to PointerGestures.detect, suspending until that call returns.
 */
package app.screen2

import androidx.compose.ui.input.pointer.J_2
import foundation.PointerGestures
import handlers.PointerHandlerLambda
import androidx.compose.runtime.MutableState

class SuspendEmitLambda(
    val item: MutableState,
    val repository: MutableState,
    val cache: MutableState,
    val flags: MutableState,
) : suspend (J_2) -> Unit {
    override suspend fun invoke(pointer: J_2) {
        val handler = PointerHandlerLambda(item, repository, cache, flags, 3)
        PointerGestures.detect(pointer, null, handler)
    }
}
