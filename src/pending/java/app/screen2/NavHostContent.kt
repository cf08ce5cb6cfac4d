/*
 * Builds a navigation host whose graph is put together from groups of navigation paths. Each
 * single-path group becomes one destination. Its content is DrawerNavContent when the target
 * screen has a bottom bar screen, or NavComposable when it has a normal screen. A group of several
 * paths becomes a nested graph, registered through registerDynamicNavGraph under the group id.
 * performBackPress pops the back stack toward a path and falls back to the onBack callback when
 * nothing can be popped.
 */
package app.screen2

import android.os.Bundle
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.b1_2
import androidx.compose.runtime.Composable
import app.navigation.deepLinkRoutes
import app.render2.findScreen
import app.ui.list.registerDynamicNavGraph
import com.google.common.reflect.a_2
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.navigation.NavigationPath
import com.zoho.desk.platform.proto.screen.ZPBottomBarScreen
import com.zoho.desk.platform.proto.screen.ZPScreen
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

/**
 * Destination content for a single-path group whose screen has a bottom bar screen; all fields are
 * captured when the graph is built.
 */
internal class DrawerNavContent(
    private val bottomBarScreen: ZPBottomBarScreen,
    private val route: String,
    private val path: NavigationPath,
    private val app: ZPApp,
    private val screen: ZPScreen,
    private val onEvent: SuspendEmitLambda,
    private val onChange: SuspendEmitLambda,
    private val navigator: CoroutineScope,
    private val bottomBarState: b1_2,
    private val navState: NavHostController,
    private val drawerPaths: List<NavigationPath>,
    private val onBackPress: (String) -> Unit,
    private val onNavigate: (String) -> Unit
) : (ActionScope, NavBackStackEntry) -> Unit {

    override fun invoke(scope: ActionScope, entry: NavBackStackEntry) {
        val screenId = bottomBarScreen.screenId
        val mainApp = app
        val mainScreen = screen

        // Combines the entry's resolved route with the variable names taken from the route
        // template for this path's navigation id.
        var pathContext = BundleUtils.addUrlElementsToBundle(
            entry.resolvedRoute,
            StringUtils.getRouteVariablesFromRoute(route, path.navigationId, true)
        )

        // An empty bundle becomes null, so the screen gets no path context rather than an empty
        // one.
        if(pathContext.isNullOrEmpty())
            pathContext=null

        renderDrawerScreen(
            current = BottomBarScreen(screenId, mainApp, mainScreen, pathContext),
            onEvent = onEvent,
            onChange = onChange,
            navigator = navigator,
            bottomBarState = bottomBarState,
            navState = navState,
            drawerPaths = drawerPaths,
            onBackPress = onBackPress,
            onNavigate = onNavigate
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
class NavHostContent(
    private val savedState: Bundle?,
    private val bottomBarState: b1_2,
    private val navState: NavHostController,
    private val app: ZPApp,
    private val onEvent: SuspendEmitLambda,
    private val onChange: SuspendEmitLambda,
    private val route: String,
    private val drawerPaths: List<NavigationPath>,
    private val groupedPaths: LinkedHashMap<String, List<NavigationPath>>,
    private val onBackPress: (String) -> Unit,
    private val onNavigate: (String) -> Unit,
    private val navigator: CoroutineScope
) {
    @Composable
    operator fun invoke() {
        // The host's route is the part before the first slash, e.g. "home/list/" gives "home".
        ActionFactory.navHost(
            controller = navState,
            route = route.split("/").first(),
            builder = { graphBuilder ->
                groupedPaths.forEach { (groupId, pathsInGroup) ->
                    if (pathsInGroup.size == 1) {
                        // The path's target screen is looked up in this app; when no screen is
                        // found, the group adds no destination.
                        val path = pathsInGroup.first()
                        findScreen(path.toScreen, app.appId)?.let { renderScreen ->
                            // Drawer screens are not registered as destinations here
                            if (renderScreen.drawerScreen == null) {
                                // A screen with both a bottom bar screen and a normal screen is
                                // registered through DrawerNavContent.
                                if (renderScreen.bottomBarScreen != null) {
                                    val screenId = path.navigationId
                                    a_2.A(
                                        graphBuilder,
                                        screenId,
                                        deepLinkRoutes(app.appId, path),
                                        DrawerNavContent(
                                            renderScreen.bottomBarScreen,
                                            route,
                                            path,
                                            app,
                                            renderScreen,
                                            onEvent,
                                            onChange,
                                            navigator,
                                            bottomBarState,
                                            navState,
                                            drawerPaths,
                                            onBackPress,
                                            onNavigate
                                        )
                                    )
                                } else {
                                    // A screen with no drawer, bottom bar or normal screen adds no
                                    // destination.
                                    if (renderScreen.normalScreen != null) {
                                        val screenId = path.navigationId
                                        a_2.A(
                                            graphBuilder,
                                            screenId,
                                            deepLinkRoutes(app.appId, path),
                                            NavComposable(
                                                path = path,
                                                savedState = savedState,
                                                app = app,
                                                drawerPaths  ,
                                                onEvent,
                                                onChange  ,
                                                navState  ,
                                                onBackPress,
                                                navigator,
                                                bottomBarState,
                                                onNavigate
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        // Several paths share this group id, so they become one nested graph whose
                        // route is the group id.
                        val currentGroupId = groupId
                        val currentGroupPaths = pathsInGroup

                        // The start is the last route segment when the route ends in a slash and
                        // its first segment is this group id. For example, route
                        // "orders/list/detail/" in group "orders" starts at "detail". Otherwise,
                        // or when no segment follows the group id, the group's first path is the
                        // start.
                        val currentRoute = if (route.endsWith("/") && (route.split("/").first() == groupId)) {
                            route.trimEnd('/').split("/").drop(1).lastOrNull() ?: pathsInGroup.first().navigationId
                        } else {
                            pathsInGroup.first().navigationId
                        }

                        // The nested builder shares the parent's navigator provider, so its
                        // destinations use the same navigators.
                        val newBuilder = NavGraphBuilder(
                            provider = graphBuilder.provider,
                            startDestination = currentRoute,
                            route = currentGroupId
                        )
                        // The group's full-screen paths are passed separately from the whole
                        // group.
                        newBuilder.registerDynamicNavGraph(
                            app,
                            currentGroupPaths,
                            currentGroupPaths.filter { it.presentationStyle == NavigationPath.PresentationStyle.FULL_SCREEN },
                            onEvent,
                            onChange,
                            DrawerActionReference(bottomBarState, navigator, 4),
                            DrawerActionReference(bottomBarState, navigator, 5),
                            NavigateOnParentFunction(navState, drawerPaths, onBackPress, 2),
                            currentRoute,
                            savedState,
                            navState,
                            onNavigate = NavBackPressHandler(navState, onNavigate, 2)
                        )
                        // The built nested graph is added to the parent graph as a single
                        // destination.
                        graphBuilder.addDestination(newBuilder.build())
                    }
                }
            }
        )
    }
}

 /**
  * Handles a back press in this order. With no previous entry, onBack handles the path. An empty
  * route pops one entry. Otherwise the stack is popped back to the path's destination, which is
  * kept. When that destination is not on the stack, onBack handles the path.
  */
 fun performBackPress(navState: NavHostController, onBack: (String) -> Unit, path: String) {
    if (navState.previousBackStackEntry == null) {
        onBack(path)
        return
    }

    if(StringUtils.isEmptyRoute(path)){
        navState.popBackStack()
        return
    }

    if(navState.popBackStack(path, false)){
        return
    }else{
        onBack(path)
    }
}
