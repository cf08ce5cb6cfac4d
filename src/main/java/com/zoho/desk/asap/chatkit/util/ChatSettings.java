/*
 * Holds process-wide settings in static fields; the flags start false and both configurations
 * start null until some caller assigns them.
 */
package com.zoho.desk.asap.chatkit.util;

import android.graphics.Color;

public abstract class ChatSettings {

    public static boolean visibleFlag;
    public static boolean enabledFlag;
    public static ZDPortalGCConfiguration gcConfiguration;
    public static ZDPortalBMConfiguration bmConfiguration;
    /**
     * Both colors start as opaque white, parsed from hex into a packed ARGB int.
     */
    public static int backgroundColor = Color.parseColor("#FFFFFF");
    public static int textColor       = Color.parseColor("#FFFFFF");
    public static final ClearDataResultCallback cacheBuffer = new ClearDataResultCallback();
    public static ZDCustomFunctionsBuilder customFunctions = new ZDCustomFunctionsBuilder.Builder().build();
}
