/*
 * Hides the overlay with INVISIBLE, so it keeps its space, and makes the dialog's adapter redraw
 * its list; the adapter must already be set.
 */
package com.zoho.accounts.externalportal

import android.view.View
import android.widget.RelativeLayout

class ListRefreshClickListener(
    private val overlay: RelativeLayout,
    private val dialog: AccountChooserBottomSheetDialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        overlay.visibility = View.INVISIBLE
        dialog.adapter!!.notifyDataSetChanged()
    }
}
