/*
 * Observer that recomputes ChatPreferences.languageOptionVisibility each time the watched list
 * changes.
 */
package com.zoho.gc;

import androidx.lifecycle.Observer;

import com.zoho.gc.chat.util.ChatPreferences;
import com.zoho.gc.gc_base.ZConfigUtil;

import java.util.List;

public final class LanguageOptionObserver implements Observer {
    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        // The result is true only for two or more entries, with selection enabled and ZConfigUtil
        // not hiding it. Null, empty or single-entry lists give false.
        if (list == null || list.size() <= 1 || !ChatPreferences.isLanguageSelectionEnabled || ZConfigUtil.hideLanguageSelectionOption) {
            ChatPreferences.languageOptionVisibility.setValue(Boolean.FALSE);
        } else {
            ChatPreferences.languageOptionVisibility.setValue(Boolean.TRUE);
        }
    }
}
