/*
 * Composable content callback that draws a scroll bar through ComposableHelpers.drawScrollBar for
 * the captured scroll state, direction and color. The size bounds come from LayoutDefaults, and
 * both variant branches make the same call.
 */
package app.ui2

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer

import com.zoho.desk.platform.proto.ui.item.ZPDirection

class DirectionContentLambda(
    val scrollState: A.R0_2,
    val direction: ZPDirection,
    val color: Long,
    val changed: Int,
    val variant: Int
) : (Composer, Int) -> Unit {
    /**
     * changedFlags is not used. The captured changed value gets bit 1 set before
     * updateChangedFlags, so 4 becomes 5 and 5 stays 5.
     */
    override operator fun invoke(composer: Composer, changedFlags: Int) {
        when (variant) {
            0 -> ComposableHelpers.drawScrollBar(
                scrollState,
                direction,
                LayoutDefaults.minimumSize,
                LayoutDefaults.defaultSize,
                color,
                composer,
                updateChangedFlags(changed or 1)
            )
            else -> ComposableHelpers.drawScrollBar(
                scrollState,
                direction,
                LayoutDefaults.minimumSize,
                LayoutDefaults.defaultSize,
                color,
                composer,
                updateChangedFlags(changed or 1)
            )
        }
    }
}
