/*
 * Builds a sectioned list from three inputs (item data, section header data and section footer
 * data) and keeps a per-item map of named state flows that templates are evaluated against.
 * setDataSources routes each input through handleDataSource. A static value is applied at once,
 * and a state value is collected in coroutineScope. applyData rebuilds sections and itemsByKey
 * through buildItemContext and createItem, then schedules updateItems for new or changed keys on
 * updateJob. updateVisiblePages later re-evaluates the pages around the scroll position. sections,
 * itemsByKey, visiblePages and updateJob are shared by all these paths, and applyData replaces
 * updateJob, which cancels work still pending from the previous build.
 */
package app.flow2

import app.action3.TriggerModel.TriggerSource
import app.action3.TriggerModel.TriggeredActionType
import app.actions.ActionRequest
import app.data.DataPool
import platform.PlatformExtensions
import ui.events.ZPActionHandler
import app.viewaction.ViewAction
import app.flow2.Refreshable

import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.ZPInputParam

import app.cardlist.ViewTypeKey
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import app.ui.callbacks.StaticValue

import app.cardlist.EmptyPayload
import app.cardlist.MethodKey
import app.cardlist.ListDescriptor
import app.cardlist.ListPatternInfo
import app.cardlist.InputTypeKey

import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * eventHandler runs a named method with a snapshot of argument values and returns its result.
 * valueResolver resolves one input parameter against a context map. logMethod returns an id that
 * is attached to the request. pageSize is the chunk size for key pages and a divisor, so it must
 * be positive, because chunked rejects sizes of zero or less.
 */
