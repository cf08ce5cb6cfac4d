package effects

import kotlinx.coroutines.CoroutineScope

import CoroutineScope
import W.f0_2
import o0.x_2
import specs.EffectSpecs
import z.d_2
import kotlin.coroutines.Continuation

// Snaps to the value on the first run and animates to it afterwards.
class ColorTargetAnimation constructor(
    val key: AnimationSpec2?,
    val isNew: f0_2<Boolean>,
    val offsetAnimatableY: d_2<x_2, *>,
    val value: Long,
    continuation: Continuation<Unit>?
) : suspend (G_2) -> Unit {

	override suspend fun invoke(coroutineScope: G_2) {
	    // With no key nothing happens, and isNew stays set.
	    this.key ?: return
	    // The first run snaps to the value without animating. Clearing isNew makes later runs
	    // animate with the key's color spec.
	    if (this.isNew.value) {
	        this.isNew.value = false
	        this.offsetAnimatableY.e(x_2(this.value))
	    } else {
	        d_2.c(
	            this.offsetAnimatableY,
	            x_2(this.value),
	            EffectSpecs.colorSpec(this.key),
	            12
	        )
	    }
	}
}
