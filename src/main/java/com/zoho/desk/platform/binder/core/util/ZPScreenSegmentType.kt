/*
 * Names the seven regions a screen's layout can be split into.
 */
package com.zoho.desk.platform.binder.core.util

public enum class ZPScreenSegmentType {
    TOP_NAVIGATION,
    COLLAPSING_HEADER,
    FLOATING_HEADER,
    CONTAINER,
    BOTTOM_NAVIGATION,
    SEARCH,
    KEYBOARD_ACCESSORY
}
