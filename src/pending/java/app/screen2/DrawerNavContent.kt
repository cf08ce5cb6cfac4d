/*
 * Renders a navigation destination in one of two layouts, picked by kind, which only the two
 * secondary constructors set. The bottom-bar constructor stores kind 0, with the bottom-bar
 * screen, coroutine scope and sheet state in the shared untyped slots. The drawer constructor
 * stores kind 1, with a MutableState, the drawer screen and a Bundle in those same slots. invoke
 * casts the slots back according to kind. Since the primary constructor is private, kind and slot
 * types always match. Both branches pass the same app, screen, action sets, nav controller, paths
 * and two function references on to the content they render.
 */
package app.screen2

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer

import android.os.Bundle
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.navigation.NavigationPath
import com.zoho.desk.platform.proto.screen.ZPBottomBarScreen
import com.zoho.desk.platform.proto.screen.ZPDrawerScreen
import com.zoho.desk.platform.proto.screen.ZPScreen
import app.map.BottomBarScreenContent
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Lambda

class DrawerNavContent private constructor(
    val kind: Int,
    val screenOrState: Any?,
    val screenOrScope: Any?,
    val currentRoute: String,
    val navigationPath: NavigationPath,
    val bundleOrSheetState: Any?,
    val app: ZPApp,
    val screen: ZPScreen,
    val onNavigate: ActionSet,
    val onBack: ActionSet,
    val navController: U1.G_2,
    val paths: List<NavigationPath>,
    val onPathAction: FunctionReferenceImpl,
    val onBackAction: FunctionReferenceImpl
) : Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {

    /**
     * Drawer variant, kind 1. onPathAction and onBackAction must be FunctionReferenceImpl
     * instances, since a plain lambda makes the cast throw.
     */
    constructor(
        dpState: MutableState<U0.e_2>,
        drawerScreen: ZPDrawerScreen,
        currentRoute: String,
        navigationPath: NavigationPath,
        bundle: Bundle?,
        app: ZPApp,
        screen: ZPScreen,
        onNavigate: ActionSet,
        onBack: ActionSet,
        navController: U1.G_2,
        paths: List<NavigationPath>,
        onPathAction: Function1<*, *>,
        onBackAction: Function1<*, *>
    ) : this(
        1,
        dpState,
        drawerScreen,
        currentRoute,
        navigationPath,
        bundle,
        app,
        screen,
        onNavigate,
        onBack,
        navController,
        paths,
        onPathAction as FunctionReferenceImpl,
        onBackAction as FunctionReferenceImpl
    )

    /**
     * Bottom-bar variant, kind 0. scope goes into the second slot and sheetState into the bundle
     * slot.
     */
    constructor(
        bottomBarScreen: ZPBottomBarScreen,
        currentRoute: String,
        navigationPath: NavigationPath,
        app: ZPApp,
        screen: ZPScreen,
        onNavigate: ActionSet,
        onBack: ActionSet,
        scope: R8.f_2,
        sheetState: androidx.compose.material3.b1_2,
        navController: U1.G_2,
        paths: List<NavigationPath>,
        onPathAction: Function1<*, *>,
        onBackAction: Function1<*, *>
    ) : this(
        0,
        bottomBarScreen,
        scope,
        currentRoute,
        navigationPath,
        sheetState,
        app,
        screen,
        onNavigate,
        onBack,
        navController,
        paths,
        onPathAction as FunctionReferenceImpl,
        onBackAction as FunctionReferenceImpl
    )

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (kind) {
            0 -> {
                p1 as y.g_2
                p2 as U1.g_2
                val composer = p3 as Composer
                val bottomBarPaths: List<NavigationPath> = (screenOrState as ZPBottomBarScreen).paths
                // For example, with navigationId "home", the route "home/inbox" selects "inbox"
                // and "home/a/b" selects "b", because the last segment is taken. The routes
                // "other/inbox" and a plain "home" both give null.
                val route = currentRoute
                // The child segment is selected only when the route's first segment is this path's id
                val selectedRoute: String? =
                    if (route.contains("/") && route.split("/").first() == navigationPath.navigationId)
                        route.split("/").last() else null
                val scope = screenOrScope as R8.f_2
                val sheetState = bundleOrSheetState as androidx.compose.material3.b1_2
                // Both sheet actions share one sheet state and scope and differ only in variant, 0
                // then 1.
                val openSheet = SheetVisibilityAction(sheetState, scope, 0)
                val closeSheet = SheetVisibilityAction(sheetState, scope, 1)
                // Variant 0 of NavBackPressHandler sends each route to
                // NavHostGraphBuilder.handleRoute together with the nav controller and
                // onBackAction.
                val pathClickHandler = PathClickHandler(navController, paths, onPathAction as Function1<*, *>, 0)
                val backPressHandler = NavBackPressHandler(navController, onBackAction as Function1<*, *>, 0)
                BottomBarScreenContent.render(
                    app,
                    bottomBarPaths,
                    selectedRoute,
                    screen,
                    openSheet,
                    closeSheet,
                    pathClickHandler,
                    null,
                    onNavigate,
                    onBack,
                    backPressHandler,
                    composer,
                    1073774664,
                    8,
                    260
                )
            }

            else -> {
                // Any kind other than 0 takes this branch. The second argument is passed on to
                // DrawerHostContent, and the first is only type-checked.
                p1 as y.g_2
                val backStackEntry = p2 as U1.g_2
                val composer = p3 as Composer
                // The state's value is read on each invocation, so the value provided is the
                // current one, not the one at construction.
                val provided = ScreenLocals.localCornerRadius.a((screenOrState as MutableState<U0.e_2>).value)
                W.e_2.a(
                    provided,
                    e0.c_2.b(
                        -999325922,
                        composer,
                        DrawerHostContent(
                            screenOrScope as ZPDrawerScreen,
                            currentRoute,
                            navigationPath,
                            backStackEntry,
                            bundleOrSheetState as Bundle?,
                            app,
                            screen,
                            onNavigate,
                            onBack,
                            navController,
                            paths,
                            onPathAction as Function1<*, *>,
                            onBackAction as Function1<*, *>
                        )
                    ),
                    composer,
                    56
                )
            }
        }
    }
}
