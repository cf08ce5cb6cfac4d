package com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter.viewholder

import android.widget.ProgressBar
import com.zoho.desk.platform.sdk.ui.classic.customviews.MinHeightLinearLayout

/**
 * A specific implementation of ListItemViewHolder for displaying a simple loading indicator.
 *
 * This ViewHolder dynamically creates and adds a ProgressBar to its container, ignoring
 * the provided data.
 *
 * @param parent The root container view for the loading layout.
 */
internal class LoadingViewHolder(parent: MinHeightLinearLayout) : ListItemViewHolder(parent) {
    private val container = parent

    /**
     * Binds the loading indicator to the ViewHolder's view.
     *
     * Note: The parameters `position` and `list` are ignored in this implementation.
     */
    override fun bind(position: Int, list: List<Any>?) {
        // Clearing first keeps rebinding from stacking several progress bars.
        container.removeAllViews()
        // The values are raw pixels, so the visible spacing changes with screen density.
        container.setPaddingRelative(20, 20, 20, 20)
        container.addView(ProgressBar(container.context, null, android.R.attr.progressBarStyleSmall))
    }
}
