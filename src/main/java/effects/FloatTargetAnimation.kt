/*
 * Moves a float Animatable to value on each run, snapping the first time and animating afterwards
 * with the spec converted from key. The isNew state passed in carries the first-run decision
 * between runs.
 */
package effects

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

import androidx.compose.animation.core.Animatable
import app.animation2.AnimationSpec2
import specs.toAnimationSpec
import kotlin.coroutines.Continuation

// Snaps to the value on the first run and animates to it afterwards.
class FloatTargetAnimation constructor(
    val key: AnimationSpec2?,
    val isNew: MutableState<Boolean>,
    val animatable: Animatable<Float, *>,
    val value: Float,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(coroutineScope: CoroutineScope) {
	    this.key ?: return
	    if (this.isNew.value) {
	        // Clearing the flag before snapping makes every later run with a key animate instead.
	        this.isNew.value = false
	        this.animatable.snapTo(this.value)
	    } else {
	        this.animatable.animateTo(this.value, toAnimationSpec(this.key))
	    }
	}
}
