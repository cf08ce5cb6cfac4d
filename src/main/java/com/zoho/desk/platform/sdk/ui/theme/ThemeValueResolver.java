package com.zoho.desk.platform.sdk.ui.theme;

import com.zoho.desk.platform.sdk.data.PlatformColor;
import com.zoho.desk.platform.sdk.provider.ThemeColorResolver;

import java.util.Map;

public abstract class ThemeValueResolver {

    /**
     * Maps a theme color key to its RGB int. A null or empty key, a missing resolver or color map,
     * and an unknown key all yield null.
     */
    public static final Integer resolve(String str, ThemeColorResolver themeColorResolver, Integer num) {
        Map<String, PlatformColor> colors;
        if (!(str != null && str.length() > 0)) {
            str = null;
        }
        if (str != null) {
            // This marker skips the theme lookup and returns num unchanged, even when num is null.
            if (str.equals("{$dynamic}")) {
                return num;
            }
            if (themeColorResolver == null || (colors = themeColorResolver.getActiveColors()) == null) {
                return null;
            }
            PlatformColor platformColor = colors.get(str);
            if (platformColor == null) {
                return null;
            }
            return platformColor.getRgbColorInt();
        }
        return null;
    }
}
