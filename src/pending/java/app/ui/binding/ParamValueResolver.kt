/*
 * Resolves a ZPInputParam against a parameter map to a TypedValue, using the state getter from the
 * owner's binding context.
 */
package app.ui.binding

import app.shared.MiscUtils
import app.ui.callbacks.ValueVariable
import com.squareup.wire.o_2
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.jvm.functions.Function2

class ParamValueResolver(private val owner: MapBinder, private val kind: Int) : Function2<ZPInputParam, Map<*, *>, TypedValue> {
    override fun invoke(inputParam: ZPInputParam, params: Map<*, *>): TypedValue {
        // Every kind, including unexpected ones, runs the same steps. The parameter is wrapped in
        // a ValueVariable, resolved with the given map and an empty list, and handed to o_2.g0,
        // and an empty TypedValue is returned when that gives null.
        when (kind) {
            0 -> {
                val resolved = MiscUtils.resolveArgument(ValueVariable(inputParam), owner.bindingContext.getStateVariable, params, emptyList())
                return o_2.g0(resolved) ?: TypedValue()
            }
            1 -> {
                val resolved = MiscUtils.resolveArgument(ValueVariable(inputParam), owner.bindingContext.getStateVariable, params, emptyList())
                return o_2.g0(resolved) ?: TypedValue()
            }
            else -> {
                val resolved = MiscUtils.resolveArgument(ValueVariable(inputParam), owner.bindingContext.getStateVariable, params, emptyList())
                return o_2.g0(resolved) ?: TypedValue()
            }
        }
    }
}
