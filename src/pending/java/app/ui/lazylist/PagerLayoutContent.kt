/*
 * Builds BoxWithConstraints content that shows cards in a horizontal or vertical pager, chosen by
 * the horizontal flag. It resolves the card's main-axis size from the box scope and card config,
 * derives two swipe offsets, and measures how far the pager has scrolled from the first page and
 * towards the last. These values feed calculatePagerPageInsets, and its two results widen the
 * content padding at the leading and trailing edges. The branch for the orientation then wraps a
 * PagerPageContent, variant 0 or 1, and hands it to the matching pager call with the state,
 * padding, spacing and fling behaviour.
 */
package app.ui.lazylist

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.zoho.desk.platform.proto.ui.item.ZPDirection
import app.screen.compose.ComposeUtils
import gestures.PagerFling
import kotlin.jvm.internal.Lambda
import lambdas.ContentLambdas
import app.screen.compose.ListLayouts
import app.cardlist.ListScreenModel
import pager.PagerPageSize
import screen.ItemViewData
import screen.ListViewData
import scrolling.ScrollDirectionModifiers

/**
 * BoxWithConstraints content that shows the cards in a horizontal or vertical pager,
 * leaving room for the neighbouring pages to peek in.
 */
class PagerLayoutContent(
    val config: CardViewConfig,
    val pagerState: PagerState,
    val reverseLayout: Boolean,
    val horizontal: Boolean,
    val listData: ListViewData,
    val flingBehavior: PagerFling,
    val itemData: ItemViewData,
    val paddingStart: Float,
    val paddingEnd: Float,
    val paddingTop: Float,
    val paddingBottom: Float,
    val visibleCount: Int,
    val pageSlot: ListScreenModel,
    val flags: Int,
) : Lambda<Unit>(3), Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    override fun invoke(boxScope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        var actionChanged = changed
        // A blank scope slot gets 4 (changed) or 2 (same); skipping needs the masked bits to equal
        // 18 and the composer to allow it.
        if (actionChanged and 0xE == 0) {
            actionChanged = actionChanged or if (composer.changed(boxScope)) 4 else 2
        }
        if ((actionChanged and 0x5B) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val cardConfig = config
            val insets = cardConfig.insets
            // The size is resolved against the box scope, together with direction, insets,
            // spacing, axis count and mode.
            val resolvedInsets = ListLayouts.resolveCardMainAxisSize(
                boxScope,
                cardConfig.direction,
                insets,
                cardConfig.spacing,
                cardConfig.axisCount,
                cardConfig.mode
            )
            val hasPeek = cardConfig.hasPeek
            val swipeMode = cardConfig.mode
            val spacing = cardConfig.spacing
            val peekFraction = cardConfig.peekFraction
            val intermediateSwipeOffset = ListLayouts.swipeOffset(hasPeek, swipeMode, spacing, resolvedInsets, peekFraction)
            val pagerSwipeVisibleOffset =
                ListLayouts.swipeVisibleOffset(hasPeek, swipeMode, spacing, resolvedInsets, peekFraction)
            val pagerState = this.pagerState
            // An empty pager has pageCount 0, and clamping keeps lastPageIndex at 0 instead of -1.
            var lastPageIndex = pagerState.pageCount - 1
            if (lastPageIndex < 0) {
                lastPageIndex = 0
            }
            val currentPage = pagerState.currentPage.toFloat()
            // Scroll position counted in pages, for example page 2 with offset fraction 0.3 gives
            // 2.3.
            val constrainedOffset = pagerState.currentPageOffsetFraction + currentPage
            // This is 1 at the first page and falls to 0 once the position reaches 1; for example,
            // 0.25 gives 0.75.
            val nextPageVisibility = (1.0f - constrainedOffset).coerceIn(0.0f, 1.0f)
            // This is 0 until the position passes lastPageIndex - 1 and 1 at the last page. With 5
            // pages, position 3.5 gives 3.5 - 3 = 0.5; with one page nothing is subtracted, so
            // position 0 gives 0.
            val previousPageVisibility =
                (constrainedOffset - (lastPageIndex - 1).coerceAtLeast(0)).coerceIn(0.0f, 1.0f)
            // The first and second results become the leading and trailing extra padding below;
            // reverseLayout is passed through.
            val pagerPageInsets = ListLayouts.calculatePagerPageInsets(
                cardConfig.mode,
                intermediateSwipeOffset,
                pagerSwipeVisibleOffset,
                nextPageVisibility,
                previousPageVisibility,
                reverseLayout
            )
            // The casts require both values of the pair to be Dp; any other type throws
            // ClassCastException.
            val leadingOffset = (pagerPageInsets.first as Dp).value
            val trailingOffset = (pagerPageInsets.second as Dp).value
            // The peek offsets extend the padding along the pager's main axis
            val contentPadding: PaddingValues = if (horizontal) {
                PaddingValues(
                    Dp(insets.start + leadingOffset),
                    Dp(insets.top),
                    Dp(insets.end + trailingOffset),
                    Dp(insets.bottom)
                )
            } else {
                PaddingValues(
                    Dp(insets.start),
                    Dp(insets.top + leadingOffset),
                    Dp(insets.end),
                    Dp(insets.bottom + trailingOffset)
                )
            }
            // Each orientation runs in its own replaceable group with a distinct key, so changing
            // orientation replaces the group instead of reusing the other branch's slots.
            if (horizontal) {
                composer.startReplaceableGroup(-1768330831)
                val pageSize = PagerPageSize(pagerState)
                // The horizontal branch starts from c_2.a and passes the scroll direction from
                // listData.itemData along with ZPDirection.horizontal.
                val effectiveModifier = ScrollDirectionModifiers.applyScrollDirection(
                    androidx.compose.foundation.layout.c_2.a,
                    listData.itemData.scrollDirection,
                    ZPDirection.horizontal
                )
                // The page lambda is created under a fixed key and uses variant 0 of
                // PagerPageContent for horizontal pages.
                val pageContent = ContentLambdas.create(
                    1951398091,
                    composer,
                    PagerPageContent(
                        reverseLayout,
                        cardConfig,
                        pagerState,
                        paddingStart,
                        paddingEnd,
                        paddingTop,
                        paddingBottom,
                        visibleCount,
                        pageSlot,
                        itemData,
                        flags,
                        0
                    )
                )
                // Gets the state, modifier, widened padding, page size, 3, card spacing and fling
                // behaviour. The other positional arguments are false or null, with three trailing
                // flag values.
                ComposeUtils.horizontalPager(
                    pagerState,
                    effectiveModifier,
                    contentPadding,
                    pageSize,
                    3,
                    cardConfig.spacing,
                    null,
                    flingBehavior,
                    false,
                    false,
                    null,
                    null,
                    null,
                    pageContent,
                    composer,
                    24576,
                    3072,
                    8000
                )
                composer.endReplaceableGroup()
            } else {
                // This branch mirrors the horizontal one but starts from the plain Modifier, uses
                // the itemData field's scroll direction with ZPDirection.vertical and builds
                // variant 1 of the page content.
                composer.startReplaceableGroup(-1768329107)
                val pageSize = PagerPageSize(pagerState)
                val effectiveModifier = ScrollDirectionModifiers.applyScrollDirection(
                    Modifier,
                    itemData.scrollDirection,
                    ZPDirection.vertical
                )
                val pageContent = ContentLambdas.create(
                    -869267980,
                    composer,
                    PagerPageContent(
                        reverseLayout,
                        cardConfig,
                        pagerState,
                        paddingStart,
                        paddingEnd,
                        paddingTop,
                        paddingBottom,
                        visibleCount,
                        pageSlot,
                        itemData,
                        flags,
                        1
                    )
                )
                ComposeUtils.verticalPager(
                    pagerState,
                    effectiveModifier,
                    contentPadding,
                    pageSize,
                    3,
                    cardConfig.spacing,
                    null,
                    flingBehavior,
                    false,
                    false,
                    null,
                    null,
                    null,
                    pageContent,
                    composer,
                    24576,
                    3072,
                    8000
                )
                composer.endReplaceableGroup()
            }
        }
    }
}
