package app.cardlist

import app.ui.callbacks.CardItem
import app.ui.binding.inputParam
import app.flow2.SectionedListController
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPGridView
import com.zoho.desk.platform.proto.ui.item.ZPListView
import com.zoho.platform.data.state.property.SpacingData
import androidx.compose.runtime.collectAsState
import app.keys.ComposeBridgeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The gridView node (a sectioned grid). Binds its list data, section header
 * and section footer to the list binder and its property to [gridPropertyBinder].
 */
class GridViewBinder(
    view: ZPGridView?,
    private val getStateVariable: (CardItem) -> ParamValue,
    private val coroutineScope: CoroutineScope,
    override val listBinder: SectionedListController,
    adapter: ListAdapterBinding?,
    private val handler: ListAdapterBinding?,
    actionAdapter: ListAdapterBinding?
) : GridNode, ListViewCallback {
    private val dataState: MutableStateFlow<ZPInputParam>
    private val sectionHeaderState: MutableStateFlow<ZPInputParam>
    private val sectionFooterState: MutableStateFlow<ZPInputParam>
    private val gridPropertyBinder: GridPropertyState

    override val listDescriptor: ListDescriptor? get() = handler

    override fun onListView(view: ZPListView)
    {
        // Nothing changes unless the new view carries a gridView. Property updates also require a
        // property, but data, header and footer do not.
        view.getGridView()?.let { grid ->
            grid.getProperty_()?.let { property ->
                ComposeBridgeUtils.launchParamUpdate(gridPropertyBinder.draggable, property.isDraggable(),gridPropertyBinder.coroutineScope)
                (gridPropertyBinder.listInset as SpacingData).applySpacing(property.getListInset())
                // When alignment is absent, no emit happens and the previous alignment stays.
                property.getAlignment()?.let { alignment ->
                    gridPropertyBinder.coroutineScope.launch {
                        gridPropertyBinder.alignmentState.emit(inputParam(ZPScope.Static, alignment))
                    }
                }
                // This emits only when both the direction and its value are non-null.
                property.getDirection()?.getValue()?.let { direction ->
                    gridPropertyBinder.coroutineScope.launch {
                        gridPropertyBinder.directionState.emit(inputParam(ZPScope.Static, direction))
                    }
                }
                ComposeBridgeUtils.launchParamUpdate(gridPropertyBinder.lazyLoadedState, property.isLazyLoaded(),gridPropertyBinder.coroutineScope)
                ComposeBridgeUtils.launchParamUpdate(gridPropertyBinder.reversedState, property.isReversed(),gridPropertyBinder.coroutineScope)
                ComposeBridgeUtils.launchParamUpdate(gridPropertyBinder.stickyHeaderState, property.isStickyHeader(),gridPropertyBinder.coroutineScope)
                ComposeBridgeUtils.launchParamUpdate(gridPropertyBinder.mainAxisCountState, property.getMainAxisCount(),gridPropertyBinder.coroutineScope)
                ComposeBridgeUtils.launchParamUpdate(gridPropertyBinder.itemSpacingState, property.getItemSpacing(),gridPropertyBinder.coroutineScope)
                ComposeBridgeUtils.launchParamUpdate(gridPropertyBinder.lineSpacingState, property.getLineSpacing(),gridPropertyBinder.coroutineScope)
                // This does nothing when no scroll callback is set. It passes null when the action
                // or onScroll is missing.
                gridPropertyBinder.onScrollAction.callback?.notifyScrollAction(property.getAction()?.getOnScroll()?.isEnabled())
                gridPropertyBinder.scrollState.update(property.getScrollProperty())
            }
            // Data, header and footer update on this binder's scope, while properties use
            // gridPropertyBinder's scope.
            ComposeBridgeUtils.launchParamUpdate(dataState, grid.getListData(),coroutineScope)
            ComposeBridgeUtils.launchParamUpdate(sectionHeaderState, grid.getSectionHeader(),coroutineScope)
            ComposeBridgeUtils.launchParamUpdate(sectionFooterState, grid.getSectionFooter(),coroutineScope)
        }
    }
    init {
        // A missing view or list data falls back to a Static null param, so the flow always has an
        // initial value.
        val dataData = view?.getListData() ?: inputParam(ZPScope.Static, null)
        dataState = MutableStateFlow(dataData)
        // The second argument reads the view's own list data, not the fallback, so it is null when
        // the view had none.
        val dataBinder = StateValue(dataState.collectAsState(getStateVariable, coroutineScope), view?.getListData()?.getValue_(), null)
        val sectionHeaderData = view?.getSectionHeader() ?: inputParam(ZPScope.Static, null)
        sectionHeaderState = MutableStateFlow(sectionHeaderData)
        val sectionHeaderBinder = StateValue(sectionHeaderState.collectAsState(getStateVariable, coroutineScope), view?.getSectionHeader()?.getValue_(), null)
        val sectionFooterData = view?.getSectionFooter() ?: inputParam(ZPScope.Static, null)
        sectionFooterState = MutableStateFlow(sectionFooterData)
        val sectionFooterBinder = StateValue(sectionFooterState.collectAsState(getStateVariable, coroutineScope), view?.getSectionFooter()?.getValue_(), null)
        gridPropertyBinder = GridPropertyState(view?.getProperty_(), getStateVariable, coroutineScope)
        // layout is the same instance as gridPropertyBinder.
        layout = gridPropertyBinder
        // This runs last, once all three state flows exist.
        listBinder.setDataSources(dataBinder,sectionHeaderBinder,sectionFooterBinder)
    }

    override val layout: GridItemLayout
}
