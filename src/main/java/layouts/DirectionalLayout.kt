package layouts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.zoho.desk.platform.proto.ui.item.ZPDirection

/**
 * Draws content that grows along [direction]: [rowContent] (lines of items that wrap and grow downward)
 * for a vertical direction, [columnContent] (columns that grow to the end) for a horizontal one;
 * [reversed] lays the content out in the direction opposite to the current layout direction.
 */
@Composable
fun DirectionalLayout(
    reversed: Boolean,
    direction: ZPDirection,
    rowContent: @Composable () -> Unit,
    columnContent: @Composable () -> Unit
) {
    val current = LocalLayoutDirection.current
    val layoutDirection = if (!reversed) current else if (current == LayoutDirection.Ltr) LayoutDirection.Rtl else LayoutDirection.Ltr
    CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
        if (direction == ZPDirection.horizontal) columnContent() else rowContent()
    }
}
