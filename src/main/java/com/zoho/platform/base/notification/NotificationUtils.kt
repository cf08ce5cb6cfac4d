/*
 * Applies a notification configuration to the Android system's notification channel groups and
 * channels. initializeNotificationSystem stores the given configuration in the shared notification
 * property and then syncs groups before channels. That order means a channel whose groupId names a
 * group created in the same call finds that group already registered. Entries marked deleted are
 * removed by id rather than created. Both sync steps return at once below Android O.
 */
package com.zoho.platform.base.notification

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import com.zoho.desk.platform.proto.notification.ZPAndroidNotificationImportance
import com.zoho.desk.platform.proto.notification.ZPNotification

internal object NotificationUtils {
    /**
     * Holds the last configuration passed in. It starts as an empty ZPNotification, and only
     * initializeNotificationSystem replaces it.
     */
    var notification = ZPNotification ()
        private set

    @TargetApi(Build.VERSION_CODES.O)
    private fun createNotificationChannelGroups(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
        // A null android section or groups list skips the loop. Only a deleted value equal to
        // false creates the group, and every other value deletes it by id.
        notification.android?.groups?.forEach { group->
            if (group.deleted == false) {
                val group2 = NotificationChannelGroup(group.id, group.name)
                // Group descriptions can only be set from Android P, so older versions get the
                // group without one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    group2.description = group.description
                }
                manager.createNotificationChannelGroup(group2)
            }
            else{
                manager.deleteNotificationChannelGroup(group.id)
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun createNotificationChannels(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
        notification.android?.channels?.forEach { channel->
            if (!channel.deleted) {
                val channel2 = NotificationChannel(channel.id, channel.name, channel.importance.mapImportance())
                channel2.description = channel.description
                // An empty groupId leaves the channel ungrouped.
                if (channel.groupId.isNotEmpty()) channel2.group = channel.groupId
                channel2.setShowBadge(channel.showBadge)
                manager.createNotificationChannel(channel2)
            }else {
                manager.deleteNotificationChannel(channel.id)
            }
        }
    }
    fun initializeNotificationSystem(context: Context?,notification: ZPNotification?) {
        // If either argument is null, the stored configuration and the system channels stay
        // untouched.
        if(context != null && notification != null) {
            this.notification = notification
            createNotificationChannelGroups(context)
            createNotificationChannels(context)
        }
    }
    /**
     * Maps each proto importance level to the matching NotificationManager constant. The when has
     * no else branch, so every enum value needs its own branch.
     */
    private fun ZPAndroidNotificationImportance.mapImportance(): Int {
        return when (this) {
            ZPAndroidNotificationImportance.ANDROID_IMPORTANCE_MIN -> NotificationManager.IMPORTANCE_MIN
            ZPAndroidNotificationImportance.ANDROID_IMPORTANCE_LOW -> NotificationManager.IMPORTANCE_LOW
            ZPAndroidNotificationImportance.ANDROID_IMPORTANCE_DEFAULT -> NotificationManager.IMPORTANCE_DEFAULT
            ZPAndroidNotificationImportance.ANDROID_IMPORTANCE_HIGH -> NotificationManager.IMPORTANCE_HIGH
        }
    }
}
