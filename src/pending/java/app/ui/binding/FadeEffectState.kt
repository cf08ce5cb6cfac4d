package app.ui.binding

import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import app.util3.AbstractEncoder
import com.zoho.answerbot.chat.database.PortalResponseHandler
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.AnimationSpec
import com.zoho.desk.platform.proto.ui.item.FadeEffect
import kotlinx.coroutines.CoroutineScope

/**
 * Fade state; a default AnimationSpec is used when the effect has no spec.
 */
class FadeEffectState(
    param: ZPInputParam?,
    effect: FadeEffect,
    getStateVariable: (CardItem) -> ParamValue,
    coroutineScope: CoroutineScope
) : ContextSource {
    override val isEnabled: ParamValue =
        AbstractEncoder.evaluateBooleanParam(param, getStateVariable)

    override val animationSpec: PortalResponseHandler = AbstractEncoder.createAnimationSpecHandler(
        effect.spec ?: AnimationSpec(),
        getStateVariable,
        coroutineScope
    )

    /**
     * With neither end set this is a fade-in: alpha goes from 0f to 1f.
     */
    val alphaFrom: ParamValue = AbstractEncoder.evaluateFloatParam(
        param = effect.fromAlpha,
        defaultValue = 0f,
        getStateVariable = getStateVariable
    )
    val alphaTo: ParamValue = AbstractEncoder.evaluateFloatParam(
        param = effect.toAlpha,
        defaultValue = 1f,
        getStateVariable = getStateVariable
    )
}
