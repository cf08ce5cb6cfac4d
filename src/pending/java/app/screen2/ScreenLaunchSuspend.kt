/*
 * Suspends while AnimationEffect observes a ChipItem over the draggable state, delivering to a
 * DrawerSyncCollector that holds both the drawer and that same state.
 */
package app.screen2

import app.drawer.DrawerController
import app.screen.scaffold.AnimationEffect
import app.ui.util.AnchoredDraggableState

class ScreenLaunchSuspend(
    val drawerState: DrawerController,
    val callback: AnchoredDraggableState,
) {
    suspend fun run() {
        AnimationEffect.observe(ChipItem(callback, 0), DrawerSyncCollector(drawerState, callback, null))
    }
}
