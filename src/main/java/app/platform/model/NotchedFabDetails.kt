/*
 * Holds Compose state for a notched FAB: a key, a start offset, a width and height, a shape, a
 * notch gap and a hide flag. Each field is a MutableState, so composables that read a value
 * recompose when it is written. Equality, hashing and the string form are written by hand and work
 * on the holders rather than on their current values.
 */
package app.platform.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class NotchedFabDetails {
    val fabKey: MutableState<String> = mutableStateOf("")
    val fabStart: MutableState<Dp> = mutableStateOf(0.dp)
    val fabWidth: MutableState<Dp> = mutableStateOf(0.dp)
    val fabHeight: MutableState<Dp> = mutableStateOf(0.dp)
    /**
     * Defaults to RectangleShape, so a shape is present before any is assigned.
     */
    val fabShape: MutableState<Shape> = mutableStateOf(RectangleShape)
    val notchGap: MutableState<Dp> = mutableStateOf(0.dp)
    val hideFab: MutableState<Boolean> = mutableStateOf(false)

    // Override equals and hashCode for data class functionality
    override fun equals(other: Any?): Boolean {
        // An identity match returns true before any of the seven holder comparisons runs.
        if (this === other) return true
        if (other !is NotchedFabDetails) return false

        // Each check compares MutableState holders, not their current values, and the first
        // mismatch returns false without checking the remaining fields.
        if (fabKey != other.fabKey) return false
        if (fabStart != other.fabStart) return false
        if (fabWidth != other.fabWidth) return false
        if (fabHeight != other.fabHeight) return false
        if (fabShape != other.fabShape) return false
        if (notchGap != other.notchGap) return false
        if (hideFab != other.hideFab) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines all seven holder hashes in the order that equals checks them, multiplying the
        // running result by 31 before each addition.
        var result = fabKey.hashCode()
        result = 31 * result + fabStart.hashCode()
        result = 31 * result + fabWidth.hashCode()
        result = 31 * result + fabHeight.hashCode()
        result = 31 * result + fabShape.hashCode()
        result = 31 * result + notchGap.hashCode()
        result = 31 * result + hideFab.hashCode()
        return result
    }

    override fun toString(): String {
        // Interpolates the holders themselves, so each field prints in its holder's string form
        // rather than as a bare value.
        return "NotchedFabDetails(" +
                "fabKey=$fabKey, " +
                "fabStart=$fabStart, " +
                "fabWidth=$fabWidth, " +
                "fabHeight=$fabHeight, " +
                "fabShape=$fabShape, " +
                "notchGap=$notchGap, " +
                "hideFab=$hideFab)"
    }
}
