/*
 * Routes an output event to one of three owner types chosen by mode. First, if the output has
 * method scope, it invokes any handler registered under the output's name, passing the name value
 * or an empty TypedValue. The owner is cast without a check, so a mode that does not match the
 * owner's type throws ClassCastException.
 */
package app.flow2

import P8.X_2
import P8.t0_2
import app.action.ActionContext
import app.proto.ComponentState
import app.output.OutputSink
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPOutput
import com.zoho.desk.platform.proto.type.ZPScope
import java.util.HashMap

class ItemCallback(
    private val handlers: HashMap<String, Any>,
    private val owner: Any?,
    private val mode: Int
) : ActionContext {
    override fun handleOutput(methodParams: Map<String, Any>, scope: ZPOutput?, name: TypedValue?, callback: OutputSink?) {
        // routing by mode:
        //   0       -> SectionedListController.setValueHandler
        //   1, 2, 3 -> ComponentState.store
        //   other   -> DetailLayoutHolder.valueSetter
        when (mode) {
            0 -> {
                // Only method-scoped outputs whose name is a key in handlers trigger a handler,
                // and a key mapped to null is skipped. The owner call below runs either way.
                if (scope != null && scope.scope == ZPScope.Method && handlers.containsKey(scope.name)) {
                    val k = handlers[scope.name] as X_2<Any?>?
                    if (k != null) {
                        val tv = name ?: TypedValue()
                        (k as t0_2<Any?>).m(null, tv)
                    }
                }
                (owner as SectionedListController).setValueHandler(methodParams, scope, name, callback)
            }
            // Modes 1, 2 and 3 share one path: the owner's store is called as a four-argument
            // function with the unchanged arguments.
            1, 2, 3 -> {
                if (scope != null && scope.scope == ZPScope.Method && handlers.containsKey(scope.name)) {
                    val k = handlers[scope.name] as X_2<Any?>?
                    if (k != null) {
                        val tv = name ?: TypedValue()
                        (k as t0_2<Any?>).m(null, tv)
                    }
                }
                ((owner as ComponentState).store as Function4<Any?, Any?, Any?, Any?, Any?>)
                    .invoke(methodParams, scope, name, callback)
            }
            else -> {
                // Any mode outside 0 to 3, including negatives, reaches this branch and treats the
                // owner as a DetailLayoutHolder.
                if (scope != null && scope.scope == ZPScope.Method && handlers.containsKey(scope.name)) {
                    val k = handlers[scope.name] as X_2<Any?>?
                    if (k != null) {
                        val tv = name ?: TypedValue()
                        (k as t0_2<Any?>).m(null, tv)
                    }
                }
                (owner as DetailLayoutHolder).valueSetter(methodParams, scope, name, callback)
            }
        }
    }
}
