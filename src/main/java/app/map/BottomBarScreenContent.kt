package app.map

import android.os.Bundle
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.platform.session.AppViewModel
import app.screen2.ScreenViewModel
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.navigation.NavigationPath
import com.zoho.desk.platform.proto.screen.ZPScreen
import kotlinx.coroutines.flow.MutableSharedFlow
import navigation.NavigationGraphs
import platform.BottomBarContentLambda
import platform.BottomBarLambda
import platform.PlatformLocals

/**
 * A bottom-bar screen, as a composable: a scaffold whose bar
 * holds the screen's bar items and whose content is one navigation graph per tab of the screen's
 * paths, starting at the selected destination (else the screen's start destination). The screen
 * listeners are the flow the app's screens post to; the app's view model runs their engines.
 */
@Composable
internal fun BottomBarScreenContent(
    app: ZPApp,
    allPaths: List<*>,
    selectedDestination: String?,
    screen: ZPScreen,
    openDrawer: Function0<*>,
    closeDrawer: Function0<*>,
    onNavigation: Function1<*, *>?,
    bundle: Bundle?,
    screenListener: MutableSharedFlow<Any?>?,
    parentListener: MutableSharedFlow<Any?>?,
    onEvent: Function1<*, *>?,
    appViewModel: AppViewModel
) {
    var currentGraph: String? = null
    val currentBundle: Bundle? = bundle
    val navController = rememberNavController()
    val paths: List<NavigationPath>? = screen.bottomBarScreen?.paths
    // A missing bottom bar or path list groups an empty list.
    val graphs = NavigationGraphs.groupPathsByGraph(screen.screenId, paths ?: emptyList())
    // Falls back to the screen's start destination, then to "".
    val startDestination: String = selectedDestination ?: (screen.bottomBarScreen?.startDestination ?: "")
    val startGraph = NavigationGraphs.resolveStartGraph(startDestination, graphs)
    val backStackEntry by navController.currentBackStackEntryAsState()
    val route = backStackEntry?.destination?.route
    // currentGraph stays null without a route. It becomes "" when no graph holds the route, and
    // otherwise the key up to "_graph" ("home_graph" gives "home").
    if (route != null) {
        // Graph of the current destination, or "" when no graph holds it.
        currentGraph = ""
        for ((key, graphPaths) in graphs) {
            if (graphPaths.map { it.navigationId }.contains(route)) {
                currentGraph = key.split("_graph").first()
                break
            }
        }
    }
    // The bar height starts at 80f and is remembered across passes.
    val barHeight: MutableState<Dp> = remember { mutableStateOf(80.dp) }
    val density = LocalDensity.current
    val bottomInset = PlatformLocals.localInsets.current.calculateBottomPadding()
    // The bar's values resolve on the engine of the bar screen's own view model.
    val barViewModel: ScreenViewModel = viewModel(key = screen.screenId) { ScreenViewModel(app, screen.screenId, appViewModel) }
    val engine = barViewModel.stateManager.value
    Scaffold(
        bottomBar = {
            BottomBarLambda(
                density, barHeight, bottomInset, currentGraph, app, screen, screenListener, parentListener,
                currentBundle, navController, graphs, engine
            )
        },
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { padding ->
        BottomBarContentLambda(
            padding, navController, barHeight, currentBundle, app, startGraph, graphs, allPaths, openDrawer,
            closeDrawer, onNavigation, onEvent, screenListener, parentListener, appViewModel
        )
    }
}
