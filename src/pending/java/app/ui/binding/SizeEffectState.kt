package app.ui.binding

import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import app.util3.AbstractEncoder
import com.zoho.answerbot.chat.database.PortalResponseHandler
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.AnimationSpec
import com.zoho.desk.platform.proto.ui.item.SizeEffect
import kotlinx.coroutines.CoroutineScope

/**
 * Size animation state built once from a SizeEffect; enablement comes from param, and each axis
 * handler exists only when that axis has a spec.
 */
class SizeEffectState(
    param: ZPInputParam?,
    effect: SizeEffect,
    getStateVariable: (CardItem) -> ParamValue,
    coroutineScope: CoroutineScope
) : ContextSource {
    override val isEnabled: ParamValue =
        AbstractEncoder.evaluateBooleanParam(param, getStateVariable)

    // Uses the width spec, then the height spec, then a default spec.
    override val animationSpec: PortalResponseHandler = (effect.width ?: effect.height)?.let {
        AbstractEncoder.createAnimationSpecHandler(it, getStateVariable, coroutineScope)
    } ?: AbstractEncoder.createAnimationSpecHandler(
        AnimationSpec(),
        getStateVariable,
        coroutineScope
    )

    /**
     * Null when there is no width spec; unlike animationSpec, no default is used.
     */
    val widthAnimation: PortalResponseHandler? =
        effect.width?.let {
            AbstractEncoder.createAnimationSpecHandler(it, getStateVariable, coroutineScope)
        }
    val heightAnimation: PortalResponseHandler? =
        effect.height?.let {
            AbstractEncoder.createAnimationSpecHandler(it, getStateVariable, coroutineScope)
        }

}
