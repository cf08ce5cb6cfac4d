package app.ui.binding

import com.zoho.desk.platform.proto.ui.item.ZPItem
import app.flow2.ItemListener
import app.ui.callbacks.ItemHolder

/**
 * Pairs a key with its style, state binding and animation binding.
 */
class KeyedStyle(
    override val key: String,
    override val style: ViewStyleSource,
    override val stateBinding: ItemSize,
    override val animationBinding: AccessibilityState
) : ItemListener, ItemHolder {

    override fun apply(item: ZPItem) {
    }
}
