/*
 * Handles clicks on a chat alert dialog, choosing the action from the buttonType fixed at
 * construction. Every branch dismisses the dialog, and types 0 and 3 then run a follow-up lambda.
 */
package com.zoho.bm.chat.util;

import android.app.AlertDialog;
import android.view.View;

import com.zoho.gc.chat.util.ChatPreferences;
import com.zoho.gc.ChatFlagLambda;
import com.zoho.messaging.ResetEndChatLambda;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int buttonType;
    public final AlertDialog alertDialog;

    public DialogButtonClickListener(AlertDialog alertDialog, int buttonType) {
        this.buttonType = buttonType;
        this.alertDialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.buttonType) {
            // Type 0 runs the reset-end-chat lambda only after the dialog has been dismissed.
            case 0:
                ResetEndChatLambda resetEndChatLambda = ResetEndChatLambda.instance;
                this.alertDialog.dismiss();
                resetEndChatLambda.invoke();
                return;
            case 1:
                this.alertDialog.dismiss();
                return;
            case 2:
                this.alertDialog.dismiss();
                return;
            // Type 3 sets the export flag in ChatPreferences before dismissing, so it is already
            // true when the flag lambda runs.
            case 3:
                ChatFlagLambda chatFlagLambda = ChatFlagLambda.setFlag;
                ChatPreferences.isExportChatEnabled = true;
                this.alertDialog.dismiss();
                chatFlagLambda.invoke();
                return;
            // Types 1 and 2 and any unknown value only close the dialog.
            default:
                this.alertDialog.dismiss();
                return;
        }
    }
}
