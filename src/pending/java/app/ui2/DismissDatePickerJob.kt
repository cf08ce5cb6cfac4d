/*
 * Suspend job that, only when visible is true, launches SuspendActions(state, null, 18) in scope
 * through ScopeBuilders.launchDefault. When visible is false, invoking it has no effect.
 */
package app.ui2

import actions.SuspendActions
import androidx.compose.material3.g5_2
import coroutines.ScopeBuilders
import coroutines.ScopeHandle
import scopes.BoundScope

class DismissDatePickerJob(
    val visible: Boolean,
    val scope: BoundScope,
    val state: g5_2
) : suspend (ScopeHandle) -> Unit {

    override suspend fun invoke(coroutineScope: ScopeHandle) {
        if (visible) {
            val job = SuspendActions(state, null, 18)
            ScopeBuilders.launchDefault(scope, null, null, job, 3)
        }
    }
}
