package app.ui.lazylist

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Arrangement
import app.actions.ActionRequest
import app.cardlist.BindableListComponent
import app.cardlist.GridNode
import app.cardlist.LayoutContainer
import app.cardlist.ListScreenContent
import app.cardlist.ListScreenModel
import app.cardlist.ListScreenSource
import app.cardlist.SimpleListComponent
import app.ui.binding.ViewStyleSource
import app.ui.binding.currentValue
import app.ui.callbacks.ViewStateGenerationData
import com.zoho.desk.platform.proto.ui.item.ZPListView
import app.cardlist.ListScreenBundle
import app.screen.engineViewState
import app.ui.binding.AccessibilityState
import app.ui.binding.ItemSize
import app.ui.binding.ItemsUpdateLambda
import app.ui.binding.StyleItem
import app.ui2.observed
import app.screen.compose.swipeToDismissBox
import app.ui.binding.ListViewAction
import com.zoho.desk.platform.proto.ui.item.ZPAccessibilityProperty
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import resolver.resolveInt
import app.component.ComponentData
import app.component.ComponentListener
import app.map.composeCardLayout
import app.navigation.ChipGroup
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import app.action.MethodEngine
import app.action3.TriggerModel.TriggeredActionType
import app.cardlist.ListAdapterBinding
import app.cardlist.ListDescriptor
import app.cardlist.ListPatternInfo
import app.flow2.ListItemRecord
import app.flow2.SectionedListController
import app.maps.ui.CounterRefresher
import app.platform.session.AppLogicHandler
import app.screen.ItemContent
import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import app.ui.callbacks.StaticValue
import app.ui.callbacks.ValueVariable
import app.viewaction.ViewAction
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPDirection
import com.zoho.desk.platform.proto.ui.item.ZPItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

/**
 * The values a list row's items resolve their method-scope params from ($data, $index, $sectionIndex,
 * $sectionHeaderData, $sectionFooterData and the pattern's arguments); empty outside a list.
 */
val LocalListItemValues = staticCompositionLocalOf<Map<String, TypedValue?>> { emptyMap() }

/**
 * A list item's default list view or grid view (or its card list, overlap list or chip group, below), drawn from the list engine as BindableListComponent
 * builds it: a ListAdapterBinding per adapter (section header, items, section footer) and a
 * SectionedListController over them, its data sources the list data, section header and section footer
 * params. Each section draws its header, its rows and its footer; a row draws its adapter pattern's view
 * (the pattern its view type names, else the first) with the row's values in scope.
 */
