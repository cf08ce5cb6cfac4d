package app.screen2

import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue

/**
 * Drawer action: indexes 0 to 2 call [DrawerState.b],
 * any other index moves the drawer to [DrawerValue.Open].
 */
class DrawerOpenAction(
    val state: DrawerState,
    val index: Int
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        // Negative indexes and any above 2 open the drawer.
        when (index) {
            0, 1, 2 -> state.b()
            else -> DrawerState.a(state, DrawerValue.Open)
        }
    }
}
