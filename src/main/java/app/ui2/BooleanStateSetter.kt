package app.ui2

import androidx.compose.runtime.MutableState

/**
 * A video view's playing flag set from its player's listeners (StateUpdateLambda's kinds 12, 13 and 14, cut out
 * beside their callers, VideoViewFactory and VideoPlayerLambda).
 */
class BooleanStateSetter(private val state: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(o: Boolean) {
        val nv = o as Boolean
        state.value = nv
        return Unit
    }
}
