/*
 * Resolves an animation spec into bindings at construction. Duration and delay go through
 * getStateVariable with float defaults. The curve and repeat options are built by
 * AnimationCurveState and AnimationOptionsState from the same getStateVariable.
 */
package app.effects

import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.AnimationSpec
import kotlinx.coroutines.CoroutineScope

/**
 * An animation spec's bindings: duration, delay, curve and repeat options.
 */
class AnimationSpecHandler(spec: AnimationSpec, getStateVariable: (CardItem) -> ParamValue, coroutineScope: CoroutineScope) {
    val durationState: ParamValue
    val delayState: ParamValue
    val curve: AnimationCurveState
    val options: AnimationOptionsState

    init {
        // Defaults are a duration of 0.3 and a delay of 0.
        val durationDefault = TypedValue(null, null, null, 0.3f)
        // A missing spec.duration leaves the default to getStateVariable.
        durationState = getStateVariable.invoke(ValueVariable(spec.duration, durationDefault))
        val delayDefault = TypedValue(null, null, null, 0.0f)
        delayState = getStateVariable.invoke(ValueVariable(spec.delay, delayDefault))
        // coroutineScope is only passed on here; this class does not use it itself.
        curve = AnimationCurveState(spec.curve, getStateVariable, coroutineScope)
        options = AnimationOptionsState(spec.options, getStateVariable, coroutineScope)
    }
}
