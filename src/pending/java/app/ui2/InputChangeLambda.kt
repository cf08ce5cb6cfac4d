/*
 * The private constructor stores the variant together with enabled, active and two untyped fields.
 * The text constructor always uses variant 2 and keeps the field state and the current value. The
 * other constructor takes the variant from its caller and keeps a MutableState and a two-argument
 * callback. invoke casts holder and action back according to the variant, so the stored objects
 * must match it.
 */
package app.ui2

/**
 * Serves two callbacks, picked by [variant]: 0 and 1 store a toggled value,
 * 2 inserts text into a text field.
 */
class InputChangeLambda private constructor(
    val variant: Int,
    val enabled: Boolean,
    val active: Boolean,
    val holder: Any?,
    val action: Any?
) : (Any?) -> Any? {

    constructor(
        enabled: Boolean,
        active: Boolean,
        fieldState: N.a0_2,
        manager: J0.l_2,
        currentValue: androidx.compose.ui.text.input.D_2
    ) : this(2, enabled, active, fieldState, currentValue)

    constructor(
        enabled: Boolean,
        active: Boolean,
        state: MutableState,
        onChange: (Boolean, Boolean) -> Unit,
        variant: Int
    ) : this(variant, enabled, active, state, onChange)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(value: Any?): Any? {
        when (variant) {
            0, 1 -> {
                val newValue = value as Boolean
                // Nothing changes unless both flags are true. In that case the state is set before
                // the callback runs, with false as its second argument, and Unit is returned
                // either way.
                if (enabled && active) {
                    (holder as MutableState).setValue(newValue)
                    (action as (Boolean, Boolean) -> Unit)(newValue, false)
                }
                return Unit
            }
            else -> {
                val text = value as androidx.compose.ui.text.g_2
                val result: Boolean
                // Text is inserted only when enabled is false and active is true. The Boolean
                // result reports whether that branch ran.
                if (!enabled && active) {
                    val fieldState = holder as N.a0_2
                    val session = fieldState.e
                    val onValueChange = fieldState.t
                    var unit: Unit? = null
                    // With an open input session the text goes through it.
                    if (session != null) {
                        // Both commands are applied together through fieldState.d. The resulting
                        // value goes to the session first, then to onValueChange.
                        val commands = listOf<androidx.compose.ui.text.input.i_2>(
                            androidx.compose.ui.text.input.l_2(),
                            androidx.compose.ui.text.input.a_2(text, 1)
                        )
                        val newValue = fieldState.d.a(commands)
                        session.a(null, newValue)
                        onValueChange.invoke(newValue)
                        unit = Unit
                    }
                    // Otherwise the selection is replaced and the cursor put after the text.
                    if (unit == null) {
                        val current = action as androidx.compose.ui.text.input.D_2
                        val currentText = current.a.a
                        val selection = current.b
                        // The selection is packed into one Long, with the start in the high 32
                        // bits and the end in the low 32. For example, start 3 and end 5 on
                        // "abcdef" with inserted "XY" give "abcXYf" and a cursor at 2 + 3 = 5.
                        val start = (selection shr 32).toInt()
                        val newText = currentText.replaceRange(start, (selection and 0xffffffffL).toInt(), text).toString()
                        val cursor = text.a.length + start
                        val newSelection = android.support.v4.media.session.a_2.j(cursor, cursor)
                        onValueChange.invoke(androidx.compose.ui.text.input.D_2(4, newSelection, newText))
                    }
                    result = true
                } else {
                    result = false
                }
                return result
            }
        }
    }
}
