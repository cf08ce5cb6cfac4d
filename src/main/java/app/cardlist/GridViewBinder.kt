/*
 * Connects a sectioned grid node to a SectionedListController: its list data, section header and
 * section footer each get a MutableStateFlow seeded from the node, wrapped into a StateValue
 * through createParamStateFlow and registered once with setDataSources during init. The node's
 * property goes into a GridPropertyState, which also serves as the layout. onListView later takes
 * a fresh ZPListView and, when it carries a grid, pushes the new property values into that state
 * and the new data, header and footer params into the three flows. Property updates run on the
 * property state's own scope, while data updates use the scope passed in.
 */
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
import app.ui.binding.SpacingProperties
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
    /**
     * Seeded in init and replaced from onListView, this is the flow handed to createParamStateFlow
     * for the data StateValue; the header and footer flows below work the same way.
     */
    private val dataState: MutableStateFlow<ZPInputParam>
    private val sectionHeaderState: MutableStateFlow<ZPInputParam>
    private val sectionFooterState: MutableStateFlow<ZPInputParam>
    private val gridPropertyBinder: GridPropertyState

    override val listDescriptor: ListDescriptor? get() = handler

    /**
     * Nothing happens when the view carries no grid, and when the grid has no property only the
     * three data params are updated.
     */
    override fun onListView(view: ZPListView)
    {
        view.gridView?.let { grid ->
            grid.property_?.let { property ->
                ComposeBridgeUtils.launchParamUpdate(gridPropertyBinder.draggable, property.isDraggable,gridPropertyBinder.coroutineScope)
                (gridPropertyBinder.listInset as SpacingProperties).applySpacing(property.listInset)
                // Alignment and direction are emitted only when present, so a missing value leaves
                // that state as it was; direction is read through its value field first.
                property.alignment?.let { alignment ->
                    gridPropertyBinder.coroutineScope.launch {
                        gridPropertyBinder.alignmentState.emit(inputParam(ZPScope.Static, alignment))
                    }
                }
                property.direction?.value?.let { direction ->
                    gridPropertyBinder.coroutineScope.launch {
                        gridPropertyBinder.directionState.emit(inputParam(ZPScope.Static, direction))
                    }
                }
                ComposeBridgeUtils.launchParamUpdate(gridPropertyBinder.lazyLoadedState, property.isLazyLoaded,gridPropertyBinder.coroutineScope)
                ComposeBridgeUtils.launchParamUpdate(gridPropertyBinder.reversedState, property.isReversed,gridPropertyBinder.coroutineScope)
                ComposeBridgeUtils.launchParamUpdate(gridPropertyBinder.stickyHeaderState, property.isStickyHeader,gridPropertyBinder.coroutineScope)
                ComposeBridgeUtils.launchParamUpdate(gridPropertyBinder.mainAxisCountState, property.mainAxisCount,gridPropertyBinder.coroutineScope)
                ComposeBridgeUtils.launchParamUpdate(gridPropertyBinder.itemSpacingState, property.itemSpacing,gridPropertyBinder.coroutineScope)
                ComposeBridgeUtils.launchParamUpdate(gridPropertyBinder.lineSpacingState, property.lineSpacing,gridPropertyBinder.coroutineScope)
                // The enabled flag is set only when the property state has an onScroll action, and
                // it may be null when the new property has no action.
                gridPropertyBinder.onScrollAction.onScroll?.setInputParam(property.action?.onScroll?.isEnabled)
                gridPropertyBinder.scrollState.applyScrollProperty(property.scrollProperty)
            }
            // These updates use the constructor's scope, not the property state's scope.
            ComposeBridgeUtils.launchParamUpdate(dataState, grid.listData,coroutineScope)
            ComposeBridgeUtils.launchParamUpdate(sectionHeaderState, grid.sectionHeader,coroutineScope)
            ComposeBridgeUtils.launchParamUpdate(sectionFooterState, grid.sectionFooter,coroutineScope)
        }
    }
    /**
     * Set in init to the same GridPropertyState, so the layout and the property updates in
     * onListView share one object.
     */
    override val layout: GridItemLayout

    init {
        // A missing node or param falls back to a static param with a null value, so each flow
        // starts with some value.
        val dataData = view?.listData ?: inputParam(ZPScope.Static, null)
        dataState = MutableStateFlow(dataData)
        // The StateValue pairs the derived flow with the node's raw value_, which is null when the
        // node or param is missing.
        val dataBinder = StateValue(ComposeBridgeUtils.createParamStateFlow(dataState, getStateVariable, coroutineScope), view?.listData?.value_, null)
        val sectionHeaderData = view?.sectionHeader ?: inputParam(ZPScope.Static, null)
        sectionHeaderState = MutableStateFlow(sectionHeaderData)
        val sectionHeaderBinder = StateValue(ComposeBridgeUtils.createParamStateFlow(sectionHeaderState, getStateVariable, coroutineScope), view?.sectionHeader?.value_, null)
        val sectionFooterData = view?.sectionFooter ?: inputParam(ZPScope.Static, null)
        sectionFooterState = MutableStateFlow(sectionFooterData)
        val sectionFooterBinder = StateValue(ComposeBridgeUtils.createParamStateFlow(sectionFooterState, getStateVariable, coroutineScope), view?.sectionFooter?.value_, null)
        gridPropertyBinder = GridPropertyState(view?.property_, getStateVariable, coroutineScope)
        layout = gridPropertyBinder
        // Called once in init; later changes reach the list binder through the three state flows.
        listBinder.setDataSources(dataBinder,sectionHeaderBinder,sectionFooterBinder)
    }

}
