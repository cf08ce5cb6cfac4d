package back

import androidx.compose.material3.DrawerState
import app.render2.closeDrawer
import kotlinx.coroutines.CoroutineScope

/**
 * The drawer screen's back press (renderDrawerScreen's BackHandler): an open drawer closes, otherwise the back goes on to the screen's
 * callback.
 */
class DrawerBackHandler(
    private val drawerState: DrawerState,
    private val callback: (Any?) -> Unit,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        if (!closeDrawer(drawerState, scope)) {
            callback(null)
        }
    }
}
