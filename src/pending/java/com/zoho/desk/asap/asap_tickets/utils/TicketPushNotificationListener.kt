package com.zoho.desk.asap.asap_tickets.utils

import android.content.Context
import com.zoho.desk.asap.common.utils.ZDPortalPushNotificationInterface
import desk.portal.notifications.TicketNotifier

class TicketPushNotificationListener : ZDPortalPushNotificationInterface {

    private var notifier: TicketNotifier? = null

    override fun handleNotification(context: Context, data: Map<*, *>, icon: Int) {
        val ticketNotifier = notifier ?: TicketNotifier(context).also { notifier = it }
        ticketNotifier.showTicketNotification(context, data, icon)
    }
}
