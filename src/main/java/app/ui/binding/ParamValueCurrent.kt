package app.ui.binding

import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import app.ui.callbacks.StaticValue
import com.zoho.desk.platform.proto.type.TypedValue

/**
 * The value a bound property holds now: a state value's current (path-resolved) value, a static
 * value's resolved one.
 */
fun ParamValue.currentValue(): TypedValue? = when (this) {
    is StateValue -> resolve()
    is StaticValue -> resolvedValue
}
