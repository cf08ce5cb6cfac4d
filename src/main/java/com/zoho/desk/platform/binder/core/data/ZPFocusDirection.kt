/*
 * Holds the four directions in which focus can move between views.
 */
package com.zoho.desk.platform.binder.core.data

public enum class ZPFocusDirection {
    FOCUS_UP,
    FOCUS_DOWN,
    FOCUS_LEFT,
    FOCUS_RIGHT
}
