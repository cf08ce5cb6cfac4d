/*
 * Adapts state lookups into a function object. Each request is resolved against the context's
 * variables and the given values map, and the kind decides whether the context's state keys take
 * part.
 */
package app.ui.binding

import lookup.StateLookup
import variable.ItemContext
import variable.StateRequest

class StateVariableLookup(
    private val context: ItemContext,
    private val values: Map<*, *>,
    private val kind: Int
) : (StateRequest) -> Any? {

    // Kinds 2 and 3 resolve without the context's state keys.
    override fun invoke(request: StateRequest): Any? = when (kind) {
        2, 3 -> StateLookup.resolve(request, context.variables, values, emptyList<Any>())
        else -> StateLookup.resolve(request, context.variables, values, context.stateKeys)
    }
}
