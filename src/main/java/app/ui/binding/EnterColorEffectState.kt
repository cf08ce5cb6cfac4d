package app.ui.binding

import app.effects.AnimationSpecHandler
import app.effects.createAnimationSpecHandler
import app.ui.callbacks.CardItem
import app.ui.callbacks.ColorVariable
import app.ui.callbacks.ParamValue
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.AnimationSpec
import com.zoho.desk.platform.proto.ui.item.EnterColorEffect
import kotlinx.coroutines.CoroutineScope

/**
 * A colour animation's enter effect (the one ColorAnimationItem builds): its spec, and the colour it starts from (null when the effect
 * names none).
 */
class EnterColorEffectState(
    effect: EnterColorEffect,
    getStateVariable: (CardItem) -> ParamValue,
    coroutineScope: CoroutineScope
) {
    val animation: AnimationSpecHandler =
        createAnimationSpecHandler(effect.spec ?: AnimationSpec(), getStateVariable, coroutineScope)

    val colorState: ParamValue? = effect.fromColor?.let { getStateVariable(ColorVariable(it, TypedValue())) }
}
