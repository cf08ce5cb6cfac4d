package app.ui2

import app.ui.binding.ResultSource
import app.ui.binding.TabBinder

/**
 * Synchronous callback that switches `tabData`'s active tab to position [index].
 * Both branches do the same thing.
 */
internal class TabSelectAction(
    private val tabData: ResultSource,
    private val index: Int,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The cast throws if tabData is not a TabBinder. [kind] does not change the outcome.
            0 -> (tabData as TabBinder).setTabIndex(index)
            else -> (tabData as TabBinder).setTabIndex(index)
        }
    }
}
