/*
 * Groups static helpers for Android platform calls: formatters for two fixed date-time patterns,
 * lookup and creation of one notification channel under a fixed id, a short vibration and a badge
 * setting.
 */
package com.squareup.wire;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.VibrationEffect;

import java.time.format.DateTimeFormatter;
import java.util.Locale;

public abstract class t {

    public static DateTimeFormatter C(Locale locale) {
        return DateTimeFormatter.ofPattern("dd MMM yyyy hh:mm a", locale);
    }

    public static NotificationChannel e(NotificationManager manager) {
        return manager.getNotificationChannel("DESK_PORTAL_TICKET_NOTIFICATION");
    }

    public static NotificationChannel f(String name) {
        // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT.
        return new NotificationChannel("DESK_PORTAL_TICKET_NOTIFICATION", name, 3);
    }

    public static VibrationEffect g() {
        // A single 100 ms pulse, where -1 is VibrationEffect.DEFAULT_AMPLITUDE.
        return VibrationEffect.createOneShot(100L, -1);
    }

    public static DateTimeFormatter s(Locale locale) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSX", locale);
    }

    public static void u() {
    }

    public static void v(NotificationChannel channel) {
        channel.setShowBadge(true);
    }
}
