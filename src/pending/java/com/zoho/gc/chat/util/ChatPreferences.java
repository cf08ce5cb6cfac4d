package com.zoho.gc.chat.util;

import android.content.res.Resources;

import androidx.lifecycle.O_2;

import app.text.compose.TextHelper;

import java.util.Locale;

public abstract class ChatPreferences {
    public static String selectedLanguage;
    public static boolean isLanguageSelectionEnabled;
    public static boolean isAgentTransferEnabled;
    public static boolean isEndChatEnabled;
    public static boolean isExportChatEnabled;
    public static boolean isReinitEnabled;
    /**
     * All visibility values start false until an observer sets them.
     */
    public static final O_2 languageOptionVisibility = new O_2(Boolean.FALSE);
    public static final Locale defaultLocale;
    public static final O_2 agentTransferVisibility;
    public static final O_2 endChatVisibility;
    public static final O_2 reinitVisibility;
    public static final O_2 exportChatVisibility;
    public static boolean isFirstLaunch;

    static {
        // Read once at class load from the first system locale, so later locale changes are not
        // picked up.
        Locale locale = TextHelper.localesFromConfiguration(Resources.getSystem().getConfiguration()).a.get(0);
        defaultLocale = locale;
        agentTransferVisibility = new O_2(Boolean.FALSE);
        endChatVisibility = new O_2(Boolean.FALSE);
        reinitVisibility = new O_2(Boolean.FALSE);
        exportChatVisibility = new O_2(Boolean.FALSE);
        isFirstLaunch = true;
    }
}
