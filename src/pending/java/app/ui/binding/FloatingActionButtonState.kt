/*
 * Wraps a floating action button property in a TaggedHolder built with the state lookup, and
 * exposes that holder as its enabled source.
 */
package app.ui.binding

import app.ui.callbacks.ParamValue
import app.ui.callbacks.CardItem
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.ui.ZPFloatingActionButtonProperty

class FloatingActionButtonState(
    property: ZPFloatingActionButtonProperty,
    getStateVariable: (CardItem) -> ParamValue
) : ButtonStateSource {

    val itemState: TaggedHolder = TaggedHolder(property, getStateVariable)
    /**
     * Computed on every read, but it returns the single holder created at construction.
     */
    val enabledInfo: EnabledSource
        get() = itemState
}
