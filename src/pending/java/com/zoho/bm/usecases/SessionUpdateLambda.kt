/*
 * Launches PendingTask(scope, session, 15) in a child coroutine. Here scope is the ChatUseCase
 * field, not the coroutine scope, and invoke does not wait for the task.
 */
package com.zoho.bm.usecases

import com.zoho.bm.chat.database.ZDGCSessionEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tasks.PendingTask

class SessionUpdateLambda(
    val scope: ChatUseCase,
    val session: ZDGCSessionEntity
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            PendingTask(scope, session, 15).invoke(this)
        }
    }
}
