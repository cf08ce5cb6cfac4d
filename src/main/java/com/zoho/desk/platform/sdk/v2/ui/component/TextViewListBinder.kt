/*
 * Hands a bound list view to the text view, but only when the view is an AutoCompleteView and the
 * value is a ZPListView.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.widget.TextView
import com.zoho.desk.platform.binder.core.ZPListView
import com.zoho.desk.platform.binder.core.util.ZPItemBinder
import com.zoho.desk.platform.sdk.v2.ui.component.autocomplete.AutoCompleteView

internal class TextViewListBinder(
    private val textView: TextView
) : (ZPItemBinder?) -> Unit {

    override fun invoke(value: ZPItemBinder?) {
        if (textView is AutoCompleteView) {
            // Any other value, null included, is ignored, and nothing is detached.
            if (value is ZPListView) {
                textView.attachListView(value)
            }
        }
    }
}
