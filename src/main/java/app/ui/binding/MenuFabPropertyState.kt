package app.ui.binding

import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.ZPFloatingActionButtonProperty
import com.zoho.desk.platform.proto.ui.ZPMenuFloatingActionButtonProperty
import kotlinx.coroutines.CoroutineScope

/**
 * A menu FAB's button property (as FloatingActionButtonItem reads it): the button's enabled and hide values, as FabPropertyState
 * reads them, and the menu's spacing between its entries.
 */
class MenuFabPropertyState(
    property: ZPFloatingActionButtonProperty?,
    menuProperty: ZPMenuFloatingActionButtonProperty?,
    getStateVariable: (CardItem) -> ParamValue,
    coroutineScope: CoroutineScope
) {
    // With no property, the button is enabled and shown.
    val isEnabled: ParamValue = getStateVariable(ValueVariable(property?.isEnabled, TypedValue(null, null, true)))

    val hideFab: ParamValue = getStateVariable(ValueVariable(property?.hideFab, TypedValue(null, null, false)))

    val itemSpacing: ParamValue = getStateVariable(ValueVariable(menuProperty?.itemSpacing))
}
