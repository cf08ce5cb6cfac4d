/*
 * Forwards an ActionData to the controller: invoking it calls store.performAction with 0, the
 * fixed position and the data's actionHandler.
 */
package app.ui.lazylist

import app.flow2.SectionedListController
import app.ui.binding.ActionData

class ActionDataHandler(
    val store: SectionedListController,
    val position: Int,
    val mode: Int,
) : Function1<ActionData, Unit> {

    override fun invoke(p1: ActionData) {
        // Every branch makes the same call whichever mode is set, so mode does not change the
        // result.
        when (mode) {
            0 -> {
                val pos = position
                store.performAction(0, pos, p1.actionHandler)
            }
            1 -> {
                val pos = position
                store.performAction(0, pos, p1.actionHandler)
            }
            else -> {
                val pos = position
                store.performAction(0, pos, p1.actionHandler)
            }
        }
    }
}
