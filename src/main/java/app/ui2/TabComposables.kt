package app.ui2

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Tab
import androidx.compose.material3.TabIndicatorScope
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.action.MethodEngine
import app.action3.TriggerModel.TriggeredActionType
import app.flow2.ItemList
import app.maps.ui.CounterRefresher
import app.platform.model.StateCache
import app.platform.model.TabEvent
import app.platform.model.StateEvent
import app.platform.session.AppLogicHandler
import app.screen.ItemContent
import app.screen.ScreenState
import app.screen.TabItem
import app.platform.model.SafeScrollableData
import app.platform.model.ZPActionData
import app.proto.ScreenConfig
import androidx.compose.runtime.internal.composableLambdaInstance
import app.navigation.toBundle
import app.screen2.AppScreenContent
import app.ui.binding.ItemStyleSource
import app.ui.binding.NavigationItemSource
import app.ui.binding.ResultSource
import app.ui.binding.ScreenArgumentsHolder
import app.ui.binding.ScrollableTabBinder
import app.ui.binding.TabBinder
import app.ui.binding.TabViewBinding
import app.ui.binding.currentValue
import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StaticValue
import app.ui.callbacks.ValueVariable
import app.ui.lazylist.LocalListItemValues
import app.ui.lazylist.paramValue
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.WeakHashMap

/**
 * The tab view and pager items (over the built holders). A tab view and the pager whose tabViewKey names
 * it follow each other through the screen's [StateCache], under the tab view's key: the selected tab's index goes
 * to the [TabEvent]'s index, which moves the pager (PlaybackStateCoroutine), and the pager's position to its
 * offset, where a page the pager settles on selects that tab. The pager's own [app.platform.model.ZPPagerEvent]
 * index moves it too.
 */
object TabComposables {

    /** The screen's tab and pager events: one StateCache per screen engine. */
    private val screenEvents = WeakHashMap<MethodEngine, StateCache>()

    private fun events(engine: MethodEngine): StateCache = synchronized(screenEvents) { screenEvents.getOrPut(engine) { StateCache() } }

    /** The screen's state as the tab items read it (their componentListener): the engine as its config's store, its events. */
    internal fun screen(engine: MethodEngine): ScreenState {
        val dispatch: (ZPActionData) -> Unit = { data -> data.action?.let { engine.executeMethod(it.methodId, HashMap(), TriggeredActionType.Unknown) } }
        return ScreenState(
            engine.screenId, object : ScreenConfig { override val store: Any = engine }, events(engine),
            SafeScrollableData(false, false), null, dispatch, composableLambdaInstance(0, false) {}, null, emptyMap(), true
        )
    }

    /**
     * The item list of a tab view's or a pager's data: one entry per element with its $data and $index;
     * a method an entry asks for runs on the engine, off the main thread, with the entry's values.
     */
    internal fun itemList(pattern: ZPItem?, engine: MethodEngine, scope: CoroutineScope, version: androidx.compose.runtime.MutableIntState) =
        ItemList(
            pattern,
            // the tab's items, by key, into its pool
            { items, pool, _, _ -> @Suppress("UNCHECKED_CAST") (pool as HashMap<Any?, Any?>).putAll(items.filterIsInstance<ZPItem>().associateBy { it.key }) },
            { request ->
                val arguments = HashMap(request.arguments)
                scope.launch(Dispatchers.IO) { engine.executeMethod(request.key, arguments, TriggeredActionType.Unknown) }
                null
            },
            scope,
            { _, _ -> },
            { _, _, _, _ -> }
        ).also { it.refreshTarget = CounterRefresher(version) }