class SectionedListController(
    val headerAdapter: ListDescriptor?,
    val adapter: ListDescriptor,
    val footerAdapter: ListDescriptor?,
    val eventHandler: ((ActionRequest) -> TypedValue?)?,
    val sectionBinder: (List<Any?>, HashMap<*, *>, HashMap<String, MutableStateFlow<TypedValue>?>, List<ZPArgument>) -> Unit,
    val pageSize: Int,
    val coroutineScope: CoroutineScope,
    val valueResolver: (ZPInputParam, HashMap<String, MutableStateFlow<TypedValue>?>) -> TypedValue?,
    val setValue: (Any?, Any?, Any?, Any?) -> Any?,
    val logMethod: (String, Map<String, TypedValue?>, TriggerSource) -> Long?
) {

    /**
     * Refreshed at the end of every applyData call that rebuilds the list.
     */
    var view: Refreshable? = null

    /**
     * These three are the latest inputs read by handleDataSource and refreshData, and a null one
     * is applied as an empty TypedValue.
     */
    var dataValue: TypedValue? = null
    var sectionHeaderValue: TypedValue? = null
    var sectionFooterValue: TypedValue? = null

    /**
     * Set from the lengths of the header and footer arrays on each rebuild.
     */
    var sectionHeaderCount: Int = 0
    var sectionFooterCount: Int = 0

    /**
     * Built with toMap from createItem's output, so insertion order is kept. If two records share
     * a key, the later record wins but stays in the first record's position.
     */
    var itemsByKey: Map<String, ListItemRecord> = emptyMap()
    val sections: ArrayList<ListSection> = ArrayList()

    /**
     * Emptied by applyData so that the next updateVisiblePages call always schedules updates.
     */
    var visiblePages: Set<Int> = emptySet()
    /**
     * Cancelled and recreated by applyData. Every coroutine launched on it belongs to the current
     * build only.
     */
    var updateJob = CoroutineScope(Dispatchers.Main)

    /**
     * A null value stays null, so context maps can hold null entries.
     */
    fun TypedValue?.wrapValue(): MutableStateFlow<TypedValue>? = this?.let { MutableStateFlow(it) }

    /**
     * Creates the record for one header, footer or item and appends it to newItems. It resolves a
     * key and a data path, picks a pattern, runs sectionBinder on it, and reuses the previous
     * record's renderer when the key is unchanged.
     */
    fun createItem(
        itemsByKey: Map<String, ListItemRecord>,
        newItems: ArrayList<Pair<String, ListItemRecord>>,
        adapter: ListDescriptor,
        item: TypedValue,
        context: HashMap<String, MutableStateFlow<TypedValue>?>,
        key: String
    ): ListItemRecord {
        // An empty adapter name skips evaluation, so the positional key such as "1-2" becomes the
        // record key.
        val viewType = adapter.name.ifEmpty { null }
        val viewTypeValue = viewType?.let { evaluateValue(it, context) }
        // The positional key is also used when evaluation yields null or cannot be turned into a
        // string.
        val actualViewType = viewTypeValue?.let { PlatformExtensions.toStringValue(it) } ?: key
        val sourceDataInCollection = DataPool(2)
        // MethodKey and InputTypeKey leave this empty when they resolve nothing, and EmptyPayload
        // sets it to null. Both outcomes fall through to the first pattern below.
        var dataPath: String? = ""
        when (val p = adapter.payload) {
            is MethodKey -> {
                val resolvedPath = evaluateValue(p.methodId, context)
                if (resolvedPath != null) {
                    val stringRep = PlatformExtensions.toStringValue(resolvedPath)
                    if (stringRep != null) {
                        dataPath = stringRep
                    }
                }
            }
            is InputTypeKey -> {
                val resolvedTypedValue = valueResolver(p.inputType, context)
                val stringRep = resolvedTypedValue?.let { PlatformExtensions.toStringValue(it) }

                if (stringRep != null) {
                    dataPath = stringRep
                }
            }
            is EmptyPayload -> dataPath = null
        }
        // Without a resolved path the first template of the adapter is used.
        val descriptor: ListPatternInfo? = if (!dataPath.isNullOrEmpty()) {
            // A path that is not a key of arguments gives a null descriptor, so nothing is bound
            // and the record has no template.
            adapter.arguments[dataPath] as ListPatternInfo?
        } else {
            // Requires adapter.arguments to be non-empty, otherwise first() throws.
            adapter.arguments[adapter.arguments.keys.first()] as ListPatternInfo?
        }
        // Commands are the left swipe buttons, then the right swipe buttons, then the view.
        val commands = ArrayList<Any?>()
        if (descriptor != null) {
            descriptor.leftSwipeButtons?.let { commands.addAll(it) }
            descriptor.rightSwipeButtons?.let { commands.addAll(it) }
            commands.add(descriptor.view)
            val data = sourceDataInCollection.values
            // The pool's map is cleared so that sectionBinder fills it from scratch.
            data.clear()
            val descriptorArguments = descriptor.argumentMap as Map<String, ZPInputParam?>
            // A missing parameter or a null result becomes an empty TypedValue, so every argument
            // name gets a flow.
            val resolvedArgs = descriptorArguments.mapValues {
                MutableStateFlow(it.value?.let { param -> valueResolver(param, context) } ?: TypedValue())
            }
            // Resolved arguments overwrite entries with the same name in the item's context, which
            // the record then keeps.
            context.putAll(resolvedArgs)
            sectionBinder(commands, data, context, descriptorArguments.map {
                ZPArgument(it.key, it.value)
            })
            commands.clear()
        }
        val template = descriptor?.methodId
        val params = (descriptor?.argumentsByName as Map<String, ZPInputParam?>?) ?: emptyMap()
        // Reusing the flow by key lets collectors of the old record keep receiving view actions
        // across rebuilds. The replay of 10 lets a new collector see up to ten recent actions.
        val existingItem = itemsByKey[actualViewType]
        val viewRenderer = existingItem?.viewRenderer ?: MutableSharedFlow(replay = 10)
        return ListItemRecord(
            actualViewType, item, dataPath, sourceDataInCollection,
            context,
            template, params, viewRenderer
        ).also {
            newItems.add(Pair(actualViewType, it))
        }
    }

    /**
     * Updates an existing flow in place so its collectors see the new value. An absent or null
     * entry gets a new flow holding the value.
     */
    fun putValue(value: TypedValue, key: String, context: HashMap<String, MutableStateFlow<TypedValue>?>) {
        if (context[key] == null) {
            context.remove(key)
        }
        val typedCVal = context.getOrPut(key) { MutableStateFlow(value) } as MutableStateFlow<TypedValue>
        typedCVal.value = value
    }

    /**
     * Returns null without calling anything when the key is null, and also when there is no
     * eventHandler. The handler can write back into context through valueSetter.
     */
    fun evaluateValue(key: String?, context: HashMap<String, MutableStateFlow<TypedValue>?>): TypedValue? {
        val key = key ?: return null
        // Both the logged map and the argument map are snapshots of flow values. Later changes to
        // the flows are not seen by this call.
        val actualCTypes = context.mapValues { it.value?.value }
        val logId = logMethod(key, actualCTypes, TriggeredActionType.ListBinderMethod)

        val valueSetter = { name: String, value: TypedValue -> putValue(value, name, context) }

        val arguments = HashMap<String, TypedValue?>()
        arguments.putAll(context.mapValues { it.value?.value })
        return eventHandler?.invoke(ActionRequest(key, arguments, valueSetter, logId))
    }

    /**
     * An itemIndex of -1 builds a header or footer context, where $index is absent or empty.
     * Inside applyData, sections still holds the previous build, so an item at the same position
     * reuses and updates the previous context map.
     */
    fun buildItemContext(
        sectionIndex: Int,
        itemIndex: Int,
        currentItem: TypedValue?,
        sectionHeaderData: TypedValue?,
        sectionFooterData: TypedValue?,
    ): HashMap<String, MutableStateFlow<TypedValue>?> {
        val sections = sections
        // If currentItem is null and itemIndex is not -1, that section and item must exist, or
        // indexing throws.
        val dataValue = (currentItem ?: if (itemIndex == -1) null else sections[sectionIndex].items[itemIndex].data)
        val sectionIndexValue = TypedValue(null, sectionIndex)
        val indexValue = if (itemIndex == -1) null else TypedValue(null, itemIndex)

        // An existing item keeps its context so that running state flows are updated in place.
        var context: HashMap<String, MutableStateFlow<TypedValue>?> = if (itemIndex != -1) {
            sections.getOrNull(sectionIndex)?.items?.getOrNull(itemIndex)?.context ?: hashMapOf()
        } else {
            hashMapOf()
        }

        // A fresh map keeps null entries for missing values. An existing map gets empty
        // TypedValues instead, so its flows stay in place.
        if (context.isEmpty()) {
            context = hashMapOf(
                "\$data" to dataValue.wrapValue(),
                "\$index" to indexValue.wrapValue(),
                "\$sectionHeaderData" to (sectionHeaderData ?: sections.getOrNull(sectionIndex)?.header?.data).wrapValue(),
                "\$sectionFooterData" to (sectionFooterData ?: sections.getOrNull(sectionIndex)?.footer?.data).wrapValue(),
                "\$sectionIndex" to sectionIndexValue.wrapValue()
            )
        } else {
            putValue(dataValue ?: TypedValue(), "\$data", context)
            putValue(indexValue ?: TypedValue(), "\$index", context)
            putValue(sectionHeaderData ?: sections.getOrNull(sectionIndex)?.header?.data ?: TypedValue(), "\$sectionHeaderData", context)
            putValue(sectionFooterData ?: sections.getOrNull(sectionIndex)?.footer?.data ?: TypedValue(), "\$sectionFooterData", context)
            putValue(sectionIndexValue, "\$sectionIndex", context)
        }

        return context
    }

    /**
     * Each key's params are resolved against a copy of the item context, and its template is
     * evaluated on IO as a child of this scope. The copy holds the same flow objects, so handler
     * writes to existing names update the item's flows. New names stay in the copy. Keys that are
     * not found are skipped.
     */
    fun CoroutineScope.updateItems(items: List<String>) {
        val loopVarItemsByKey = itemsByKey
        items.forEach { key ->
            val item = loopVarItemsByKey[key] ?: return@forEach
            val arguments = item.params.mapValues {
                MutableStateFlow(it.value?.let { param -> valueResolver(param, item.context) } ?: TypedValue())
            }.toMutableMap()
            val context = HashMap<String, MutableStateFlow<TypedValue>?>()
            context.putAll(item.context)
            context.putAll(arguments)
            val template = item.template
            if (template != null) {
                launch(Dispatchers.IO) {
                    evaluateValue(template, context)
                }
            }
        }
    }

    /**
     * With header or footer adapters, or with header or footer arrays, initialData must be an
     * array of arrays. For example, [[a,b],[c]] with headers [h0,h1] gives the keys 0-Header, 0-0,
     * 0-1, 1-Header and 1-0 when adapter names are empty.
     */
    fun applyData(
        initialData: TypedValue,
        sectionHeaderData: TypedValue,
        sectionFooterData: TypedValue,
        forceUpdate: Boolean
    ) {
        val loopVarSections = sections
        val loopVarListDescriptor = adapter
        val loopVarHeaderAdapter = headerAdapter
        val loopVarFooterAdapter = footerAdapter

        val initialDataArray: List<List<TypedValue>> =
            if (headerAdapter?.adapter != null || footerAdapter?.adapter != null || sectionHeaderData.jsonArray != null || sectionFooterData.jsonArray != null) {
                initialData.jsonArray?.values?.map { it.jsonArray?.values ?: emptyList() }
                    ?: emptyList()
            } else {
                SectionUtils.toSections(initialData.jsonArray?.values ?: emptyList())
            }

        val sectionHeaderArray = sectionHeaderData.jsonArray?.values ?: emptyList()

        val sectionFooterArray = sectionFooterData.jsonArray?.values ?: emptyList()

        // Going from empty to empty does nothing, and no refresh is issued.
        if (loopVarSections.isNotEmpty() || initialDataArray.flatten().isNotEmpty()) {
            updateJob.cancel(null)
            updateJob = CoroutineScope(Dispatchers.Main)

            // The old map supplies renderers for reuse and the baseline for the change check.
            val loopVarItemsByKey = itemsByKey
            val newItemsList = ArrayList<Pair<String, ListItemRecord>>(initialDataArray.sumOf { it.size })
            val updatedSections = ArrayList<ListSection>()
            initialDataArray.forEachIndexed { sectionIndex, itemsRaw ->
                val sectionItems = ArrayList<ListItemRecord>(itemsRaw.size)

                // A header record exists only when there is a header adapter and the header array
                // has an entry at this index. The footer follows the same rule.
                val headerData: ListItemRecord? = loopVarHeaderAdapter?.let {
                    sectionHeaderArray.getOrNull(sectionIndex)?.let { item ->
                        val context = buildItemContext(
                            sectionIndex,
                            -1,
                            null,
                            sectionHeaderArray[sectionIndex],
                            sectionFooterArray.getOrNull(sectionIndex)
                        )
                        createItem(
                            loopVarItemsByKey,
                            newItemsList,
                            loopVarHeaderAdapter,
                            item,
                            context,
                            "$sectionIndex-Header",
                        )
                    }
                }

                val footerData: ListItemRecord? = loopVarFooterAdapter?.let {
                    sectionFooterArray.getOrNull(sectionIndex)?.takeIf { sectionFooterArray.isNotEmpty() }
                        ?.let { item ->
                            val context = buildItemContext(
                                sectionIndex,
                                -1,
                                null,
                                sectionHeaderArray.getOrNull(sectionIndex),
                                sectionFooterArray[sectionIndex]
                            )
                            createItem(
                                loopVarItemsByKey,
                                newItemsList,
                                loopVarFooterAdapter,
                                item,
                                context,
                                "$sectionIndex-Footer",
                            )
                        }
                }

                // Items see this section's new header and footer data.
                itemsRaw.forEachIndexed { itemIndex, item ->
                    val itemContext = buildItemContext(
                        sectionIndex,
                        itemIndex,
                        item,
                        headerData?.data,
                        footerData?.data
                    )
                    sectionItems.add(
                        createItem(
                            loopVarItemsByKey,
                            newItemsList,
                            loopVarListDescriptor,
                            item,
                            itemContext,
                            "$sectionIndex-$itemIndex"
                        )
                    )
                }

                updatedSections.add(ListSection(headerData, sectionItems, footerData))
            }

            // The list is refilled in place, so anyone holding sections sees the new content.
            loopVarSections.clear()
            loopVarSections.addAll(updatedSections)
            updatedSections.clear()

            val updatedItemsMap = newItemsList.toMap()
            itemsByKey = updatedItemsMap

            val itemPageSize = pageSize
            if (forceUpdate) {
                // A forced update re-evaluates every key in page-sized batches.
                updatedItemsMap.keys.chunked(itemPageSize).forEach { updateJob.updateItems(it) }
            } else {
                // Only the first page of new keys and the items whose data or view type changed are refreshed.
                val newKeys = updatedItemsMap.keys - loopVarItemsByKey.keys
                // For example, with old keys {0-0,0-1}, new keys {0-0,0-1,0-2,0-3,0-4} and
                // pageSize 2, only 0-2 and 0-3 are evaluated here.
                newKeys.chunked(itemPageSize).firstOrNull()?.let { updateJob.updateItems(it) }
                // Only keys present in both maps whose data or dataPath differ by equality are
                // collected.
                val remainingKeys = updatedItemsMap.keys.union(loopVarItemsByKey.keys)
                    .mapNotNull { key ->
                        val prevClient = loopVarItemsByKey[key]
                        val curClient = updatedItemsMap[key]
                        if (prevClient != null && curClient != null &&
                            (prevClient.data != curClient.data || prevClient.dataPath != curClient.dataPath)) {
                            curClient.key
                        } else null
                    }
                remainingKeys.chunked(itemPageSize).forEach { updateJob.updateItems(it) }
            }

            sectionHeaderCount = sectionHeaderArray.size
            sectionFooterCount = sectionFooterArray.size
            visiblePages = emptySet()

            view?.refresh()
        }
    }

    /**
     * A StaticValue hands its value, or an empty one, to function and then rebuilds without
     * forcing. A StateValue is collected in coroutineScope. Any other subtype is ignored.
     */
    fun ParamValue.handleDataSource(function: (TypedValue) -> Unit) {
        if (this is StaticValue) {
            function(resolvedValue ?: TypedValue())
            applyData(
                dataValue ?: TypedValue(),
                sectionHeaderValue ?: TypedValue(),
                sectionFooterValue ?: TypedValue(),
                forceUpdate = false
            )
        } else if (this is StateValue) {
            val source = this
            coroutineScope.launch {
                RequestFlowCollector(source, function, this@SectionedListController).invoke(this)
            }
        }
    }

    /**
     * Converts a section and an index within it into a flat row count that includes headers and
     * footers. It then schedules updates for that page and its two neighbours when the set of
     * pages changes.
     */
    fun updateVisiblePages(
        currentSection: Int,
        currentVisibleIndex: Int
    ) {
        val loopVarSections = sections

        val totalCount = loopVarSections.sumOf {
            (it.header?.let { 1 } ?: 0) + it.items.size + (it.footer?.let { 1 } ?: 0)
        }

        var offset = 0
        for (sectionIndex in 0 until currentSection) {
            offset += (loopVarSections[sectionIndex].header?.let { 1 } ?: 0)
            offset += loopVarSections[sectionIndex].items.size
            offset += (loopVarSections[sectionIndex].footer?.let { 1 } ?: 0)
        }
        // For example, section 0 has a header, three items and a footer, and section 1 has a
        // header. Then section 1 at index 4 gives 5+1+4=10, which is page 2 when pageSize is 4.
        val currentSectionCount = (loopVarSections[currentSection].header?.let { 1 } ?: 0) + currentVisibleIndex + offset

        // The current page and its neighbours are kept up to date.
        val itemPageSize = pageSize
        val currentPageIndex = currentSectionCount / itemPageSize
        // The set merges duplicates: page 0 gives {0,1}, and the last page gives only itself and
        // its predecessor.
        val newVisiblePages: Set<Int> = setOf(
            (currentPageIndex - 1).coerceAtLeast(0),
            currentPageIndex,
            (currentPageIndex + 1).coerceAtMost((totalCount - 1) / itemPageSize)
        )

        if (newVisiblePages == visiblePages) return
        visiblePages = newVisiblePages

        // Pages are chunks of the keys of itemsByKey in insertion order, taken on the calling
        // thread before applyData can change them. Within a section, the header and footer keys
        // come before its items.
        val pages = itemsByKey.keys.chunked(itemPageSize)
        // The coroutine runs on updateJob, so it is cancelled by the next applyData. updateItems
        // launches its evaluations as children of this coroutine.
        updateJob.launch(Dispatchers.IO) {
            for (page in newVisiblePages) {
                // Pages past the row count are skipped, and getOrNull skips pages beyond the
                // available keys.
                if (page * itemPageSize < totalCount) {
                    pages.getOrNull(page)?.let { updateItems(it) }
                }
            }
        }
    }

    fun getSectionItemCount(section: Int): Int =
        sections[section].items.size

    /**
     * Throws when the key is absent, for example one dropped by the latest rebuild.
     */
    fun getViewDescriptor(key: String, inputViewType: ViewTypeKey): ListItemView =
        itemsByKey[key]?.let {
            ListItemView(it.dataPath, it.dataPool)
        } ?: throw IllegalArgumentException("Item with key $key not found")

    fun getItemRenderer(section: Int, index: Int) =
        sections[section].items[index].viewRenderer

    fun getItemKey(section: Int, index: Int) =
        sections[section].items[index].key

    /**
     * An itemIndex of -1 acts on the section header. Handler parameters are resolved against the
     * target's context, and then every context value is added, overwriting arguments with the same
     * name.
     */
    fun performAction(sectionIndex: Int, itemIndex: Int, actionHandler: ZPActionHandler) {
        val arguments = HashMap<String, TypedValue?>()
        val loopVarValueResolver = valueResolver
        val loopVarSections = sections
        val loopVarActionHandler = actionHandler

        val index = itemIndex

        if (index != -1) {
            loopVarActionHandler.arguments.forEach { handlerArgument ->
                val param = (handlerArgument as? ZPArgument)?.param_
                param?.let {
                    arguments[it.name] =
                        loopVarValueResolver(
                            it, loopVarSections
                                .getOrNull(sectionIndex)?.items
                                ?.getOrNull(index)?.context ?: hashMapOf()
                        )
                }
            }
            arguments.putAll(
                loopVarSections
                    .getOrNull(sectionIndex)?.items?.getOrNull(index)?.context
                    ?.mapValues {
                        it.value?.value
                    } ?: hashMapOf()
            )
        } else {
            // Unlike the item branch, this indexes sections directly and throws for an unknown
            // section.
            loopVarActionHandler.arguments.forEach { handlerArgument ->
                val param = (handlerArgument as? ZPArgument)?.param_
                param?.let {
                    arguments[it.name] =
                        loopVarValueResolver(
                            it, loopVarSections[sectionIndex]
                                .header?.context ?: hashMapOf()
                        )
                }
            }

            arguments.putAll(
                loopVarSections[sectionIndex].header?.context
                    ?.mapValues {
                        it.value?.value
                    } ?: hashMapOf()
            )
        }

        // The request carries no log id, and the handler's result is discarded.
        eventHandler?.invoke(
            ActionRequest(
                loopVarActionHandler.key,
                arguments, actionHandler = loopVarActionHandler
            )
        )
    }

    /**
     * Evaluates the named method with only $listSize in context. The size counts items and
     * excludes headers and footers. A null name does nothing.
     */
    fun notifyListSize(listSizeValue: String?) {
        listSizeValue?.let {
            evaluateValue(
                it, hashMapOf(
                    "\$listSize" to TypedValue(
                        null, sections.sumOf { section ->
                                    section.items.size
                                }
                    ).wrapValue()
                )
            )
        }
    }

    /**
     * The section is looked up before launching, so a bad section index throws at once. A bad item
     * index is ignored inside the coroutine.
     */
    fun dispatchViewAction(
        sectionIndex: Int, itemIndex: Int?, viewAction: ViewAction
    ) {
        val section = sections[sectionIndex]
        // The emission runs on updateJob, so a rebuild can cancel it before delivery. A null
        // itemIndex broadcasts to every item of the section but not to its header or footer.
        updateJob.launch {
            if (itemIndex != null) {
                section.items.getOrNull(itemIndex)?.viewRenderer?.emit(viewAction)
            } else {
                section.items.forEach { it.viewRenderer.emit(viewAction) }
            }
        }
    }

    fun refreshData() {
        // Rebuilds from the stored inputs and re-evaluates every item.
        applyData(
            dataValue ?: TypedValue(),
            sectionHeaderValue ?: TypedValue(),
            sectionFooterValue ?: TypedValue(),
            forceUpdate = true
        )
    }

    /**
     * Each source gets its own StateAssigner with a distinct index, in the order data, header,
     * footer. Static sources are applied one by one, so the first rebuild runs before the header
     * and footer values have been replaced.
     */
    fun setDataSources(data: ParamValue, sectionHeader: ParamValue, sectionFooter: ParamValue) {
        data.handleDataSource(StateAssigner(this, 0))
        sectionHeader.handleDataSource(StateAssigner(this, 1))
        sectionFooter.handleDataSource(StateAssigner(this, 2))
    }

}
