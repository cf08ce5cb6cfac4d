package app.ui.binding

import app.ui.callbacks.ParamValue
import app.ui.callbacks.CardItem
import app.keys.inputValueState
import app.keys.typefaceState
import app.ui.callbacks.FontVariable
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import kotlinx.coroutines.flow.StateFlow

/**
 * Creates a lookup that resolves a property key to a font-variable state.
 * Returns null for keys missing from the property map.
 */
fun CustomViewItem.binder(): (CardItem) -> ParamValue = { propertyKey ->
    propertyMap[propertyKey]?.let { stateVariable -> getStateVariable(FontVariable(stateVariable.value, TypedValue())).typefaceState(coroutineScope, onChange) }
}

/**
 * Creates a lookup that resolves a property key to a value-variable state.
 * Returns null for keys missing from the property map.
 */
fun CustomViewItem.valueBinder(): (CardItem) -> ParamValue = { propertyKey ->
    propertyMap[propertyKey]?.let { stateVariable -> getStateVariable(ValueVariable(stateVariable.value, TypedValue())).inputValueState(coroutineScope) }
}
