/*
 * Zero-argument function that asks the SectionedListController to refresh its data, matching
 * StateChangeCoroutine's onRefresh parameter type.
 */
package app.ui.lazylist

import app.flow2.SectionedListController

class RefreshLambda(
    private val sectionState: SectionedListController,
    private val mode: Int
) : () -> Unit {
    override operator fun invoke() {
        sectionState.refreshData()
    }
}
