package effects

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

import o0.x_2
import specs.EffectSpecs
import z.d_2
import kotlin.coroutines.Continuation

// Snaps to the value on the first run and animates to it afterwards.
class ColorTargetAnimation constructor(
    val key: AnimationSpec2?,
    val isNew: MutableState<Boolean>,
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
