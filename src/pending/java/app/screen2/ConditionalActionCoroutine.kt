/*
 * Runs a primary action for a non-null item. When the enabled check and both other checks return
 * false, it first reports the item's navigation id through onError.
 */
package app.screen2

import kotlinx.coroutines.CoroutineScope

class ConditionalActionCoroutine(
    private val item: ActionCallbackLite?,
    private val primaryAction: () -> Unit,
    private val enabledCheck: () -> Boolean,
    private val secondaryAction: () -> Boolean,
    private val filterAction: (CoroutineScope) -> Boolean,
    private val scope: CoroutineScope,
    private val onError: (String) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if (item != null) {
            // secondaryAction is called only when the enabled check returns false, and
            // filterAction only when secondaryAction also returns false. filterAction gets the
            // constructor scope, not the invoke argument.
            if (enabledCheck.invoke()) {
                primaryAction.invoke()
            } else if (!secondaryAction.invoke() && !filterAction.invoke(scope)) {
                val navigationId: String = item.navigationId
                onError.invoke(navigationId)
                primaryAction.invoke()
            } else {
                // Runs when neither branch above applies, so primaryAction runs exactly once per call.
                primaryAction.invoke()
            }
        }
    }
}
