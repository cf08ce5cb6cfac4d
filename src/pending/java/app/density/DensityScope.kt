/*
 * Converts between dp, px and sp using density and font scale read from a replaceable
 * DensityHolder on every call. Plain multiplication and division happen here; rounding and packed
 * Long conversions go to StringFormatter, which receives this scope.
 */
package app.density

import app.unit.Density
import app.callbacks.StringFormatter
import app.ui.binding.TaggedHolder
import kotlin.jvm.functions.Function1

class DensityScope: Density {
    override fun dpToLongPx(dp: Float): Long {
        return StringFormatter.roundDpToLongPx(this, (floatPxToDp(dp)))
    }

    override fun intPxToDp(px: Int): Float {
        // With density 2, a px of 30 gives 15. A density of 0 yields Infinity or NaN instead of
        // throwing, since this is Float division.
        return px / getDensity()
    }

    override fun floatPxToDp(px: Float): Float {
        return px / getDensity()
    }

    /**
     * Replacing the provider changes the results of every later conversion.
     */
    var densityProvider : DensityHolder = DensityDefaults.defaultProvider
    var _modifierNode : TaggedHolder ?= null
    override fun getDensity(): Float {
        return densityProvider.get().getDensity()
    }

    /**
     * Each call replaces the previously kept node.
     */
    fun createNode(block: Function1<*, *>): TaggedHolder {
        val node = TaggedHolder(13, false)
        node.value = block
        this._modifierNode = node
        return node
    }

    override fun dpToPx(
        dp: Float
    ): Float {
        return getDensity() * dp
    }

    override fun dpToRoundedPx(
        dp: Float
    ): Int {
        return StringFormatter.roundDpToPx(this, dp)
    }

    override fun toDpSize(
        packedValue: Long
    ): Long {
        return StringFormatter.longToDpSize(packedValue, this)
    }

    override fun toSpFromLong(
        value: Long
    ): Float {
        return StringFormatter.spFromLong(value, this)
    }

    override fun getFontScale(): Float {
        return densityProvider.get().getFontScale()
    }

    override fun toPxLong(
        value: Long
    ): Long {
        return StringFormatter.pxLongFromLong(value, this)
    }

    override fun toDpFloat(
        value: Long
    ): Float {
        return StringFormatter.dpFloatFromLong(value, this)
    }
}
