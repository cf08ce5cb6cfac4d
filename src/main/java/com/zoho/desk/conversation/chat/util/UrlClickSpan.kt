package com.zoho.desk.conversation.chat.util

import android.app.Activity
import android.text.style.URLSpan
import android.view.View

// Opens the link in a custom tab instead of the default browser intent
class UrlClickSpan(url: String) : URLSpan(url)
{
    override fun onClick(widget: View)
    {
        // Requires the view's context to be an Activity, or this cast throws.
        ZDUtil.openCustomTab(widget.context as Activity, url)
    }
}
