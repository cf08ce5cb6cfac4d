/*
 * Each call reads the state flow's current value, wraps it with a fresh TypedValue, passes the
 * wrapper through transform, and binds the returned ParamValue to the coroutine scope through
 * ComposeBridgeUtils.
 */
package app.ui.callbacks

import app.keys.ComposeBridgeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ParamValueLambda(
    @JvmField val valueState: StateFlow<*>,
    @JvmField val transform: Function1<Any?, Any?>,
    @JvmField val context: CoroutineScope,
    @JvmField val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            // Kind 0 wraps the value as ValueVariable; every other kind wraps it as
            // FontVariable.
            0 -> {
                // The flow is read at call time, so every invocation sees the latest value; null
                // passes through, but any other non-ZPInputParam value fails this cast.
                val value = valueState.value as ZPInputParam?
                val typedValue = TypedValue()
                // The transform must return a ParamValue, otherwise this cast throws
                // ClassCastException before anything is bound.
                val result = transform.invoke(ValueVariable(value, typedValue)) as ParamValue
                ComposeBridgeUtils.bind(result, context)
            }
            else -> {
                val value = valueState.value as ZPInputParam?
                val typedValue = TypedValue()
                val result = transform.invoke(FontVariable(value, typedValue)) as ParamValue
                ComposeBridgeUtils.bind(result, context)
            }
        }
}
