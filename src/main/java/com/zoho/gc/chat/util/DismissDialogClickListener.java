/*
 * Dialog button handler that closes the dialog and then runs the ChatFlagLambda.clearFlag action,
 * whichever button was pressed.
 */
package com.zoho.gc.chat.util;

import android.content.DialogInterface;

import com.zoho.gc.ChatFlagLambda;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int i) {
        ChatFlagLambda action = ChatFlagLambda.clearFlag;
        dialog.dismiss();
        action.invoke();
    }
}
