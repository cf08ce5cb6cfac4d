package com.zoho.desk.asap.asap_tickets.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.SparseArray
import androidx.core.app.NotificationCompat
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.squareup.wire.t
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.activities.ZDPBaseActivity
import java.util.ArrayList
import java.util.Random

/**
 * Posts ticket push notifications: one per ticket, listing that ticket's messages, under a group
 * summary; tapping one opens the ticket in the help-center host.
 */
class TicketNotificationHelper(context: Context) {
    var owner: Context? = null
    var store: SparseArray<Any?>? = null
    var manager: NotificationManager? = null
    var source: Random? = null

    init {
        store = SparseArray<Any?>()
        source = Random()
        owner = context
        val nM = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager = nM
        // The channel is created only when the lookup returns null, so building this again does
        // not replace a channel the user may already have changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && t.e(nM) == null) {
            t.u()
            val name = context.getString(R.string.DeskPortal_Dashboard_myticket_title)
            val mChannel: NotificationChannel = t.f(name)
            t.v(mChannel)
            nM.createNotificationChannel(mChannel)
        }
    }

    /**
     * The request code is random, so each call gets its own PendingIntent rather than updating the
     * extras of one posted earlier.
     */
    fun createContentIntent(ticketId: String?, ticketNumber: String?, isSingleNotif: Boolean): PendingIntent {
        val intent = Intent(owner as Context, ZDPBaseActivity::class.java)
        intent.putExtra("ticketId", ticketId)
        intent.putExtra("ticketNumber", ticketNumber)
        intent.putExtra("notifId", ticketNumber)
        intent.putExtra("onLangChanged", "tickets")
        intent.putExtra("singleNotif", isSingleNotif)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val pendingIntentFlags: Int = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        }
        return PendingIntent.getActivity(owner as Context, Math.abs((source as Random).nextInt()), intent, pendingIntentFlags)
    }

    fun showTicketNotification(context: Context, notifData: Map<*, *>, defaultSmallIconId: Int) {
        val builder = NotificationCompat.Builder(context, "DESK_PORTAL_TICKET_NOTIFICATION")
        val msg = notifData["msg"] as String?
        val addinfo = notifData["addInfo"] as String?
        val addInfoJson = Gson().fromJson(addinfo, JsonObject::class.java)
        val ticketNumber = addInfoJson.get("ticketNumber").asString
        val ticketId = addInfoJson.get("ticketId").asString
        val ticketSubject = addInfoJson.get("ticketSubject").asString
        // Numeric ticket numbers are used directly as the notification id ("12345" gives 12345);
        // anything else falls back to the absolute hash, so the same ticket number always maps to
        // the same id.
        val id = try {
            Integer.valueOf(ticketNumber).toInt()
        } catch (e: NumberFormatException) {
            Math.abs(ticketNumber.hashCode())
        }
        // store holds, per notification id, the messages already shown for that ticket, oldest
        // first.
        @Suppress("UNCHECKED_CAST")
        var msgQueue: ArrayList<Any?>? = (store as SparseArray<Any?>).get(id) as? ArrayList<Any?>
        val size = msgQueue?.size ?: 0
        // First message for this ticket: there is no history yet, so a fresh list is started and
        // the plain style is used.
        if (size == 0) {
            msgQueue = ArrayList()
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(msg))
        } else {
            // The inbox lists the new message first, then earlier ones newest first; e.g. history
            // [a, b] plus new c shows c, b, a.
            val inboxStyle = NotificationCompat.InboxStyle()
            if (msg != null) {
                @Suppress("UNCHECKED_CAST")
                inboxStyle.addLine(msg)
            }
            for (i in size - 1 downTo 0) {
                val msgs: CharSequence? = msgQueue!![i] as CharSequence?
                if (msgs != null) {
                    @Suppress("UNCHECKED_CAST")
                    inboxStyle.addLine(msgs)
                }
            }
            inboxStyle.setBigContentTitle(ticketSubject)
            builder.setStyle(inboxStyle)
        }
        builder.setContentTitle(ticketSubject)
        builder.setContentText(msg)
        builder.setSmallIcon(defaultSmallIconId)
        builder.setContentIntent(createContentIntent(ticketId, ticketNumber, true))
        builder.configureDefaults()
        // The new message is appended only after the style is built, so it is not listed twice in
        // this notification.
        if (msg != null && msgQueue != null) {
            msgQueue.add(size, msg)
        }
        @Suppress("UNCHECKED_CAST")
        (store as SparseArray<Any?>).put(id, msgQueue)
        builder.setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
        builder.setGroup("TICKETSNOTIIFICATION")
        builder.setGroupSummary(false)
        // The summary is rebuilt from the full history including the new message, newest first;
        // msgQueue is never null here because the branch above always assigns it.
        val summaryNotification: Notification? = (owner as Context?)?.let { c ->
            val summaryNotificationBuilder = NotificationCompat.Builder(c, "DESK_PORTAL_TICKET_NOTIFICATION")
            summaryNotificationBuilder.configureDefaults()
            summaryNotificationBuilder.setContentIntent(createContentIntent(ticketId, ticketNumber, false))
            summaryNotificationBuilder.setSmallIcon(defaultSmallIconId)
            summaryNotificationBuilder.setGroupSummary(true)
            summaryNotificationBuilder.setGroup("TICKETSNOTIIFICATION")
            summaryNotificationBuilder.setContentTitle(ticketSubject)
            summaryNotificationBuilder.setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
            val inbox = NotificationCompat.InboxStyle()
            var j = msgQueue!!.size - 1
            while (j >= 0) {
                val msgs: CharSequence? = msgQueue!![j--] as CharSequence?
                if (msgs != null) {
                    @Suppress("UNCHECKED_CAST")
                    inbox.addLine(msgs)
                }
            }
            summaryNotificationBuilder.setContentTitle(ticketSubject)
            summaryNotificationBuilder.setStyle(inbox)
            summaryNotificationBuilder.build()
        }
        val nM = manager as NotificationManager
        if (summaryNotification != null) {
            // The summary uses the fixed id 105 under its own tag, so each post replaces the
            // previous summary instead of adding one, and no ticket notification shares it.
            nM.notify("deskPortalNotificationSummaryTag", 105, summaryNotification)
        }
        nM.notify("deskPortalNotificationTag", id, builder.build())
    }

    private fun NotificationCompat.Builder.configureDefaults() {
        setAutoCancel(true)
    }
}
