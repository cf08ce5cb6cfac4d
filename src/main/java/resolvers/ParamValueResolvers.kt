package resolvers

import androidx.compose.runtime.Composable
import app.ui.binding.currentValue
import app.ui.callbacks.ParamValue
import app.ui2.observed

/**
 * A bound value read as one type (for the animation mappers of
 * ComposeStateMappers): the get- forms read the value as it is now, the remember- forms follow a state
 * value, so its change recomposes the reader.
 */

fun ParamValue?.getValueOrNull(): Float? = this?.currentValue()?.floatValue

fun ParamValue?.getIntValueOrNull(): Int? = this?.currentValue()?.intValue

fun ParamValue?.getLongValueOrNull(default: Long): Long = this?.currentValue()?.longValue ?: default

fun ParamValue?.getBoolValueOrNull(default: Boolean): Boolean = this?.currentValue()?.boolValue ?: default

@Composable
fun ParamValue?.rememberResolvedBool(default: Boolean): Boolean = observed()?.boolValue ?: default

@Composable
fun ParamValue?.rememberResolvedFloat(): Float? = observed()?.floatValue
