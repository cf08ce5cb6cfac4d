/*
 * Groups the layout inputs a card list reads into one immutable value.
 */
package app.ui.lazylist

import androidx.compose.ui.unit.Dp
import com.zoho.desk.platform.proto.ui.item.ZPDirection
import com.zoho.platform.ui.component.list.ListAlignment

/**
 * Data class, so configs with equal fields compare and hash equal.
 */
internal data class CardViewConfig(
    val direction: ZPDirection,
    val spacing: Dp,
    val axisCount: Float,
    val fullAxisCount: Int,
    val peekFraction: Float,
    val mode: ListAlignment,
    val hasPeek: Boolean,
    val insets: DirectionalInsets,
    val itemCount: Int,
    val keys: List<*>,
    val isInfiniteScroll: Boolean,
)
