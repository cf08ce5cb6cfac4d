/*
 * Backs a scrollable tab view. It builds the inset and tab indicator holders and keeps the
 * selected index and tab data as mutable parameter flows, each turned into a resolved state flow.
 * The data flow is handed to the item list once, during construction. Later changes come through
 * setTabIndex or through bindTabView, which applies a new ZPTabView's scrollable settings to the
 * same flows and holders.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import app.flow2.ItemList
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPScrollableTabView
import com.zoho.desk.platform.proto.ui.item.ZPTabView
import app.keys.ComposeBridgeUtils
import app.tabs.TabIndicatorProperty
import app.ui.callbacks.StateValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable

class ScrollableTabBinder(
    view: ZPScrollableTabView,
    private val binder: ItemList,
    getStateVariable: (CardItem) -> ParamValue,
    private val scope: CoroutineScope
) : ItemStyleSource, TabBinder {

    private val inset = SpacingProperties(view.inset, getStateVariable, scope)

    override fun getItemList(): ItemList = binder

    private val indicator = TabIndicatorProperty(view.tabIndicator, getStateVariable, scope)

    override fun getShape(): ShapeSource = indicator

    // Defaults to the first tab when no index is given
    private val selectedIndexParam = MutableStateFlow(view.selectedIndex ?: inputParam(ZPScope.Static, 0))
    /**
     * getFlow exposes this resolved flow rather than the raw parameter, so callers receive
     * TypedValues.
     */
    private val selectedIndex = ComposeBridgeUtils.createParamStateFlow(selectedIndexParam, getStateVariable, scope)

    init {
        view.selectedIndex?.value_
    }

    override fun getFlow(): StateFlow<TypedValue?> = selectedIndex

    /**
     * Data falls back to a static null parameter when the view defines none.
     */
    private val dataParam = MutableStateFlow(view.data_ ?: inputParam(ZPScope.Static, null))

    /**
     * This block relies on dataParam being declared above it, because initialisers and init blocks
     * run top to bottom.
     */
    init {
        val dataFlow = ComposeBridgeUtils.createParamStateFlow(dataParam, getStateVariable, scope)
        binder.handleEvent(StateValue(dataFlow, view.data_?.value_, null))
    }

    override fun getPadding(): SpacingModel = inset

    override fun setTabIndex(index: Int) {
        // Replaces the parameter with a static one. For example, setTabIndex(2) sets
        // selectedIndexParam to a static 2.
        scope.launch {
            selectedIndexParam.value = inputParam(ZPScope.Static, index)
        }
    }

    override fun bindTabView(view: ZPTabView) {
        // Does nothing unless the new view carries a scrollable tab view. Its four settings update
        // the existing flows and holders instead of creating new ones.
        view.scrollableTabView?.let {
            ComposeBridgeUtils.launchParamUpdate(dataParam, it.data_, scope)
            inset.applySpacing(it.inset)
            ComposeBridgeUtils.launchParamUpdate(selectedIndexParam, it.selectedIndex, scope)
            indicator.applyIndicator(it.tabIndicator)
        }
    }
}
