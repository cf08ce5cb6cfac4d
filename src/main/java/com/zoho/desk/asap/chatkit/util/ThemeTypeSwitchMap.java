/*
 * Maps ZDPThemeType ordinals to case numbers at class load: DARK to 1, LIGHT to 2, and any other
 * to 0.
 */
package com.zoho.desk.asap.chatkit.util;

import com.zoho.desk.asap.common.utils.ZDPThemeType;

public abstract class ThemeTypeSwitchMap {

    public static final int[] themeTypeOrdinalMap;

    static {
        int[] ordinals = new int[ZDPThemeType.values().length];
        // Swallowing NoSuchFieldError keeps class loading going if a constant is absent.
        try {
            ordinals[ZDPThemeType.DARK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ZDPThemeType.LIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        themeTypeOrdinalMap = ordinals;
    }
}
