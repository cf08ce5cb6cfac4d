/*
 * Drives a sectioned list by holding the header, footer and list-data input params in state flows
 * and resolving them through stateVariableGetter. It combines them into one merged list value that
 * is handed, together with the header and footer states, to listBinder as its data sources. When
 * sections exist, the merge resolves the list-data param once per section, with the section's
 * index, header and footer available as method-scope variables. onListView later pushes new params
 * and list properties into these flows, which triggers a re-merge.
 */
package app.cardlist

import app.ui.callbacks.CardItem
import app.ui.binding.inputParam
import app.flow2.SectionedListController
import app.keys.ComposeBridgeUtils
import app.action2.ParamUtils
import app.ui.binding.ScrollPropertyState
import app.ui.binding.ListPropertyState
import app.ui.binding.ListViewAction
import app.ui.binding.SpacingProperties
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import app.ui.callbacks.StaticValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.ListValue
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPListProperty
import com.zoho.desk.platform.proto.ui.item.ZPListView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

open class ListViewController(
    sectionHeaderParam: ZPInputParam?,
    sectionFooterParam: ZPInputParam?,
    listDataParam: ZPInputParam?,
    listProperty: ZPListProperty?,
    internal val stateVariableGetter: (CardItem) -> ParamValue,
    private val coroutineScope: CoroutineScope,
    private val listBinder: SectionedListController,
    private val sectionHeaderBinder: ListDescriptor,
    private val listDataBinder: ListAdapterBinding,
    private val sectionFooterBinder: ListDescriptor
) : ListScreenBundle, ListViewCallback {

    /**
     * A null constructor param becomes a static input param with a null value, so the flow itself
     * never holds null.
     */
    private val sectionHeaderFlow = MutableStateFlow(sectionHeaderParam ?: inputParam(ZPScope.Static, null))
    private val sectionHeaderState = ComposeBridgeUtils.createParamStateFlow(sectionHeaderFlow, stateVariableGetter, coroutineScope)

    private val sectionFooterFlow = MutableStateFlow(sectionFooterParam ?: inputParam(ZPScope.Static, null))
    private val sectionFooterState = ComposeBridgeUtils.createParamStateFlow(sectionFooterFlow, stateVariableGetter, coroutineScope)

    private val listDataFlow = MutableStateFlow(listDataParam ?: inputParam(ZPScope.Static, null))
    // the list data's own value, so that a change of it re-merges too
    private val listDataState = ComposeBridgeUtils.createParamStateFlow(listDataFlow, stateVariableGetter, coroutineScope)

    /**
     * The same object is exposed through getStyle as a ListStyle and used directly in onListView
     * for its mutable flows.
     */
    private val listStateHolder = ListPropertyState(listProperty, stateVariableGetter, coroutineScope)
    private val listState: ListPropertyState = listStateHolder

    init {
        // Re-merges whenever the header, footer or list-data param (or its value) changes. List data stays an
        // unresolved input param, because mergeSections resolves it per section.
        val mergedListFlow = combine(sectionHeaderState, sectionFooterState, listDataFlow, listDataState) { sectionHeader, sectionFooter, listData, _ ->
            mergeSections(sectionHeader, sectionFooter, listData)
        }.stateIn(coroutineScope, SharingStarted.Eagerly, null)

        // Properties are initialised in declaration order, so every flow exists by the time this
        // runs. Each StateValue pairs a flow with the value_ of its constructor param, which is
        // null when that param was null.
        listBinder.setDataSources(
            StateValue(mergedListFlow, listDataParam?.value_, null),
            StateValue(sectionHeaderState, sectionHeaderParam?.value_, null),
            StateValue(sectionFooterState, sectionFooterParam?.value_, null)
        )
    }

    // Resolves the list data once per section, with the section's index, header and footer in scope.
    private suspend fun mergeSections(
        sectionHeaders: TypedValue?,
        sectionFooters: TypedValue?,
        listData: ZPInputParam
    ): TypedValue {
        // The section count comes from the header array if present, otherwise the footer array.
        // With 3 headers and 5 footers there are 3 sections, and footers 3 and 4 are dropped. An
        // empty header array gives 0 without falling back to footers.
        val headerArray = sectionHeaders?.jsonArray?.values
        val footerArray = sectionFooters?.jsonArray?.values
        val sectionCount = headerArray?.size ?: footerArray?.size ?: 0

        // The list data is resolved once as a whole. This value is returned when there are no
        // sections and is used for any section whose own resolution gives null. A null result
        // becomes an empty TypedValue.
        val listDataVariable = ValueVariable(listData, TypedValue())
        val resolvedValue = when (val paramValue = stateVariableGetter(listDataVariable) as ParamValue) {
            is StateValue -> paramValue.resolve()
            is StaticValue -> paramValue.resolvedValue
        } ?: TypedValue()

        return if (sectionCount == 0) {
            resolvedValue
        } else {
            val mergedItems = mutableListOf<TypedValue>()
            for (sectionIndex in 0 until sectionCount) {
                // These keys are the variable names that a method-scope list-data param can read
                // in resolveParamValue. A missing header or footer for an index simply leaves its
                // key out.
                val extras = mutableMapOf("\$sectionIndex" to TypedValue(null, sectionIndex))
                sectionHeaders?.jsonArray?.values?.getOrNull(sectionIndex)?.let { extras["\$sectionHeaderData"] = it }
                sectionFooters?.jsonArray?.values?.getOrNull(sectionIndex)?.let { extras["\$sectionFooterData"] = it }

                // Non-method-scope params always resolve to null here, so each section repeats the
                // whole resolved value.
                mergedItems += resolveParamValue(listDataVariable, extras) ?: resolvedValue
            }
            // The result is a JSON array with one entry per section, in section order.
            TypedValue(jsonArray = ListValue(values = mergedItems))
        }
    }

    companion object {
        /**
         * Only a method-scope param is resolved, by looking up its name in the map. Without a dot
         * path, that map entry is returned directly. With a path, the entry is walked by
         * ParamUtils, for example name "$sectionHeaderData" and path "title" on section 1's
         * header. Any other scope, or a name absent from the map, gives null.
         */
        fun resolveParamValue(source: CardItem, map: Map<String, TypedValue>): TypedValue? {
            val param = source.getVariable()
            if (param?.scope == ZPScope.Method) {
                if (param.jsonDotPath.isNullOrEmpty()) {
                    return map[param.name]
                }
                val temp = map[param.name] ?: return null
                return ParamUtils.resolvePath(temp, param.jsonDotPath ?: "", map)
            }
            return null
        }
    }

    /**
     * The list-data binder is the first descriptor, the footer binder the second and the header
     * binder the third.
     */
    override fun getScreen(): SectionedListController = listBinder
    override fun getThirdDescriptor(): ListDescriptor = sectionHeaderBinder
    override fun getFirstDescriptor(): ListDescriptor = listDataBinder
    override fun getSecondDescriptor(): ListDescriptor = sectionFooterBinder
    override fun getStyle(): ListStyle = listState

    /**
     * A list view without a default list view changes nothing. The properties block is optional,
     * but the data params below are updated either way.
     */
    override fun onListView(listView: ZPListView) {
        val defaultListView = listView.defaultListView ?: return
        val properties = defaultListView.property_

        if (properties != null) {
            with(listStateHolder) {
                // Inside with, this refers to the state holder, so these updates run on the
                // holder's own coroutine scope.
                ComposeBridgeUtils.launchParamUpdate(this.draggable, properties.isDraggable, this.coroutineScope)
                ComposeBridgeUtils.launchParamUpdate(this.lazyLoaded, properties.isLazyLoaded, this.coroutineScope)
                ComposeBridgeUtils.launchParamUpdate(this.reversed, properties.isReversed, this.coroutineScope)
                ComposeBridgeUtils.launchParamUpdate(this.stickyHeader, properties.isStickyHeader, this.coroutineScope)

                val actionHandlers = properties.action
                // This is a hard cast that throws if actions is not a ListViewAction. A missing
                // handler or action passes null to setInputParam.
                val listActions = this.actions as ListViewAction
                listActions.onScroll?.setInputParam(actionHandlers?.onScroll?.isEnabled)
                listActions.onItemLeftSwipe?.setInputParam(actionHandlers?.onItemLeftSwipe?.isEnabled)
                listActions.onItemRightSwipe?.setInputParam(actionHandlers?.onItemRightSwipe?.isEnabled)

                (this.scrollProperty as ScrollPropertyState).applyScrollProperty(properties.scrollProperty)

                (this.listInset as? SpacingProperties)?.applySpacing(properties.listInset)

                // The emit is a suspend call, so it is launched rather than made inline. The value
                // is wrapped as a static param.
                properties.alignment?.let {
                    this.coroutineScope.launch {
                        alignment.emit(inputParam(ZPScope.Static, it))
                    }
                }

                properties.direction?.let { direction ->
                    val value = direction.value
                    this.coroutineScope.launch {
                        // this@with selects the holder's direction flow rather than the lambda
                        // parameter of the same name. The emitted value is the enum's value field.
                        this@with.direction.emit(inputParam(ZPScope.Static, value))
                    }
                }
            }
        }

        // Updating these flows feeds the combine set up in init, so a new list view re-runs the
        // section merge.
        ComposeBridgeUtils.launchParamUpdate(listDataFlow, defaultListView.listData, coroutineScope)
        ComposeBridgeUtils.launchParamUpdate(sectionHeaderFlow, defaultListView.sectionHeader, coroutineScope)
        ComposeBridgeUtils.launchParamUpdate(sectionFooterFlow, defaultListView.sectionFooter, coroutineScope)
    }
}
