/*
 * Turns a radii array into one radius per corner, read in top-left, top-right, bottom-right,
 * bottom-left order. A 4-element array gives one value per corner. An 8-element array holds x/y
 * pairs, and only the first of each pair is kept: [1,1,2,2,3,3,4,4] becomes 1,2,3,4. Any other
 * size gives 0 for every corner.
 */
package com.zoho.desk.platform.sdk.ui.animation

internal abstract class CornerRadiiFactory {
    companion object {
        @JvmStatic
        fun fromRadii(radii: FloatArray): CornerRadii {
            val topLeft = when (radii.size) {
                4, 8 -> radii[0]
                else -> 0f
            }
            val topRight = when (radii.size) {
                4 -> radii[1]
                8 -> radii[2]
                else -> 0f
            }
            val bottomRight = when (radii.size) {
                4 -> radii[2]
                8 -> radii[4]
                else -> 0f
            }
            val bottomLeft = when (radii.size) {
                4 -> radii[3]
                8 -> radii[6]
                else -> 0f
            }

            return CornerRadii(
                topLeft = topLeft,
                topRight = topRight,
                bottomRight = bottomRight,
                bottomLeft = bottomLeft,
            )
        }
    }
}
