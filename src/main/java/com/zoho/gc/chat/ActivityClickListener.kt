/*
 * Maps a click to an activity action by its fixed code: 0 opens language selection, and any other
 * code shows the more-options popup anchored at the clicked view.
 */
package com.zoho.gc.chat

import android.view.View

import com.zoho.desk.conversation.util.ZDUtil

class ActivityClickListener(val activity: GCChatActivity, val action :Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                ZDUtil.showLanguageSelectionDialog(activity)
            }
            else -> {
                activity.showMoreOptionsPopup(v!!)
            }
        }

    }
}
