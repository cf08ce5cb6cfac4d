/*
 * Builds a card list's paged layouts from its ListScreenModel. composeCardLayout installs a
 * CounterRefresher on the screen so it can bump a refresh count, then sends stacked layouts to
 * composeCardContent and all others to CardPagerContent, passing a LayoutEffectConfig built from
 * the scale, barrel and parallax settings. Both paths get their PagerParams from createCardState,
 * size the pager (with a large virtual page count when looping), register the pager state under a
 * key and start the page change effect. composeCardScroller turns PagerParams and a page width
 * into page size, padding and fling behaviour for a horizontal or vertical pager.
 * composePagedCardItem fills one slot through composeCardItem.
 */
package app.map

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.cardlist.CardPage
import app.cardlist.CardPagerContent
import app.cardlist.CarouselScaleParams
import app.cardlist.ListScreenModel
import app.cardlist.PagerParams
import app.cardlist.ParallaxLayout
import app.cardlist.ScaleLayout
import app.cardlist.StackCardPager
import app.cardlist.StackedCardLayout
import app.cardlist.observePageChanges
import app.component.ComponentData
import app.component.ComponentListener
import app.maps.ui.CounterRefresher
import app.ui.gesture.directionalScroll
import app.ui.lazylist.LayoutEffectConfig
import app.ui.lazylist.WavePathLambda
import app.ui.pager.RegisterPagerState
import app.ui.pager.pagerEdgePadding
import app.ui.pager.pagerEndInset
import app.ui.pager.pagerStartInset
import com.zoho.desk.platform.proto.ui.item.ZPDirection
import com.zoho.platform.ui.component.list.ListAlignment
import resolver.resolveFloat

// The card layouts: a card list's pager (scale, curved/barrel and
// parallax effects), its stack, and the pager's binding, page change effect and paged cards.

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
    // Both bounds are checked because count and itemKeys can differ: with count 6 but five keys,
    // index 5 gets the empty Box, which keeps the slot's size.
    if (index < count && index < itemKeys.size) {
        composeCardItem(itemKeys[index], index, modifier, refreshKey, model, listener, null)
    } else {
        Box(modifier)
    }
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
    // The effect restarts for a new pagerState or a new pageCount. Changes to model alone do not
    // relaunch it.
    LaunchedEffect(pagerState, pageCount) {
        // Callers pass the real item or page-group count only when the pager loops and 0
        // otherwise, so this count tells observePageChanges how to map virtual pages back to real
        // ones.
        observePageChanges(pagerState, pageCount, model, listener)
    }
}

/**
 * Registers [pagerState] under [key] so that actions can drive the pager.
 */
@Composable
fun composePagerBinding(data: ComponentData, pagerState: PagerState, key: String, model: ListScreenModel) {
    // Both page callbacks do the same thing: they report the page to the screen as the visible
    // page of section 0.
    RegisterPagerState(
        data.listener.pagerRegistry,
        pagerState,
        key,
        { page: Int -> model.screen.updateVisiblePages(0, page) },
        { page: Int -> model.screen.updateVisiblePages(0, page) }
    )
}

/**
 * Stacked card layout.
 */
