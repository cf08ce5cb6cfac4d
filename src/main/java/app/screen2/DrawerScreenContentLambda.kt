package app.screen2

import android.os.Bundle
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.navigation.deepLinkRoutes
import app.platform.session.AppViewModel
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.navigation.NavigationPath
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import screens.ScreenListener

/**
 * The drawer screen's content (ScreenContentLambda2's screen content): in the screen's own layout direction, one destination per path of the drawer's
 * route groups, starting at the resolved start destination, each drawing its screen. An open or close
 * request of the engine's toggle-drawer action (the app view model's drawerOpenState) moves the drawer
 * through DrawerActionReference; a navigation to one of the drawer's paths moves the drawer's NavHost.
 */
class DrawerScreenContentLambda(
    private val layoutDirection: LayoutDirection,
    private val navController: NavHostController,
    private val screenId: String,
    private val stateVariables: LinkedHashMap<String, List<NavigationPath>>,
    private val app: ZPApp,
    private val primaryCallback: ScreenListener?,
    private val secondaryCallback: ScreenListener?,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val items: List<NavigationPath>,
    private val actionHandler: (Any?) -> Unit,
    private val eventHandler: (Any?) -> Unit,
    private val bundle: Bundle?
) {
    @Composable
    operator fun invoke() {
        // The app's view model, which PlatformApp keeps in the activity's store under the app id.
        val owner = LocalContext.current as ViewModelStoreOwner
        val appViewModel = ViewModelProvider(owner)[app.appId, AppViewModel::class.java]
        val request = appViewModel.drawerOpenState.value
        LaunchedEffect(request) {
            if (request != null) {
                // Variant 0 opens the drawer, 1 closes it.
                DrawerActionReference(drawerState, scope, if (request) 0 else 1).invoke()
                appViewModel.drawerOpenState.value = null
            }
        }
        // A navigation to one of the drawer's own paths (from its panel or its screens) goes into the
        // drawer's NavHost; any other is left to the app's (AppContent).
        val navigationId = appViewModel.navigationIdState.value
        LaunchedEffect(navigationId) {
            if (navigationId != null && stateVariables.values.flatten().any { it.navigationId == navigationId }) {
                navController.navigate(navigationId)
                appViewModel.navigationIdState.value = null
            }
        }
        CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
            NavHost(navController, startDestination = screenId) {
                for (path in stateVariables.values.flatten()) {
                    composable(path.navigationId, deepLinks = deepLinkRoutes(app.appId, path)) { entry ->
                        AppScreenContent(app, path.toScreen, entry.arguments ?: bundle, MutableSharedFlow(), path.toScreen, appViewModel)
                    }
                }
            }
        }
    }
}
