/*
 * Builds the observable state of a dropdown item from an optional property message. Background
 * colour, size, corner radius and dismiss-on-click each get a holder, and all of them are created
 * eagerly, in declaration order, when the object is constructed. A missing property falls back to
 * a static default: a default ZPThemeColor for the background and true for dismissal. Each of
 * those two defaults goes into a MutableStateFlow, which is handed with the state-variable
 * resolver and the coroutine scope to ComposeBridgeUtils.createParamStateFlow.
 */
package app.ui.binding

import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.desk.platform.proto.ui.item.ZPDropdown
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import app.ui.callbacks.StateValue
import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import app.keys.ComposeBridgeUtils

/**
 * State wrapper for a `ZPDropdown` item. Initialized directly from a [ZPDropdown.DropdownProperty].
 */
class DropdownState(
    property: ZPDropdown.DropdownProperty?,
    val getStateVariable: (CardItem) -> ParamValue,
    val coroutineScope: CoroutineScope
) {

    val bgColorFlow =
        MutableStateFlow(
            property
                ?.bgColor
                ?: inputParam(ZPScope.Static, ZPThemeColor())
        )
    /**
     * The second argument is the raw property value. It is null when no property was given, even
     * though the flow above then carries the static default.
     */
    val bgColorHolder: StateValue =
        StateValue(
            ComposeBridgeUtils.createParamStateFlow(bgColorFlow, getStateVariable, coroutineScope),
            property?.bgColor?.value_,
            null
        )

    val sizeState: ItemSize =
        ItemSize(
            property?.size,
            getStateVariable,
            coroutineScope
        )

    val cornerRadiusState: CornerRadiusState =
        CornerRadiusState(
            property?.cornerRadius,
            getStateVariable,
            coroutineScope
        )

    val dismissFlow =
        MutableStateFlow(
            property
                ?.dismissOnClick
                ?: inputParam(ZPScope.Static, true)
        )
    val dismissHolder: StateValue =
        StateValue(
            ComposeBridgeUtils.createParamStateFlow(dismissFlow, getStateVariable, coroutineScope),
            property?.dismissOnClick?.value_,
            null
        )

    fun getBgColor(): StateValue =
        bgColorHolder

    fun getSize(): ItemSize =
        sizeState

    fun getDismissOnClick(): StateValue =
        dismissHolder

    fun getCornerRadius(): BreadCrumbListDataBridge =
        cornerRadiusState
}
