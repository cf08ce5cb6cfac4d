/*
 * Runs one use-case action: step 0 clears bot data, 1 resets state, and any other step ends the
 * chat.
 */
package com.zoho.gc

suspend fun GcChatViewModel.stateFlowStep(step: Int) {
    when (step) {
        0 -> chatUseCases.clearBotData()
        1 -> chatUseCases.resetChatState()
        else -> chatUseCases.endChat()
    }
}
