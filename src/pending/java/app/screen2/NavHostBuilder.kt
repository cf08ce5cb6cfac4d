/*
 * Fills the NavGraphScope it is invoked with by passing that scope, together with the values given
 * at construction, to registerDynamicNavGraph.
 */
package app.screen2

import android.os.Bundle
import androidx.compose.runtime.MutableState
import app.compose.ActivityNavLambda
import app.ui.list.registerDynamicNavGraph
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.navigation.NavigationPath
import com.zoho.desk.platform.proto.navigation.ZPNavigationGraph
import ui.navigation.NavGraphScope
import androidx.navigation.NavHostController

class NavHostBuilder(
    private val graph: ZPNavigationGraph,
    private val renderScreenState: MutableState<() -> Unit>,
    private val onBackState: MutableState<() -> Unit>,
    private val app: ZPApp,
    private val screensList: List<NavigationPath>,
    private val context: ActionSet,
    private val scopedState: ActionSet,
    private val screenSizeWidthState: ActivityNavLambda,
    private val isTablet: String,
    private val isDarkTheme: Bundle,
    private val navController: NavHostController,
    private val appId: String,
    private val appStateState: ActivityNavLambda
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The argument must be a NavGraphScope; any other value throws ClassCastException.
        val navGraphScope = p1 as NavGraphScope
        // renderScreenState and onBackState are read at invocation time. The lambdas registered
        // are the ones the states hold at that moment, not the ones held at construction.
        registerDynamicNavGraph(
            navGraphScope,
            app,
            graph.paths,
            screensList,
            context,
            scopedState,
            renderScreenState.value,
            onBackState.value,
            screenSizeWidthState,
            isTablet,
            isDarkTheme,
            navController,
            appId,
            onScreenResult = appStateState
        )
    }
}
