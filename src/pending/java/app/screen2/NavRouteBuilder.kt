/*
 * Builds navigation destinations for each group of paths in stateId. A group with one path becomes
 * a single destination, drawer or normal, depending on the screen that findScreen resolves. Larger
 * groups become a nested graph whose start route comes from currentRoute, and that graph is added
 * to the parent scope's destinations. The companion's navigateOrConfirm pops the back stack to a
 * route, or hands the route to a callback when popping is not possible.
 */
package app.screen2

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import app.navigation.deepLinkRoutes
import app.render2.findScreen
import app.text.StringUtils
import app.ui.list.registerDynamicNavGraph
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.navigation.NavigationPath
import ui.navigation.NavGraphScope
import androidx.navigation.NavHostController

class NavRouteBuilder(
    private val contentIndex: Int,
    private val appStateState: NavHostController,
    private val transition: MutableState<Dp>,
    private val context: Bundle,
    private val parentRes: ZPApp,
    private val currentRoute: String,
    private val stateId: LinkedHashMap<String, List<NavigationPath>>,
    private val nodeId: List<NavigationPath>,
    private val isTablet: () -> Unit,
    private val appState: () -> Unit,
    private val navController: (String) -> Unit,
    private val screenSizeState: (String) -> Unit,
    private val isDarkTheme: ActionSet,
    private val scopedState: ActionSet
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val navGraphScope = p1 as NavGraphScope
        for (entry in stateId.entries) {
            val navPaths = entry.value
            // A single path gives one destination; every other group size takes the nested-graph
            // branch below.
            if (navPaths.size == 1) {
                val path = navPaths.first()
                // When findScreen returns null, the path gets no destination at all.
                val screen = findScreen(path.toScreen, parentRes.appId)

                if (screen != null) {
                    // A drawer screen takes priority, and the normal screen is checked only when
                    // drawerScreen is null.
                    val drawerScreen = screen.drawerScreen
                    if (drawerScreen != null) {

                        // The call receives the scope, the path's navigationId, the deep-link
                        // routes built for this app and path, and the wrapped drawer content.
                        com.google.common.reflect.a_2.A(
                            navGraphScope,
                            path.navigationId,
                            deepLinkRoutes(parentRes.appId, path),
                            e0.b_2(2021678046, DrawerNavContent(
                                dpState = transition,
                                drawerScreen = drawerScreen,
                                currentRoute = currentRoute,
                                navigationPath = path,
                                bundle = context,
                                app = parentRes,
                                screen = screen,
                                onNavigate = isDarkTheme,
                                onBack = scopedState,
                                navController = appStateState,
                                paths = nodeId,
                                onPathAction = navController,
                                onBackAction = screenSizeState
                            ), true)
                        )

                    } else {
                        // A screen with neither a drawer nor a normal screen is skipped, and no
                        // destination is added for it.
                        val normalScreen = screen.normalScreen
                        if (normalScreen != null) {

                            com.google.common.reflect.a_2.A(
                                navGraphScope,
                                path.navigationId,
                                deepLinkRoutes(parentRes.appId, path),
                                e0.b_2(211709448, NormalScreenContent(
                                    transition,
                                    path,
                                    context,
                                    parentRes,
                                    nodeId,
                                    isTablet,
                                    appState,
                                    isDarkTheme,
                                    scopedState,
                                    contentIndex,
                                    appStateState,
                                    navController,
                                    screenSizeState
                                ), true)
                            )
                        }

                    }
                }

            } else {
                // Groups that reach this branch must be non-empty, since paths.first() is read
                // whenever no start route is taken from currentRoute.
                val paths = navPaths
                val key = entry.key
                // A route "<group>/<screen>" that targets this group starts the nested graph at its screen.
                val pathName = if (currentRoute.contains("/") && currentRoute.split("/").first() == entry.key) {
                    // For example, "orders/detail/" with key "orders" trims to "orders/detail" and
                    // yields "detail". "orders/a/b" yields "b". "orders/" leaves nothing after the
                    // group, so the first path's navigationId is used.
                    currentRoute.trimEnd('/').split("/").drop(1).lastOrNull() ?: paths.first().navigationId
                } else {
                    paths.first().navigationId
                }
                val nestedScope = NavGraphScope(navGraphScope.navigator, pathName, key)
                // This uses the same computation as pathName, so endRoute always equals it.
                val endRoute = if (currentRoute.contains("/") && currentRoute.split("/").first() == entry.key) {
                    currentRoute.trimEnd('/').split("/").drop(1).lastOrNull() ?: paths.first().navigationId
                } else {
                    paths.first().navigationId
                }

                // Reads the Dp's raw float value once, when the graph is built.
                val currentScreenSize = transition.value.value
                // The nested graph gets every path in the group, plus a second list holding only
                // the paths whose presentation style is FULL_SCREEN.
                registerDynamicNavGraph(
                    nestedScope,
                    parentRes,
                    paths,
                    paths.filter { it.presentationStyle == NavigationPath.PresentationStyle.FULL_SCREEN },
                    isDarkTheme,
                    scopedState,
                    isTablet,
                    appState,
                    NavigationCallback(appStateState, nodeId, navController, 5),
                    endRoute,
                    context,
                    appStateState,
                    screenSizeWidth = currentScreenSize,
                    onScreenResult = RouteCallback(appStateState, screenSizeState, 5)
                )

                // The nested graph is built only after registerDynamicNavGraph has returned, and
                // is then added to the parent scope's destinations.
                navGraphScope.destinations.add(nestedScope.build())
            }
        }
    }

    companion object {
        /**
         * With no previous back-stack entry, the route goes straight to the callback. An empty
         * route pops one entry. Otherwise the stack pops to the route and keeps it, and the
         * callback runs only if the route was not on the stack.
         */
        @JvmStatic
        fun navigateOrConfirm(
            appStateState: NavHostController,
            screenSizeState: Function1<String, Unit>,
            appState: String
        ) {
            if (appStateState.previousBackStackEntry == null) {
                screenSizeState.invoke(appState)
                return
            }
            if (StringUtils.isEmptyRoute(appState)) {
                appStateState.popBackStack()
            } else if (!appStateState.popBackStack(appState, false)) {
                screenSizeState.invoke(appState)
            }
        }
    }
}
