package com.zoho.messaging

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import com.zoho.bm.chat.R

/**
 * BotChatFragment's menu icon: shows or hides the chat actions group (restart) and swaps the icon.
 */
class MenuToggleClickListener(
    private val menuIcon: ImageView,
    private val chatActions: Group?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val iv = menuIcon
        val navbar = chatActions

        var num = R.drawable.zd_close
        // The icon is chosen from the state before the toggle. A shown group gets the menu
        // icon and is then hidden. A hidden or null group gets the close icon. isShown is
        // false when any ancestor is hidden, so a visible group under a hidden parent
        // counts as hidden.
        if (navbar != null && navbar.isShown) {
            num = R.drawable.zd_menu
        }
        iv.setImageResource(num)

        // With a null group, only the icon changes.
        if (navbar != null) {
            navbar.visibility = if (navbar.isShown) View.GONE else View.VISIBLE
        }
    }
}
