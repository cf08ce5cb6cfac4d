/*
 * Suspends until it yields a push token string, or null.
 */
package com.zoho.platform.base.notification

interface PushTokenProvider {
    suspend fun getToken(): String?
}
