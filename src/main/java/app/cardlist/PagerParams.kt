package app.cardlist

import androidx.compose.ui.unit.Dp
import app.ui.lazylist.DirectionalInsets
import com.zoho.desk.platform.proto.ui.item.ZPDirection
import com.zoho.platform.ui.component.list.ListAlignment

/**
 * A card list's page parameters as createCardState works them out: direction, spacing between cards, the
 * card group height ([pageSize]) with its whole cards a page ([pageCount]) and the next card's peek
 * ([partialBlend]), the paging mode, whether it pages, the list inset, the cards' count and keys, and
 * whether it loops ([alignment]).
 */
data class PagerParams(
    val direction: ZPDirection,
    val spacing: Dp,
    val pageSize: Float,
    val pageCount: Int,
    val partialBlend: Float,
    val paging: ListAlignment,
    val isPager: Boolean,
    val contentPadding: DirectionalInsets,
    val itemCount: Int,
    val itemKeys: List<String>,
    val alignment: Boolean
)
