package com.zoho.answerbot.chat.util;

import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.lifecycle.MutableLiveData;

import androidx.core.os.ConfigurationCompat;

public abstract class LayoutDirection2 {

    public static final MutableLiveData<Boolean> layoutDirection;

    static {
        Boolean initial = Boolean.FALSE;
        new MutableLiveData<>(initial);
        Configuration configuration = Resources.getSystem().getConfiguration();

        // Reads the primary locale of the system configuration; the result is not used
        ConfigurationCompat.getLocales(configuration).get(0);

        // Starts at FALSE no matter what the system locale read above is.
        layoutDirection = new MutableLiveData<>(initial);
    }

}
