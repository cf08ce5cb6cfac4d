/*
 * Binds an icon item. The icon parameter, icon appearance, tooltip, dropdown and common action are
 * each built from the proto view at construction, using the lookup and scope taken from the build
 * context. The icon, tint and font values sit in MutableStateFlows that ComposeBridgeUtils turns
 * into resolved flows. Because of this, bindItem can push a new item's parameters into those same
 * flows instead of rebuilding the object. bindItem only acts when the new item carries an icon
 * view.
 */
package app.ui.binding

import app.keys.ComposeBridgeUtils
import actions.ActionFactory
import app.flow2.ItemListener
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import app.ui.callbacks.ViewStateGenerationData
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPIconView
import com.zoho.desk.platform.proto.ui.item.ZPItem
import kotlinx.coroutines.flow.MutableStateFlow

class IconViewItem(
    override val key: String,
    protoView: ZPIconView,
    override val style: ViewStyleSource,
    override val size: ItemSize,
    buildContext: ViewStateGenerationData,
    override val accessibility: AccessibilityState?
) : ItemSource, ItemListener {
    val getStateVariable = buildContext.getStateVariable
    val coroutineScope = buildContext.coroutineScope
    /**
     * A missing icon is replaced by a static null parameter, so the flow always holds a parameter
     * object.
     */
    val iconParamState = MutableStateFlow(protoView.icon ?: inputParam(ZPScope.Static, null))
    /**
     * The resolved flow follows iconParamState. Its initial raw value is the proto's icon value,
     * or null when the icon is absent.
     */
    val _icon = StateValue(ComposeBridgeUtils.createParamStateFlow(iconParamState, getStateVariable, coroutineScope), protoView.icon?.value_, null)

    override val icon: ParamValue
        get() = _icon
    /**
     * The tooltip is always built, even when tooltipProperty is null, in which case the nested
     * fields receive null. bindItem reads tooltip.tooltip and relies on this
     * construction.
     */
    override val tooltip: TooltipTrigger = protoView.tooltipProperty.let {
        TooltipTrigger(TooltipNew(
                TooltipBinding(it?.tooltip?.property_, getStateVariable, coroutineScope),
                it?.tooltip?.item
            ),
            it?.triggerActionKey
        )
    }

    /**
     * Live builds get a DropdownState2 with update kind 1, other builds one with kind 0;
     * bindItem re-applies it.
     */
    override val dropdown: DatePickerConfig? = protoView.dropdownProperty?.let { property ->
        if (buildContext.isLive)
            DropdownState2(property, ItemsUpdateLambda(buildContext, 1), buildContext)
        else DropdownState2(
            property,
            ItemsUpdateLambda(buildContext, 0),
            buildContext
        )
    }

    /**
     * IconState owns tintColorState and fontState, which bindItem later updates directly.
     */
    val iconPropertyState: IconState = buildContext.run {
        IconState(
            appearance = protoView.property_,
            getStateVariable = getStateVariable, coroutineScope = coroutineScope
        )
    }
    override val iconProperty: IconProperty = iconPropertyState
    override val action: CommonActionState? = ActionFactory.createCommonAction(protoView.action, getStateVariable, coroutineScope)

    override fun bindItem(protoItem: ZPItem) {
        protoItem.iconView?.let { updatedView ->
            val coroutineScope = coroutineScope
            // Writes into the same flow that _icon was built from, so the shown icon changes
            // without creating a new item.
            ComposeBridgeUtils.launchParamUpdate(iconParamState, updatedView.icon, coroutineScope)

            val updatedProp = updatedView.property_
            with(iconPropertyState) {
                ComposeBridgeUtils.launchParamUpdate(tintColorState, updatedProp?.tintColor, coroutineScope)
                ComposeBridgeUtils.launchParamUpdate(fontState, updatedProp?.font, coroutineScope)
            }
            // The safe call skips the action when createCommonAction gave null. The tooltip cast
            // assumes the binding built at construction implements InputParamSink. Only the
            // auto-dismissal flag is pushed, so the other tooltip fields keep their first values.
            // A dropdown of another type is left untouched.
            action?.applyEnabledState(updatedView.action)
            (tooltip.tooltip.property as InputParamSink).setInputParam(
                updatedView.tooltipProperty?.tooltip?.property_?.disableAutoDismissal
            )

            (dropdown as? DropdownState2)?.applyProperty(updatedView.dropdownProperty)
        }
    }
}
