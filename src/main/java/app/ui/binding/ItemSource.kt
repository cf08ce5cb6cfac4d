package app.ui.binding

import app.ui.callbacks.ItemHolder
import app.ui.callbacks.ParamValue

/**
 * ItemHolder bundling the icon's dropdown, tooltip, action state, icon and icon property.
 */
interface ItemSource : ItemHolder {

    val dropdown: DatePickerConfig?

    val tooltip: TooltipTrigger?

    val action: CommonActionState?

    val icon: ParamValue

    val iconProperty: IconProperty
}
