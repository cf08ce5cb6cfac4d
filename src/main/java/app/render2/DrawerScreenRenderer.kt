/*
 * Looks up a registered app's screen by id and renders a drawer screen. renderDrawerScreen
 * remembers the drawer state, a coroutine scope and a nav controller across recompositions. It
 * builds the drawer's routes from its paths and resolves the start route. It then hands all of
 * this to DrawerContent under a layout direction flipped for right-side drawers. Back presses go
 * to DrawerBackHandler.
 */
package app.render2

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.compose.rememberNavController
import app.chat.task.AppRegistry
import back.DrawerBackHandler
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.navigation.NavigationPath
import com.zoho.desk.platform.proto.navigation.ZPDrawerDirection
import com.zoho.desk.platform.proto.screen.ZPScreen
import routes.buildRoutes
import routes.resolveRoute
import screens.DrawerContent
import screens.ScreenListener

// The drawer screen and the screen lookup.

fun findScreen(screenId: String, appId: String): ZPScreen? =
    AppRegistry.findApp(appId)?.currentApp?.screens?.firstOrNull { it.screenId == screenId }

@Composable
fun renderDrawerScreen(
    zpApp: ZPApp,
    screen: ZPScreen,
    allPaths: List<NavigationPath>,
    startDestination: String?,
    onNavigate: (Any?) -> Unit,
    arguments: Bundle?,
    listener: ScreenListener?,
    parentListener: ScreenListener?,
    callback: (Any?) -> Unit
) {
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val coroutineScope = rememberCoroutineScope()

    val navController = rememberNavController()

    val screenConfigs = buildRoutes(
        screen.screenId,
        screen.drawerScreen?.paths ?: emptyList()
    )

    val currentLayoutDirection = LocalLayoutDirection.current

    // A drawer opening from the right is laid out with the opposite layout direction
    val drawerDirection = currentLayoutDirection.let {
        var ddir = it
        // A right drawer under Ltr is laid out Rtl, and under Rtl it is laid out Ltr; any other
        // drawer direction keeps the current one.
        if (screen.drawerScreen?.property_?.direction == ZPDrawerDirection.RIGHT) {
            ddir = LayoutDirection.Ltr
            if (it == LayoutDirection.Ltr) {
                ddir = LayoutDirection.Rtl
            }
        }
        ddir
    }
    // The back press reaches DrawerBackHandler with the same drawer state, callback and scope that
    // DrawerContent receives.
    BackHandler(onBack = DrawerBackHandler(drawerState, callback, coroutineScope))
    // An explicit start destination wins over the drawer's own; with neither, an empty route
    // string is resolved against the built routes.
    val startScreenId = resolveRoute(
        startDestination ?: screen.drawerScreen?.startDestination ?: "",
        screenConfigs
    )

    CompositionLocalProvider(LocalLayoutDirection provides drawerDirection) {
        // DrawerContent receives the unflipped direction as an argument while composing under the
        // flipped one.
        DrawerContent(
            drawerState,
            currentLayoutDirection,
            zpApp,
            screen,
            arguments,
            listener,
            parentListener,
            coroutineScope,
            navController,
            screenConfigs,
            onNavigate,
            startScreenId,
            allPaths,
            callback
        )
    }
}
