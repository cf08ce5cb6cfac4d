package app.map

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.binding.ComponentBinder
import app.binding.ThemeResolver
import app.cardlist.BarrelPathBuilder
import app.cardlist.CardPage
import app.cardlist.CardPagerContent
import app.ui.lazylist.DirectionalInsets
import app.ui.lazylist.LayoutEffectConfig
import app.cardlist.PagerParams
import app.cardlist.StackCardPager
import app.cardlist.cardListItems
import app.cardlist.observePageChanges
import app.component.ComponentData
import app.component.ComponentListener
import app.flow2.SectionedListController
import app.map.style.BasicCap
import app.map.style.DashPattern
import app.map.style.DotPattern
import app.map.style.LineCap
import app.maps.ui.MapScreenState
import app.model.PolylineModel
import app.platform.item.ItemViewState
import app.tracking.ItemVisibilityTracker
import app.ui.gesture.directionalScroll
import app.ui.insets.toPaddingValues
import app.ui.item.ListItemContent
import app.ui.pager.RegisterPagerState
import app.ui.pager.pagerEdgePadding
import app.ui.pager.pagerEndInset
import app.ui.pager.pagerStartInset
import app.ui.property.resolveBoolean
import app.map.resolveColor
import app.ui.property.resolveFloat
import app.ui.property.resolveInt
import com.google.android.gms.maps.model.LatLng
import com.zoho.desk.platform.proto.ui.item.ZPCardProperty
import com.zoho.desk.platform.proto.ui.item.ZPDirection
import com.zoho.desk.ui.datetimepicker.date.data.MonthData
import com.zoho.desk.ui.datetimepicker.date.data.YearMonth
import com.zoho.platform.base.manager.ui.BottomSheetTransition
import com.zoho.platform.data.state.property.list.CardViewLayoutType
import app.cardlist.ListScreenModel
import com.zoho.platform.screen.obf.SheetValue
import com.zoho.platform.ui.component.list.PagingMode
import java.util.Calendar
import java.util.Locale

@JvmField
var cachedLabel: String? = null

/**
 * Adds a polyline node to the map owned by the current [MapApplier].
 */
@Composable
fun composeMapPolyline(
    points: List<LatLng>,
    clickable: Boolean,
    color: Color,
    endCap: LineCap,
    geodesic: Boolean,
    jointType: Int,
    pattern: List<Any>?,
    startCap: LineCap,
    tag: Any?,
    visible: Boolean,
    width: Float,
    zIndex: Float,
    onClick: (Any) -> Unit
) {
    // The cast fails unless this runs inside a composition whose applier is a MapApplier.
    val mapApplier = currentComposer.applier as MapApplier
    // The factory builds the node once. Each set block runs only when its value changes.
    // update(onClick) skips node creation, which is why the factory receives onClick as well.
    ComposeNode<PolylineNode, MapApplier>(
        factory = {
            createPolylineNode(
                mapApplier, tag, onClick, points, clickable, color, endCap, geodesic,
                jointType, pattern, startCap, visible, width, zIndex
            )
        },
        update = {
            update(onClick) { this.onClick = it }
            set(points) { this.points = it }
            set(clickable) { this.clickable = it }
            set(color) { this.color = it }
            set(endCap) { this.endCap = it }
            set(geodesic) { this.geodesic = it }
            set(jointType) { this.jointType = it }
            set(pattern) { this.pattern = it }
            set(startCap) { this.startCap = it }
            set(tag) { this.tag = it }
            set(visible) { this.visible = it }
            set(width) { this.width = it }
            set(zIndex) { this.zIndex = it }
        }
    )
}

/**
 * Maps a sheet value to the matching [BottomSheetTransition].
 */
fun SheetValue.toBottomSheetTransition(): BottomSheetTransition =
    when (this) {
        // Any other sheet value is treated as Hidden.
        SheetValue.Hidden -> BottomSheetTransition.Hidden
        SheetValue.Expanded -> BottomSheetTransition.Full
        SheetValue.PartiallyExpanded -> BottomSheetTransition.Partial
        else -> BottomSheetTransition.Hidden
    }

