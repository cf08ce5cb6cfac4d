/*
 * Launches a child coroutine on the given scope that runs PendingTask(repository, session, 14).
 * invoke returns once the coroutine is launched and does not wait for the task.
 */
package com.zoho.bm.usecases

import com.zoho.bm.chat.database.ZDGCSessionEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.proto.ChatMessageManager
import tasks.PendingTask

class SessionMessageLambda2(
    val repository: ChatMessageManager,
    val session: ZDGCSessionEntity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        scope.launch {
            PendingTask(repository, session, 14).invoke(this)
        }
    }
}
