/*
 * Adds the session to the owner's session store in a child coroutine on the given scope, so invoke
 * returns before the write completes.
 */
package com.zoho.gc.usecases

import com.zoho.bm.chat.database.ZDGCSessionEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SessionUpdateLambda(private val owner: ChatUsecaseService, private val session: ZDGCSessionEntity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        p1.launch {
            owner.sessionDataStore.addSession(session)
        }
    }
}