/**
 * Returns a new calendar for [locale] on the same date as [calendar], moved by [days] days.
 */
fun addDays(calendar: Calendar, days: Int, locale: Locale): Calendar {
    val result = Calendar.getInstance(locale)
    // Calendar.set(year, month, day) keeps the current time of day from getInstance. The month
    // comes from the MonthData value.
    result.set(calendar.get(Calendar.YEAR), calendar.toDateMonth().value, calendar.get(Calendar.DAY_OF_MONTH))
    // add rolls over month and year ends, so 31 January plus 1 day gives 1 February.
    result.add(Calendar.DAY_OF_MONTH, days)
    return result
}

/**
 * Shows the card at [index] when it exists, otherwise an empty placeholder of the same modifier.
 */
@Composable
fun composePagedCardItem(
    index: Int,
    count: Int,
    itemKeys: List<String>,
    modifier: Modifier,
    refreshKey: Int,
    model: ListScreenModel,
    listener: ComponentListener
) {
    // Both the count and the key list bound the index. An out-of-range slot still takes up the
    // modifier's space.
    if (index < count && index < itemKeys.size) {
        composeCardItem(itemKeys[index], index, modifier, refreshKey, model, listener, null)
    } else {
        Box(modifier)
    }
}

@Composable
fun composePolyline(
    index: Int,
    componentListener: ComponentListener,
    polyline: PolylineModel,
    onPolylineClick: (Int, PolylineModel) -> Unit
) {
    // A missing latitude or longitude becomes 0.0.
    val points = polyline.points.map { point ->
        LatLng(point.latitude.doubleValue ?: 0.0, point.longitude.doubleValue ?: 0.0)
    }
    val binder = componentListener.binder
    // A missing colour is looked up with an empty key.
    val colorKey = polyline.color.stringValue ?: ""
    val color = (binder.themeResolver as ThemeResolver).getColor(colorKey).resolveColor()
    // When unset, the width defaults to 10, the line is visible, and it is not clickable.
    val width = polyline.width.floatValue ?: 10f
    val visible = polyline.visible.boolValue ?: true
    val clickable = polyline.clickable.boolValue ?: false
    val patternType = polyline.pattern.intValue ?: 0
    // Pattern 1 draws dashes and 2 draws dots. Any other value gives a solid line.
    val pattern = when (patternType) {
        1 -> listOf(DashPattern())
        2 -> listOf(DotPattern())
        else -> null
    }
    // Caps, joint type, geodesic, tag and zIndex are fixed here. Clicks report this polyline's
    // index in the list.
    composeMapPolyline(
        points, clickable, color, BasicCap(1), false, 2, pattern, BasicCap(1), null,
        visible, width, 0f
    ) { onPolylineClick(index, polyline) }
}

/**
 * Reports page changes of [pagerState] while it is in the composition.
 */
@Composable
fun composePageChangeEffect(
    pagerState: PagerState,
    model: ListScreenModel,
    listener: ComponentListener,
    pageCount: Int
) {
    // The effect restarts only for a new pagerState. Changes to pageCount or model alone do not
    // relaunch it.
    LaunchedEffect(pagerState) {
        observePageChanges(pagerState, pageCount, model, listener)
    }
}

/**
 * Registers [pagerState] under [key] so that actions can drive the pager.
 */
@Composable
fun composePagerBinding(data: ComponentData, pagerState: PagerState, key: String, model: ListScreenModel) {
    RegisterPagerState(
        data.listener.pagerRegistry,
        pagerState,
        key,
        { page: Int -> model.onPageChanged(page) },
        { page: Int -> model.onScrollToPage(page) }
    )
}

/**
 * Stacked card layout.
 */
