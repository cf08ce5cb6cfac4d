/*
 * Runs one suspending chat use-case step: variant 0 initializes, and any other variant fetches
 * messages.
 */
package com.zoho.messaging

class ResumeCoroutineLambda(private val owner: ChatViewModel, private val variant: Int) {
    suspend fun execute() {
        when (variant) {
            0 -> owner.chatUseCases.initialize()
            else -> owner.chatUseCases.fetchMessages(0L, 0L)
        }
    }
}
