/*
 * Looks up a theme color key in the active theme colors and returns its RGB int, or null if the
 * key, resolver, color map or entry is missing; the key {$dynamic} instead returns the caller's
 * dynamicColor.
 */
package com.zoho.desk.platform.sdk.ui.theme;

import com.zoho.desk.platform.sdk.data.PlatformColor;
import com.zoho.desk.platform.sdk.provider.ThemeColorResolver;

import java.util.Map;

public abstract class ThemeValueResolver {

    public static final Integer resolve(String colorKey, ThemeColorResolver themeColorResolver, Integer dynamicColor) {
        Map<String, PlatformColor> colors;
        // A null or empty key both become null, so the method returns null for either.
        if (!(colorKey != null && colorKey.length() > 0)) {
            colorKey = null;
        }
        if (colorKey != null) {
            // This marker skips the theme lookup and returns dynamicColor unchanged, even when dynamicColor is null.
            if (colorKey.equals("{$dynamic}")) {
                return dynamicColor;
            }
            // getActiveColors is called again on every call, so a theme change is seen by the next
            // lookup.
            if (themeColorResolver == null || (colors = themeColorResolver.getActiveColors()) == null) {
                return null;
            }
            PlatformColor platformColor = colors.get(colorKey);
            if (platformColor == null) {
                return null;
            }
            return platformColor.getRgbColorInt();
        }
        return null;
    }
}
