/*
 * Three entry points: chat, bot and business messenger, each given an Activity.
 */
package com.zoho.desk.asap.common.utils

import android.app.Activity

interface ZDPDeskChatInterface {
    fun startChat(activity: Activity)
    fun startZIABot(activity: Activity)
    fun startBusinessMessenger(activity: Activity)
}
