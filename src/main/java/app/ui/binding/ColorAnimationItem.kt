/*
 * Builds up to three optional color-animation handlers from one ColorAnimation description, all at
 * construction, and gives each the same callbacks and coroutine scope.
 */
package app.ui.binding

import app.ui.callbacks.ParamValue
import app.ui.callbacks.CardItem
import app.effects.AnimationSpecHandler
import app.effects.createAnimationSpecHandler
import com.zoho.desk.platform.proto.ui.item.ColorAnimation
import kotlinx.coroutines.CoroutineScope

class ColorAnimationItem {

    val enterEffect: EnterColorEffectState?
    val exitEffect: AnimatedEffect?
    val onChangeEffect: AnimationSpecHandler?

    constructor(
        colorAnimation: ColorAnimation,
        callbacks: (CardItem) -> ParamValue,
        coroutineScope: CoroutineScope
    ) {
        // Stays null when the description has no enter section, so callers must check it before
        // use.
        this.enterEffect = colorAnimation.enter?.let {
            EnterColorEffectState(it, callbacks, coroutineScope)
        }

        this.exitEffect = colorAnimation.exit?.let {
            AnimatedEffect(it, callbacks, coroutineScope)
        }

        // Both onChange and its spec must be present; if either is null, this handler is null.
        this.onChangeEffect = colorAnimation.onChange?.spec?.let {
            createAnimationSpecHandler(it, callbacks, coroutineScope)
        }
    }
}
