/*
 * Starts SessionStateUpdater for this variant on the shared IO scope and returns at once, without
 * waiting for the update to finish.
 */
package com.zoho.messaging

import com.zoho.bm.usecases.SessionStateUpdater
import kotlinx.coroutines.launch

class ScheduleTaskLambda(private val owner: ChatViewModel, private val variant: Int) {
    suspend fun execute() {
        val sessionStateUpdaterLocal = owner.chatUseCases
        sessionStateUpdaterLocal.ioScope.launch(sessionStateUpdaterLocal.ioDispatcher) {
            SessionStateUpdater(sessionStateUpdaterLocal, variant).execute()
        }
    }
}
