/*
 * Opens the URL delivered through StringCallback in a custom tab. A null URL is passed on as an
 * empty string, and the TextView's context must be an Activity or the cast throws.
 */
package com.zoho.desk.conversation.chat.holder

import android.app.Activity
import android.widget.TextView
import com.zoho.desk.conversation.chat.util.StringCallback
import com.zoho.desk.conversation.chat.util.ZDUtil

class LinkOpenListener(val textView: TextView,val type : Int) : StringCallback {
    override fun onResult(url: String?) {
        when (type) {
            0 -> {
                ZDUtil.openCustomTab(textView.context as Activity, url?:"")
            }
            else -> ZDUtil.openCustomTab(textView.context as Activity, url?:"")
        }
    }
}
