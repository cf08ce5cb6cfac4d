/*
 * Stores each received screen on the view model, then calls collectStates with the captured scope
 * once that screen is in place.
 */
package app.screen2

import com.zoho.desk.platform.proto.screen.ZPScreen
import kotlinx.coroutines.CoroutineScope

class ScreenUpdateCoroutine(private val viewModel: ScreenViewModel, private val scope: CoroutineScope) : suspend (ZPScreen) -> Unit {
    override suspend fun invoke(screen: ZPScreen) {
        viewModel.screen = screen
        viewModel.collectStates(scope)
    }
}
