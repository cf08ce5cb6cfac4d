/*
 * Builds the content of one pager page. It works out which block of items the page shows and how
 * far the page sits from the current scroll position, then emits one layout node that holds those
 * items. The row branch (kind 0) adds a transition graphics layer and gives each item an offset
 * effect driven by that distance. The column branch adds the same layer but passes no item effect.
 * The item list, item count and spacing are read from layout on every call.
 */
package app.ui.lazylist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.platform.binder.ItemBinder
import app.platform.ui.UiNodeData
import app.ui.components.wrapIndex
import androidx.compose.ui.graphics.OffsetEffect
import app.ui.layout.emptyItem
import app.ui.render.renderItem
import app.ui.util.applyCompositeKeyHash
import app.ui.util.applyPolicyAndLocals
import kotlin.jvm.internal.Lambda
import kotlin.math.abs

/**
 * Page content of a pager: kind 0 lays the page's items out in a row (horizontal pager),
 * any other kind in a column (vertical pager).
 */
class PagerContentLambda(
    private val infinite: Boolean,
    private val pageCount: Int,
    private val pagerState: PagerState,
    private val pageSize: Float,
    private val transition: PageTransition,
    private val layout: PagerLayout,
    private val itemSize: Float,
    private val variant: Int,
    private val binder: ItemBinder,
    private val data: UiNodeData,
    private val changed: Int,
    private val kind: Int
) : Lambda<Unit>(4), Function4<PagerScope, Int, Composer, Int, Unit> {

    override fun invoke(scope: PagerScope, page: Int, composer: Composer, changedFlags: Int) {
        val flags = changed
        val itemSize = this.itemSize
        val layout = this.layout
        val transition = this.transition
        val pageSize = this.pageSize
        val modifier = Modifier
        val pagerState = this.pagerState
        val pageCount = this.pageCount
        val infinite = this.infinite
        when (kind) {
            0 -> {
                // With infinite set, the raw page index goes through wrapIndex with pageCount
                // before it is multiplied into item indices. Otherwise it is used as is.
                val actualPage = if (infinite) wrapIndex(page, pageCount) else page
                val distance = (pagerState.currentPage - page).toFloat()
                // pageOffset is this page's signed distance from the pager's position. With
                // currentPage 3, fraction 0.25 and page 5, distance is -2 and pageOffset is -1.75.
                // For page 3 itself it is 0.25.
                val pageOffset = pagerState.currentPageOffsetFraction + distance
                // progress is the absolute offset clamped to 0..1: -1.75 gives 1, and 0.25 gives
                // 0.25.
                val progress = abs(pageOffset).coerceIn(0f, 1f)
                var pageModifier = c_2.o(modifier, pageSize)
                val scaleEnabled = transition.scaleEnabled
                // The graphics layer is added only when scaling or fading is enabled. The true
                // argument marks the row branch; it is false in the column branch.
                if (scaleEnabled || transition.fadeEnabled) {
                    val rotation = transition.rotation
                    val minScale = transition.minScale
                    val minAlpha = transition.minAlpha
                    pageModifier = pageModifier.then(
                        modifier.graphicsLayer(
                            PageTransitionLayer(scaleEnabled, minScale, progress, minAlpha, pageOffset, true, rotation)
                        )
                    )
                }
                val itemsPerPage = layout.itemsPerPage
                // Pages cover consecutive blocks of items. With three items per page, page 2
                // starts at index 6 and asks for 6, 7 and 8.
                val firstIndex = actualPage * itemsPerPage
                val measurePolicy = rowMeasurePolicy(Arrangement.spacedBy(layout.spacing), Alignment.Top, composer, 0)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(pageModifier)
                val factory = ComposeUiNode.Constructor
                // startReusableNode must be matched by the endNode after the item loop. A new
                // ComposeUiNode is created only while inserting; later passes reuse the existing
                // node.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setCompositeKeyHash = applyPolicyAndLocals(ComposeUiNode, composer, measurePolicy, composer, localMap)
                // The composite key hash is written again only when the node is new or the
                // remembered hash differs. This avoids an update on every recomposition.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                // Each item or placeholder gets its own replaceable group with a distinct key, so
                // a slot that switches between a real item and a placeholder replaces its group.
                // This outer group must close before endNode.
                composer.startReplaceableGroup(618374401)
                for (offset in 0 until itemsPerPage) {
                    var itemIndex = firstIndex + offset
                    val itemCount = layout.itemCount
                    if (infinite) {
                        // In infinite mode the item index also goes through wrapIndex with
                        // itemCount. In finite mode it is left as is and may run past the end.
                        itemIndex = wrapIndex(itemIndex, itemCount)
                    }
                    // An index at or past itemCount yields an emptyItem placeholder, so a finite
                    // last page still fills itemsPerPage slots. With seven items and three per
                    // page, page 2 renders item 6 and two placeholders.
                    if (itemIndex < itemCount) {
                        composer.startReplaceableGroup(-346300233)
                        val item = layout.items[itemIndex]
                        val itemModifier = c_2.o(modifier, itemSize)
                        // The offset is clamped to -1..1 and scaled by offsetFactor. So pageOffset
                        // 0.25 with factor 40 gives a shift of 10, and a page two or more away
                        // gets 40 or -40.
                        val shift = pageOffset.coerceIn(-1f, 1f) * transition.offsetFactor
                        val offsetKey = transition.offsetKey
                        val effect = OffsetEffect(offsetKey, shift)
                        renderItem(
                            item,
                            itemIndex,
                            itemModifier,
                            variant,
                            binder,
                            data,
                            effect,
                            composer,
                            flags shr 3 and 0x1c00 or 0x48000,
                            0
                        )
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(-346299482)
                        emptyItem(composer, c_2.o(modifier, itemSize))
                        composer.endReplaceableGroup()
                    }
                }
                composer.endReplaceableGroup()
                composer.endNode()
            }
            else -> {
                val actualPage = if (infinite) wrapIndex(page, pageCount) else page
                val distance = (pagerState.currentPage - page).toFloat()
                val pageOffset = pagerState.currentPageOffsetFraction + distance
                val progress = abs(pageOffset).coerceIn(0f, 1f)
                // Mirrors the row branch step for step, with c_2.b in place of c_2.o, Start
                // alignment in a column, and a transition layer flagged false.
                var pageModifier = c_2.b(modifier, pageSize)
                val scaleEnabled = transition.scaleEnabled
                if (scaleEnabled || transition.fadeEnabled) {
                    val rotation = transition.rotation
                    val minScale = transition.minScale
                    val minAlpha = transition.minAlpha
                    pageModifier = pageModifier.then(
                        modifier.graphicsLayer(
                            PageTransitionLayer(scaleEnabled, minScale, progress, minAlpha, pageOffset, false, rotation)
                        )
                    )
                }
                val itemsPerPage = layout.itemsPerPage
                val firstIndex = actualPage * itemsPerPage
                val measurePolicy = columnMeasurePolicy(Arrangement.spacedBy(layout.spacing), Alignment.Start, composer, 0)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(pageModifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setCompositeKeyHash = applyPolicyAndLocals(ComposeUiNode, composer, measurePolicy, composer, localMap)
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                composer.startReplaceableGroup(618377118)
                for (offset in 0 until itemsPerPage) {
                    var itemIndex = firstIndex + offset
                    val itemCount = layout.itemCount
                    if (infinite) {
                        itemIndex = wrapIndex(itemIndex, itemCount)
                    }
                    if (itemIndex < itemCount) {
                        composer.startReplaceableGroup(-346297516)
                        val item = layout.items[itemIndex]
                        val itemModifier = c_2.b(modifier, itemSize)
                        // Column items receive a null effect, so only row pages shift individual
                        // items. They also get a defaults value of 64 instead of 0.
                        renderItem(
                            item,
                            itemIndex,
                            itemModifier,
                            variant,
                            binder,
                            data,
                            null,
                            composer,
                            flags shr 3 and 0x1c00 or 0x48000,
                            64
                        )
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(-346297061)
                        emptyItem(composer, c_2.b(modifier, itemSize))
                        composer.endReplaceableGroup()
                    }
                }
                composer.endReplaceableGroup()
                composer.endNode()
            }
        }
    }
}
