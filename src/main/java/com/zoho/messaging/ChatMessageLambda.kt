package com.zoho.messaging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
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
        // The value from Job() is added to the context and also passed to
        // SendAttachmentMessageLambda, so the lambda receives what its own context holds.
        val syncProvider = Job()
        val context = CoroutineScope(useCases.ioDispatcher.plus(syncProvider))

        context.launch {
            SendAttachmentMessageLambda(
                useCases,
                sessionId,
                query,
                syncProvider
            )(this)
        }
    }
}
