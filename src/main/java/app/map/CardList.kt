/*
 * Reads a card list's style and screen into PagerParams and draws cards from the screen's first
 * section. createCardState resolves direction, spacing, per-page count, peek, paging mode, insets
 * and item keys. composeCardItem looks up a card's state by key and draws it as a ListRow.
 * composeCardList lays the cards out in a lazy row or column through cardListItems, without
 * paging.
 */
package app.map

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.cardlist.ListScreenModel
import app.cardlist.PagerParams
import app.cardlist.cardListItems
import app.component.ComponentListener
import app.tracking.ItemVisibilityTracker
import app.ui.lazylist.DirectionalInsets
import app.ui.lazylist.ListRow
import com.zoho.desk.platform.proto.ui.item.ZPCardProperty
import com.zoho.desk.platform.proto.ui.item.ZPDirection
import com.zoho.platform.ui.component.list.ListAlignment
import inset.paddingValuesOf
import resolver.resolveBoolean
import resolver.resolveFloat
import resolver.resolveInt

// The card list: a card list item's page parameters, its plain
// scrolling list and each card, drawn from its CardViewComponent.

@Composable
fun createCardState(model: ListScreenModel, cardHeightDps: Int): PagerParams {
    val style = model.style
    // An unset or unknown direction value falls back to horizontal.
    val direction = ZPDirection.fromValue(style.direction.resolveInt())
        ?: ZPDirection.horizontal
    val spacing = style.spacing.resolveFloat(0f)
    // The axis count is at least 1. Its whole part is the number of cards per page and its
    // fraction is the peek of the next card: 2.4 gives 2 per page and a peek of about 0.4, capped
    // at 0.99.
    val cardGroupHeight = style.axisCount
        .resolveFloat(1f).coerceAtLeast(1f)
    val pageCount = cardGroupHeight.toInt().coerceAtLeast(1)
    val peekAmount = (cardGroupHeight - pageCount).coerceIn(0f, 0.99f)
    // An unset behavior resolves to the "none" paging mode, and any value not matched below also
    // gives NONE.
    val paging = style.behavior.resolveInt(ZPCardProperty.ZPPagingMode.none.value)
    val pagingMode = when (paging) {
        ZPCardProperty.ZPPagingMode.start.value -> ListAlignment.START
        3 -> ListAlignment.END
        ZPCardProperty.ZPPagingMode.center.value -> ListAlignment.CENTER
        else -> ListAlignment.NONE
    }
    val listInset = paddingValuesOf(style.listInset)
    val ld = LocalLayoutDirection.current
    // Start and end insets are resolved against the layout direction, so they swap sides in
    // right-to-left layouts.
    val margin = DirectionalInsets(
        listInset.calculateStartPadding(ld).value,
        listInset.calculateEndPadding(ld).value,
        listInset.calculateTopPadding().value,
        listInset.calculateBottomPadding().value
    )
    // The alignment flag comes from style.visibility and defaults to false. The pager layouts use
    // it to decide whether to loop.
    val alignment = style.visibility.resolveBoolean(false)
    val ctrl = model.screen
    // Only section 0 is read. With no sections the list is empty.
    val itemCount = if (ctrl.sections.size > 0) ctrl.getSectionItemCount(0) else 0
    // Keys are rebuilt when the controller, the item count or cardHeightDps changes. An item
    // without a key gets "0-index", for example "0-3".
    val itemKeys = remember(ctrl, itemCount, cardHeightDps) {
        (0 until itemCount).map { i ->
            ctrl.getItemKey(0, i)
                ?: ("0-$i")
        }
    }
    // isPager is true only when there is a real peek (above 0.0001) and a paging mode is set.
    return PagerParams(
        direction = direction,
        spacing = spacing.dp,
        pageSize = cardGroupHeight,
        pageCount = pageCount,
        partialBlend = peekAmount,
        paging = pagingMode,
        isPager = peekAmount > 0.0001f && pagingMode != ListAlignment.NONE,
        contentPadding = margin,
        itemCount = itemCount,
        itemKeys = itemKeys,
        alignment = alignment
    )
}

@Composable
fun composeCardItem(
    itemKey: String,
    index: Int,
    modifier: Modifier,
    refreshKey: Int,
    model: ListScreenModel,
    listener: ComponentListener,
    visibilityTracker: ItemVisibilityTracker? = null
) {
    val controller = model.screen
    val descriptor = model.descriptor
    Box(modifier) {
        // The lookup is remembered per controller, key, index and refresh key. If the key has no
        // item state, the Box stays empty.
        val itemState = remember(controller, itemKey, index, refreshKey) {
            controller.itemsByKey[itemKey]
        } ?: return@Box
        val itemViewState = itemState
        // Tracking is started again only when a different tracker is passed in.
        LaunchedEffect(visibilityTracker) {
            visibilityTracker?.track(itemViewState)
        }
        // Keying by itemKey keeps the row's internal state tied to its item, not to its position
        // in the list.
        key(itemKey) {
            ListRow(itemViewState, descriptor, listener.engine)
        }
    }
}

/**
 * Plain scrolling list of cards, laid out in the configured direction.
 */
@Composable
fun composeCardList(
    params: PagerParams,
    itemSize: Dp,
    refreshKey: Int,
    model: ListScreenModel,
    listener: ComponentListener
) {
    val insets = params.contentPadding
    // Only the list inset is applied here. A plain list has no paging edge padding.
    val contentPadding = PaddingValues(insets.start.dp, insets.top.dp, insets.end.dp, insets.bottom.dp)
    val spacing = params.spacing
    if (params.direction == ZPDirection.horizontal) {
        // Accessibility sees a horizontal list as one row of itemCount columns and a vertical list
        // as itemCount rows of one column.
        LazyRow(
            modifier = Modifier
                .semantics { collectionInfo = CollectionInfo(1, params.itemCount) },
            contentPadding = contentPadding,
            horizontalArrangement = Arrangement.spacedBy(spacing)
        ) {
            cardListItems(params, itemSize, refreshKey, model, listener, true)
        }
    } else {
        LazyColumn(
            modifier = Modifier
                .semantics { collectionInfo = CollectionInfo(params.itemCount, 1) },
            contentPadding = contentPadding,
            verticalArrangement = Arrangement.spacedBy(spacing)
        ) {
            cardListItems(params, itemSize, refreshKey, model, listener, false)
        }
    }
}
