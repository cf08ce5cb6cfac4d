/*
 * Compose restart lambda that re-runs the ScrollableTab composable with its captured arguments and
 * the given composer, whatever its kind value.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.binding.TabState
import app.screen.ScreenState
import com.zoho.desk.platform.proto.ui.item.ZPScrollableTabView
import combinator.Modifier2
import kotlin.jvm.functions.Function2

class ScrollableTabRenderer(
    val modifier: Modifier2,
    val content: String,
    val trackColor: TabState,
    val properties: ZPScrollableTabView,
    val themePath: Boolean,
    val border: Boolean,
    val fillColor: ScreenState,
    val changedFlags: Int,
    val kind: Int
): Function2<Composer?, Int, Unit> {
    override operator fun invoke(p0: Composer?, p1: Int) {
        // Bit 0 is set on the stored changed mask before updateChangedFlags, forcing the call
        // rather than letting it skip.
        ItemComposables.ScrollableTab(
            modifier,
            content,
            trackColor,
            properties,
            themePath,
            border,
            fillColor,
            p0,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
