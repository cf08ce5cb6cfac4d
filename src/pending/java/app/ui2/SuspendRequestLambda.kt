package app.ui2

import app.coroutines.SuspendTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

class SuspendRequestLambda(
    val loader: SharedFlow<*>?,
    val request: ChipItem,
    val key: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without a loader there is nothing to collect, so the task ends at once.
        val flow = loader ?: return
        // A shared flow never completes, so this collects until the coroutine is cancelled.
        flow.collect(SuspendTask(20, request, key))
    }
}
