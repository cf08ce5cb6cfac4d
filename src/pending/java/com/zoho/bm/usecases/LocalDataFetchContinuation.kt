/*
 * Reinitiates the chat through the dispatcher's reinitiateChatSafely, passing null, and returns
 * its result.
 */
package com.zoho.bm.usecases

import com.zoho.desk.asap.localdata.CallbackDispatcher

class LocalDataFetchContinuation(
    val dispatcher: CallbackDispatcher
) {
    suspend fun reinitiate() =
        dispatcher.reinitiateChatSafely(null)
}
