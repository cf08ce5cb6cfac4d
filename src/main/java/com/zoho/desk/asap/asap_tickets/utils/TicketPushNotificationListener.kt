package com.zoho.desk.asap.asap_tickets.utils

import android.content.Context
import com.zoho.desk.asap.common.utils.ZDPortalPushNotificationInterface

class TicketPushNotificationListener : ZDPortalPushNotificationInterface {

    private var notifier: TicketNotificationHelper? = null

    override fun handleNotification(context: Context, data: Map<*, *>, icon: Int) {
        val ticketNotifier = notifier ?: TicketNotificationHelper(context).also { notifier = it }
        ticketNotifier.showTicketNotification(context, data, icon)
    }
}
