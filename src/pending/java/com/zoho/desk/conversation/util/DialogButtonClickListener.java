/*
 * Click handler for an AlertDialog's buttons: it holds the dialog and a Kotlin no-argument
 * function and, on click, passes both with the clicked view to ZDUtil, choosing the method by
 * buttonType.
 */
package com.zoho.desk.conversation.util;

import android.app.AlertDialog;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DialogButtonClickListener implements View.OnClickListener {
    // 0 runs onProceedClick, any other value runs onSecondaryButtonClick
    public final int buttonType;
    public final AlertDialog alertDialogBuilder;
    /**
     * Handed unchanged to both ZDUtil methods; this class never invokes it itself.
     */
    public final Function0 proceed;

    public DialogButtonClickListener(AlertDialog alertDialogBuilder, Function0 proceed, int buttonType) {
        this.buttonType = buttonType;
        this.alertDialogBuilder = alertDialogBuilder;
        this.proceed = proceed;
    }

    @Override
    public final void onClick(View it) {
        switch (this.buttonType) {
            case 0:
                ZDUtil.onProceedClick(this.alertDialogBuilder, this.proceed, it);
                return;
            // Every value other than 0 comes here, so only 0 selects the proceed path.
            default:
                ZDUtil.onSecondaryButtonClick(this.alertDialogBuilder, this.proceed, it);
                return;
        }
    }
}
