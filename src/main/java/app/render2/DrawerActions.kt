package app.render2

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The drawer's close action.

// Closes the drawer if it is open; returns whether it was open
fun closeDrawer(drawerState: DrawerState, scope: CoroutineScope): Boolean {
    if (!drawerState.isOpen) {
        return false
    }
    scope.launch { drawerState.close() }
    return true
}
