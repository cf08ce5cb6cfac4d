/*
 * Picks an animation for one holder by the runtime type of its effect. Fade and rotate go to
 * EffectSpecs.animateEffect on the binder's alpha or rotation Animatable, while scale, translate
 * and size wrap the effect in a lambda handed to H_2.c. Any other effect, null included, does
 * nothing.
 */
package effects

import kotlinx.coroutines.CoroutineScope

import M8.H_2
import app.animation2.VisibilityEffect
import specs.EffectSpecs
import kotlin.coroutines.Continuation

// Runs the animation matching the kind of the holder's effect.
class RunItemEffectBlock constructor(
    val binder: BaseListBinder,
    val holder: ListAdapterHolder,
    val enterTransition: VisibilityEffect,
    continuation: Continuation<Unit>?
) : suspend (G_2) -> Unit {

	override suspend fun invoke(coroutineScope: G_2) {
	    val effect = this.holder.effect
	    if (effect is FadeAnim) {
	        // The last argument is 1.0f for fade and 0.0f for rotation.
	        EffectSpecs.animateEffect(
	            this.binder.alphaAnimatable,
	            effect.spec,
	            effect.value,
	            effect.initialValue,
	            1.0f
	        )
	    } else if (effect is ScaleAnim) {
	        H_2.c(ScaleAnimLambda(this.binder, effect, null))
	    } else if (effect is TranslateEffect) {
	        H_2.c(TranslateEffectLambda(this.binder, effect, null))
	    } else if (effect is RotateAnim) {
	        EffectSpecs.animateEffect(
	            this.binder.rotationAnimatable,
	            effect.spec,
	            effect.value,
	            effect.initialValue,
	            0.0f
	        )
	    } else if (effect is SizeAnim) {
	        H_2.c(SizeAnimLambda(effect, this.binder, this.enterTransition, null))
	    }
	}
}
