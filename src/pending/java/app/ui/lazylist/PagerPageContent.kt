/*
 * Draws one page of the horizontal (variant 0) or vertical pager. It maps the pager page to an
 * item index and measures the page's signed distance from the scroll position. It then wraps a
 * base modifier in a z-index and a PageTransformation graphics layer built from that distance, the
 * four paddings and the spacing. trackPagerPageTransform receives the index, item count, keys,
 * modifier, visible count, item provider and item data. The variants differ only in the base
 * modifier and the Boolean passed to PageTransformation.
 */
package app.ui.lazylist

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.zIndex
import kotlin.jvm.internal.Lambda
import app.screen.compose.ListLayouts
import app.cardlist.ListScreenModel
import pagerui.PagerPages
import screen.ItemViewData

/**
 * Page content of the horizontal (variant 0) or vertical pager.
 */
class PagerPageContent(
    private val reverseLayout: Boolean,
    private val config: CardViewConfig,
    private val pagerState: PagerState,
    private val paddingStart: Float,
    private val paddingEnd: Float,
    private val paddingTop: Float,
    private val paddingBottom: Float,
    private val visibleCount: Int,
    private val itemProvider: ListScreenModel,
    private val itemData: ItemViewData,
    private val flags: Int,
    private val variant: Int,
) : Lambda<Unit>(4), Function4<PagerScope, Int, Composer, Int, Unit> {
    override fun invoke(
        pagerScope: PagerScope,
        page: Int,
        composer: Composer,
        changedFlags: Int,
    ) {
        when (variant) {
            0 -> {
                val config = this.config
                // With reverseLayout the page is wrapped by ListLayouts.wrapIndex against the item
                // count; otherwise the page number is the item index.
                val actualIndex = if (reverseLayout) ListLayouts.wrapIndex(page, config.itemCount) else page
                val pagerState = this.pagerState
                // zIndex uses -page, so page 0 sits at 0 and page 3 at -3.
                val pageOffsetFraction = (pagerState.currentPage - page).toFloat()
                // Signed distance in pages: current page 2, page 3 and fraction 0.4 give -1 + 0.4
                // = -0.6, while the current page at rest gives 0.
                val totalPageOffset = pagerState.currentPageOffsetFraction + pageOffsetFraction
                // Earlier pages are drawn above later ones
                val zIndexModifier = androidx.compose.foundation.layout.c_2.a.zIndex(-page.toFloat())
                val transformedModifier = zIndexModifier.graphicsLayer(
                    PageTransformation(
                        totalPageOffset,
                        true,
                        paddingEnd,
                        paddingStart,
                        paddingTop,
                        paddingBottom,
                        config.spacing
                    )
                )
                // Moves bits 7-9 of flags to bits 13-15, for example 0x380 becomes 0xE000, and
                // adds the fixed bits 0x240200.
                val pageFlags = ((flags shl 6) and 0xE000) or 0x240200
                PagerPages.trackPagerPageTransform(
                    actualIndex,
                    config.itemCount,
                    config.keys,
                    transformedModifier,
                    visibleCount,
                    itemProvider,
                    itemData,
                    composer,
                    pageFlags
                )
            }
            else -> {
                // Same steps as variant 0, except that the base modifier is c_2.c and
                // PageTransformation gets false instead of true.
                val config = this.config
                val actualIndex = if (reverseLayout) ListLayouts.wrapIndex(page, config.itemCount) else page
                val pagerState = this.pagerState
                val pageOffsetFraction = (pagerState.currentPage - page).toFloat()
                val totalPageOffset = pagerState.currentPageOffsetFraction + pageOffsetFraction
                // Earlier pages are drawn above later ones
                val zIndexModifier = androidx.compose.foundation.layout.c_2.c.zIndex(-page.toFloat())
                val transformedModifier = zIndexModifier.graphicsLayer(
                    PageTransformation(
                        totalPageOffset,
                        false,
                        paddingEnd,
                        paddingStart,
                        paddingTop,
                        paddingBottom,
                        config.spacing
                    )
                )
                val pageFlags = ((flags shl 6) and 0xE000) or 0x240200
                PagerPages.trackPagerPageTransform(
                    actualIndex,
                    config.itemCount,
                    config.keys,
                    transformedModifier,
                    visibleCount,
                    itemProvider,
                    itemData,
                    composer,
                    pageFlags
                )
            }
        }
    }
}
