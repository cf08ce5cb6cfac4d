package app.platform.model

import P8.g0_2

/**
 * Equality and hashing use only offset and index, so these two methods must change together to
 * stay consistent.
 */
class TabEvent : ActionState() {
    val offset = g0_2.c(StateEvent(0, 0f, 0))
    val index = g0_2.c(-1)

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
