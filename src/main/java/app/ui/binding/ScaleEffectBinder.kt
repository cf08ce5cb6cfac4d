/*
 * Gathers the inputs of a scale animation: whether it is enabled, its animation spec, and start
 * and end scale factors on X and Y. Each value is evaluated once, at construction, from the given
 * param or effect field through getStateVariable. A missing spec falls back to a default
 * AnimationSpec.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.AnimationSpec
import com.zoho.desk.platform.proto.ui.item.ScaleEffect
import kotlinx.coroutines.CoroutineScope
import app.effects.AnimationSpecHandler
import app.effects.createAnimationSpecHandler
import app.effects.evaluateBooleanParam
import app.effects.evaluateFloatParam
import app.ui.callbacks.ParamValue

/**
 * Style binder for ScaleEffect
 * Manages animated scale transformations for views
 */
class ScaleEffectBinder(
    param: ZPInputParam?,
    effect: ScaleEffect,
    getStateVariable: (CardItem) -> ParamValue,
    coroutineScope: CoroutineScope
) : ContextSource {
    
    private val enabledState: ParamValue = evaluateBooleanParam(
        param,
        getStateVariable
    )
    
    override fun isEnabled(): ParamValue = enabledState
    
    /**
     * createAnimationSpecHandler always receives a spec, because a missing one is replaced by a
     * default AnimationSpec.
     */
    private val animationSpecState: AnimationSpecHandler = createAnimationSpecHandler(
        effect.spec ?: AnimationSpec(),
        getStateVariable,
        coroutineScope
    )
    
    override fun getAnimationSpec(): AnimationSpecHandler = animationSpecState

    // Scale transformation state variables
    val fromXState: ParamValue = evaluateFloatParam(
        effect.fromX,
        1f,
        getStateVariable
    )
    
    /**
     * All four scale values default to 1f, so an effect that sets none of them leaves the size
     * unchanged.
     */
    val toXState: ParamValue = evaluateFloatParam(
        effect.toX,
        1f,
        getStateVariable
    )
    
    val fromYState: ParamValue = evaluateFloatParam(
        effect.fromY,
        1f,
        getStateVariable
    )
    
    val toYState: ParamValue = evaluateFloatParam(
        effect.toY,
        1f,
        getStateVariable
    )
}
