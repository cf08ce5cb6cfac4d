/*
 * Composes a modal navigation drawer for a screen. The drawer panel and the main screen content
 * are each built by a separate composable helper from the same constructor arguments. The class
 * captures everything both helpers need, and invoke passes it on without reading or changing any
 * of it.
 */
package app.screen2

import android.os.Bundle
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.navigation.NavigationPath
import com.zoho.desk.platform.proto.screen.ZPScreen
import kotlinx.coroutines.CoroutineScope
import screens.ScreenListener

/**
 * Holds only references. The nullable bundle and listeners are forwarded as they are, so any null
 * handling rests with the two content helpers.
 */
class ScreenContentLambda2(
    private val drawerState: DrawerState,
    private val layoutDirection: LayoutDirection,
    private val app: ZPApp,
    private val screen: ZPScreen,
    private val bundle: Bundle?,
    private val primaryCallback: ScreenListener?,
    private val secondaryCallback: ScreenListener?,
    private val scope: CoroutineScope,
    private val navController: NavHostController,
    private val stateVariables: LinkedHashMap<String, List<NavigationPath>>,
    private val actionHandler: (Any?) -> Unit,
    private val screenId: String,
    private val items: List<NavigationPath>,
    private val eventHandler: (Any?) -> Unit
) {
    /**
     * On every run of the two content slots, a fresh helper object is created and invoked at once.
     * This class never stores a helper instance between compositions.
     */
    @Composable
    operator fun invoke() {
        // Drawer content and screen content receive the same drawerState, scope and
        // navController, so opening or closing from either side acts on one drawer.
        // Drawer with gestures disabled and a transparent scrim
        ModalNavigationDrawer(
            { DrawerContentLambda(layoutDirection, app, screen, bundle, primaryCallback, secondaryCallback, scope, drawerState, navController, stateVariables, actionHandler)() },
            Modifier, drawerState, false, Color(0UL),
            { DrawerScreenContentLambda(layoutDirection, navController, screenId, stateVariables, app, primaryCallback, secondaryCallback, scope, drawerState, items, actionHandler, eventHandler, bundle)() }
        )
    }
}
