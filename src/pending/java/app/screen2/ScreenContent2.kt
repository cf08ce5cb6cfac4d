/*
 * Composable wrapper that holds the app, screen, two suspend emitters, navigation lambda, bundle
 * and login URI, and on each composition passes them in that order to renderBottomBarScreen.
 */
package app.screen2

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.screen.scaffold.renderBottomBarScreen
import app.ui.binding.MultiLambda
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.screen.ZPScreen

class ScreenContent2(
    val screen: ZPApp,
    val screen2: ZPScreen,
    val bottomBar: SuspendEmitLambda,
    val screen3: SuspendEmitLambda,
    val navigation: MultiLambda,
    val innerContent: Bundle,
    val loginUri: String,
) {
    @Composable
    operator fun invoke() {
        renderBottomBarScreen(
            screen,
            screen2,
            bottomBar,
            screen3,
            navigation,
            innerContent,
            loginUri
        )
    }
}
