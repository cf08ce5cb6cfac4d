/*
 * Process-wide static chat settings. Plain flags record which features are enabled. LiveData
 * values, each starting false, are observed by views to show or hide the language, agent transfer,
 * end chat, reinit and export options. The default locale is captured once when the class loads.
 */
package com.zoho.gc.chat.util;

import android.content.res.Resources;

import androidx.core.os.ConfigurationCompat;
import androidx.lifecycle.MutableLiveData;

import java.util.Locale;

public abstract class ChatPreferences {
    public static String selectedLanguage;
    public static boolean isLanguageSelectionEnabled;
    public static boolean isAgentTransferEnabled;
    public static boolean isEndChatEnabled;
    public static boolean isExportChatEnabled;
    public static boolean isReinitEnabled;
    /**
     * LanguageOptionObserver writes this value, and it starts false, so the option stays hidden
     * until a qualifying language list arrives.
     */
    public static final MutableLiveData languageOptionVisibility = new MutableLiveData(Boolean.FALSE);
    public static final Locale defaultLocale;
    public static final MutableLiveData agentTransferVisibility;
    public static final MutableLiveData endChatVisibility;
    public static final MutableLiveData reinitVisibility;
    public static final MutableLiveData exportChatVisibility;
    public static boolean isFirstLaunch;
    /** Raised when an end-chat dialog is cancelled (ChatFlagLambda). */
    public static final MutableLiveData chatFlag = new MutableLiveData(Boolean.FALSE);

    static {
        // This is the first locale of the system configuration, not the app's, read once at class
        // load, so later device language changes do not update defaultLocale.
        Locale locale = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
        defaultLocale = locale;
        agentTransferVisibility = new MutableLiveData(Boolean.FALSE);
        endChatVisibility = new MutableLiveData(Boolean.FALSE);
        reinitVisibility = new MutableLiveData(Boolean.FALSE);
        exportChatVisibility = new MutableLiveData(Boolean.FALSE);
        isFirstLaunch = true;
    }
}
