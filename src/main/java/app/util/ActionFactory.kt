package app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Written from its callers (CustomWebView, EditorJsInterface): a block run on the main thread after
 * a delay, and a nullable flag read as false when unset.
 */
object ActionFactory {

    fun launchAfterDelay(delayMillis: Long, block: suspend () -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            delay(delayMillis)
            block()
        }
    }

    fun isTrue(value: Boolean?): Boolean = value == true
}
