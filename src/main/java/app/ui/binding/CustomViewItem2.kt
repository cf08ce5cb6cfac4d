/*
 * Adapts a custom-view description into a CustomViewSource. Each declared property becomes a
 * ParamValue through getStateVariable and is then exposed as a StateFlow of ArgValue under the
 * same property key. Dynamic values are collected in coroutineScope and converted as they arrive,
 * while static ones are converted once at construction. Declared actions are built through
 * ActionFactory with the same lookup and scope. bindItem and the show, hide and click callbacks
 * have empty bodies, so a later item leaves this object as it was built.
 */
package app.ui.binding

import actions.ActionFactory
import app.flow2.ItemListener
import app.ui.callbacks.StateValue
import app.ui.callbacks.StaticValue
import app.ui.callbacks.ValueVariable
import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import argvalue.ArgValue
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.ZPAction
import com.zoho.desk.platform.proto.ui.item.ZPCustomView
import com.zoho.desk.platform.proto.ui.item.ZPItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

class CustomViewItem2(
    override val key: String,
    val protoCustomView: ZPCustomView,
    override val style: ViewStyleSource,
    override val size: ItemSize,
    val getStateVariable: (CardItem) -> ParamValue,
    val coroutineScope: CoroutineScope,
    val valueSource: StateFlow<*>,
    val onValueChanged: (Any?) -> Unit,
    val onActionSelected: (ZPAction) -> Unit,
    override val accessibility: AccessibilityState?
) : CustomViewSource, ItemListener {

    override val frameworkName: String = protoCustomView.frameworkName ?: ""
    override val frameworkClassName: String = protoCustomView.frameworkClassName ?: ""

    /**
     * A view that declares no properties yields an empty map, so updates and resolvedValues are
     * empty too.
     */
    val properties: Map<String, ZPInputParam> = protoCustomView.property_ ?: emptyMap()

    /**
     * Each property is resolved once here, with an empty TypedValue as its default. The result is
     * either a StateValue or a StaticValue, and resolvedValues branches on exactly those two
     * cases.
     */
    private val updates = properties.mapValues { (_, param) ->
        getStateVariable(ValueVariable(param, TypedValue()))
    }

    override val onShow: (String) -> Unit = { _ -> }
    override val onHide: (String) -> Unit = { _ -> }
    override val onClick: (String) -> Unit = { _ -> }

    // Dynamic values follow their flow; static ones are converted once.
    override val resolvedValues: Map<String, StateFlow<ArgValue?>> = updates.mapValues { (_, update) ->
        when (update) {
            is StateValue -> {
                val stateFlow = update.flow
                if (stateFlow != null) {
                    // The flow is collected eagerly in coroutineScope as soon as this object is
                    // built, and starts at null. Each source value is converted through
                    // StateFactory, and a null source value stays null.
                    flow {
                        stateFlow.collect { value -> emit(value?.let { StateFactory.fromTypedValue(it) }) }
                    }.stateIn(coroutineScope, SharingStarted.Eagerly, null)
                } else {
                    // A StateValue without a flow gets a flow that stays at null.
                    MutableStateFlow<ArgValue?>(null)
                }
            }
            is StaticValue -> MutableStateFlow(update.resolvedValue?.let { StateFactory.fromTypedValue(it) })
        }
    }

    override fun bindItem(protoItem: ZPItem) {
    }

    /**
     * Actions default to an empty list when the view declares none.
     */
    override val actions = protoCustomView.actions?.map { protoAction ->
        ActionFactory.createAction(protoAction, getStateVariable, coroutineScope)
    } ?: emptyList()
}
