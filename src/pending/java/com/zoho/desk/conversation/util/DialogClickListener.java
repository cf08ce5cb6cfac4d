/*
 * Dialog click handler that keeps two untyped values and, on click, casts them according to kind
 * and forwards them with the dialog and the clicked index to ZDUtil.
 */
package com.zoho.desk.conversation.util;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import com.zoho.desk.conversation.pojo.ZDLanguage;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    // 0 handles a language list item, any other value a selected language
    public final int kind;
    /**
     * What first and second must be depends on kind: an adapter and a ListView for 0, a View and a
     * ZDLanguage otherwise; a mismatch throws ClassCastException only when a click arrives, not at
     * construction.
     */
    public final Object first;
    public final Object second;

    public DialogClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(this.kind) {
        case 0:
            ZDUtil.onLanguageItemClick((ZDLanguageFilteredArrayAdapter)(this.first), (ListView)(this.second), dialog, which);
            break;
        default:
            ZDUtil.onLanguageSelected((View)(this.first), (ZDLanguage)(this.second), dialog, which);
            break;
        }
    }
}
