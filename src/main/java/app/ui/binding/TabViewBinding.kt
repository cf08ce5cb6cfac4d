/*
 * Binds a fixed tab view: its selected index, tab indicator and tab data are each held as state,
 * and the data binding goes to the item list once at construction. bindTabView replaces all three
 * from a later view, and setTabIndex writes a new index into the same state that getFlow exposes.
 */
package app.ui.binding

import app.ui.callbacks.ParamValue
import app.ui.callbacks.CardItem
import app.keys.ComposeBridgeUtils
import app.flow2.ItemList
import kotlinx.coroutines.launch
import app.tabs.TabIndicatorProperty
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.ListValue
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPFixedTabView
import com.zoho.desk.platform.proto.ui.item.ZPTabView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Binding for fixed tab-view rendering.
 */
class TabViewBinding(
    view: ZPFixedTabView,
    val binder: ItemList,
    getStateVariable: (CardItem) -> ParamValue,
    private val coroutineScope: CoroutineScope
) : NavigationItemSource, TabBinder {

    /**
     * Without a selectedIndex, index 0 is selected as a static param.
     */
    private val selectedIndexState = MutableStateFlow(view.selectedIndex ?: inputParam(ZPScope.Static, 0))

    val selectedIndex = ComposeBridgeUtils.createParamStateFlow(selectedIndexState, getStateVariable, coroutineScope)

    init {
        view.selectedIndex?.value_
    }

    private val tabIndicatorState = TabIndicatorProperty(view.tabIndicator, getStateVariable, coroutineScope)
    val tabIndicator = tabIndicatorState

    override fun getItemList(): ItemList = binder

    override fun getFlow(): StateFlow<TypedValue?> = selectedIndex

    override fun getShape(): ShapeSource = tabIndicator


    /**
     * Missing data becomes a static empty JSON array.
     */
    private val dataState = MutableStateFlow(view.data_ ?: inputParam(ZPScope.Static, TypedValue(jsonArray = ListValue())))

    /**
     * The item list receives the data binding only here; bindTabView later changes dataState
     * rather than calling handleEvent again.
     */
    init {
        val dataFlow = ComposeBridgeUtils.createParamStateFlow(dataState, getStateVariable, coroutineScope)
        val value = view.data_?.value_
        binder.handleEvent(StateValue(dataFlow, value, null))
    }


    /**
     * Only a fixed tab view is read; any other kind of tab view is ignored.
     */
    override fun bindTabView(view: ZPTabView) {
        view.fixedTabView?.let { fixedView ->
            ComposeBridgeUtils.launchParamUpdate(dataState, fixedView.data_, coroutineScope)
            ComposeBridgeUtils.launchParamUpdate(selectedIndexState, fixedView.selectedIndex, coroutineScope)
            tabIndicatorState.applyIndicator(fixedView.tabIndicator)
        }
    }

    /**
     * The emit runs in a new IO-dispatched scope, not coroutineScope, so it is not tied to that
     * scope's lifetime.
     */
    override fun setTabIndex(value: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            selectedIndexState.emit(inputParam(ZPScope.Static, value))
        }
    }
}
