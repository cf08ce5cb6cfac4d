/*
 * Moves a color Animatable to a packed color each time the block runs; the shared isNew flag makes
 * the first run a snap and every later run an animation using the spec derived from key.
 */
package effects

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

import androidx.compose.ui.graphics.Color
import androidx.compose.animation.core.Animatable
import app.animation2.AnimationSpec2
import specs.toAnimationSpec
import kotlin.coroutines.Continuation

// Snaps to the value on the first run and animates to it afterwards.
class ColorTargetAnimation constructor(
    val key: AnimationSpec2?,
    val isNew: MutableState<Boolean>,
    val offsetAnimatableY: Animatable<Color, *>,
    val value: Long,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(coroutineScope: CoroutineScope) {
	    // A null key returns before isNew is read, so the first run that has a key still snaps.
	    this.key ?: return
	    if (this.isNew.value) {
	        this.isNew.value = false
	        this.offsetAnimatableY.snapTo(Color(this.value.toULong()))
	    } else {
	        this.offsetAnimatableY.animateTo(Color(this.value.toULong()), toAnimationSpec(this.key))
	    }
	}
}
