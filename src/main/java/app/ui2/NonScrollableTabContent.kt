package app.ui2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TabIndicatorScope
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Indicator of a non-scrollable tab row: draws the tab indicator at the selected tab
 * in the given [color].
 */
class NonScrollableTabContent(
    private val color: Long,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(
        receiver: TabIndicatorScope,
        selectedIndex: Int,
    ) {
        // The indicator is placed by tabIndicatorOffset for the selected
        // index with true, and drawn in the captured color.
        TabRowDefaults.PrimaryIndicator(
            with(receiver) { Modifier.tabIndicatorOffset(selectedIndex, true) },
            Dp.Unspecified,
            color = Color(color.toULong()),
        )
    }
}
