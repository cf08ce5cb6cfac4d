/*
 * Builds the navigation host under a bottom bar: each map entry becomes a nested graph starting at
 * its first path, and each path becomes a destination rendering its target screen. All
 * destinations share one event flow, either the given screen listener or a remembered one.
 */
package platform

import android.os.Bundle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.navigation.deepLinkRoutes
import app.platform.session.AppViewModel
import app.screen2.AppScreenContent
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.navigation.NavigationPath
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The content of a bottom-bar screen (BottomBarScreenContent's content slot): one nested graph per tab, each path of a tab a destination
 * drawing the screen it leads to, inside the scaffold's padding. Starts at the start graph.
 */
@Composable
internal fun BottomBarContentLambda(
    padding: PaddingValues,
    navController: NavHostController,
    barHeight: MutableState<Dp>,
    bundle: Bundle?,
    app: ZPApp,
    startGraph: String,
    graphs: Map<String, List<NavigationPath>>,
    allPaths: List<*>,
    openDrawer: Function0<*>,
    closeDrawer: Function0<*>,
    onNavigation: Function1<*, *>?,
    onEvent: Function1<*, *>?,
    screenListener: MutableSharedFlow<Any?>?,
    parentListener: MutableSharedFlow<Any?>?,
    appViewModel: AppViewModel
) {
    // With no graphs there is nothing to start at, so nothing is drawn.
    if (graphs.isEmpty()) return
    // Remembered so the fallback flow survives recomposition instead of being replaced.
    val state = screenListener ?: remember { MutableSharedFlow() }
    NavHost(navController, startDestination = startGraph, modifier = Modifier.padding(padding)) {
        for ((key, paths) in graphs) {
            // first() throws on an empty path list, so every graph needs a path.
            navigation(startDestination = paths.first().navigationId, route = key) {
                for (path in paths) {
                    // Arguments from the route or a deep link win; the given bundle is used only
                    // when the entry has none.
                    composable(path.navigationId, deepLinks = deepLinkRoutes(app.appId, path)) { entry ->
                        AppScreenContent(app, path.toScreen, entry.arguments ?: bundle, state, "", appViewModel)
                    }
                }
            }
        }
    }
}
