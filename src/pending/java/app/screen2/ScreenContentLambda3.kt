/*
 * Chooses how a navigation destination is composed from its screen definition. A drawer screen
 * takes precedence, then a bottom bar screen, and a normal screen is drawn only when neither is
 * present. Each form gets NavigateFunction and ResultFunction callbacks built from the same
 * navigator and handlers, with variant 0 for the drawer, 1 for the bottom bar and 2 for the normal
 * screen. Each form takes its arguments from the back stack entry when that entry has them, and
 * from the captured bundle otherwise.
 */
package app.screen2

import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.map.BottomBarScreenContent
import app.render2.renderDrawerScreen
import app.screen.compose.ComposeUtils
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.navigation.NavigationPath
import com.zoho.desk.platform.proto.screen.ZPScreen

// Lambda function for composer; renders the drawer, bottom bar or normal form of a screen
class ScreenContentLambda3(
    val screen: ZPScreen,
    val default: String?,
    val navState: NavBackStackEntry,
    val bundle: Bundle?,
    val app: ZPApp,
    val onBack: NavigationInfoHolder,
    val onForward: NavigationInfoHolder,
    val navigator: NavController,
    val backStack: List<*>,
    val onNavigate: Function1<*, *>,
    val onResult: Function1<*, *>,
    val onDismiss: Function0<*>,
    val onClose: Function0<*>,
    val path: NavigationPath,
    val arguments: List<*>,
    val navigationId: String?
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        screenEntry: Composer,
        currentEntry: Int
    ) {
        // The body is skipped only when the changed mask ANDed with 0xb equals 2 and the composer
        // reports it may skip.
        if ((currentEntry and 0xb) == 2 && screenEntry.skipping) {
            screenEntry.skipToGroupEnd()
        } else {
            val drawerScreenEntry = screen.drawerScreen
            // Each replaceable group is closed before the next one opens, whether or not its
            // branch draws anything, so the group structure is the same on every recomposition.
            screenEntry.startReplaceableGroup(773461420)
            var navigationPathsEntry: Any? = null
            if (drawerScreenEntry != null) {
                // A null or blank default title is passed on as null.
                val title = default?.takeIf { it.isNotBlank() }
                // Paths whose navigationId is "openDrawer" are left out of the list handed to the
                // drawer.
                val drawerPaths = drawerScreenEntry.paths.filter { it.navigationId != "openDrawer" }
                val drawerArguments = navState.arguments ?: bundle
                renderDrawerScreen(
                    app,
                    screen,
                    drawerPaths,
                    title,
                    NavigateFunction(navigator, backStack, onNavigate, 0),
                    drawerArguments,
                    onBack,
                    onForward,
                    ResultFunction(navigator, onResult, 0),
                    screenEntry,
                    19137096
                )
            }
            screenEntry.endReplaceableGroup()
            screenEntry.startReplaceableGroup(773461399)
            // The bottom bar is considered only when there is no drawer, even if the screen
            // defines both.
            if (drawerScreenEntry == null) {
                val bottomBarScreenEntry = screen.bottomBarScreen
                if (bottomBarScreenEntry != null) {
                    val title = default?.takeIf { it.isNotBlank() }
                    val bottomBarPaths = bottomBarScreenEntry.paths
                    val bottomBarArguments = navState.arguments ?: bundle
                    val navigate = NavigateFunction(navigator, backStack, onNavigate, 1)
                    val result = ResultFunction(navigator, onResult, 1)
                    BottomBarScreenContent(
                        app,
                        bottomBarPaths,
                        title,
                        screen,
                        onDismiss,
                        onClose,
                        navigate,
                        bottomBarArguments,
                        onBack,
                        onForward,
                        result,
                        screenEntry,
                        1207992392,
                        8,
                        4
                    )
                    // This records that a container form was drawn. It stays null only when
                    // neither a drawer nor a bottom bar exists, and that is the one case where the
                    // normal screen renders below.
                    navigationPathsEntry = bottomBarScreenEntry
                }
            } else {
                navigationPathsEntry = drawerScreenEntry
            }
            screenEntry.endReplaceableGroup()
            if (navigationPathsEntry == null && screen.normalScreen != null) {
                val toScreen = path.toScreen
                // When the back stack entry has a bundle, the captured bundle is copied into it
                // only if the navigation ids match; otherwise the entry's bundle is used as it is.
                // Without an entry bundle, the captured bundle, possibly null, is used instead.
                var screenArguments = navState.arguments
                if (screenArguments != null) {
                    // Arguments of the same navigation are merged into the back stack entry's arguments
                    if (navigationId == path.navigationId) {
                        // putAll writes into the entry's own Bundle, so the merged keys stay there
                        // for later reads of navState.arguments. A null captured bundle adds
                        // nothing.
                        screenArguments.putAll(bundle ?: Bundle())
                    }
                } else {
                    screenArguments = bundle
                }
                val navigate = NavigateFunction(navigator, backStack, onNavigate, 2)
                val result = ResultFunction(navigator, onResult, 2)
                ComposeUtils.NormalScreenContent(
                    app,
                    toScreen,
                    arguments,
                    screenArguments,
                    navigate,
                    onDismiss,
                    onClose,
                    navState,
                    onBack,
                    onForward,
                    result,
                    screenEntry,
                    1207992840,
                    8,
                    8
                )
            }
        }
    }
}
