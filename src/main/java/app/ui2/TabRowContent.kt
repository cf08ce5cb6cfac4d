/*
 * Renders a Material 3 primary tab row whose indicator is drawn by selectedIconContent. The
 * indicator receives the same selected index that the row uses to mark its selected tab.
 */
package app.ui2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.TabIndicatorScope
import androidx.compose.runtime.Composable

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TabRowContent(
    selectedIconContent: @Composable TabIndicatorScope.(Int) -> Unit,
    selectedIndex: Int,
    tabs: @Composable () -> Unit
) {
    PrimaryTabRow(
        selectedTabIndex = selectedIndex,
        indicator = { selectedIconContent(selectedIndex) },
        tabs = tabs
    )
}
