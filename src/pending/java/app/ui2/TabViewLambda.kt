/*
 * Sets the tab state's index to the stored one after casting the state to TabViewData; kind 0 and
 * every other kind do the same.
 */
package app.ui2

import app.ui.binding.TabState
import app.ui.binding.TabViewData

class TabViewLambda(
    val tabView: TabState,
    val index: Int,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                (tabView as TabViewData).setTabIndex(index)
            }
            else -> {
                (tabView as TabViewData).setTabIndex(index)
            }
        }
    }
}
