/*
 * Opens or closes a Compose drawer as a no-argument callback, with the direction fixed by the
 * variant given at construction.
 */
package app.screen2

import androidx.compose.material3.DrawerState
import app.render2.closeDrawer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DrawerActionReference(private val drawerState: DrawerState, private val scope: CoroutineScope, private val variant: Int) : () -> Any {
    override fun invoke(): Any {
        // Variants 0, 2 and 4 open the drawer; any other variant closes it
        when (this.variant) {
            0, 2, 4 -> {
                // The open is launched rather than awaited, so invoke returns Unit at once; the
                // close branch instead returns whatever closeDrawer gives.
                scope.launch(block = DrawerOpenAction(drawerState, 3))
                return Unit
            }
            else -> return closeDrawer(drawerState, scope)
        }
    }
}
