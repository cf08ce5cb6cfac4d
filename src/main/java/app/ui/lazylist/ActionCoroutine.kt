/*
 * Suspend function that forwards a ViewAction to the SectionedListController, addressed by the
 * section and item indices carried on the NestedViewAction binding; its shape matches
 * StateChangeCoroutine's content parameter.
 */
package app.ui.lazylist

import app.flow2.SectionedListController
import app.viewaction.NestedViewAction
import app.viewaction.ViewAction

internal class ActionCoroutine(
    private val sectionState: SectionedListController,
    private val mode: Int
) : suspend (NestedViewAction, ViewAction) -> Unit {
    override suspend fun invoke(binding: NestedViewAction, viewAction: ViewAction) {
        sectionState.dispatchViewAction(binding.sectionIndex, binding.itemIndex,
            viewAction
        )
    }
}
