/*
 * Routes a ViewAction to the LazyListState or the callbacks held here, and acts only when the
 * action's listViewKey equals label. ScrollTo and ScrollBy go to ScrollSuspendLambda or
 * TimedScrollCoroutine instances built with mode 0 or 1. Refresh calls onRefresh, and a
 * NestedViewAction is handed, together with scope and content, to a NestedActionInvoker. Any other
 * action type falls into the empty else branch and is ignored.
 */
package app.ui.lazylist

import kotlinx.coroutines.CoroutineScope

import app.viewaction.ViewAction
import app.viewaction.NestedViewAction
import app.viewaction.Refresh
import app.viewaction.ScrollBy
import app.viewaction.ScrollTo
import app.scrolling.TimedScrollCoroutine
import androidx.compose.foundation.lazy.LazyListState

internal class StateChangeCoroutine(
    private val label: String,
    private val onRefresh: () -> Unit,
    private val store: LazyListState,
    private val scope: CoroutineScope,
    private val content: suspend (NestedViewAction, ViewAction) -> Unit,
) : suspend (ViewAction) -> Unit {

    override suspend fun invoke(event: ViewAction) {
        when (event) {
            is ScrollTo -> {
                // Both instances are built before the key check; an animated scroll uses the mode
                // 1 instance, and scrollOffset is converted with toInt() in both cases.
                val speedLambda = ScrollSuspendLambda(store, 0)
                val widthPx = ScrollSuspendLambda(store, 1)
                if (event.listViewKey == label) {
                    if (event.isAnimated) {
                        widthPx.invoke(event.itemIndex, event.scrollOffset.toInt())
                    } else {
                        speedLambda.invoke(event.itemIndex, event.scrollOffset.toInt())
                    }
                }
            }
            is ScrollBy -> {
                val speedLambda_ = TimedScrollCoroutine(store, 0)
                val widthPx_ = TimedScrollCoroutine(store, 1)
                if (event.listViewKey == label) {
                    // Any positive duration takes the mode 1 path with the duration cut by
                    // toInt(), so 250.7 becomes 250; a zero or negative duration scrolls through
                    // mode 0 with the offset alone.
                    if (event.animationDuration > 0f) {
                        widthPx_.invoke(event.scrollOffset, event.animationDuration.toInt())
                    } else {
                        speedLambda_.invoke(event.scrollOffset)
                    }
                }
            }
            is Refresh -> {
                if (event.listViewKey == label) {
                    onRefresh.invoke()
                }
            }
            is NestedViewAction -> {
                // The invoker is built for every NestedViewAction but is invoked only when label
                // matches the action's key.
                val viewAction = NestedActionInvoker(scope, content, event)
                if (label == event.listViewKey) {
                    viewAction.invoke()
                }
            }
            else -> {}
        }
    }
}
