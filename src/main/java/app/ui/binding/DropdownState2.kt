/*
 * Builds a dropdown's state from a ZPDropdownProperty: a list model fed by the dropdown's list
 * data and adapter, a style state, the trigger action key and a size holder. Every part shares the
 * view-state data's state lookup and coroutine scope. The list's controller forwards events, value
 * resolution, writes and logging to the view-state data. applyProperty pushes a later property
 * into the existing list and style instead of rebuilding them.
 */
package app.ui.binding

import app.cardlist.EmptyDescriptor
import app.cardlist.ListAdapterBinding
import app.cardlist.ListViewCallback
import app.actions.ActionRequest
import app.flow2.SectionedListController
import app.keys.ComposeBridgeUtils
import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import app.ui.callbacks.StaticValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPScope
import app.ui.callbacks.ViewStateGenerationData
import com.zoho.desk.platform.proto.ui.item.ZPDefaultListView
import com.zoho.desk.platform.proto.ui.item.ZPDropdownProperty
import com.zoho.desk.platform.proto.ui.item.ZPListView
import kotlinx.coroutines.CoroutineScope

class DropdownState2(
    property: ZPDropdownProperty,
    itemsUpdate: ItemsUpdateLambda,
    viewStateGenerationData: ViewStateGenerationData
) : DatePickerConfig {
    /**
     * onSelect holds the state lookup and is handed to each part built below. onDismiss holds the
     * method-call hook and is used only for list events.
     */
    val scope: CoroutineScope
    val onSelect: (CardItem) -> ParamValue
    val onDismiss: ((Any) -> Any?)?
    override val list: ListPropertyModel
    override val style: DropdownState
    override val triggerActionKey: String?
    override val dismissState: ItemSize

    init {
        onSelect = viewStateGenerationData.getStateVariable
        onDismiss = viewStateGenerationData.invokeMethodCall
        scope = viewStateGenerationData.coroutineScope
        // One adapter binding goes both into the controller and into the list model, so both work
        // on the same instance.
        val adapterHandler = ListAdapterBinding(
            adapter = property.dropdown?.list?.adapter_,
            stateVariableGetter = onSelect,
            coroutineScope = scope
        )

        val emptyViewState = EmptyDescriptor.INSTANCE
        // If onDismiss is null, no event handler is set. Otherwise each action request is invoked
        // and the handler yields null. setValue casts every argument, so a non-String key or a
        // null value or source fails at runtime. logMethod passes the source's text first and
        // returns null.
        list = ListPropertyModel(
            null,
            null,
            property.dropdown?.list?.data_,
            ListPropertyDefaults.property,
            onSelect,
            scope,
            SectionedListController(
                headerAdapter = emptyViewState,
                adapter = adapterHandler,
                footerAdapter = emptyViewState,
                eventHandler = onDismiss?.let { invoke -> { request: ActionRequest -> invoke(request); null } },
                sectionBinder = itemsUpdate,
                pageSize = viewStateGenerationData.chunkSize,
                coroutineScope = scope,
                // A row's method params resolve from its context, the rest through the state lookup.
                valueResolver = { param, context ->
                    (if (param.scope == ZPScope.Method) context[param.name]?.value else null)
                        ?: when (val value = onSelect(ValueVariable(param))) {
                            is StateValue -> value.resolve()
                            is StaticValue -> value.resolvedValue
                        }
                },
                setValue = { key, value, source, typedValue ->
                    viewStateGenerationData.setValue(key as String, value as Any, source as Any, typedValue as TypedValue?)
                },
                logMethod = { key, values, source -> viewStateGenerationData.logMethod(source.toString(), key, values); null }
            ),
            emptyViewState,
            adapterHandler,
            emptyViewState
        )
        // Reads only the dropdown's own property block, and applyProperty later updates its flows
        // in place.
        style = DropdownState(
            property = property.dropdown?.property_,
            getStateVariable = onSelect,
            coroutineScope = scope
        )
        triggerActionKey = property.triggerActionKey
        // Starts with no size, and no method in this class updates it afterwards.
        dismissState = ItemSize(
            size = null,
            getStateVariable = onSelect,
            scope = scope
        )
    }

    /**
     * A null property changes nothing. The list is refreshed only when the model implements
     * ListViewCallback.
     */
    fun applyProperty(property: ZPDropdownProperty?) {
        if (property == null) {
            return
        }

        (list as? ListViewCallback)?.onListView(
            ZPListView(
                ZPDefaultListView(
                    listData = property.dropdown?.list?.data_,
                    adapter_ = property.dropdown?.list?.adapter_,
                    property_ = ListPropertyDefaults.property
                )
            )
        )

        // Style updates run only when the new property has a property block. A missing radius
        // passes null to all four corner setters.
        property.dropdown?.property_?.let { dropdownProp ->
            ComposeBridgeUtils.launchParamUpdate(style.bgColorFlow, dropdownProp.bgColor, style.coroutineScope)
            ComposeBridgeUtils.launchParamUpdate(style.dismissFlow, dropdownProp.dismissOnClick, style.coroutineScope)
            (style.sizeState as? ItemSize)?.updateSize(dropdownProp.size)
            val radius = dropdownProp.cornerRadius
            style.cornerRadiusState.apply {
                setTopLeft(radius?.topLeft)
                setTopRight(radius?.topRight)
                setBottomLeft(radius?.bottomLeft)
                setBottomRight(radius?.bottomRight)
            }
        }
    }
}
