/*
 * Keeps a chip list's data and layout flows in step with chip view updates. Construction seeds a
 * data flow from the view, hands it to the controller as the first data source and builds a chip
 * ListLayoutState. Each onListView call then pushes new chip data into that flow. When properties
 * are present it also pushes inset, direction, count, spacing, scroll and alignment values into
 * the layout state's flows, so observers follow the changes without a new binding.
 */
package app.cardlist

import app.ui.binding.inputParam
import app.keys.ComposeBridgeUtils
import app.flow2.SectionedListController
import app.ui.binding.ScrollPropertyState
import app.ui.binding.SpacingProperties
import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import app.ui.callbacks.StaticValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPChipView
import com.zoho.desk.platform.proto.ui.item.ZPListView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ChipViewBinding(
    view: ZPChipView?,
    getStateVariable: (CardItem) -> ParamValue,
    coroutineScope: CoroutineScope,
    listBinder: SectionedListController,
    chipState: ListAdapterBinding?,
) : ListScreenContent, ListViewCallback {
    private val stateReader: (CardItem) -> ParamValue
    private val scope: CoroutineScope
    private val screen: SectionedListController
    override fun getScreen(): SectionedListController = screen
    override fun getDescriptor(): ListDescriptor? = chipState
    override fun getSpacingStyle(): ListSpacingStyle = listStateAlias

    private val chipState: ListAdapterBinding?
    private val listState: ListLayoutState

    /**
     * Current chip data parameter; onListView overwrites it and the derived flow inside dataValue
     * follows.
     */
    private val dataParam: MutableStateFlow<ZPInputParam>
    /**
     * The same instance as listState, returned as the spacing style.
     */
    private val listStateAlias: ListLayoutState

    override fun onListView(zPListView: ZPListView) {
        val chipView = zPListView.chipView
        // Without a chip view nothing is updated, and all flows keep their last values.
        if (chipView == null) {
            return
        }
        ComposeBridgeUtils.launchParamUpdate(
            this.dataParam,
            chipView.data_,
            this.scope
        )
        val property = chipView.property_
        val listState = this.listState
        // Without property_ only the data flow changes. The listInset cast holds because listInset
        // returns the SpacingProperties that ListLayoutState builds.
        if (property != null) {
            (listState.listInset as SpacingProperties).applySpacing(property.listInset)
            val direction = property.direction
            val scope = listState.scope
            // Direction arrives as an enum, so its int value is wrapped as a Static input param
            // and emitted from a launched coroutine rather than inline.
            if (direction != null) {
                val value = direction.value
                scope.launch {
                    listState.directionState.emit(inputParam(ZPScope.Static, value))
                }
            }
            // The chip constructor seeded spacingState from mainAxisCount, axisCountState from
            // itemSpacing and lineSpacingState from lineSpacing, so each update lands in the flow
            // its first value came from. The scroll property cast below relies on that constructor
            // storing a ScrollPropertyState as layoutModel.
            ComposeBridgeUtils.launchParamUpdate(
                listState.spacingState,
                property.mainAxisCount,
                scope
            )
            ComposeBridgeUtils.launchParamUpdate(
                listState.axisCountState,
                property.itemSpacing,
                scope
            )
            ComposeBridgeUtils.launchParamUpdate(
                listState.lineSpacingState,
                property.lineSpacing,
                scope
            )
            (listState.layoutModel as ScrollPropertyState).applyScrollProperty(property.scrollProperty)
            // Alignment goes into infiniteScrollState because the chip constructor seeded that
            // flow from alignment; it is read back as both visibility and alignment.
            val alignment = property.alignment
            if (alignment != null) {
                val value = alignment.value
                scope.launch {
                    listState.infiniteScrollState.emit(inputParam(ZPScope.Static, value))
                }
            }
        }
    }

    init {
        this.stateReader = getStateVariable
        this.scope = coroutineScope
        // A missing data_ falls back to inputParam with Static and null, so the flow always starts with
        // an element.
        this.dataParam = MutableStateFlow(
            view?.data_ ?: inputParam(
                ZPScope.Static,
                null
            )
        )
        // The raw value_ is null when data_ is absent, while the flow starts from the Static null
        // fallback.
        val dataValue = StateValue(
            ComposeBridgeUtils.createParamStateFlow(
                this.dataParam,
                getStateVariable,
                coroutineScope
            ), view?.data_?.value_, null
        )
        this.screen = listBinder
        this.chipState = chipState
        this.listState = ListLayoutState(
            view?.property_,
            getStateVariable,
            coroutineScope
        )
        this.listStateAlias = listState
        listBinder.setDataSources(
            dataValue, StaticValue(null, null, null), StaticValue(null, null, null)
        )
    }
}
