/*
 * Sets up a native tab view. The selected index is resolved through the provider into a local
 * MutableStateFlow, the tab data is resolved and handed to the binder, and the tab properties are
 * built on the same scope. A static index is copied once during construction, while a flowing
 * index is collected in a coroutine on the given scope. setTabIndex writes the local flow
 * directly.
 */
package app.ui.binding

import app.ui.callbacks.ParamValue
import app.ui.callbacks.CardItem
import binding.ItemBinder
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPNativeTabView
import com.zoho.desk.platform.proto.ui.item.ZPTabView
import com.zoho.gc.chat.database.TabViewProperties
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import state.StateValueBase
import state.StateValueFlow
import state.StaticValueType
import state.ValueVariableType

class TabViewPresenter(
    view: ZPNativeTabView,
    getStateVariable: (CardItem) -> ParamValue,
    coroutineScope: CoroutineScope,
    binder: ItemBinder
) : TabViewHandler, BinderOwner {
    @JvmField
    val coroutineScope: CoroutineScope = coroutineScope

    @JvmField
    val binder: ItemBinder = binder

    @JvmField
    val selectedIndexState: MutableStateFlow<TypedValue>

    @JvmField
    val currentIndex: StateFlow<TypedValue>

    @JvmField
    val properties: TabViewProperties

    init {
        val selectedIndex = view.selectedIndex
        val selectedValue =
            getStateVariable.invoke(ValueVariableType(selectedIndex, TypedValue())) as StateValueBase
        // Starts as an empty TypedValue so currentIndex always has a value. If the selected value
        // is neither static nor a flow, it stays empty.
        selectedIndexState = MutableStateFlow(TypedValue())
        when (selectedValue) {
            is StaticValueType -> selectedIndexState.value = selectedValue.value ?: TypedValue()
            // A dynamic selected index keeps feeding the local state.
            is StateValueFlow -> coroutineScope.launch(block = SelectedIndexCollector(selectedValue.flow, this))
        }
        // The same flow is exposed read-only, so setTabIndex writes show up through currentIndex.
        currentIndex = selectedIndexState

        val dataValue = getStateVariable.invoke(ValueVariableType(view.data_, TypedValue())) as StateValueBase
        properties = TabViewProperties(view.property_, getStateVariable, coroutineScope)
        // The data is bound once, during construction.
        binder.bindData(dataValue)
    }

    override fun getBinder(): ItemBinder {
        return binder
    }

    override fun getCurrentIndex(): StateFlow<TypedValue> {
        return currentIndex
    }

    override fun getProperties(): TabViewStyle {
        return properties
    }

    /**
     * Left empty, so a later tab view description changes nothing here.
     */
    override fun bindTabView(view: ZPTabView?) {
    }

    override fun setTabIndex(index: Int) {
        // The index goes in the second TypedValue slot; for example, setTabIndex(2) stores
        // TypedValue(null, 2).
        val value = TypedValue(null, index)
        val state = selectedIndexState
        state.value = value
    }
}
