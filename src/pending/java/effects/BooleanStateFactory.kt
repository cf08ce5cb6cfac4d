package effects

import W.e_2
import W.g0_2

// Creates a state holding the given boolean.
class BooleanStateFactory constructor(val type: Int, val initialValue: Boolean) : () -> Any? {

	override fun invoke(): Any? {
	    // Each call makes a new state with initialValue. type is never read.
	    return e_2.z(this.initialValue, g0_2.e)
	}
}
