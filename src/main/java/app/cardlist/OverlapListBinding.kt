/*
 * Binds an overlap list. Its data parameter is the SectionedListController's only data source, and
 * its property block becomes an OverlapListProperty that serves as the section style. The
 * dataSource flow is shared between construction and onListView. Construction turns it into a list
 * state flow, and onListView pushes each new list view's data into it, so later updates reach the
 * same state. onListView also launches property updates in the property's own stateScope.
 */
package app.cardlist

import kotlinx.coroutines.flow.MutableStateFlow
import app.flow2.SectionedListController
import app.ui.binding.OverlapListProperty
import app.ui.binding.inputParam
import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import app.ui.callbacks.StaticValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPListView
import com.zoho.desk.platform.proto.ui.item.ZPOverlapList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.keys.ComposeBridgeUtils

internal class OverlapListBinding(
    list: ZPOverlapList?,
    private val invokeGetState: (CardItem) -> ParamValue,
    private val coroutineScope: CoroutineScope,
    private val listBinder: SectionedListController,
    private val adapter: ListAdapterBinding?
) : ListScreenSource,
    ListViewCallback {

    /**
     * Falls back to a static param with a null value when the list has no data parameter, so the
     * flow always exists.
     */
    private val dataSource =
        list?.data_?.let { p ->
            MutableStateFlow(p)
        } ?: MutableStateFlow(inputParam(ZPScope.Static, null))

    private var property: OverlapListProperty

    override fun getScreen(): SectionedListController {
        return listBinder
    }

    override fun getDescriptor(): ListDescriptor? {
        return adapter
    }

    init {
        val flow =
            ComposeBridgeUtils.createParamStateFlow(
                dataSource,
                invokeGetState,
                coroutineScope,
            )
        val param =
            list?.data_?.value_
        val stateValue =
            StateValue(
                flow,
                param,
                null,
            )
        // Overlap lists have no sections, so the header and footer sources are empty static
        // values.
        listBinder.setDataSources(
            stateValue,
            StaticValue(null, null, null),
            StaticValue(null, null, null),
        )
        // Assigned after setDataSources in init; getSectionStyle returns this same instance,
        // including to callers that read it after onListView updates.
        property = OverlapListProperty(list?.property_, coroutineScope, invokeGetState)
    }

    override fun getSectionStyle(): ListSectionStyle {
        return property
    }

    override fun onListView(view: ZPListView) {
        // List views that carry no overlap list are ignored entirely.
        val listView = view.overlapList ?: return
        ComposeBridgeUtils.launchParamUpdate(
            state = dataSource,
            param = listView.data_,
            scope = coroutineScope,
        )
        // Property updates only run when the new list view has a property block, and they use the
        // property's stateScope rather than this binding's coroutineScope.
        listView.property_?.let { prop ->
            ComposeBridgeUtils.launchParamUpdate(
                state = property.damping,
                param = prop.overlapSize,
                scope = property.stateScope,
            )
            ComposeBridgeUtils.launchParamUpdate(
                state = property.bezierX1,
                param = prop.overlapPercent,
                scope = property.stateScope,
            )
            prop.direction?.value?.let {
                property.stateScope.launch {
                    OverlapDirectionUpdate(property, it)
                }
            }
            // Only one mode is emitted: when both overlapSize and overlapPercent are set,
            // overlapSize wins.
            if (prop.overlapSize != null) {
                property.stateScope.launch {
                    OverlapSizeUpdate(property)
                }
            } else if (prop.overlapPercent != null) {
                property.stateScope.launch {
                    OverlapPercentUpdate(property)
                }
            }
        }
    }
}
