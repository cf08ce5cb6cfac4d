package app.ui.callbacks

import com.zoho.desk.platform.proto.ui.item.ZPItem

/**
 * Item paired with the key prefix used for it.
 */
data class ZPItemWithPrefix(
    val item: ZPItem,
    val keyPrefix: String
)
