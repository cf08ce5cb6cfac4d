/*
 * Kinds of session failure, from expiry to failed creation or setup.
 */
package com.zoho.bm.chat.util

 enum class ZDGCSessionInfo {
    SESSION_EXPIRED,SESSION_CREATE_FAILED,SESSION_INIT_FAILED
}
