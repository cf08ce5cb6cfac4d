/*
 * Adapts argument resolution to a two-argument function. It takes an input param and a map of
 * state variables and resolves them through resolveArgument with the source's state-variable
 * lookup. The result is passed through o_2.g0 and returned. The case index, fixed at construction,
 * only decides whether the source's parent arguments or an empty list is passed.
 */
package app.ui.binding

import app.resolve.resolveArgument
import app.ui.callbacks.InputParamArgument
import app.ui.callbacks.ViewStateGenerationData
import com.squareup.wire.o_2
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam

/* Resolves an input parameter against local params; cases 0, 6 and above also pass the parent arguments. */
internal class ValueResolverLambda(
    private val source: ViewStateGenerationData,
    private val caseIndex: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * p1 must be a ZPInputParam and p2 a Map, or the casts throw ClassCastException; the map's key
     * and value types are not checked here. Branch choice example: caseIndex 3 passes an empty
     * list, while 6, 9 and also -1 pass source.parentArgs. A null from o_2.g0 becomes an empty
     * TypedValue.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        0 -> {
            val map = p2 as Map<String, StateVariable>
            p1 as ZPInputParam
val resolved = resolveArgument(InputParamArgument(p1),this.source.getStateVariable,map,this.source.parentArgs)
o_2.g0(resolved) ?: TypedValue()
        }
        // Cases 1 to 5 are identical and leave out the parent arguments.
        1 -> {
            val map = p2 as Map<String, StateVariable>
            p1 as ZPInputParam
val resolved = resolveArgument(InputParamArgument(p1),source.getStateVariable,map, emptyList())
o_2.g0(resolved) ?: TypedValue()
        }
        2 -> {
            val map = p2 as Map<String, StateVariable>
            p1 as ZPInputParam
val resolved = resolveArgument(InputParamArgument(p1),this.source.getStateVariable,map, emptyList())
o_2.g0(resolved) ?: TypedValue()
        }
        3 -> {
            val map = p2 as Map<String, StateVariable>
            p1 as ZPInputParam
val resolved = resolveArgument(InputParamArgument(p1),this.source.getStateVariable,map, emptyList())
o_2.g0(resolved) ?: TypedValue()
        }
        4 -> {
            val map = p2 as Map<String, StateVariable>
            p1 as ZPInputParam
val resolved = resolveArgument(InputParamArgument(p1),this.source.getStateVariable,map, emptyList())
o_2.g0(resolved) ?: TypedValue()
        }
        5 -> {
            val map = p2 as Map<String, StateVariable>
            p1 as ZPInputParam
val resolved = resolveArgument(InputParamArgument(p1),this.source.getStateVariable,map, emptyList())
o_2.g0(resolved) ?: TypedValue()
        }
        6 -> {
            val map = p2 as Map<String, StateVariable>
            p1 as ZPInputParam
val resolved = resolveArgument(InputParamArgument(p1),this.source.getStateVariable,map,this.source.parentArgs)
o_2.g0(resolved) ?: TypedValue()
        }
        else -> {
            val map = p2 as Map<String, StateVariable>
            p1 as ZPInputParam
val resolved = resolveArgument(InputParamArgument(p1),this.source.getStateVariable,map,this.source.parentArgs)
o_2.g0(resolved) ?: TypedValue()
        }
    }
}
