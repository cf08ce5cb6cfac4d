/*
 * Dismisses a dialog on a button tap, by kind. Kind 0 first hides the soft keyboard for the
 * holder's window. Kind 1 and any other kind run target as a callback after dismissing.
 */
package com.zoho.desk.conversation.chat.holder.columnholder

import android.content.Context
import android.content.DialogInterface
import android.view.inputmethod.InputMethodManager

class DismissClickListener(
    val target: Any,
    val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val holder = target as DateTimeViewHolder
                val imm = holder.itemView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(holder.itemView.windowToken, 0)
                dialog.dismiss()
            }
            1 -> {
                dialog.dismiss()
                (target as () -> Unit).invoke()
            }
            else -> {
                // Unlike kind 1, target is cast before dismissing, so a wrong type throws with the
                // dialog still open.
                val callback = target as () -> Unit
                dialog.dismiss()
                callback.invoke()
            }
        }
    }
}
