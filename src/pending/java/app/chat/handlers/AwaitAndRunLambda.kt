package app.chat.handlers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/** Runs [block] with [value], then cancels [scope]. */
internal fun AwaitAndRunLambda(block: suspend (Any?) -> Unit, value: Any?, scope: CoroutineScope): suspend CoroutineScope.() -> Unit = {
  block(value)
  scope.cancel(ScopeAction())
}