@Composable
fun composeCardContent(modifier: Modifier, data: ComponentData, refreshKey: Int, model: ListScreenModel) {
    val listener = data.listener
    val pagerParams = createCardState(model, refreshKey)
    // The cast requires a Stack layout, and composeCardLayout calls this only after checking for
    // one.
    val layoutType = model.style.layoutType as CardViewLayoutType.Stack
    val stackScale = layoutType.stackScale.resolveFloat(1f)
    val stackAlpha = layoutType.stackAlpha.resolveFloat(1f)
    val stackOffset = layoutType.stackOffset.resolveFloat(1f)
    val stackRotation = layoutType.stackRotation.resolveFloat()
    val alignment = pagerParams.alignment
    val itemCount = pagerParams.itemCount
    // Looping needs the alignment flag and more than one item.
    val loop = alignment && itemCount > 1
    // A looping stack uses a large virtual page count and starts in its middle.
    val pageCount = if (loop) 10000 else itemCount
    // A looping stack starts on a multiple of itemCount so the first visible page maps to item 0.
    // For 3 items, 5000 % 3 = 2 and the start page is 4998.
    val initialPage = if (loop && itemCount > 0) 5000 - 5000 % itemCount else 0
    val pagerState = rememberPagerState(initialPage) { pageCount }
    val flingBehavior = PagerDefaults.flingBehavior(pagerState, PagerSnapDistance.atMost(1))
    composePagerBinding(data, pagerState, data.component.key, model)
    // The real item count is passed only for a looping stack, and 0 otherwise.
    composePageChangeEffect(pagerState, model, listener, if (loop) itemCount else 0)
    val isHorizontal = pagerParams.direction == ZPDirection.horizontal
    BoxWithConstraints(modifier, contentAlignment = Alignment.Center) {
        StackCardPager(
            pagerParams, pagerState, loop, isHorizontal, data, flingBehavior, listener,
            stackScale, stackAlpha, stackOffset, stackRotation, refreshKey, model
        )
    }
}

@Composable
fun composeCardLayout(key: String, modifier: Modifier, data: ComponentData, model: ListScreenModel) {
    val refreshCount = remember { mutableIntStateOf(0) }
    val controller = model.controller
    // This block runs once per controller instance. It bumps refreshCount and installs the
    // data-change callback, so every data change raises refreshKey and invalidates the item state
    // remembered against it.
    remember(controller, null) {
        refreshCount.intValue = refreshCount.intValue + 1
        model.controller.onDataChanged = { refreshCount.intValue += 1 }
        Unit
    }
    val layoutType = model.style.layoutType
    // Stack layouts return early, so the pager state below is never created for them.
    if (layoutType is CardViewLayoutType.Stack) {
        composeCardContent(modifier, data, refreshCount.intValue, model)
        return
    }
    val pagerParams = createCardState(model, refreshCount.intValue)
    val scaleLayout = layoutType as? CardViewLayoutType.Scale
    val barrelLayout = layoutType as? CardViewLayoutType.Barrel
    // Curvature defaults to 0.04 and is kept within 0 to 0.49. Anything at or below 0 disables the
    // barrel effect.
    val barrelCurvature = barrelLayout?.curvature?.resolveFloat(0.04f)?.coerceIn(0f, 0.49f) ?: 0f
    val parallaxLayout = layoutType as? CardViewLayoutType.Parallax
    val heightState = remember { mutableStateOf(0f) }
    // heightState stays 0 until the pager reports its size, so the barrel shape is flat on the
    // first frame. For a 500 px height at curvature 0.04, the barrel height is 20 px.
    val barrelHeight = heightState.value * barrelCurvature
    val barrelShape = remember(barrelHeight) { GenericShape(BarrelPathBuilder(barrelHeight)) }
    val scaleEnabled = scaleLayout != null
    val focusedScale = scaleLayout?.focusedScale?.resolveFloat(0.75f) ?: 1f
    val unfocusedScale = scaleLayout?.unfocusedScale?.resolveFloat(0.55f) ?: 1f
    val barrelEnabled = barrelLayout != null && barrelCurvature > 0f
    val barrelScale = barrelLayout?.barrelScale?.resolveFloat(0.85f)?.coerceIn(0f, 1f) ?: 1f
    // The configured intensity is halved, so an intensity of 1 gives 0.5.
    val parallaxIntensity = (parallaxLayout?.intensity?.resolveFloat(0f) ?: 0f) * 0.5f
    val parallaxLabel = parallaxLayout?.label ?: ""
    val onHeightChanged: (Float) -> Unit = { heightState.value = it }
    val effects = LayoutEffectConfig(
        scaleEnabled, focusedScale, unfocusedScale, barrelEnabled, barrelShape,
        barrelScale, parallaxIntensity, parallaxLabel, onHeightChanged
    )
    val itemCount = pagerParams.itemCount
    val pageGroups = if (itemCount <= 0) {
        0
    } else {
        val perPage = pagerParams.pageCount
        (itemCount + perPage - 1) / perPage
    }
    val loop = pagerParams.alignment && pageGroups > 1
    // A looping pager uses a large virtual page count and starts in its middle.
    val pageCount = if (loop) 10000 else pageGroups
    // The start page is rounded down to a multiple of pageGroups so it shows group 0. For 4 groups
    // the start page is 5000 itself, and for 3 groups it is 4998.
    val initialPage = if (loop && pageGroups > 0) 5000 - 5000 % pageGroups else 0
    val pagerState = rememberPagerState(initialPage) { pageCount }
    composePagerBinding(data, pagerState, key, model)
    // The group count is passed only when looping, and 0 otherwise.
    composePageChangeEffect(pagerState, model, data.listener, if (loop) pageGroups else 0)
    val hasEffects = pagerParams.paging != PagingMode.NONE || scaleEnabled || barrelEnabled || parallaxLayout != null
    BoxWithConstraints(modifier) {
        CardPagerContent(pagerParams, hasEffects, refreshCount, model, data, pagerState, effects)
    }
}

