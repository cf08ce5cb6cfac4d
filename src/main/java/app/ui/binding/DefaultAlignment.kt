package app.ui.binding

import com.zoho.desk.platform.proto.ui.item.ZPTextProperty

/**
 * The text defaults a property without its own value starts from: start alignment and a tail
 * ellipsis (the enums' identity values).
 */
object DefaultAlignment {
    val alignment: Int = ZPTextProperty.ZPTextAlignment.start.value
    val START: Int = ZPTextProperty.ZPTextAlignment.start.value
    val truncateType: Int = ZPTextProperty.ZPTruncateType.tail_ellipsis.value
}
