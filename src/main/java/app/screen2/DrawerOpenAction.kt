package app.screen2

import androidx.compose.material3.DrawerState

/**
 * Drawer action: indexes 0 to 2 close the drawer ([DrawerState.close]),
 * any other index moves the drawer to [DrawerValue.Open].
 */
class DrawerOpenAction(
    val state: DrawerState,
    val index: Int
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        // Negative indexes and any above 2 open the drawer.
        when (index) {
            0, 1, 2 -> state.close()
            else -> state.open()
        }
    }
}
