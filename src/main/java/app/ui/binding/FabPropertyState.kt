/*
 * Resolves a floating action button's enabled and hide flags once, at construction, through
 * getStateVariable, and keeps the style and size holders it is handed as they are.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.ZPFloatingActionButtonProperty

/**
 * A FAB's property holder: the button's style
 * and size holders, and its enabled and hide values.
 */
class FabPropertyState(
    property: ZPFloatingActionButtonProperty?,
    getStateVariable: (CardItem) -> ParamValue,
    primaryHolder: ViewStyleSource,
    secondaryHolder: ItemSize
) {
    @JvmField
    val style: ViewStyleSource = primaryHolder

    @JvmField
    val size: ItemSize = secondaryHolder

    @JvmField
    val isEnabled: ParamValue

    @JvmField
    val hideFab: ParamValue

    init {
        val enabledParam = property?.isEnabled
        // Each flag goes to getStateVariable as a ValueVariable that pairs the property's param
        // (null when the property is null) with a default built from true for enabled and false
        // for hide.
        val enabledDefault = TypedValue(null, null, true)
        isEnabled = getStateVariable.invoke(ValueVariable(enabledParam, enabledDefault))
        val hideParam = property?.hideFab
        val hideDefault = TypedValue(null, null, false)
        hideFab = getStateVariable.invoke(ValueVariable(hideParam, hideDefault))
    }
}