    /**
     * A tab view: a fixed one as TabRowContent (a PrimaryTabRow) over [TabViewBinding], a scrollable one as a PrimaryScrollableTabRow over
     * [ScrollableTabBinder]; one tab per element of its data, each drawing the tab view's item with the
     * element's $data and $index, laid out by TabListContent. A tap selects the tab
     * (TabSelectAction: the binder's setTabIndex); a tab that becomes selected runs its onSelected method, one
     * that loses the selection its onDeselected method (TabSelectionHandler, TabSelectionCallback), each with
     * the tab's values.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun renderTabItem(modifier: Modifier, item: ZPItem, engine: MethodEngine) {
        val tabView = item.tabView ?: return
        val scrollable = tabView.scrollableTabView
        val fixed = tabView.fixedTabView
        val state = scrollable?.tabView ?: fixed?.tabView ?: return
        val pattern = state.view ?: return
        val scope = rememberCoroutineScope()
        val version = remember(item) { mutableIntStateOf(0) }
        val holder: ResultSource = remember(item, engine) {
            val getState: (CardItem) -> ParamValue = { paramValue(it.getVariable(), it.getDefaultValue(), engine) }
            val list = itemList(pattern, engine, scope, version)
            if (scrollable != null) ScrollableTabBinder(scrollable, list, getState, scope) else TabViewBinding(fixed!!, list, getState, scope)
        }
        val list = holder.itemList
        // read so that a new list of tabs redraws the row
        version.intValue
        val count = list.items.size
        val selected by holder.flow.collectAsState()
        val current = (selected?.intValue ?: 0).coerceIn(0, maxOf(count - 1, 0))
        val screen = remember(engine) { screen(engine) }
        val events = screen.eventManager
        LaunchedEffect(holder, current) { IndexEmitSuspendLambda(events.getTabEvent(item.key), current).invoke(this) }
        LaunchedEffect(holder) {
            // the pager's position: a page it settles on selects its tab
            (events.getTabEvent(item.key) as TabEvent).offset.collect { position ->
                val page = position.page
                if (position.offsetFraction == 0f && page == position.targetPage && page != (holder.flow.value?.intValue ?: 0)) (holder as TabBinder).setTabIndex(page)
            }
        }
        if (count == 0) return
        val color = (holder as? NavigationItemSource)?.shape ?: (holder as? ItemStyleSource)?.shape
        val indicatorColor = color?.color?.currentValue().color()
        // a tab view with a line indicator draws it sized as the line says (TabSizeLambda), one without it
        // the plain indicator in its colour (NonScrollableTabContent)
        val line = (scrollable?.tabIndicator ?: fixed?.tabIndicator)?.line
        val lineColor = (indicatorColor ?: TabRowDefaults.primaryContentColor).value.toLong()
        val indicator: @Composable TabIndicatorScope.() -> Unit = {
            if (line != null && color != null) {
                val width = color.getWidth()
                val height = color.getHeight()
                val widthType = width.typeBinding.currentValue()?.intValue?.let { ZPSize.ZPItemSizeType.fromValue(it) } ?: ZPSize.ZPItemSizeType.wrapContent
                val heightType = height.typeBinding.currentValue()?.intValue?.let { ZPSize.ZPItemSizeType.fromValue(it) } ?: ZPSize.ZPItemSizeType.wrapContent
                TabSizeLambda(widthType, color, height, width, lineColor, heightType)(this, current)
            } else NonScrollableTabContent(lineColor)(this, current)
        }
        val content: @Composable () -> Unit = {
            TabListContent(version, list, current, true, { index, tab ->
                val select = if (scrollable != null) TabSelectionHandler(list, index, scrollable, 0) else TabSelectionCallback(holder as NavigationItemSource, index, state, 0)
                val deselect = if (scrollable != null) TabSelectionHandler(list, index, scrollable, 1) else TabSelectionCallback(holder as NavigationItemSource, index, state, 1)
                CompositionLocalProvider(LocalListItemValues provides list.items[index].params.mapValues { it.value.value }) {
                    renderTab(tab, select, deselect)
                }
            }, screen, pattern, { index -> TabSelectAction(holder, index, 0).invoke() })
        }
        val modifier = ownSizedModifier(modifier, item, engine)
        if (scrollable != null) PrimaryScrollableTabRow(current, modifier, indicator = indicator, tabs = content)
        else Box(modifier) { TabRowContent({ indicator() }, current, content) }
    }

    /**
     * One tab (ComposeSlotLambda's renderTab): its item drawn by the screen's engine (the item's componentListener
     * holds it); a tap runs the item's setIndex; when the tab becomes selected its onSelected runs, when it loses
     * the selection its onDeselected.
     */
    @Composable
    fun renderTab(item: TabItem, onSelected: () -> Unit, onDeselected: () -> Unit) {
        val engine = item.componentListener?.config?.store as? MethodEngine ?: return
        val pattern = item.tabView ?: return
        val was = remember { booleanArrayOf(item.isSelected) }
        LaunchedEffect(item.isSelected) {
            if (was[0] != item.isSelected) {
                was[0] = item.isSelected
                if (item.isSelected) onSelected() else onDeselected()
            }
        }
        Tab(item.isSelected, { item.getSetIndex().invoke() }, enabled = item.isEnabled) {
            ItemContent(Modifier, pattern, engine)
        }
    }

