/*
 * Suspends the caller for the given delay, then starts the block as a child coroutine on the main
 * dispatcher.
 */
package com.zoho.desk.platform.sdk.ui.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.delayedBlock(delayMillis: Long, block: suspend CoroutineScope.() -> Unit) {
    delay(delayMillis)
    // The function returns once the block is launched, without waiting for it to finish.
    launch(Dispatchers.Main) { 
        block()
    }
}
