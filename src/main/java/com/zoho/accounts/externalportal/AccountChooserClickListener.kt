/*
 * Routes clicks in the account chooser to one of three actions fixed when the listener is built.
 * The dialog constructor takes the action number as given, and the adapter constructor fixes the
 * account-row action and keeps that row's user. onClick casts the stored target to the type that
 * action expects.
 */
package com.zoho.accounts.externalportal

import android.view.View
import com.zoho.accounts.externalportal.database.User

class AccountChooserClickListener private constructor(
    private val action: Int,
    private val target: Any,
    private val item: User? = null
) : View.OnClickListener {
    companion object {
        private const val ACTION_DROPDOWN_CLICK = 0
        private const val ACTION_ADD_ACCOUNT_CLICK = 1
        private const val ACTION_ACCOUNT_DROPDOWN_CLICK = 2
    }

    /**
     * requestedAction is stored as given: 0 shows the account list, 1 starts sign-in for another
     * account, and any other number takes the else branch.
     */
    constructor(dialog: AccountChooserBottomSheetDialog, requestedAction: Int) : this(requestedAction, dialog)
    /**
     * The adapter and the row's user are kept; a click hands that user to the adapter's listener.
     */
    constructor(target: AccountsDialogListAdapter, item: User) : this(ACTION_ACCOUNT_DROPDOWN_CLICK, target, item)

    override fun onClick(view: View) {
        when (action) {
            ACTION_DROPDOWN_CLICK -> {
                val dialog = target as AccountChooserBottomSheetDialog
                dialog.accountListLayout!!.visibility = View.VISIBLE
                dialog.removeAccountLayout!!.visibility = View.GONE
            }
            ACTION_ADD_ACCOUNT_CLICK -> {
                val dialog = target as AccountChooserBottomSheetDialog
                dialog.startOtherAccountSignIn()
            }
            else -> {
                val adapter = target as AccountsDialogListAdapter
                adapter.listener?.onAccountClicked(item!!)
            }
        }
    }
}
