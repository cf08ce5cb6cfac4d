/*
 * Wraps a SolidColor and alpha as a ViewOffsetCallback style whose brush is that colour, comparing
 * and hashing by both values.
 */
package ui.brush

import common.DesignValueStyle
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

class BrushStyle(
    val value: SolidColor,
    override val alpha: Float
) : ViewOffsetCallback {
    override val color: Color
        get() = Color.Unspecified

    /**
     * Uses this unless it equals ChatBaseHolder.Unspecified, and only then invokes other for a
     * fallback.
     */
    override fun resolve(other: () -> ViewOffsetCallback): ViewOffsetCallback {
        return if (this != ChatBaseHolder.Unspecified) this else other()
    }

    override fun mergeWith(m: ViewOffsetCallback): ViewOffsetCallback {
        return DesignValueStyle.mergeWith(this, m)
    }

    override val brush: Brush
        get() = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushStyle) return false

        if (value != other.value) return false
        // compareTo makes NaN alphas equal and 0.0 differ from -0.0, matching what Float.hashCode
        // gives.
        if (alpha.compareTo(other.alpha) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + alpha.hashCode()
        return result
    }

    override fun toString(): String {
        return "BrushStyle(value=$value, alpha=$alpha)"
    }
}
