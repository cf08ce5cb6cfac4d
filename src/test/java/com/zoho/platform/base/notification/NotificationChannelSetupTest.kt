/*
 * Checks how NotificationUtils.initializeNotificationSystem applies a ZPNotification config to the
 * NotificationManager. Groups and channels that are not flagged deleted are created with their
 * name, description, importance, group and badge setting. Those flagged deleted are removed when
 * they already exist. A second call with null follows, and the assertions show that the first
 * config and its channels remain in place.
 */
package com.zoho.platform.base.notification

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import com.zoho.desk.platform.proto.notification.ZPAndroidNotificationChannel
import com.zoho.desk.platform.proto.notification.ZPAndroidNotificationChannelGroup
import com.zoho.desk.platform.proto.notification.ZPAndroidNotificationImportance
import com.zoho.desk.platform.proto.notification.ZPAndroidNotificationSystem
import com.zoho.desk.platform.proto.notification.ZPNotification
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NotificationChannelSetupTest {
    @Test
    fun appConfigCreatesItsGroupsAndChannelsAndRemovesDeletedOnes() {
        val context: Context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(NotificationManager::class.java)
        // The group and channel created here before the call give the config's deleted entries
        // something to remove.
        manager.createNotificationChannelGroup(NotificationChannelGroup("old", "Old"))
        manager.createNotificationChannel(NotificationChannel("stale", "Stale", NotificationManager.IMPORTANCE_LOW))
        val config = ZPNotification(android = ZPAndroidNotificationSystem(
            groups = listOf(
                ZPAndroidNotificationChannelGroup(id = "tickets", name = "Tickets", description = "Ticket updates"),
                ZPAndroidNotificationChannelGroup(id = "old", deleted = true)),
            channels = listOf(
                ZPAndroidNotificationChannel(id = "replies", name = "Replies", groupId = "tickets", showBadge = true,
                    importance = ZPAndroidNotificationImportance.ANDROID_IMPORTANCE_HIGH),
                ZPAndroidNotificationChannel(id = "general", name = "General"),
                ZPAndroidNotificationChannel(id = "stale", deleted = true))))

        // Called twice in a row; the assertions below therefore cover the state after the null
        // call.
        NotificationUtils.initializeNotificationSystem(context, config)
        // a missing config keeps the one already applied
        NotificationUtils.initializeNotificationSystem(context, null)

        // The very instance passed in is still held, so the null call did not replace it.
        assertSame(config, NotificationUtils.notification)
        // Only tickets is left: old was deleted, and no other group exists.
        assertEquals(listOf("tickets"), manager.notificationChannelGroups.map { it.id })
        assertEquals("Ticket updates", manager.getNotificationChannelGroup("tickets").description)
        val replies = manager.getNotificationChannel("replies")
        // ANDROID_IMPORTANCE_HIGH ends up as IMPORTANCE_HIGH, and the channel joins the tickets
        // group with badges enabled.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, replies.importance)
        assertEquals("tickets", replies.group)
        assertEquals(true, replies.canShowBadge())
        // The general channel sets no importance and no groupId, so it reads back as
        // IMPORTANCE_DEFAULT with a null group.
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, manager.getNotificationChannel("general").importance)
        assertNull(manager.getNotificationChannel("general").group)
        // The stale channel, created before the call and flagged deleted in the config, is gone.
        assertNull(manager.getNotificationChannel("stale"))
    }
}
