package app.ui.binding

import app.ui.callbacks.CardItem
import app.flow2.ItemList
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPScrollableTabView
import com.zoho.desk.platform.proto.ui.item.ZPTabView
import app.chat.session.ChatSessionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import state.DefaultValue
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import stateflow.resolveParamFlow
import stateflow.updateParamFlow

class ScrollableTabBinder(
    view: ZPScrollableTabView,
    private val binder: ItemList,
    getStateVariable: (CardItem) -> ParamValue,
    private val scope: CoroutineScope
) : TabState, TabBinder {

    private val inset = SpacingData(view.inset, getStateVariable, scope)

    override fun itemBinder(): ItemList = binder

    private val indicator = ChatSessionHandler(view.tabIndicator, getStateVariable, scope)

    override val tabIndicator: ShapeSource get() = indicator

    // Defaults to the first tab when no index is given
    private val selectedIndexParam = MutableStateFlow(view.selectedIndex ?: inputParam(ZPScope.Static, 0))
    /**
     * selectedIndex tracks selectedIndexParam, so both selectTab and update change what
     * selectedIndexFlow emits.
     */
    private val selectedIndex = resolveParamFlow(selectedIndexParam, getStateVariable, scope)

    init {
        view.selectedIndex?.value_
    }

    override fun selectedIndexFlow(): StateFlow<TypedValue?> = selectedIndex

    private val dataParam = MutableStateFlow(view.data_ ?: inputParam(ZPScope.Static, null))

    init {
        val dataFlow = resolveParamFlow(dataParam, getStateVariable, scope)
        // The item list binds to the resolved data flow. It is also given the view's current data
        // value, or null when there is none.
        binder.bind(DefaultValue(dataFlow, view.data_?.value_, null))
    }

    override fun insetSpacing(): SpacingModel = inset

    /**
     * Writes a static index, replacing whatever param selectedIndexParam held before.
     */
    override fun selectTab(index: Int) {
        scope.launch {
            selectedIndexParam.value = inputParam(ZPScope.Static, index)
        }
    }

    /**
     * Only scrollable tab content is applied. A ZPTabView without scrollableTabView leaves all
     * state unchanged.
     */
    override fun update(view: ZPTabView) {
        view.scrollableTabView?.let {
            updateParamFlow(dataParam, it.data_, scope)
            inset.update(it.inset)
            updateParamFlow(selectedIndexParam, it.selectedIndex, scope)
            it.tabIndicator
        }
    }
}
