/*
 * Bundles the four optional range-slider callbacks, two for value changes and two for the end of a
 * change, and compares them by value like a data class.
 */
package app.ui.binding

class RangeSliderActions(
    val lowerValueChange: ArgumentSink?,
    val upperValueChange: ArgumentSink?,
    val lowerValueChangeEnd: ArgumentSink?,
    val upperValueChangeEnd: ArgumentSink?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RangeSliderActions) {
            return false
        }
        val actions = other as RangeSliderActions
        if (this.lowerValueChange != actions.lowerValueChange) {
            return false
        }
        if (this.upperValueChange != actions.upperValueChange) {
            return false
        }
        if (this.lowerValueChangeEnd != actions.lowerValueChangeEnd) {
            return false
        }
        // Two instances are equal only when all four callbacks match pairwise.
        return if (this.upperValueChangeEnd != actions.upperValueChangeEnd) false else true
    }

    override fun hashCode(): Int {
        // Combines the four fields with factor 31, counting null as 0, so equal instances hash
        // alike; four null callbacks give 0.
        return ((((if (this.lowerValueChange == null) 0 else this.lowerValueChange.hashCode()) * 31 + (if (this.upperValueChange == null) 0 else this.upperValueChange.hashCode())) * 31 + (if (this.lowerValueChangeEnd == null) 0 else this.lowerValueChangeEnd.hashCode())) * 31) + (if (this.upperValueChangeEnd == null) 0 else this.upperValueChangeEnd.hashCode())
    }

    override fun toString(): String {
        // Prints under the name RangeSliderActionNew with on-prefixed field labels, not the class
        // and property names.
        return "RangeSliderActionNew(onLowerValueChange=" + this.lowerValueChange + ", onUpperValueChange=" + this.upperValueChange + ", onLowerValueChangeEnd=" + this.lowerValueChangeEnd + ", onUpperValueChangeEnd=" + this.upperValueChangeEnd + ')'
    }
}
