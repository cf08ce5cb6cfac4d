package app.screen2

import android.app.Activity
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.navigation.deepLinkRoutes
import app.platform.session.AppViewModel
import app.ui2.LocalDarkTheme
import app.ui2.rememberDarkTheme
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.type.ZPThemeMode
import com.zoho.platform.data.data.ZPlatformFont
import com.zoho.platform.data.data.ZPlatformTheme
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The loaded app (the composable AppContentLambda2 restarts): one destination for each path of the
 * app's navigation graph, drawing the path's screen. Nothing is drawn until the app's start has
 * navigated; that first navigation is the start destination, later ones are pushed on the stack.
 */
@Composable
internal fun AppContent(
    app: ZPApp,
    name: String,
    theme: ZPlatformTheme,
    themeMode: ZPThemeMode,
    font: ZPlatformFont,
    bundle: Bundle?,
    source: MutableSharedFlow<Any?>,
    secondName: String,
    viewModel: AppViewModel
) {
    val navController = rememberNavController()
    val activity = LocalContext.current as? Activity
    var startDestination by rememberSaveable { mutableStateOf<String?>(null) }
    // Followed from an effect, which reads it once this has composed: a plain read here can miss a request the engine
    // makes on its own thread while this first composes (the start's navigation: nothing would be drawn).
    val navigationId = remember { snapshotFlow { viewModel.navigationIdState.value } }.collectAsState(null).value
    LaunchedEffect(navigationId) {
        if (navigationId != null) {
            if (startDestination == null) {
                startDestination = navigationId
            } else if (app.navigationGraph?.paths.orEmpty().any { it.navigationId == navigationId }) {
                navController.navigate(navigationId)
            } else {
                // Not a path of the app's graph: a drawer's own path, which the drawer's NavHost takes.
                return@LaunchedEffect
            }
            // Taken: the same navigation asked again later is a new request.
            viewModel.navigationIdState.value = null
        }
    }
    val backId = viewModel.navigateBackState.value
    LaunchedEffect(backId) {
        if (backId != null) {
            // The engine's back: the previous screen, or out of the app.
            if (navController.previousBackStackEntry != null) navController.popBackStack() else activity?.finish()
            viewModel.navigateBackState.value = null
        }
    }
    val start = startDestination ?: return
    // Item colours follow the app's theme mode: its screens draw a colour's dark colour in dark mode.
    CompositionLocalProvider(LocalDarkTheme provides rememberDarkTheme(themeMode)) {
        NavHost(navController, startDestination = start) {
            for (path in app.navigationGraph?.paths.orEmpty()) {
                composable(path.navigationId, deepLinks = deepLinkRoutes(app.appId, path)) { entry ->
                    AppScreenContent(app, path.toScreen, entry.arguments ?: bundle, source, secondName, viewModel) {
                        // A drawer screen's back with its drawer closed: the previous screen, or out of the app.
                        if (navController.previousBackStackEntry != null) navController.popBackStack() else activity?.finish()
                    }
                }
            }
        }
    }
}
