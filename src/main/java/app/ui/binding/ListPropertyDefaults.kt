package app.ui.binding

import com.zoho.desk.platform.proto.ui.item.ZPListProperty

/**
 * The list property a dropdown's list is built and updated with ([DropdownState2]): a dropdown
 * carries no list property of its own, so every list setting takes its default.
 */
object ListPropertyDefaults {
    @JvmField
    val property: ZPListProperty = ZPListProperty()
}
