package effects

import o0.x_2
import U0.e_2
import z.d_2

// Reads the animatable's current value in the form selected by type, or null without a key.
class AnimatedValueGetter constructor(
    val key: AnimationSpec2?,
    val animatable: d_2<*, *>,
    val type: Int
) : () -> Any? {

	/**
	 * A null key gives null for every type.
	 */
	override fun invoke(): Any? {
	    // 0 returns the color, 1 wraps the number as a Float in e_2, and any other type casts
	    // straight to Float.
	    return when (this.type) {
	        0 -> {
	            this.key?.let { this.animatable.d() as x_2 }
	        }
	        1 -> {
	            this.key?.let { e_2((this.animatable.d() as Number).toFloat()) }
	        }
	        else -> {
	            this.key?.let { this.animatable.d() as Float }
	        }
	    }
	}
}
