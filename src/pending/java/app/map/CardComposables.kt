/*
 * Builds map polylines as Compose nodes and adds a few Calendar date helpers. bindPolylines reads
 * the binder's polyline list and passes each model to composePolyline. composePolyline turns model
 * fields into LatLng points, a theme color, a width, flags and a pattern, using defaults where a
 * field is null. composeMapPolyline then creates or updates a PolylineNode under the MapApplier.
 * The Calendar extensions turn months into MonthData and YearMonth values, and addDays uses
 * toDateMonth to copy a date before moving it.
 */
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
    // This composable must run inside a composition whose applier is a MapApplier. Under any other
    // applier this cast throws ClassCastException.
    val mapApplier = currentComposer.applier as MapApplier
    // The factory runs only when the node is first inserted, so it receives every initial value.
    // In the update block, set applies its value at creation and again whenever the value changes.
    // update skips creation, since the factory already received onClick, and runs only when a
    // later onClick differs.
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
 * Returns a new calendar for [locale] on the same date as [calendar], moved by [days] days.
 */
fun addDays(calendar: Calendar, days: Int, locale: Locale): Calendar {
    val result = Calendar.getInstance(locale)
    // The month passes through MonthData, so the copied date matches only when a MonthData value
    // equals the zero-based Calendar month. The hour and minute are not reset and keep the time
    // from getInstance.
    result.set(calendar.get(Calendar.YEAR), calendar.toDateMonth().value, calendar.get(Calendar.DAY_OF_MONTH))
    // add carries across month and year ends. For example, January 30 plus 3 days gives February
    // 2, and a negative days value moves the date backwards.
    result.add(Calendar.DAY_OF_MONTH, days)
    return result
}

@Composable
fun composePolyline(
    index: Int,
    componentListener: ComponentListener,
    polyline: PolylineModel,
    onPolylineClick: (Int, PolylineModel) -> Unit
) {
    // A point with a null latitude or longitude is placed at 0.0 on that axis rather than being
    // dropped.
    val points = polyline.points.map { point ->
        LatLng(point.latitude.doubleValue ?: 0.0, point.longitude.doubleValue ?: 0.0)
    }
    val binder = componentListener.binder
    val colorKey = polyline.color.stringValue ?: ""
    // The theme resolver is cast to ThemeResolver, so the binder must supply one. The color comes
    // from looking up the model's color string.
    val color = (binder.themeResolver as ThemeResolver).getColor(colorKey).resolveColor()
    // Defaults used when the model leaves a field null: width 10, visible true, clickable false,
    // pattern type 0.
    val width = polyline.width.floatValue ?: 10f
    val visible = polyline.visible.boolValue ?: true
    val clickable = polyline.clickable.boolValue ?: false
    val patternType = polyline.pattern.intValue ?: 0
    // Pattern type 1 gives a dash pattern and 2 gives a dot pattern. Any other value, including
    // the default 0, passes null.
    val pattern = when (patternType) {
        1 -> listOf(DashPattern())
        2 -> listOf(DotPattern())
        else -> null
    }
    // Both caps, geodesic, the joint type, the tag and the zIndex are fixed here rather than read
    // from the model. The click lambda captures index and polyline, so the caller learns which
    // entry was tapped.
    composeMapPolyline(
        points, clickable, color, BasicCap(1), false, 2, pattern, BasicCap(1), null,
        visible, width, 0f
    ) { onPolylineClick(index, polyline) }
}

@Composable
fun MapScreenState.bindPolylines(binder: ComponentBinder, refreshKey: Int) {
    // The list is read again only when refreshKey changes. Until then, a different list on the
    // binder is not picked up. The unchecked cast requires an ArrayList, and each element must be
    // a PolylineModel when it is used.
    @Suppress("UNCHECKED_CAST")
    val polylines = remember(refreshKey) { binder.polylines as ArrayList<PolylineModel> }
    // Polylines are composed in list order without key(), so nodes are matched by position. An
    // insertion at the front updates the values of later nodes rather than moving them.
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
    // Calendar.MONTH is zero-based, so January is 0.
    val calendarMonth = get(Calendar.MONTH)
    // Looks up the entry whose value equals that month. If none matches, it returns
    // MonthData.UNRECOGNIZED.
    return MonthData.values().firstOrNull { it.value == calendarMonth }
        ?: MonthData.UNRECOGNIZED
}

/**
 * Converts the year and month fields of a Calendar to a [YearMonth].
 */
fun Calendar.toYearMonth(): YearMonth =
    YearMonth(get(Calendar.YEAR), get(Calendar.MONTH))
