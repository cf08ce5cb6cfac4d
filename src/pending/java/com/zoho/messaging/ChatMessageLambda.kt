package com.zoho.messaging

import kotlinx.coroutines.CoroutineScope
import M8.H_2
import M8.K_2
import com.zoho.bm.usecases.SendAttachmentMessageLambda

/**
 * Launches SendAttachmentMessageLambda for the session on the use cases' dispatcher under a new job.
 */
class ChatMessageLambda(
    @JvmField val viewModel: ChatViewModel,
    @JvmField val sessionId: String,
    @JvmField val query: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val useCases = viewModel.chatUseCases
        // The value from K_2.c() is added to the context and also passed to
        // SendAttachmentMessageLambda, so the lambda receives what its own context holds.
        val syncProvider = K_2.c()
        val context = H_2.a(useCases.ioDispatcher.plus(syncProvider))

        K_2.n(
            context,
            null,
            null,
            SendAttachmentMessageLambda(
                useCases,
                sessionId,
                query,
                syncProvider,
                null
            ),
            3
        )
    }
}
