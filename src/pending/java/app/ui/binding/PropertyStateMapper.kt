/*
 * Resolves a named property of a CustomViewItem2 into an r0_2 state, acting as a one-argument
 * function. The name is looked up in owner.properties, and a missing name gives null. A found
 * value is wrapped in a variable chosen by kind, resolved through owner.getStateVariable, and
 * converted with owner's coroutineScope and, for some kinds, its callbacks.
 */
package app.ui.binding

import P8.r0_2
import app.keys.resolveColorState2
import app.keys.resolveTypefaceState2
import app.keys.resolveValueState2
import app.ui.callbacks.ColorVariable
import app.ui.callbacks.FontVariable
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue

class PropertyStateMapper(owner: CustomViewItem2, kind: Int) : Function1<String, r0_2?> {
    private val kind: Int
    private val owner: CustomViewItem2

    init {
        this.kind = kind
        this.owner = owner
    }

    override fun invoke(p: String): r0_2? {
        // kind 0 wraps a ColorVariable, kind 1 a FontVariable, and any other value, such as 2, a
        // ValueVariable.
        when (kind) {
            0 -> {
                val wrapper = owner.properties[p]
                return if (wrapper != null) {
                    // Only this branch also passes valueSource and onValueChanged.
                    owner.getStateVariable.resolve(ColorVariable(wrapper, TypedValue())).resolveValueState2(
                        owner.coroutineScope,
                        owner.valueSource,
                        owner.onValueChanged
                    )
                } else {
                    null
                }
            }
            1 -> {
                val wrapper = owner.properties[p]
                return if (wrapper != null) {
                    // This branch adds onActionSelected to the scope.
                    owner.getStateVariable.resolve(FontVariable(wrapper, TypedValue())).resolveTypefaceState2(
                        owner.coroutineScope,
                        owner.onActionSelected
                    )
                } else {
                    null
                }
            }
            else -> {
                val wrapper = owner.properties[p]
                return if (wrapper != null) {
                    // Only the scope is passed here.
                    owner.getStateVariable.resolve(ValueVariable(wrapper, TypedValue())).resolveColorState2(
                        owner.coroutineScope
                    )
                } else {
                    null
                }
            }
        }
    }
}
