/*
 * If actionState is a PagerEvent, launches two ModificationLogTask jobs in viewScope through
 * CoroutineLauncher, both passing 3. The first is built with the theme and 13, the second with the
 * route and 14. Any other ActionState launches nothing.
 */
package app.ui2

import app.platform.model.ActionState
import app.platform.model.PagerEvent
import app.platform.sync.ModificationLogTask
import app.screen.compose.ComposeRoute
import app.theme.ComposeTheme
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope

class LaunchPairCoroutine(
    private val actionState: ActionState,
    private val theme: ComposeTheme,
    private val route: ComposeRoute,
) {
    suspend fun run(viewScope: CoroutineScope) {
        val pagerEvent = this.actionState as? PagerEvent
        pagerEvent?.let {
            CoroutineLauncher.launch(viewScope, null, null, ModificationLogTask(it, theme, null, 13), 3)
            CoroutineLauncher.launch(viewScope, null, null, ModificationLogTask(it, route, null, 14), 3)
        }
    }
}
