/*
 * Exposes pager state as two MutableStateFlows on top of ActionState: an offset StateEvent and an
 * index. Equality and hashing are written by hand.
 */
package app.platform.model

import kotlinx.coroutines.flow.MutableStateFlow

class ZPPagerEvent : ActionState() {
     val offset: MutableStateFlow<StateEvent> = MutableStateFlow(StateEvent(0, 0.0f, 0))

     /**
      * Starts at -1, and a new collector receives the current value first, so it sees -1 until
      * another value is set.
      */
     val index : MutableStateFlow<Int> = MutableStateFlow(-1)


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZPPagerEvent) return false

        // Compares the flow objects, not their current values.
        if (offset != other.offset) return false
        if (index != other.index) return false

        return true
    }

    override fun hashCode(): Int {
        var result = offset.hashCode()
        result = 31 * result + index.hashCode()
        return result
    }

    override fun toString(): String {
        return "ZPPagerEvent(offset=$offset, index=$index)"
    }
}
