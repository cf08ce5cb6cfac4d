/*
 * Composable entry point taking a scroll state, a ZPDirection and three numbers; calling it adds
 * nothing to the composition.
 */
package app.ui2

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import com.zoho.desk.platform.proto.ui.item.ZPDirection

@Composable
internal fun DirectionalPaddingContent(
    padding: ScrollState,
    paddingValues: ZPDirection,
    icon: Float,
    color: Float,
    horizontalPadding: Long
) {
}