@Composable
fun composeCardScroller(
    params: PagerParams,
    pageWidth: Dp,
    pagerState: PagerState,
    effects: LayoutEffectConfig,
    refreshKey: Int,
    model: ListScreenModel,
    listener: ComponentListener
) {
    val itemCount = params.itemCount
    val perPage = params.pageCount
    val pageGroups = if (itemCount <= 0) 0 else (itemCount + perPage - 1) / perPage
    val hasMultiplePages = params.alignment && pageGroups > 1
    val paging = params.paging
    // When paging, a fling moves at most one page. Otherwise the default fling distance applies.
    val flingBehavior = if (paging != PagingMode.NONE) {
        PagerDefaults.flingBehavior(pagerState, PagerSnapDistance.atMost(1))
    } else {
        PagerDefaults.flingBehavior(pagerState)
    }
    val isPager = params.isPager
    val spacing = params.spacing
    val partialBlend = params.partialBlend
    val startInset = pagerStartInset(isPager, paging, spacing, pageWidth, partialBlend)
    val endInset = pagerEndInset(isPager, paging, spacing, pageWidth, partialBlend)
    // With one card per page, a non-pager loses one spacing from its width so the gap stays inside
    // the page. With n cards per page, the page spans n widths and n − 1 gaps. For 3 cards of 100
    // dp with 8 dp spacing, that is 316 dp.
    val pageSize = if (perPage <= 1) {
        if (!isPager && spacing > 0.dp) {
            (pageWidth - spacing).coerceAtLeast(0.dp)
        } else {
            pageWidth
        }
    } else {
        (spacing * (perPage - 1) + pageWidth * perPage).coerceAtLeast(0.dp)
    }
    // In multi-card pages each card keeps pageWidth while the page uses the combined size.
    val itemWidth = if (perPage <= 1) pageSize else pageWidth
    val horizontal = params.direction == ZPDirection.horizontal
    // This is clamped so an empty pager still gives lastPage 0.
    val lastPage = (pagerState.pageCount - 1).coerceAtLeast(0)
    val position = pagerState.currentPage + pagerState.currentPageOffsetFraction
    // How far the pager is from its first and its last page, in pages, clamped to one page.
    val startProgress = (1f - position).coerceIn(0f, 1f)
    // With 5 pages, lastPage is 4. endProgress is 0 up to position 3, 0.5 at 3.5, and 1 at 4.
    // startProgress is 1 at position 0 and 0 from position 1 on.
    val endProgress = (position - (lastPage - 1).coerceAtLeast(0)).coerceIn(0f, 1f)
    val (startPadding, endPadding) =
        pagerEdgePadding(params.paging, startInset, endInset, startProgress, endProgress, hasMultiplePages)
    val insets = params.contentPadding
    val contentPadding = if (horizontal) {
        PaddingValues(insets.start + startPadding, insets.top, insets.end + endPadding, insets.bottom)
    } else {
        PaddingValues(insets.start, insets.top + startPadding, insets.end, insets.bottom + endPadding)
    }
    var pagerModifier: Modifier = Modifier.fillMaxSize()
    val barrelShape = effects.barrelShape
    val onHeightChanged = effects.onHeightChanged
    // The measured height is sent back to the caller, which rebuilds the barrel shape from it. The
    // clip only applies while the barrel is enabled.
    if (effects.barrelEnabled) {
        pagerModifier = pagerModifier
            .onSizeChanged { onHeightChanged(it.height.toFloat()) }
            .clip(barrelShape)
    }
    if (horizontal) {
        HorizontalPager(
            state = pagerState,
            modifier = pagerModifier.directionalScroll(listener.scrollHandler, ZPDirection.horizontal),
            contentPadding = contentPadding,
            pageSize = PageSize.Fixed(pageSize),
            pageSpacing = params.spacing,
            flingBehavior = flingBehavior
        ) { page ->
            CardPage(
                page, hasMultiplePages, pageGroups, pagerState, pageSize, effects, params,
                itemWidth, refreshKey, model, listener, true
            )
        }
    } else {
        VerticalPager(
            state = pagerState,
            modifier = pagerModifier.directionalScroll(listener.scrollHandler, ZPDirection.vertical),
            contentPadding = contentPadding,
            pageSize = PageSize.Fixed(pageSize),
            pageSpacing = params.spacing,
            flingBehavior = flingBehavior
        ) { page ->
            CardPage(
                page, hasMultiplePages, pageGroups, pagerState, pageSize, effects, params,
                itemWidth, refreshKey, model, listener, false
            )
        }
    }
}

