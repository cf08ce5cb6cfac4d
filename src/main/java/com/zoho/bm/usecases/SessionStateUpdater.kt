package com.zoho.bm.usecases

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SessionStateUpdater(
    private val controller: ChatSessionController,
) {
    // Stores the held session; on success the session held at that moment is handed on in the controller's context.
    suspend fun syncSession() {
        val session = controller.sessionManager.getSession() ?: return
        controller.sessionRepository.updateSession(session)
            .onSuccess {
                // Re-reads the session once the update succeeds, so the controller gets the
                // session held at that moment, not necessarily the one sent; a null session skips
                // the notification.
                val current = controller.sessionManager.getSession()
                if (current != null) {
                    // Launched in a fresh scope on the controller's dispatcher, so syncSession
                    // returns without waiting for onSessionUpdated.
                    CoroutineScope(controller.ioDispatcher).launch {
                        controller.onSessionUpdated(current)
                    }
                }
            }
            .onFailure { error ->
                controller.handleError(error)
            }
    }
}
