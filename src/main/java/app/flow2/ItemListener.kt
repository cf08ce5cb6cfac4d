package app.flow2

import com.zoho.desk.platform.proto.ui.item.ZPItem

/**
 * A component's state that follows its item: bindItem takes the item as the screen's data
 * changes it.
 */
interface ItemListener {
    fun bindItem(item: ZPItem)
}
