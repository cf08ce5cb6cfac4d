package effects

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.animation2.AnimationSpec2

// Reads the animatable's current value in the form selected by type, or null without a key.
class AnimatedValueGetter constructor(
    val key: AnimationSpec2?,
    val animatable: Animatable<*, *>,
    val type: Int
) : () -> Any? {

	/**
	 * A null key gives null for every type.
	 */
	override fun invoke(): Any? {
	    // 0 returns the color, 1 wraps the number in a Dp, and any other type casts
	    // straight to Float.
	    return when (this.type) {
	        0 -> {
	            this.key?.let { this.animatable.value as Color }
	        }
	        1 -> {
	            this.key?.let { Dp((this.animatable.value as Number).toFloat()) }
	        }
	        else -> {
	            this.key?.let { this.animatable.value as Float }
	        }
	    }
	}
}
