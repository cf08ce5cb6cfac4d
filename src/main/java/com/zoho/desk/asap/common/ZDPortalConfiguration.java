package com.zoho.desk.asap.common;

import com.zoho.desk.asap.common.utils.DeskCommonUtil;
import com.zoho.desk.asap.common.utils.ZDPFont;
import com.zoho.desk.asap.common.utils.ZDPTheme;
import com.zoho.desk.asap.common.utils.ZDPThemeType;

public class ZDPortalConfiguration {

    public static void init() {
        DeskCommonUtil.getInstance().init();
    }

    public static void setThemeType(ZDPThemeType themeType) {
        DeskCommonUtil.getInstance().setThemeType(themeType);
    }

    public static void setThemeBuilder(ZDPTheme theme) {
        DeskCommonUtil.getInstance().setThemeBuilder(theme);
    }

    public static void setFontBuilder(ZDPFont font) {
        DeskCommonUtil.getInstance().setFontBuilder(font);
    }

    public static void setLanguage(String language) {
        DeskCommonUtil.getInstance().setLanguage(language);
    }
}
