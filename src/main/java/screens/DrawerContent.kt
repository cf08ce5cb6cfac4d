/*
 * Shows the drawer screen's content. It builds ScreenContentLambda2 from its fourteen arguments
 * and calls the result right away, inside the same composition.
 */
package screens

import android.os.Bundle
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController
import app.screen2.ScreenContentLambda2
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.navigation.NavigationPath
import com.zoho.desk.platform.proto.screen.ZPScreen
import kotlinx.coroutines.CoroutineScope

/**
 * The drawer screen's content under renderDrawerScreen: the drawer content lambda, ScreenContentLambda2, with the
 * arguments renderDrawerScreen hands over, in the order that lambda takes them.
 */
@Composable
fun DrawerContent(
    drawerState: DrawerState,
    layoutDirection: LayoutDirection,
    app: ZPApp,
    screen: ZPScreen,
    arguments: Bundle?,
    listener: ScreenListener?,
    parentListener: ScreenListener?,
    scope: CoroutineScope,
    navController: NavHostController,
    routes: LinkedHashMap<String, List<NavigationPath>>,
    onNavigate: (Any?) -> Unit,
    startScreenId: String,
    allPaths: List<NavigationPath>,
    callback: (Any?) -> Unit
) {
    // The arguments are passed by position, so their order must match what ScreenContentLambda2
    // takes. The trailing call runs the built content; without it nothing would be composed.
    ScreenContentLambda2(
        drawerState, layoutDirection, app, screen, arguments, listener, parentListener, scope, navController,
        routes, onNavigate, startScreenId, allPaths, callback
    )()
}
