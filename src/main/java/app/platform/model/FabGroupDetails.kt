/*
 * Groups Compose state holders that give a FAB group's height, width, start offset and optional
 * notched FAB. Composables that read any of these values recompose when it is written. Equality,
 * hashing and the string form are written by hand over the holders.
 */
package app.platform.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class FabGroupDetails {

    val height: MutableState<Dp> = mutableStateOf(0.dp)
    val width: MutableState<Dp> = mutableStateOf(0.dp)
    val start: MutableState<Dp> = mutableStateOf(0.dp)
    /**
     * Holds a nullable NotchedFabDetails and starts as null.
     */
    val notchedFab: MutableState<NotchedFabDetails?> = mutableStateOf(null)

    /**
     * Compares the four MutableState holders, not the values read from them, so equality follows
     * how those holder objects compare.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FabGroupDetails) return false

        if (height != other.height) return false
        if (width != other.width) return false
        if (start != other.start) return false
        if (notchedFab != other.notchedFab) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the four holder hashes as ((height*31 + width)*31 + start)*31 + notchedFab, in the
        // same order that equals checks them.
        var result = height.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + start.hashCode()
        result = 31 * result + notchedFab.hashCode()
        return result
    }

    override fun toString(): String {
        return "FabGroupDetails(height=$height, width=$width, start=$start, notchedFab=$notchedFab)"
    }
}
