/*
 * Immutable holder pairing a key with a style source, size and accessibility state, exposed
 * through ItemListener and ItemHolder.
 */
package app.ui.binding

import com.zoho.desk.platform.proto.ui.item.ZPItem
import app.flow2.ItemListener
import app.ui.callbacks.ItemHolder

class KeyedStyle(
    override val key: String,
    override val style: ViewStyleSource,
    override val size: ItemSize,
    override val accessibility: AccessibilityState
) : ItemListener, ItemHolder {

    override fun bindItem(item: ZPItem) {
    }
}
