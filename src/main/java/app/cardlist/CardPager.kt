package app.cardlist

import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.zIndex
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.component.ComponentData
import app.component.ComponentListener
import app.map.composeCardItem
import app.map.composeCardList
import app.map.composeCardScroller
import app.map.composePagedCardItem
import app.ui.lazylist.GraphicsLayerFadeLambda
import app.ui.lazylist.GraphicsLayerSlideLambda
import app.ui.lazylist.LayoutEffectConfig
import app.viewaction.ParallaxEffect
import com.zoho.desk.platform.proto.ui.item.ZPDirection
import kotlin.math.abs
import kotlin.math.absoluteValue

// The card pager's pieces composeCardLayout and composeCardContent call.

/**
 * A card list inside its box: each card the box's length on the list's axis less the inset and the
 * spacing between the cards of a page, divided by the card group height; with effects or paging the
 * cards go through the pager (composeCardScroller), else through the plain list. A list of unbounded
 * length sizes each card to its content in the plain list.
 */
@Composable
fun BoxWithConstraintsScope.CardPagerContent(
    params: PagerParams,
    hasEffects: Boolean,
    refreshCount: MutableIntState,
    model: ListScreenModel,
    data: ComponentData,
    pagerState: PagerState,
    effects: LayoutEffectConfig
) {
    val horizontal = params.direction == ZPDirection.horizontal
    val length = if (horizontal) maxWidth else maxHeight
    val insets = params.contentPadding
    val inset = (if (horizontal) insets.start + insets.end else insets.top + insets.bottom).dp
    val itemSize = if (length == Dp.Infinity) Dp.Unspecified
        else ((length - inset - params.spacing * (params.pageCount - 1)) / params.pageSize).coerceAtLeast(0.dp)
    if (hasEffects && itemSize != Dp.Unspecified) {
        composeCardScroller(params, itemSize, pagerState, effects, refreshCount.intValue, model, data.listener)
    } else {
        composeCardList(params, itemSize, refreshCount.intValue, model, data.listener)
    }
}

/**
 * One page of the card pager: its group's cards in a row (or column), scaled and faded by the scale
 * layout, scaled by the curved layout; a parallax layout's keyed child shifts by the intensity as the page leaves the centre.
 */
@Composable
fun CardPage(
    page: Int,
    looping: Boolean,
    pageGroups: Int,
    pagerState: PagerState,
    pageSize: Dp,
    effects: LayoutEffectConfig,
    params: PagerParams,
    itemWidth: Dp,
    refreshKey: Int,
    model: ListScreenModel,
    listener: ComponentListener,
    horizontal: Boolean
) {
    val group = if (looping && pageGroups > 0) page % pageGroups else page
    val perPage = params.pageCount
    val pageModifier = Modifier
        .then(if (horizontal) Modifier.width(pageSize) else Modifier.height(pageSize))
        .graphicsLayer {
            // how far the page is from the current one, in pages, at most one: the page
            // transform scales and fades it (scale layout, pulled towards the current page by its
            // shrink), else scales its height by the curved layout's card scale, clipped
            val offset = ((pagerState.currentPage - page) + pagerState.currentPageOffsetFraction).coerceIn(-1f, 1f)
            GraphicsLayerFadeLambda(effects.scaleEnabled, effects.offScreenScale, offset.absoluteValue, effects.offScreenOpacity,
                offset, horizontal, effects.barrelScale)(this)
        }
    // the parallax child's shift as the page leaves the centre (its offset times the intensity, in page
    // lengths), sent to the page's items: the one keyed by the layout's child key moves by it
    val parallax = remember(listener.engine, horizontal) { CardPageParallax(listener.engine, horizontal) }.takeIf { effects.parallaxLabel.isNotEmpty() }
    val length = with(LocalDensity.current) { pageSize.toPx() }
    if (parallax != null) LaunchedEffect(parallax, page, length, effects.parallaxIntensity, effects.parallaxLabel) {
        snapshotFlow { ((pagerState.currentPage - page) + pagerState.currentPageOffsetFraction) * effects.parallaxIntensity * length }
            .collect { emitParallaxEffect(ParallaxEffect(it, effects.parallaxLabel), parallax) }
    }
    val cards: @Composable () -> Unit = {
        for (i in 0 until perPage) {
            val index = group * perPage + i
            val cardModifier = if (horizontal) Modifier.width(itemWidth) else Modifier.height(itemWidth)
            composePagedCardItem(index, params.itemCount, params.itemKeys, cardModifier, refreshKey, model, listener)
        }
    }
    CompositionLocalProvider(LocalCardPageParallax provides parallax) {
        if (horizontal) {
            Row(pageModifier, horizontalArrangement = Arrangement.spacedBy(params.spacing)) { cards() }
        } else {
            Column(pageModifier, verticalArrangement = Arrangement.spacedBy(params.spacing)) { cards() }
        }
    }
}

/**
 * The stacked card layout: the current card in front and up to [stackDepth] cards behind it, each
 * further one scaled by [stackScale], faded by [stackAlpha] and peeking [stackPeek] dp out from under
 * the one before; a swipe moves the front card away.
 */
@Composable
fun BoxWithConstraintsScope.StackCardPager(
    params: PagerParams,
    pagerState: PagerState,
    looping: Boolean,
    horizontal: Boolean,
    data: ComponentData,
    flingBehavior: TargetedFlingBehavior,
    listener: ComponentListener,
    stackScale: Float,
    stackAlpha: Float,
    stackPeek: Float,
    stackDepth: Float,
    refreshKey: Int,
    model: ListScreenModel
) {
    val itemCount = params.itemCount
    val page: @Composable (Int) -> Unit = { index ->
        val item = if (looping && itemCount > 0) index % itemCount else index
        val cardModifier = Modifier
            .fillMaxSize()
            .graphicsLayer {
                // pages after the current one lie behind it, pulled back over it (the stack
                // transform: each one deeper, up to the visible depth, smaller by 1 - scale, fainter by
                // 1 - opacity and peeking out by the peek, in dp)
                val offset = (pagerState.currentPage - index) + pagerState.currentPageOffsetFraction
                GraphicsLayerSlideLambda(offset, horizontal, stackDepth, 1f - stackScale, 1f - stackAlpha, stackPeek, 0f)(this)
            }
        // each page lies under the pages before it: the front card is drawn (and hit) over the cards behind
        Box(Modifier.fillMaxSize().zIndex(-index.toFloat())) {
            if (item < itemCount && item < params.itemKeys.size) {
                composeCardItem(params.itemKeys[item], item, cardModifier, refreshKey, model, listener, null)
            }
        }
    }
    if (horizontal) {
        HorizontalPager(pagerState, Modifier.fillMaxSize(), flingBehavior = flingBehavior, reverseLayout = false,
            beyondViewportPageCount = abs(stackDepth.toInt())) { page(it) }
    } else {
        VerticalPager(pagerState, Modifier.fillMaxSize(), flingBehavior = flingBehavior,
            beyondViewportPageCount = abs(stackDepth.toInt())) { page(it) }
    }
}

/**
 * Keeps the controller's pages of cards bound to the pager's settled page; a looping pager's page is
 * taken modulo its [pageCount] real pages.
 */
suspend fun observePageChanges(pagerState: PagerState, pageCount: Int, model: ListScreenModel, listener: ComponentListener) {
    snapshotFlow { pagerState.settledPage }.collect { page ->
        val real = if (pageCount > 0) page % pageCount else page
        val controller = model.screen
        if (controller.sections.isNotEmpty()) controller.updateVisiblePages(0, real)
    }
}
