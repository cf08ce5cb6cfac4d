package app.ui.callbacks

import app.keys.ComposeBridgeUtils
import app.flows.ParamState
import app.tasks.TaskScope
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Each call reads the current state value and passes it, null included, with a fresh TypedValue to
 * transform.
 */
class ParamValueLambda(
    @JvmField val valueState: ParamState,
    @JvmField val transform: Function1<Any?, Any?>,
    @JvmField val context: TaskScope,
    @JvmField val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            // Kind 0 wraps the value as ValueParamData; every other kind wraps it as
            // FontParamData.
            0 -> {
                val value = valueState.value as ZPInputParam?
                val typedValue = TypedValue()
                val result = transform.invoke(ValueParamData(value, typedValue)) as ParamValue
                ComposeBridgeUtils.bind(result, context)
            }
            else -> {
                val value = valueState.value as ZPInputParam?
                val typedValue = TypedValue()
                val result = transform.invoke(FontParamData(value, typedValue)) as ParamValue
                ComposeBridgeUtils.bind(result, context)
            }
        }
}
