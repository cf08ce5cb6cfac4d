package app.ui.binding

import app.coroutines.LaunchScope
import app.params.animationSpecHandler
import app.params.evaluateBooleanParam
import app.params.evaluateFloatParam
import app.state.StateVariableGetter
import app.ui.callbacks.ParamValue
import com.zoho.answerbot.chat.database.PortalResponseHandler
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.AnimationSpec
import com.zoho.desk.platform.proto.ui.item.RotateEffect

// Rotate effect evaluation (enabled flag, animation spec, from/to angles)
class RotateEffectBinding(
    obj: ZPInputParam?,
    rotateEffect: RotateEffect,
    getStateVariable: StateVariableGetter,
    coroutineScope: LaunchScope
): ContextSource {
    // Enabled state — evaluated from ZPInputParam
    val enabledSource: ParamValue = obj.evaluateBooleanParam(getStateVariable)

    // Animation specification — a default spec is used when none is given
    val animationSpecState: PortalResponseHandler = rotateEffect.spec
        .let { it ?: AnimationSpec() }
        .animationSpecHandler(getStateVariable, coroutineScope)

    // From-angle source — evaluated from ZPInputParam with default 0 degrees
    val fromAngleSource: ParamValue = rotateEffect.fromAngle
        .evaluateFloatParam(0f, getStateVariable)

    // To-angle source — evaluated from ZPInputParam with default 0 degrees
    val toAngleSource: ParamValue = rotateEffect.toAngle
        .evaluateFloatParam(0f, getStateVariable)

    /**
     * Built once at construction. A missing spec becomes a default AnimationSpec, so a spec
     * handler always exists. Missing angles both evaluate to 0f.
     */
    override fun animationSpec(): PortalResponseHandler = animationSpecState

    /**
     * Enabled comes only from obj, never from rotateEffect. A null obj is still passed to
     * evaluateBooleanParam.
     */
    override fun isEnabled(): ParamValue = enabledSource
}
