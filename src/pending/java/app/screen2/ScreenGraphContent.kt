/*
 * Composable holder that keeps the app, navigation graph, two strings, bundle, two emitters and
 * two navigation lambdas. On each invocation it forwards all nine fields in declaration order to
 * NavigationGraphContent and adds no logic of its own.
 */
package app.screen2

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.navigation.ZPNavigationGraph

class ScreenGraphContent(
    val app: ZPApp,
    val graph: ZPNavigationGraph,
    val liveviewPackage: String,
    val identifierState: ActivityNavLambda,
    val entity: Bundle,
    val uiState: String,
    val endpoint: SuspendEmitLambda,
    val uiEvent: SuspendEmitLambda,
    val eventFlow: ActivityNavLambda,
) {
    @Composable
    operator fun invoke() {
        NavigationGraphContent(
            app,
            graph,
            liveviewPackage,
            identifierState,
            entity,
            uiState,
            endpoint,
            uiEvent,
            eventFlow
        )
    }
}
