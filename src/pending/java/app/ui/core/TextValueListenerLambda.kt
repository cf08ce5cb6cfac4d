/*
 * Variant 0 stores each new layout result into the attached state and then forwards it to the
 * optional callback, so the state already holds the result when the callback runs. Any other
 * variant adds the callback to the state's listeners and returns a DisposeAction built from the
 * state and that callback.
 */
package app.ui.core

import kotlin.jvm.internal.Lambda
import platform.DisposeAction

class TextValueListenerLambda(
    @JvmField val layoutState: TextLayoutState?,
    @JvmField val onValueChange: Function1<Any?, Any?>?,
    @JvmField val variant: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val layoutResult = p1 as androidx.compose.ui.text.I_2
                val state = this.layoutState
                if (state != null) {
                    state.layoutResult.setValue(layoutResult)
                }
                val listener = this.onValueChange
                if (listener != null) {
                    listener.invoke(layoutResult)
                }
                return Unit
            }
            else -> {
                val state = this.layoutState!!
                val listeners = state.listeners
                val listener = this.onValueChange
                listeners.add(listener)
                return DisposeAction(5, state, listener)
            }
        }
    }
}
