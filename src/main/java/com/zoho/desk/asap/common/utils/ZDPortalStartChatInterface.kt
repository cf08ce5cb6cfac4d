/*
 * Checks whether chat is allowed in business hours, and starts chat.
 */
package com.zoho.desk.asap.common.utils

import android.app.Activity
import android.content.Context

interface ZDPortalStartChatInterface {
    fun isChatAllowedInBusinessHours(context: Context): Boolean
    fun startChat(activity: Activity)
}
