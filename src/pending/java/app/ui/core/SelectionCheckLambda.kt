/*
 * Variants 0 and 1 both answer false when no layout state is attached, and otherwise delegate to a
 * fresh variant 2 instance that compares against the stored layout result.
 */
package app.ui.core

import kotlin.jvm.internal.Lambda

/**
 * Tells whether the last layout result was made for the state's current text.
 */
class SelectionCheckLambda(
    @JvmField val layoutState: TextLayoutState?,
    @JvmField val variant: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                val state = this.layoutState
                return if (state != null) (SelectionCheckLambda(state, 2).invoke() as Boolean) else false
            }
            1 -> {
                val state = this.layoutState
                return if (state != null) (SelectionCheckLambda(state, 2).invoke() as Boolean) else false
            }
            else -> {
                // Variant 2 dereferences the state without a guard, which the null checks in the
                // other variants allow for.
                val state = this.layoutState!!
                val text = state.text
                val value = state.layoutResult.getValue() as androidx.compose.ui.text.I_2?
                val input = value?.a
                val inputText: androidx.compose.ui.text.g_2?
                if (input != null) {
                    inputText = input.a
                } else {
                    inputText = null
                }
                // When no layout result is stored yet, inputText is null, so the check fails
                // unless the state's text is itself null.
                return text == inputText
            }
        }
    }
}
