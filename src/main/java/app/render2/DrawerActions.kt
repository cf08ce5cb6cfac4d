package app.render2

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The drawer's close action, moved from the merged ScreenRendererKt file facade (its drawer screen,
// renderDrawerScreen, waits there in src/pending).

// Closes the drawer if it is open; returns whether it was open
fun closeDrawer(drawerState: DrawerState, scope: CoroutineScope): Boolean {
    if (!drawerState.isOpen) {
        return false
    }
    scope.launch { drawerState.close() }
    return true
}
