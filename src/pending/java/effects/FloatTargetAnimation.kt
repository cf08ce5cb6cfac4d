package effects

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

import specs.EffectSpecs
import z.d_2
import kotlin.coroutines.Continuation

// Snaps to the value on the first run and animates to it afterwards.
class FloatTargetAnimation constructor(
    val key: AnimationSpec2?,
    val isNew: MutableState<Boolean>,
    val animatable: d_2<Float, *>,
    val value: Float,
    continuation: Continuation<Unit>?
) : suspend (G_2) -> Unit {

	override suspend fun invoke(coroutineScope: G_2) {
	    // With no key nothing happens, and isNew stays set.
	    this.key ?: return
	    // The first run snaps so the starting value shows at once. Later runs animate with the
	    // key's float spec.
	    if (this.isNew.value) {
	        this.isNew.value = false
	        this.animatable.e(this.value)
	    } else {
	        d_2.c(
	            this.animatable,
	            this.value,
	            EffectSpecs.floatSpec(this.key),
	            12
	        )
	    }
	}
}
