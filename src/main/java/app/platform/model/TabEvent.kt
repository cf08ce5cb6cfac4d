/*
 * An ActionState for tabs that holds two StateFlows: an offset StateEvent that starts at (0, 0f,
 * 0) and an index that starts at -1.
 */
package app.platform.model

import kotlinx.coroutines.flow.MutableStateFlow

class TabEvent : ActionState() {
    val offset = MutableStateFlow(StateEvent(0, 0f, 0))
    val index = MutableStateFlow(-1)

    /**
     * Compares the two flow objects themselves, not their current values, which keeps it
     * consistent with hashCode, since hashCode hashes the same two flows.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TabEvent) return false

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
        return "ZPTabEvent(offset=$offset, index=$index)"
    }


}
