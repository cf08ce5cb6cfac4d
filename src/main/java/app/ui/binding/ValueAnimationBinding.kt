package app.ui.binding

import app.effects.AnimationSpecHandler
import app.effects.createAnimationSpecHandler
import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import com.zoho.desk.platform.proto.ui.item.ValueAnimation
import kotlinx.coroutines.CoroutineScope

/**
 * A value's animation (a corner radius's, as CornerRadiusAnimated builds it), the value
 * counterpart of ColorAnimationItem: each effect is null when its part of the ValueAnimation is
 * absent; onChange needs both onChange and its spec to be set.
 */
class ValueAnimationBinding(
    animation: ValueAnimation,
    getStateVariable: (CardItem) -> ParamValue,
    coroutineScope: CoroutineScope
) {
    val enterEffect: AnimatedEffect? = animation.enter?.let { AnimatedEffect(it, getStateVariable, coroutineScope) }

    val exitEffect: AnimatedEffect? = animation.exit?.let { AnimatedEffect(it, getStateVariable, coroutineScope) }

    val onChangeEffect: AnimationSpecHandler? =
        animation.onChange?.spec?.let { createAnimationSpecHandler(it, getStateVariable, coroutineScope) }
}
