/*
 * Adapts screenContent to a function taking a screen id and saved state. The app, paths,
 * navigation entry and callbacks are fixed at construction; only the screen id and bundle change
 * per call.
 */
package app.screen2

import android.os.Bundle
import app.screen.compose.screenContent
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.navigation.NavigationPath
import ui.navigation.NavEntry

class ScreenContentLambda(
    private val app: ZPApp,
    private val paths: List<NavigationPath>,
    private val onBackPress: (String) -> Unit,
    private val navState: NavEntry,
    private val onEvent: SuspendEmitLambda,
    private val onChange: SuspendEmitLambda,
    private val onNavigate: (String) -> Unit
) : (String, Bundle?) -> Unit {
    /**
     * Every path given at construction is passed as allPaths on each call.
     */
    override fun invoke(screenId: String, savedState: Bundle?) {
        screenContent(
            app = app,
            screenId = screenId,
            allPaths = paths,
            savedState = savedState,
            onBackPress = onBackPress,
            navState = navState,
            onEvent = onEvent,
            onChange = onChange,
            onNavigate = onNavigate
        )
    }
}
