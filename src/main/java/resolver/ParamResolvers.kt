package resolver

import app.ui.binding.currentValue
import app.ui.callbacks.ParamValue

/** A bound property's current value as an int, [default] when it holds none. */
fun ParamValue.resolveInt(default: Int = 0): Int = currentValue()?.intValue ?: default

/** A bound property's current value as a boolean, [default] when it holds none. */
fun ParamValue.resolveBoolean(default: Boolean = false): Boolean = currentValue()?.boolValue ?: default

/** A bound property's current value as a float, [default] when it holds none. */
fun ParamValue.resolveFloat(default: Float = 0f): Float = currentValue()?.floatValue ?: default
