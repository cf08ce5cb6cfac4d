package app.ui.binding

import app.ui.callbacks.CardItem
import com.zoho.answerbot.chat.database.e_2
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.AnimationSpec
import com.zoho.desk.platform.proto.ui.item.ScaleEffect
import kotlinx.coroutines.CoroutineScope
import app.util3.AbstractEncoder
import app.ui.callbacks.ParamValue

/**
 * Style binder for ScaleEffect
 * Manages animated scale transformations for views
 */
class ScaleEffectBinder(
    param: ZPInputParam,
    effect: ScaleEffect,
    getStateVariable: (CardItem) -> ParamValue,
    coroutineScope: CoroutineScope
) : ContextSource {
    
    /**
     * Evaluated once at construction. isEnabled returns this same instance every time.
     */
    private val enabledState: ParamValue = AbstractEncoder.evaluateBooleanParam(
        state = param,
        getStateVariable = getStateVariable
    )
    
    override val isEnabled: ParamValue
        get() = enabledState
    
    /**
     * A missing spec falls back to a default AnimationSpec(), so an animation handler always
     * exists.
     */
    override val animationSpec: e_2 = AbstractEncoder.createAnimationSpecHandler(
        state = effect.spec ?: AnimationSpec(),
        getStateVariable = getStateVariable,
        coroutineScope = coroutineScope
    )
    
    // Scale transformation state variables
    private val fromXState: ParamValue = AbstractEncoder.evaluateFloatParam(
        state = effect.fromX,
        defaultValue = 1f,
        getStateVariable = getStateVariable
    )
    
    /**
     * Every axis bound defaults to 1f, meaning unit scale. For example, only fromX = 0.5 animates
     * X from 0.5 to 1 and leaves Y at 1.
     */
    private val toXState: ParamValue = AbstractEncoder.evaluateFloatParam(
        state = effect.toX,
        defaultValue = 1f,
        getStateVariable = getStateVariable
    )
    
    private val fromYState: ParamValue = AbstractEncoder.evaluateFloatParam(
        state = effect.fromY,
        defaultValue = 1f,
        getStateVariable = getStateVariable
    )
    
    private val toYState: ParamValue = AbstractEncoder.evaluateFloatParam(
        state = effect.toY,
        defaultValue = 1f,
        getStateVariable = getStateVariable
    )
}
