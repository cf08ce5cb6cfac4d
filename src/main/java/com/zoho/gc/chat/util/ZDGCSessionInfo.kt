/*
 * Failure states of a chat session: expired, create failed or init failed.
 */
package com.zoho.gc.chat.util

enum class ZDGCSessionInfo {
    SESSION_EXPIRED,
    SESSION_CREATE_FAILED,
    SESSION_INIT_FAILED
}
