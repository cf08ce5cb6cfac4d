package com.zoho.desk.platform.sdk.ui.animation

/**
 * The four corner radii of a view's background, compared by value.
 */
data class CornerRadii(
    val topLeft: Float,
    val topRight: Float,
    val bottomRight: Float,
    val bottomLeft: Float,
) {
    /** One radius for every corner. */
    constructor(all: Float) : this(all, all, all, all)

    /** True when no corner is rounded. */
    fun isEmpty(): Boolean = topLeft == 0f && topRight == 0f && bottomRight == 0f && bottomLeft == 0f
}
