package com.zoho.bm.chat

import android.view.View
import androidx.lifecycle.Observer
import com.zoho.gc.gc_base.ZDUtil

/**
 * Applies the layout and text direction to the messaging chat screen once init reports true (the
 * bm activity's kind 1 cut out of answerbot's R8-merged ActivityChangeObserver).
 */
class LayoutDirectionObserver(private val target: GCChatActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // A null value throws here because it is cast to a non-null Boolean.
        if (value as Boolean) {
            ZDUtil.setLayoutAndTextDirection(target.findViewById<View>(16908290))
        }
    }
}
