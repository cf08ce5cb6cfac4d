package app.ui.binding

import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.desk.platform.proto.ui.item.ZPDropdown
import coroutines.ScopeHandle
import flow.FlowFactory
import state.FlowState
import state.StateQuery
import app.ui.callbacks.StateValue
import stateflow.StateResolver

/**
 * State wrapper for a `ZPDropdown` item. Initialized directly from a [ZPDropdown.DropdownProperty].
 */
class DropdownState(
    property: ZPDropdown.DropdownProperty?,
    val getStateVariable: (StateQuery) -> Any?,
    val coroutineScope: ScopeHandle
) : DropdownProperties {

    /**
     * Without a property bgColor, a static default ZPThemeColor is used, so a flow always exists.
     */
    val bgColorFlow =
        FlowFactory.create(
            property
                ?.bgColor
                ?: inputParam(ZPScope.Static, ZPThemeColor())
        )
    /**
     * The initial value comes from the property and is null when the property is absent.
     */
    val bgColorHolder: FlowState =
        FlowState(
            StateResolver.resolve(bgColorFlow, getStateVariable, coroutineScope),
            property?.bgColor?.value_,
            null
        )

    val sizeState: ItemSizeState =
        ItemSizeState(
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

    /**
     * Dismiss on click defaults to a static true when the property does not set it.
     */
    val dismissFlow =
        FlowFactory.create(
            property
                ?.dismissOnClick
                ?: inputParam(ZPScope.Static, true)
        )
    val dismissHolder: FlowState =
        FlowState(
            StateResolver.resolve(dismissFlow, getStateVariable, coroutineScope),
            property?.dismissOnClick?.value_,
            null
        )

    override fun getBgColor(): StateValue =
        bgColorHolder

    override fun getSize(): ItemSize =
        sizeState

    override fun getDismissOnClick(): StateValue =
        dismissHolder

    override fun getCornerRadius(): CornerRadiusProperties =
        cornerRadiusState
}
