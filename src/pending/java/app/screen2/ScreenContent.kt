/*
 * Holds an app, a screen, its state lookup, theme, saved state and event callbacks. When invoked
 * as a composable, it passes them unchanged to renderDrawerScreen.
 */
package app.screen2

import app.ui.callbacks.ParamValue
import app.ui.callbacks.CardItem
import android.os.Bundle
import androidx.compose.material3.b2_2
import androidx.compose.runtime.Composable
import app.render2.renderDrawerScreen
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.screen.ZPScreen

class ScreenContent(
    private val app: ZPApp,
    private val screen: ZPScreen,
    private val screenState: (CardItem) -> ParamValue,
    private val theme: b2_2,
    private val savedState: Bundle?,
    private val onEvent: SuspendEmitLambda,
    private val onChange: SuspendEmitLambda
) {

    /**
     * Nothing is remembered here; each recomposition renders again from the same constructor
     * values.
     */
    @Composable
    operator fun invoke() {
        renderDrawerScreen(
            app = app,
            screen = screen,
            screenState = screenState,
            theme = theme,
            savedState = savedState,
            onEvent = onEvent,
            onChange = onChange
        )
    }
}
