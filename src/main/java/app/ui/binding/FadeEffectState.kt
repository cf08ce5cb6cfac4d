/*
 * Exposes a fade effect's settings: an enabled flag resolved from an optional boolean param, and
 * the alpha range to animate across. The animation handler is built once at construction from the
 * effect's spec, or from a default AnimationSpec when none is set.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import app.effects.AnimationSpecHandler
import app.effects.createAnimationSpecHandler
import app.effects.evaluateBooleanParam
import app.effects.evaluateFloatParam
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.AnimationSpec
import com.zoho.desk.platform.proto.ui.item.FadeEffect
import kotlinx.coroutines.CoroutineScope

class FadeEffectState(
    param: ZPInputParam?,
    effect: FadeEffect,
    getStateVariable: (CardItem) -> ParamValue,
    coroutineScope: CoroutineScope
) : ContextSource {
    private val enabledState: ParamValue =
        evaluateBooleanParam(param, getStateVariable)

    private val animationSpecState: AnimationSpecHandler = createAnimationSpecHandler(
        effect.spec ?: AnimationSpec(),
        getStateVariable,
        coroutineScope
    )

    override fun isEnabled(): ParamValue = enabledState

    override fun getAnimationSpec(): AnimationSpecHandler = animationSpecState

    /**
     * An unset fromAlpha falls back to 0f and an unset toAlpha to 1f, so an unconfigured fade runs
     * from fully transparent to fully opaque.
     */
    val alphaFrom: ParamValue = evaluateFloatParam(
        effect.fromAlpha,
        0f,
        getStateVariable
    )
    val alphaTo: ParamValue = evaluateFloatParam(
        effect.toAlpha,
        1f,
        getStateVariable
    )
}