@Composable
fun ListViewContent(modifier: Modifier, item: ZPItem, engine: MethodEngine) {
    // BindableListComponent's variants with sections: a grid, else the default list
    val grid = item.listView?.gridView
    val list = item.listView?.defaultListView
    // the variants without sections (BindableListComponent's card, overlap and chip bindings)
    val card = item.listView?.cardView
    val overlap = item.listView?.overlapList
    val chip = item.listView?.chipView
    if (grid == null && list == null && card == null && overlap == null && chip == null) return
    val scope = rememberCoroutineScope()
    val version = remember(item) { mutableIntStateOf(0) }
    val values = LocalListItemValues.current
    // the list's holder (a live build's BindableListComponent, else the engine's
    // SimpleListComponent: its variant's binding over a SectionedListController), the engine running the
    // controller's method calls
    val component = remember(item, engine) {
        val data = engineViewState(item, engine, scope, values).copy(invokeMethodCall = { request ->
            // a row's action names its method; a binding or key provider is a method id itself
            (request as ActionRequest).let { engine.executeMethod(it.actionHandler?.methodId ?: it.key, HashMap(it.arguments), TriggeredActionType.ListBinderMethod) }
        })
        val get = data.getStateVariable
        val holder: (String, ViewStyleSource, ItemSize, ZPListView, ItemsUpdateLambda, ViewStateGenerationData, AccessibilityState) -> LayoutContainer =
            if (data.isLive) ::BindableListComponent else ::SimpleListComponent
        holder(
            item.key, StyleItem(item.style, get, scope), ItemSize(item.size, get, scope), item.listView!!,
            ItemsUpdateLambda(data, 0), data, AccessibilityState(item.accessibilityProperties ?: ZPAccessibilityProperty(), get, scope)
        ).also { it.getContainer().screen.view = CounterRefresher(version) }
    }
    val container = component.getContainer()
    val controller = container.screen
    // BindableListComponent's order: a card list, else an overlap list, else a chip group
    if (card != null) {
        val model = container as ListScreenModel
        composeCardLayout(item.key, modifier, ComponentData(item, item.key, null, remember(engine) { ComponentListener(engine) }), model)
        return
    }
    if (overlap != null) {
        val binding = container as ListScreenSource
        OverlapListContent(modifier, binding, version.intValue, ComponentListener(engine))
        return
    }
    if (chip != null) {
        val binding = container as ListScreenContent
        val events = (engine.logicHandler as? AppLogicHandler)?.viewActions?.filterIsInstance<ViewAction>()
        ChipGroup(item.key, modifier, ComponentData(item, item.key, events, ComponentListener(engine)), binding)
        return
    }
    // read so that a refresh of the controller redraws the sections
    version.intValue
    val sections = controller.sections.toList()
    val property = list?.property_
    val reversed = property?.isReversed?.let { engine.resolveParamValue(it, emptyMap()) }?.boolValue ?: false
    val state = rememberLazyListState()
    LoadMore(controller, state, engine, scope)
    LaunchedEffect(controller, state) {
        // the engine's list view actions for this list's key: scroll to an item, scroll by, refresh, a row's action
        val actions = (engine.logicHandler as? AppLogicHandler)?.viewActions ?: return@LaunchedEffect
        val change = StateChangeCoroutine(item.key, RefreshLambda(controller, 0), state, scope, ActionCoroutine(controller, 0))
        actions.filterIsInstance<ViewAction>().collect { change(it) }
    }
    LaunchedEffect(controller, state) {
        // the visible position keeps the controller's pages of rows bound (updateVisiblePages)
        snapshotFlow { state.firstVisibleItemIndex }.collect { flat ->
            position(controller, flat)?.let { (section, index) -> controller.updateVisiblePages(section, index) }
        }
    }
    // the default list's swipe actions (ListPropertyState's)
    val swipeActions = (container as? ListScreenBundle)?.style?.actions
    val content: LazyListScope.() -> Unit = {
        sections.forEach { section ->
            section.header?.let { record -> item { ListRow(record, controller.headerAdapter, engine) } }
            section.items.forEach { record ->
                item { ListRow(record, controller.adapter, engine, swipeActions) }
            }
            section.footer?.let { record -> item { ListRow(record, controller.footerAdapter, engine) } }
        }
    }
    // the scroll property's pull to refresh: the grid's (GridPropertyState's scroll state), else the list's
    val refresh = if (grid != null) (container as GridNode).layout.padding2.pullToRefreshState
        else (container as ListScreenBundle).style.scrollProperty.pullToRefreshState
    if (grid != null) PullToRefreshList(refresh, engine, values, modifier) { inner ->
        // the grid's columns: its main-axis count (GridPropertyState's margin), one when unset; its item
        // spacing between columns, its line spacing between lines; headers and footers take a whole line
        val layout = (container as GridNode).layout
        val columns = layout.margin.observed()?.intValue ?: 1
        val itemSpacing = layout.itemSpacing.observed().dp()
        val lineSpacing = layout.lineSpacing.observed().dp()
        LazyVerticalGrid(GridCells.Fixed(columns.coerceAtLeast(1)), inner,
            verticalArrangement = Arrangement.spacedBy(lineSpacing), horizontalArrangement = Arrangement.spacedBy(itemSpacing)) {
            sections.forEach { section ->
                section.header?.let { record -> item(span = { GridItemSpan(maxLineSpan) }) { ListRow(record, controller.headerAdapter, engine) } }
                section.items.forEach { record -> item { ListRow(record, controller.adapter, engine) } }
                section.footer?.let { record -> item(span = { GridItemSpan(maxLineSpan) }) { ListRow(record, controller.footerAdapter, engine) } }
            }
        }
    } else PullToRefreshList(refresh, engine, values, modifier) { inner ->
        // the list's direction through its switch map: horizontal (1) a row, else a column
        val direction = property?.direction?.let { ListDirectionSwitchMap.`$SwitchMap$com$zoho$platform$ui$component$list$ListLayoutType`[it.ordinal] }
        if (direction == 1) {
            LazyRow(inner, state = state, reverseLayout = reversed, content = content)
        } else {
            LazyColumn(inner, state = state, reverseLayout = reversed, content = content)
        }
    }
}

/** An overlap list: its first section's rows in a lazy row or column along its direction, each shifted over the one before. */
@Composable
private fun OverlapListContent(modifier: Modifier, binding: ListScreenSource, refreshKey: Int, listener: ComponentListener) {
    val style = binding.sectionStyle
    val direction = ZPDirection.fromValue(style.direction.resolveInt()) ?: ZPDirection.vertical
    val controller = binding.screen
    val keys = (0 until if (controller.sections.isNotEmpty()) controller.getSectionItemCount(0) else 0).map { controller.getItemKey(0, it) }
    val content: LazyListScope.() -> Unit = {
        items(keys.size, key = { keys[it] }) { index ->
            OverlapRowItemContent(keys, style, direction, controller, refreshKey, binding.descriptor, listener, index)
        }
    }
    if (ListDirectionSwitchMap.`$SwitchMap$com$zoho$platform$ui$component$list$ListLayoutType`[direction.ordinal] == 1) LazyRow(modifier, content = content) else LazyColumn(modifier, content = content)
}

