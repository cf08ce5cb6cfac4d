/*
 * Bridges the token hook to a waiting coroutine or a flag, chosen by kind. Kinds 0 and 2 resume a
 * String continuation with a login state. Kinds 1, 3 and 4 resume a header-map continuation,
 * either with an OAuth Authorization header or through ContinuationHelper without a token. Any
 * other kind treats target as a BooleanRef and sets it. The caller must pass a target matching its
 * kind, because the generic casts cannot check the type argument.
 */
package com.zoho.answerbot.chat.util

import com.zoho.gc.gc_base.ZDChatCallback

import helpers.ContinuationHelper

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref

/**
 * The casts to Continuation with a type argument are unchecked, so a mismatched target only fails
 * when the resumed value is used.
 */
@Suppress("UNCHECKED_CAST")
internal class TokenHookCallback(
    private val target: Any,
    private val kind: Int
) : ZDChatCallback.ZDTokenHook {

    /**
     * Logged-in path: string kinds get "LOGGEDIN" rather than the token itself, and map kinds get
     * the token wrapped as a header.
     */
    override fun onTokenReceived(token: String) {
        when (kind) {
            0 -> {
                val continuation = target as Continuation<String>
                continuation.resume("LOGGEDIN")
            }

            1 -> {
                val continuation = target as Continuation<HashMap<String, String>>
                // For a token "abc" the resumed map is {"Authorization" to "Zoho-oauthtoken abc"}.
                val result = hashMapOf(Pair<String, String>("Authorization", "Zoho-oauthtoken $token"))
                continuation.resume(result)
            }

            2 -> {
                val continuation = target as Continuation<String>
                continuation.resume("LOGGEDIN")
            }

            3 -> {
                val continuation = target as Continuation<HashMap<String, String>>
                val result = hashMapOf(Pair<String, String>("Authorization", "Zoho-oauthtoken $token"))
                continuation.resume(result)
            }

            4 -> {
                val continuation = target as Continuation<HashMap<String, String>>
                val result = hashMapOf(Pair<String, String>("Authorization", "Zoho-oauthtoken $token"))
                continuation.resume(result)
            }

            else -> {
                (target as Ref.BooleanRef).element = true
            }
        }
    }


    /**
     * Guest path: string kinds resume with "GUEST", map kinds defer to
     * ContinuationHelper.resumeWithoutToken, and the flag kind sets false.
     */
    override fun goAsGuest() {
        when (kind) {
            0 -> {
                val continuation = target as Continuation<String>
                continuation.resume("GUEST")
            }

            1 -> {
                val continuation = target as Continuation<HashMap<String, String>>
                ContinuationHelper.resumeWithoutToken(continuation)
            }

            2 -> {
                val continuation = target as Continuation<String>
                continuation.resume("GUEST")
            }

            3 -> {
                val continuation = target as Continuation<HashMap<String, String>>
                ContinuationHelper.resumeWithoutToken(continuation)
            }

            4 -> {
                val continuation = target as Continuation<HashMap<String, String>>
                ContinuationHelper.resumeWithoutToken(continuation)
            }

            else -> {
                (target as Ref.BooleanRef).element = false
            }
        }
    }

    /**
     * Only string kinds 0 and 2 rethrow the exception into the waiting coroutine. Map kinds resume
     * as if the user were a guest, so the caller proceeds without an Authorization header, and the
     * flag kind sets false.
     */
    override fun onFailed(exception: Exception) {
        when (kind) {
            0 -> {
                val continuation = target as Continuation<String>
                continuation.resumeWithException(exception)
            }

            1 -> {
                val continuation = target as Continuation<HashMap<String, String>>
                ContinuationHelper.resumeWithoutToken(continuation)
            }

            2 -> {
                val continuation = target as Continuation<String>
                continuation.resumeWithException(exception)
            }

            3 -> {
                val continuation = target as Continuation<HashMap<String, String>>
                ContinuationHelper.resumeWithoutToken(continuation)
            }

            4 -> {
                val continuation = target as Continuation<HashMap<String, String>>
                ContinuationHelper.resumeWithoutToken(continuation)
            }

            else -> {
                (target as Ref.BooleanRef).element = false
            }
        }
    }
}
