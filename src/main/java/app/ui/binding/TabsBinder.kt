/*
 * Binds a scrollable tab view's inset spacing, tab indicator shape, selected-index flow and the
 * item list that receives the tab data. The selected index is mirrored into a private
 * MutableStateFlow. A StateValue source is collected in coroutineScope for as long as that scope
 * runs, a StaticValue is copied in once, and setTabIndex writes the same flow directly, so
 * whichever write comes last wins. The tab data param is resolved during construction and handed
 * to binder.handleEvent.
 */
package app.ui.binding

import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPScrollableTabView
import com.zoho.desk.platform.proto.ui.item.ZPTabView
import app.ui.callbacks.CardItem
import app.flow2.ItemList
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import app.ui.callbacks.StaticValue
import app.ui.callbacks.ValueVariable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class TabsBinder(
    view: ZPScrollableTabView,
    private val binder: ItemList,
    getStateVariable: (CardItem) -> ParamValue,
    private val coroutineScope: CoroutineScope
) : ItemStyleSource, TabBinder {

    private val insetBinder = SpacingModel(
        view.inset,
        getStateVariable,
    )
    private val tabIndicatorBinder =  TabIndicatorState(view.tabIndicator, getStateVariable, coroutineScope)
    private val selectedIndexStateView = MutableStateFlow(TypedValue())

    init {
        // Only StateValue and StaticValue are matched, so any other ParamValue leaves the index as
        // an empty TypedValue.
        val selectedIndexState = getStateVariable(ValueVariable(view.selectedIndex, TypedValue())) as ParamValue
         when(selectedIndexState){
             is StateValue -> coroutineScope.launch {
                 // Null emissions become an empty TypedValue, so the flow never actually holds
                 // null even though getFlow declares a nullable type.
                 selectedIndexState.flow?.collect { selectedIndexStateView.value = it ?: TypedValue() }
             }

             is StaticValue -> selectedIndexStateView.value = selectedIndexState.staticValue ?: TypedValue()

         }
    }

    /**
     * This is a read-only view of the mirror, so outside code can change the index only through
     * setTabIndex.
     */
    private val selectedIndex: StateFlow<TypedValue> = selectedIndexStateView

    init {
        // Init blocks run in declaration order, so the data is handed to the list after the
        // selected-index mirror is set up.
        binder.handleEvent(getStateVariable(ValueVariable(view.data_,TypedValue())) as ParamValue)
    }


    override fun bindTabView(tabView: ZPTabView?) {

    }

    override fun setTabIndex(position: Int) {
       // For example, setTabIndex(2) emits TypedValue(intValue = 2), and a later emission from a
       // collected StateValue replaces it.
       selectedIndexStateView.value = TypedValue(intValue = position)
    }

    override fun getFlow(): StateFlow<TypedValue?> = selectedIndex

    override fun getPadding(): SpacingModel = insetBinder

    override fun getShape(): ShapeSource = tabIndicatorBinder

    override fun getItemList(): ItemList = binder
}
