/*
 * Shows the load-more indicator by emptying the container, padding it by 20 pixels on each side
 * and adding a small platform ProgressBar.
 */
package com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter

import android.widget.ProgressBar
import com.zoho.desk.platform.sdk.ui.classic.customviews.MinHeightLinearLayout

internal class ProgressViewHolder(val parent: MinHeightLinearLayout) : DataViewHolder(parent) {
    override fun bind(item: Any?) {
        parent.removeAllViews()
        parent.setPaddingRelative(20,20,20,20)
        parent.addView(ProgressBar(parent.context,null,android.R.attr.progressBarStyleSmall))
    }
}
