package com.zoho.desk.platform.sdk.ui.classic

data class EdgeInsets(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    /** The left and right insets together, e.g. 8 and 8 give 16. */
    val horizontal: Int
        get() = left + right

    /** The top and bottom insets together. */
    val vertical: Int
        get() = top + bottom
}
