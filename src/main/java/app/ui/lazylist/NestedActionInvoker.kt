package app.ui.lazylist

import app.viewaction.NestedViewAction
import app.viewaction.ViewAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A list's nested view action (StateChangeCoroutine's NestedViewAction): hands it and its inner action to the
 * list's content (ActionCoroutine: the rows' view-action dispatch).
 */
internal class NestedActionInvoker(
    private val scope: CoroutineScope,
    private val content: suspend (NestedViewAction, ViewAction) -> Unit,
    private val event: NestedViewAction,
) : () -> Unit {
    override fun invoke() {
        val action = event.viewAction as? ViewAction ?: return
        scope.launch { content(event, action) }
    }
}
