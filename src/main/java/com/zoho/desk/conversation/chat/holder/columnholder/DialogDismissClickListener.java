/*
 * Closes the AlertDialog given at construction whenever the view this listener is set on is
 * clicked. Nothing else happens on the click.
 */
package com.zoho.desk.conversation.chat.holder.columnholder;

import android.app.AlertDialog;
import android.view.View;

/**
 * Dismisses the dialog (the dismiss-only kind of com.zoho.bm.chat.util.DialogButtonClickListener).
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final AlertDialog alertDialog;

    public DialogDismissClickListener(AlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.alertDialog.dismiss();
    }
}
