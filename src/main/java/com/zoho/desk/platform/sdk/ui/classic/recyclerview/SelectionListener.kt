package com.zoho.desk.platform.sdk.ui.classic.recyclerview

/**
 * Told by a [SelectableItem] row each time its swipe state changes
 * (0 closed, 1 closing, 2 open, 3 opening, 4 dragging).
 */
interface SelectionListener {
    fun select(value: Int)
}
