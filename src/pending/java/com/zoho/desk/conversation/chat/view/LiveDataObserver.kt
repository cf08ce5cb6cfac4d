package com.zoho.desk.conversation.chat.view

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.zoho.desk.conversation.util.ZDUIUtil
import com.zoho.gc.chat.GCChatActivity
import com.zoho.gc.chat.R
import com.zoho.gc.gc_base.ZDThemeUtil
import java.util.ArrayList

// kind 0: (fragment, app ids, live data) of ChatFragment; otherwise: (more options, language options, activity) of GCChatActivity
class LiveDataObserver(
    private val receiver: Any,
    private val extra: Any,
    private val source: Any,
    private val kind : Int
) : Observer<Any?> {
    /**
     * Kind 0 accepts a null value. Any other kind casts the value to a non-null Boolean, and null
     * throws there.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(isCompleted: Any?) {
        when(kind)
        {
            0 -> {
                ChatFragment.onInitStatusChanged(
                    receiver as ChatFragment,
                    extra as ArrayList<String>,
                    source as LiveData<Boolean>,
                    isCompleted as Boolean?
                )
            }
            else -> {
                val moreOptions = receiver as LinearLayout
                val activity = source as GCChatActivity
                val value = isCompleted as Boolean
                val languageOptions = extra as LinearLayout
                val languageIcon: ImageView
                val color: Int
                // True disables both option views and greys their icons with the HINT color. False
                // re-enables them and uses the chat theme's nav bar text color.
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
                // The language icon is tinted once, after the branch has picked the color.
                languageIcon.imageTintList = ZDUIUtil.getTintColorList(color)
            }
        }
    }
}
