package app.ui.lazylist

import app.viewaction.NestedViewAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A list's nested view action (StateChangeCoroutine's NestedViewAction): hands the section, the item
 * index and the inner action to the list's content (the rows' view-action dispatch).
 */
internal class NestedActionInvoker(
    private val scope: CoroutineScope,
    private val content: Function3<*, *, *, *>,
    private val event: NestedViewAction,
) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        val dispatch = content as Function3<Int, Int?, Any?, Unit>
        scope.launch { dispatch(event.sectionIndex, event.itemIndex, event.viewAction) }
    }
}
