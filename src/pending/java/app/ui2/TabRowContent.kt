package app.ui2

import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.TabIndicatorScope
import androidx.compose.runtime.Composable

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
