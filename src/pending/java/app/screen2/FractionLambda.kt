/*
 * Turns an input into a scaled value, with kind choosing the branch. Kinds 2 to 8 and any unlisted
 * kind treat the input as an Int and multiply it by scale. Kinds 0 and 1 instead write anchor
 * positions into a DraggableAnchorsConfig.
 */
package app.screen2

import com.zoho.platform.screen.obf.BottomSheetValue

class FractionLambda(
    val kind: Int,
    val scale: Float
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // The input is truncated to Int before scaling, and the product is truncated again.
            // For example, 3 with scale 0.5 gives 1.5, which becomes 1 and is negated to -1. Kinds
            // 3, 5, 7 and any unlisted kind negate the result; kinds 2, 4, 6 and 8 do not.
            7 -> -((p1 as Number).toInt() * scale).toInt()
            6 -> ((p1 as Number).toInt() * scale).toInt()
            5 -> -((p1 as Number).toInt() * scale).toInt()
            4 -> ((p1 as Number).toInt() * scale).toInt()
            3 -> -((p1 as Number).toInt() * scale).toInt()
            2 -> ((p1 as Number).toInt() * scale).toInt()
            8 -> ((p1 as Number).toInt() * scale).toInt()
            // Places Hidden at scale, PartiallyExpanded at a quarter of it and Expanded at 0. For
            // example, a scale of 800 gives 800, 200 and 0.
            1 -> {
                val c = p1 as DraggableAnchorsConfig

                c.anchors[BottomSheetValue.Hidden] = scale
                c.anchors[BottomSheetValue.PartiallyExpanded] = 0.25f * scale
                c.anchors[BottomSheetValue.Expanded] = 0.0f
                Unit
            }
            // Same as kind 1 but leaves PartiallyExpanded unset, so the config gets only two
            // anchors.
            0 -> {
                val c = p1 as DraggableAnchorsConfig

                c.anchors[BottomSheetValue.Hidden] = scale
                c.anchors[BottomSheetValue.Expanded] = 0.0f
                Unit
            }
            else -> -((p1 as Number).toInt() * scale).toInt()
        }
}
