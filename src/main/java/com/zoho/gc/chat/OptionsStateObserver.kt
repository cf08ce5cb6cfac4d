/*
 * Observes a flag and, for true, disables the more-options and language layouts and tints both
 * icons with the theme's hint colour; for false, re-enables them and tints the icons with the chat
 * theme's nav-bar text colour.
 */
package com.zoho.gc.chat

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.zoho.desk.conversation.util.ZDUIUtil
import com.zoho.gc.gc_base.ZDThemeUtil

/**
 * Greys out or restores the activity's more-options and language views while an init operation
 * runs.
 */
class OptionsStateObserver(
    private val receiver: LinearLayout,
    private val extra: LinearLayout,
    private val source: GCChatActivity
) : Observer<Any?> {

    override fun onChanged(isCompleted: Any?) {
        val moreOptions = receiver as LinearLayout
        val activity = source as GCChatActivity
        // The observed value must be a non-null Boolean, since any other value fails this cast.
        val value = isCompleted as Boolean
        val languageOptions = extra as LinearLayout
        val languageIcon: ImageView
        val color: Int
        // A true value is the state that disables the controls, whatever the parameter name
        // suggests.
        if (value) {
            moreOptions.isEnabled = false
            languageOptions.isEnabled = false
            moreOptions.findViewById<ImageView>(R.id.more_option).imageTintList =
                ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT))
            languageIcon = languageOptions.findViewById(R.id.language_option)
            color = ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT)
        } else {
            moreOptions.isEnabled = true
            languageOptions.isEnabled = true
            moreOptions.findViewById<ImageView>(R.id.more_option).imageTintList =
                ZDUIUtil.getTintColorList(activity.chatTheme.navBarTextColor)
            languageIcon = languageOptions.findViewById(R.id.language_option)
            color = activity.chatTheme.navBarTextColor
        }
        // Each branch only picks the language icon and its colour, so its tint is set once here.
        languageIcon.imageTintList = ZDUIUtil.getTintColorList(color)
    }
}