/** A row: its pattern's view, with the row's values in scope. */
@Composable
internal fun ListRow(record: ListItemRecord, adapter: ListDescriptor?, engine: MethodEngine, actions: ListViewAction? = null) {
    val pattern = adapter?.let { pattern(it, record.dataPath) } ?: return
    val values = record.context.mapValues { it.value?.value }
    CompositionLocalProvider(LocalListItemValues provides values) {
        // the pattern's swipe buttons: a right swipe shows its right ones at the start, a left swipe its left
        // ones at the end; a side shown runs the list's right/left swipe action with the row's values
        @Suppress("UNCHECKED_CAST") val left = pattern.leftSwipeButtons as List<ZPItem>? ?: emptyList()
        @Suppress("UNCHECKED_CAST") val right = pattern.rightSwipeButtons as List<ZPItem>? ?: emptyList()
        val scope = rememberCoroutineScope()
        swipeToDismissBox(
            left.isNotEmpty() || right.isNotEmpty(), true,
            { right.forEach { ItemContent(Modifier, it, engine) } },
            { left.forEach { ItemContent(Modifier, it, engine) } },
            { shown -> if (shown) runListAction(actions?.onItemRightSwipe, engine, scope, values) },
            { shown -> if (shown) runListAction(actions?.onItemLeftSwipe, engine, scope, values) },
            {}
        ) {
            ItemContent(Modifier, pattern.view, engine)
        }
    }
}

/** The pattern a row's view type names, else the adapter's first (SectionedListController.createItem's rule). */
private fun pattern(adapter: ListDescriptor, dataPath: String?): ListPatternInfo? =
    if (!dataPath.isNullOrEmpty()) adapter.arguments[dataPath] as ListPatternInfo?
    else adapter.arguments.values.firstOrNull() as ListPatternInfo?

/** The section and the index in it of a flat list position (headers and footers count; -1 is a header). */
private fun position(controller: SectionedListController, flat: Int): Pair<Int, Int>? {
    var offset = flat
    controller.sections.forEachIndexed { sectionIndex, section ->
        val header = if (section.header != null) 1 else 0
        val count = header + section.items.size + (if (section.footer != null) 1 else 0)
        if (offset < count) return sectionIndex to (offset - header).coerceIn(0, maxOf(section.items.size - 1, 0))
        offset -= count
    }
    return null
}

/**
 * The adapter's load-more: when the last visible row comes within the configured threshold of the
 * end, its method runs once per item count (ScrollThresholdCollector's rule).
 */
@Composable
private fun LoadMore(controller: SectionedListController, state: androidx.compose.foundation.lazy.LazyListState, engine: MethodEngine, scope: CoroutineScope) {
    val descriptor = controller.adapter.item
    val methodId = descriptor.text
    if (methodId.isEmpty()) return
    val handled = remember { mutableIntStateOf(0) }
    val visible = remember { mutableStateOf(true) }
    val onLoadMore = remember {
        mutableStateOf<() -> Unit>({
            scope.launch(Dispatchers.IO) { engine.executeMethod(methodId, HashMap(), TriggeredActionType.Unknown) }
        })
    }
    LaunchedEffect(controller, state) {
        val threshold = descriptor.value.currentValue()?.intValue ?: 0
        snapshotFlow {
            val info = state.layoutInfo
            val last = info.visibleItemsInfo.lastOrNull()?.index ?: -1
            info.totalItemsCount > 0 && last >= info.totalItemsCount - 1 - threshold
        }.collect(ScrollThresholdCollector(state, handled, threshold, visible, onLoadMore))
    }
}

/**
 * A bound param as the components read it: a static value as it stands; a screen or global value as
 * the engine's state flow for it (the list follows later values); any other scope resolved once.
 */
/** A spacing value in dp (a float or an int), none when unset. */
private fun TypedValue?.dp(): Dp = (this?.floatValue ?: this?.intValue?.toFloat() ?: 0f).dp

internal fun paramValue(param: ZPInputParam?, default: TypedValue?, engine: MethodEngine): ParamValue {
    val path = param?.jsonDotPath?.takeIf { it.isNotEmpty() }
    return when (param?.scope) {
        null -> StaticValue(null, default, null)
        ZPScope.Static -> StaticValue(param.value_, default, path)
        ZPScope.Screen -> StateValue(engine.screenStates.getOrPut(param.name) { MutableStateFlow(null) }, param.value_ ?: default, path)
        ZPScope.Global -> StateValue(engine.globalStates.getOrPut(param.name) { MutableStateFlow(TypedValue()) }, param.value_ ?: default, path)
        else -> StaticValue(engine.resolveParamValue(param, emptyMap()), default, null)
    }
}
