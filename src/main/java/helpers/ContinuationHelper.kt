package helpers

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Token hooks that cannot give a token (guest, failure) let the chat request go on without an
 * Authorization header.
 */
object ContinuationHelper {
    fun resumeWithoutToken(continuation: Continuation<HashMap<String, String>>) {
        continuation.resume(HashMap())
    }
}
