package app.ui.core

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Applies edit commands to the current value, pushes the result to the input session and reports it.
 */
class TextFieldValueUpdater(
    @JvmField val transform: androidx.compose.ui.text.input.j_2,
    @JvmField val onValueChange: ValueChangeLambda,
    @JvmField val value: Ref.ObjectRef<*>
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val editCommands = p1 as List<*>
        // The session is read from the ref on each call. If it is null, the new value is still
        // reported, and the session is always updated before the callback.
        val session = value.element as androidx.compose.ui.text.input.K_2?
        val textFieldValue = transform.a(editCommands)
        if (session != null) {
            session.a(null, textFieldValue)
        }
        onValueChange.invoke(textFieldValue)
        return Unit
    }
}
