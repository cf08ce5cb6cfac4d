/*
 * Two layout constants, Horizondal and Vertical, with no further behaviour.
 */
package com.zoho.desk.asap.bottomactionbar

enum class Layout {
    Horizondal,
    Vertical
}
