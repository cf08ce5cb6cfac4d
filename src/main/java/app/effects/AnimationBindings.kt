/*
 * Builds effect, colour and spec bindings for an item's animations. Every builder passes
 * getStateVariable and the coroutine scope through to the binding, so all params resolve against
 * the same screen state.
 */
package app.effects

import app.ui.binding.ColorAnimationItem
import app.ui.binding.ContextSource
import app.ui.binding.FadeEffectState
import app.ui.binding.RotateEffectBinding
import app.ui.binding.ScaleEffectBinder
import app.ui.binding.SizeEffectState
import app.ui.binding.TranslateEffectBinding
import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue as ProtoTypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.AnimationSpec
import com.zoho.desk.platform.proto.ui.item.AppearanceEffect
import com.zoho.desk.platform.proto.ui.item.ColorAnimation
import kotlinx.coroutines.CoroutineScope

// The animation bindings: the bindings of an
// item's animation specs, appearance effects and colour animations.

fun evaluateBooleanParam(param: ZPInputParam?, getStateVariable: (CardItem) -> ParamValue): ParamValue {
    // Pairs param with a typed value carrying true and lets getStateVariable evaluate the pair. A
    // null param is passed along unchanged.
    val filter = ValueVariable(param, ProtoTypedValue(null, null, true))
    return getStateVariable(filter)
}


/**
 * Pairs the param with a typed value carrying [value]. Evaluation is delegated to
 * getStateVariable.
 */
fun evaluateFloatParam(
    param: ZPInputParam?,
    value: Float,
    getStateVariable: (CardItem) -> ParamValue
): ParamValue {
    // The typed value's fourth field carries the float, for example 0.0F as used by
    // AnimationCurveState.
    val filter = ValueVariable(param, ProtoTypedValue(null, null, null, value))
    return getStateVariable(filter)
}

/**
 * Only one effect kind is bound, checked in the order fade, scale, translate, rotate, size. The
 * first non-null one wins, and null is returned when none is set. Each binding also receives
 * effect.isEnabled.
 */
fun createAppearanceEffect(
    effect: AppearanceEffect,
    getStateVariable: (CardItem) -> ParamValue,
    coroutineScope: CoroutineScope
): ContextSource? {
    return effect.fade?.let {
        FadeEffectState(
            effect.isEnabled,
            it,
            getStateVariable,
            coroutineScope
        )
    } ?: effect.scale?.let {
        ScaleEffectBinder(
            effect.isEnabled,
            it,
            getStateVariable,
            coroutineScope
        )
    } ?: effect.translate?.let {
        TranslateEffectBinding(
            effect.isEnabled,
            it,
            getStateVariable,
            coroutineScope
        )
    } ?: effect.rotate?.let {
        RotateEffectBinding(
            effect.isEnabled,
            it,
            getStateVariable,
            coroutineScope
        )
    } ?: effect.size?.let {
        SizeEffectState(
            effect.isEnabled,
            it,
            getStateVariable,
            coroutineScope
        )
    }
}

/**
 * Each call builds a new ColorAnimationItem, so callers that want to share state must keep the
 * result.
 */
fun createColorAnimationHandler(
    animation: ColorAnimation,
    getStateVariable: (CardItem) -> ParamValue,
    coroutineScope: CoroutineScope
): ColorAnimationItem {
    return ColorAnimationItem (
        animation, getStateVariable, coroutineScope
    )
}

/**
 * Each call builds a new AnimationSpecHandler from the spec.
 */
fun createAnimationSpecHandler(
    spec: AnimationSpec,
    getStateVariable: (CardItem) -> ParamValue,
    coroutineScope: CoroutineScope
): AnimationSpecHandler {
    return AnimationSpecHandler(
        spec, getStateVariable, coroutineScope
    )
}
