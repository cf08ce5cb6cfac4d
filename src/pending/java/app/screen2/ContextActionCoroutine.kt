/*
 * A coroutine body that collects the deskUIRepo event flow into a SuspendTask built from the
 * stored context and screen id. The scope argument is not read.
 */
package app.screen2

import android.content.Context
import app.coroutines.SuspendTask
import app.storage.EventFlow
import kotlinx.coroutines.CoroutineScope

class ContextActionCoroutine(private val deskUIRepo: EventFlow, private val screenId: String, private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope): Unit {
        val deskUIRepo = this.deskUIRepo
        val screenId = this.screenId
        val context = this.context
        deskUIRepo.collect(SuspendTask(18, context, screenId, false))
    }
}
