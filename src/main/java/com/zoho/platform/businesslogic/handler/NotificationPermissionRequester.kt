/*
 * Suspends while asking for notification permission and reports the outcome as a Boolean.
 */
package com.zoho.platform.businesslogic.handler

internal interface NotificationPermissionRequester {
    suspend fun requestNotificationPermission(): Boolean

}
