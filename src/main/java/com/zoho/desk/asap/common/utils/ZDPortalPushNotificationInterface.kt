/*
 * Handles a push payload given as a map, with an icon resource.
 */
package com.zoho.desk.asap.common.utils

import android.content.Context

interface ZDPortalPushNotificationInterface {
    fun handleNotification(context: Context, data: Map<*, *>, icon: Int)
}
