package app.cardlist

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.isSpecified
import app.component.ComponentListener
import app.map.composeCardItem

/**
 * A card list's cards in a lazy row ([horizontal]) or column: one card a key, each [itemSize] long on the
 * list's axis when the size is known.
 */
fun LazyListScope.cardListItems(
    params: PagerParams,
    itemSize: Dp,
    refreshKey: Int,
    model: ListScreenModel,
    listener: ComponentListener,
    horizontal: Boolean
) {
    val keys = params.itemKeys
    items(minOf(params.itemCount, keys.size), key = { keys[it] }) { index ->
        val modifier = when {
            !itemSize.isSpecified -> Modifier
            horizontal -> Modifier.width(itemSize)
            else -> Modifier.height(itemSize)
        }
        composeCardItem(keys[index], index, modifier, refreshKey, model, listener)
    }
}
