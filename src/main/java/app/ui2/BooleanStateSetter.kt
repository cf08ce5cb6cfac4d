package app.ui2

import androidx.compose.runtime.MutableState

/**
 * A video view's playing flag set from its player's listeners (as VideoViewFactory and VideoPlayerLambda call it).
 */
class BooleanStateSetter(private val state: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(o: Boolean) {
        val nv = o as Boolean
        state.value = nv
        return Unit
    }
}
