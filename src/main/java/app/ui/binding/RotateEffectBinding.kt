package app.ui.binding

import app.effects.AnimationSpecHandler
import app.effects.createAnimationSpecHandler
import app.effects.evaluateBooleanParam
import app.effects.evaluateFloatParam
import app.ui.callbacks.CardItem
import kotlinx.coroutines.CoroutineScope
import app.ui.callbacks.ParamValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.AnimationSpec
import com.zoho.desk.platform.proto.ui.item.RotateEffect

// Rotate effect evaluation (enabled flag, animation spec, from/to angles)
class RotateEffectBinding(
    obj: ZPInputParam?,
    rotateEffect: RotateEffect,
    getStateVariable: (CardItem) -> ParamValue,
    coroutineScope: CoroutineScope
): ContextSource {
    // Enabled state — evaluated from ZPInputParam
    val enabledSource: ParamValue = evaluateBooleanParam(obj, getStateVariable)

    // Animation specification — a default spec is used when none is given
    val animationSpecState: AnimationSpecHandler = createAnimationSpecHandler(rotateEffect.spec ?: AnimationSpec(), getStateVariable, coroutineScope)

    // From-angle source — evaluated from ZPInputParam with default 0 degrees
    val fromAngleSource: ParamValue = evaluateFloatParam(rotateEffect.fromAngle, 0f, getStateVariable)

    // To-angle source — evaluated from ZPInputParam with default 0 degrees
    val toAngleSource: ParamValue = evaluateFloatParam(rotateEffect.toAngle, 0f, getStateVariable)

    /**
     * Built once at construction. A missing spec becomes a default AnimationSpec, so a spec
     * handler always exists. Missing angles both evaluate to 0f.
     */
    override fun getAnimationSpec(): AnimationSpecHandler = animationSpecState

    /**
     * Enabled comes only from obj, never from rotateEffect. A null obj is still passed to
     * evaluateBooleanParam.
     */
    override fun isEnabled(): ParamValue = enabledSource
}
