/*
 * Holds process-wide observable boolean flags for the chat screen as static raw MutableLiveData.
 * They are created once when the class loads, so every observer shares the same instances.
 */
package com.zoho.bm.chat.util;

import android.content.res.Resources;

import androidx.lifecycle.MutableLiveData;

public abstract class ChatUiState {

    public static final MutableLiveData isChatVisible;
    public static final MutableLiveData isConfigLoaded;
    public static final MutableLiveData isConnected;
    public static final MutableLiveData isMuted;
    public static final MutableLiveData isRefreshing;
    public static final MutableLiveData isSending;
    public static final MutableLiveData isTyping;

    static {
        // The results of the next two statements are discarded.
        new MutableLiveData(Boolean.FALSE);
        androidx.core.os.ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
        // Starting values: visible, connected and muted begin TRUE, while config loaded, typing,
        // refreshing and sending begin FALSE.
        isConfigLoaded = new MutableLiveData(Boolean.FALSE);
        isChatVisible = new MutableLiveData(Boolean.TRUE);
        isTyping = new MutableLiveData(Boolean.FALSE);
        isConnected = new MutableLiveData(Boolean.TRUE);
        isMuted = new MutableLiveData(Boolean.TRUE);
        isRefreshing = new MutableLiveData(Boolean.FALSE);
        isSending = new MutableLiveData(Boolean.FALSE);
    }
}