@Composable
fun MapScreenState.bindPolylines(binder: ComponentBinder, refreshKey: Int) {
    @Suppress("UNCHECKED_CAST")
    val polylines = remember(refreshKey) { binder.polylines as ArrayList<PolylineModel> }
    polylines.forEachIndexed { index, polyline ->
        composePolyline(index, data.listener, polyline) { clickedIndex, clicked ->
            onPolylineClick(clickedIndex, clicked)
        }
    }
}

/**
 * Returns true if the two Calendar dates fall on the same year, month and day.
 */
fun Calendar.isSameDay(other: Calendar): Boolean =
    get(Calendar.YEAR) == other.get(Calendar.YEAR) &&
            get(Calendar.MONTH) == other.get(Calendar.MONTH) &&
            get(Calendar.DAY_OF_MONTH) == other.get(Calendar.DAY_OF_MONTH)

/**
 * Converts the month field of a Calendar to its [MonthData] entry.
 */
fun Calendar.toDateMonth(): MonthData {
    val calendarMonth = get(Calendar.MONTH)
    // A month number with no matching entry maps to UNRECOGNIZED.
    return MonthData.values().firstOrNull { it.value == calendarMonth }
        ?: MonthData.UNRECOGNIZED
}

/**
 * Converts the year and month fields of a Calendar to a [YearMonth].
 */
fun Calendar.toYearMonth(): YearMonth =
    YearMonth(get(Calendar.YEAR), get(Calendar.MONTH))