    /**
     * A pager: one page per element of its data, each page the screen of its pager's screens that the page's
     * view type names (the inputViewType's method run with the page's $data and $index, or its input type
     * resolved with them), drawn as the app draws a screen with the page's values and its screen data's arguments;
     * nothing for a page whose screen is not in the pager. It starts at its selectedPosition; with a tabViewKey it follows that tab view's selection
     * (IndexedSuspendAction over the tab's TabEvent) and sends its settled page to the tab view.
     */
    @Composable
    fun renderPagerItem(modifier: Modifier, item: ZPItem, engine: MethodEngine) {
        val pager = item.pager ?: return
        val scope = rememberCoroutineScope()
        val version = remember(item) { mutableIntStateOf(0) }
        val list = remember(item, engine) {
            itemList(null, engine, scope, version).also {
                it.handleEvent(paramValue(pager.data_, TypedValue(), engine))
            }
        }
        version.intValue
        val pages = list.items.toList()
        val start = remember(item) { pager.selectedPosition?.let { engine.resolveParamValue(it, emptyMap()) }?.intValue ?: 0 }
        val pagerState = rememberPagerState(start) { pages.size }
        val events = events(engine)
        // the pager's own index event moves it, and so does its tab view's selection
        LaunchedEffect(pagerState) { PlaybackStateCoroutine(events.getListState(item.key), pagerState, 1).invoke(this) }
        if (pager.tabViewKey.isNotEmpty()) {
            val tabEvent = events.getTabEvent(pager.tabViewKey) as TabEvent
            LaunchedEffect(pagerState) { PlaybackStateCoroutine(tabEvent, pagerState, 0).invoke(this) }
            LaunchedEffect(pagerState) {
                snapshotFlow { StateEvent(pagerState.currentPage, pagerState.currentPageOffsetFraction, pagerState.targetPage) }.collect { tabEvent.offset.value = it }
            }
        }
        val app = engine.appManager.currentApp
        val model = (engine.logicHandler as? AppLogicHandler)?.screenModel
        val source = remember { MutableSharedFlow<Any?>() }
        HorizontalPager(pagerState, ownSizedModifier(modifier, item, engine)) { index ->
            val page = pages.getOrNull(index) ?: return@HorizontalPager
            val screenId = remember(page) {
                val values = page.params.mapValues { it.value.value }
                val viewType = pager.inputViewType
                when {
                    viewType?.methodId != null -> engine.executeMethod(viewType.methodId, HashMap<String, TypedValue?>(values), TriggeredActionType.ListBinderMethod)
                    viewType?.inputType != null -> engine.resolveParamValue(viewType.inputType, values)
                    else -> null
                }?.stringValue
            }
            val screen = pager.screens.firstOrNull { it.screenId == screenId }
            if (screen != null && app != null && model != null) {
                val values = page.params.mapValues { it.value.value }
                // the page's screen data as the refresh holds it (a ScreenArgumentsHolder a page): its
                // arguments resolved with the page's values go to the page's screen with its $data and $index
                val arguments = remember(page, screen) {
                    ScreenArgumentsHolder(screen) { variable ->
                        (variable as ValueVariable).let { StaticValue(it.getVariable()?.let { param -> engine.resolveParamValue(param, values) }, it.getDefaultValue(), null) }
                    }.arguments
                }
                AppScreenContent(app, screen.screenId, (values + arguments.associate { it.name to it.value.currentValue() }).toBundle(), source, "page$index", model)
            }
        }
    }
}
