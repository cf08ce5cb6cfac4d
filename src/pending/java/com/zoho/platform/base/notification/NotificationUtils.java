/*
 * Static helpers over Android platform calls. They build a notification channel and a channel
 * group, create a bitmap with an alpha flag and a color space, mark a view for autofill, and set a
 * configuration's color mode.
 */
package com.zoho.platform.base.notification;

import actions.ActionView;

import android.content.res.Configuration;
import android.graphics.Bitmap;

public abstract class NotificationUtils {
    public static android.app.NotificationChannel createChannel(String channelId, int importance, String name) {
        // The constructor takes id, name and then importance, which is a different order from this
        // method's parameters.
        return new android.app.NotificationChannel(channelId, name, importance);
    }

    public static android.app.NotificationChannelGroup createChannelGroup(String groupId, String name) {
        return new android.app.NotificationChannelGroup(groupId, name);
    }
    public static Bitmap createBitmap(
            int width,
            int height,
            Bitmap.Config config,
            boolean hasAlpha,
            android.graphics.ColorSpace colorSpace
    ) {
        // Passes no display metrics, so the bitmap is not tied to any display's density.
        return Bitmap.createBitmap(null, width, height, config, hasAlpha, colorSpace);
    }
    public static void prepare() {
    }
    public static void markImportantForAutofill(ActionView view) {
        view.setImportantForAutofill(1);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }
}
