package app.ui.callbacks

import app.ui.binding.AccessibilityState
import app.ui.binding.ItemSize
import app.ui.binding.ViewStyleSource

/**
 * A component's bound state for one item, as the renderer reads it: the item's key, its view
 * style, its size and its accessibility properties. Each item type's binder adds its own values.
 */
interface ItemHolder {
    val key: String
    val style: ViewStyleSource
    val size: ItemSize?
    val accessibility: AccessibilityState?
}