@Composable
fun composeCardContent(modifier: Modifier, data: ComponentData, refreshKey: Int, model: ListScreenModel) {
    val listener = data.listener
    // The refresh key goes into createCardState's cardHeightDps parameter, which only keys the
    // remembered item keys, so each refresh rebuilds them.
    val pagerParams = createCardState(model, refreshKey)
    // composeCardLayout calls this only after checking that layoutType is a StackedCardLayout,
    // which is why the cast holds.
    val layoutType = model.style.layoutType as StackedCardLayout
    val stackScale = layoutType.stackedCardScale.resolveFloat(1f)
    val stackAlpha = layoutType.stackedCardOpacity.resolveFloat(1f)
    val stackOffset = layoutType.stackedCardPeek.resolveFloat(1f)
    val stackRotation = layoutType.visibleStackDepth.resolveFloat()
    val alignment = pagerParams.alignment
    val itemCount = pagerParams.itemCount
    // Looping needs the alignment flag (style.visibility) and more than one card, because a single
    // card has nothing to cycle to.
    val loop = alignment && itemCount > 1
    // A looping stack uses a large virtual page count and starts in its middle.
    val pageCount = if (loop) 10000 else itemCount
    // The start page is rounded down to a multiple of itemCount so that it lines up with the first
    // card: with 3 cards, 5000 - 5000 % 3 = 5000 - 2 = 4998.
    val initialPage = if (loop && itemCount > 0) 5000 - 5000 % itemCount else 0
    val pagerState = rememberPagerState(initialPage) { pageCount }
    // Each fling moves the stack by at most one card.
    val flingBehavior = PagerDefaults.flingBehavior(pagerState, PagerSnapDistance.atMost(1))
    composePagerBinding(data, pagerState, data.id, model)
    // The item count is passed only when looping, matching the virtual page count set above.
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
    // The refresh count is kept in state so that a change to it recomposes every reader of
    // refreshCount.intValue.
    val refreshCount = remember { mutableIntStateOf(0) }
    val controller = model.screen
    // This block runs once for each controller. It increments the count (so it is 1 on first
    // composition) and gives the screen a CounterRefresher holding the count, so the screen can
    // force a recomposition.
    remember(controller, null) {
        refreshCount.intValue = refreshCount.intValue + 1
        model.screen.view = CounterRefresher(refreshCount)
        Unit
    }
    val layoutType = model.style.layoutType
    if (layoutType is StackedCardLayout) {
        composeCardContent(modifier, data, refreshCount.intValue, model)
        return
    }
    // Reading intValue here makes this layout recompose on each refresh and pass the new key down.
    val pagerParams = createCardState(model, refreshCount.intValue)
    val scaleLayout = layoutType as? ScaleLayout
    val barrelLayout = layoutType as? CarouselScaleParams
    // Curvature defaults to 0.04 and is clamped to 0..0.49. It is 0 for non-barrel layouts, which
    // turns the barrel effect off.
    val barrelCurvature = barrelLayout?.barrelCurvature?.resolveFloat(0.04f)?.coerceIn(0f, 0.49f) ?: 0f
    val parallaxLayout = layoutType as? ParallaxLayout
    val heightState = remember { mutableStateOf(0f) }
    // heightState is filled by composeCardScroller's onSizeChanged through onHeightChanged. A 1000
    // px pager at curvature 0.04 gives a barrel height of 40.
    val barrelHeight = heightState.value * barrelCurvature
    // The clip shape is rebuilt only when the barrel height changes.
    val barrelShape = remember(barrelHeight) { GenericShape(WavePathLambda(barrelHeight)) }
    val scaleEnabled = scaleLayout != null
    val offScreenOpacity = scaleLayout?.offScreenOpacity?.resolveFloat(0.75f) ?: 1f
    val offScreenScale = scaleLayout?.offScreenScale?.resolveFloat(0.55f) ?: 1f
    // A barrel layout whose curvature resolves to 0 is treated as having no barrel.
    val barrelEnabled = barrelLayout != null && barrelCurvature > 0f
    val barrelScale = barrelLayout?.unFocusedCardScale?.resolveFloat(0.85f)?.coerceIn(0f, 1f) ?: 1f
    // Intensity is halved: a configured 0.6 becomes 0.3.
    val parallaxIntensity = (parallaxLayout?.intensity?.resolveFloat(0f) ?: 0f) * 0.5f
    val parallaxLabel = parallaxLayout?.parallaxChildKey ?: ""
    val onHeightChanged: (Float) -> Unit = { heightState.value = it }
    val effects = LayoutEffectConfig(
        scaleEnabled, offScreenOpacity, offScreenScale, barrelEnabled, barrelShape,
        barrelScale, parallaxIntensity, parallaxLabel, onHeightChanged
    )
    val itemCount = pagerParams.itemCount
    // Ceiling division gives one page group per pageCount cards: 7 cards at 3 per page gives (7 +
    // 2) / 3 = 3 groups.
    val pageGroups = if (itemCount <= 0) {
        0
    } else {
        val perPage = pagerParams.pageCount
        (itemCount + perPage - 1) / perPage
    }
    val loop = pagerParams.alignment && pageGroups > 1
    // A looping pager uses a large virtual page count and starts in its middle.
    val pageCount = if (loop) 10000 else pageGroups
    // With 3 groups, 5000 - 5000 % 3 gives 4998, a page that lines up with group 0.
    val initialPage = if (loop && pageGroups > 0) 5000 - 5000 % pageGroups else 0
    val pagerState = rememberPagerState(initialPage) { pageCount }
    composePagerBinding(data, pagerState, key, model)
    composePageChangeEffect(pagerState, model, data.listener, if (loop) pageGroups else 0)
    // Any paging mode or any of the three effects sends CardPagerContent down its effect-aware
    // path.
    val hasEffects = pagerParams.paging != ListAlignment.NONE || scaleEnabled || barrelEnabled || parallaxLayout != null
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
    // Page groups are recomputed from params the same way as in composeCardLayout, so the two
    // agree on whether the pager loops.
    val pageGroups = if (itemCount <= 0) 0 else (itemCount + perPage - 1) / perPage
    val hasMultiplePages = params.alignment && pageGroups > 1
    val paging = params.paging
    // With a paging mode a fling snaps at most one page; without one the default fling may travel
    // several pages.
    val flingBehavior = if (paging != ListAlignment.NONE) {
        PagerDefaults.flingBehavior(pagerState, PagerSnapDistance.atMost(1))
    } else {
        PagerDefaults.flingBehavior(pagerState)
    }
    val isPager = params.isPager
    val spacing = params.spacing
    val partialBlend = params.partialBlend
    val startInset = pagerStartInset(isPager, paging, spacing, pageWidth, partialBlend)
    val endInset = pagerEndInset(isPager, paging, spacing, pageWidth, partialBlend)
    // For one card per page, a non-pager with spacing shrinks the page by the spacing (300 dp
    // wide, 8 dp spacing gives 292 dp), clamped at 0. For several per page the page spans all
    // cards and the gaps between them: 3 cards of 100 dp with 8 dp spacing gives 316 dp.
    val pageSize = if (perPage <= 1) {
        if (!isPager && spacing > 0.dp) {
            (pageWidth - spacing).coerceAtLeast(0.dp)
        } else {
            pageWidth
        }
    } else {
        (spacing * (perPage - 1) + pageWidth * perPage).coerceAtLeast(0.dp)
    }
    // With several cards per page, each card keeps the page width passed in, not the whole group
    // width.
    val itemWidth = if (perPage <= 1) pageSize else pageWidth
    val horizontal = params.direction == ZPDirection.horizontal
    val lastPage = (pagerState.pageCount - 1).coerceAtLeast(0)
    val position = pagerState.currentPage + pagerState.currentPageOffsetFraction
    // How far the pager is from its first and its last page, in pages, clamped to one page.
    val startProgress = (1f - position).coerceIn(0f, 1f)
    // The end side measures progress past the second-to-last page: with 5 pages (last page 4) and
    // position 3.5, endProgress is 3.5 - 3 = 0.5 and startProgress is 0.
    val endProgress = (position - (lastPage - 1).coerceAtLeast(0)).coerceIn(0f, 1f)
    val (startPadding, endPadding) =
        pagerEdgePadding(params.paging, startInset, endInset, startProgress, endProgress, hasMultiplePages)
    // The list inset is combined with the edge padding on the scrolling axis only: start and end
    // padding for horizontal pagers, top and bottom for vertical ones.
    val insets = params.contentPadding
    val contentPadding = if (horizontal) {
        PaddingValues(insets.start.dp + startPadding, insets.top.dp, insets.end.dp + endPadding, insets.bottom.dp)
    } else {
        PaddingValues(insets.start.dp, insets.top.dp + startPadding, insets.end.dp, insets.bottom.dp + endPadding)
    }
    var pagerModifier: Modifier = Modifier.fillMaxSize()
    val barrelShape = effects.barrelShape
    val onHeightChanged = effects.onHeightChanged
    // The size is read before the clip is applied, so composeCardLayout gets the full pager height
    // to scale the barrel from.
    if (effects.barrelEnabled) {
        pagerModifier = pagerModifier
            .onSizeChanged { onHeightChanged(it.height.toFloat()) }
            .clip(barrelShape)
    }
    if (horizontal) {
        // Both branches differ only in the pager type, the scroll axis given to directionalScroll
        // and the final flag passed to CardPage.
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
