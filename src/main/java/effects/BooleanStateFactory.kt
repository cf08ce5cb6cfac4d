package effects

import androidx.compose.runtime.mutableStateOf

// Creates a state holding the given boolean.
class BooleanStateFactory constructor(val type: Int, val initialValue: Boolean) : () -> Any? {

	override fun invoke(): Any? {
	    // Each call makes a new state with initialValue. type is never read.
	    return mutableStateOf(this.initialValue)
	}
}
