package com.zoho.messaging

import android.app.AlertDialog
import android.view.View

/**
 * A dialog's proceed button: dismisses the dialog, then runs the listener.
 */
class DialogProceedClickListener(val target: AlertDialog, val payload: () -> Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        val listener = payload
        target.apply { dismiss() }
        listener.invoke()
    }
}
