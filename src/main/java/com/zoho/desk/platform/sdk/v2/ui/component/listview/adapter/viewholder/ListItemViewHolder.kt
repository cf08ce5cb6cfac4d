package com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.platform.sdk.ui.classic.customviews.MinHeightLinearLayout

/**
 * An abstract base class for the ViewHolders used in the ZPListView's RecyclerAdapter.
 *
 * It provides a common structure and requires the implementation of a `bind` method
 * to attach data to the view.
 *
 * @param itemView The root view for this ViewHolder's layout.
 */
internal abstract class ListItemViewHolder(itemView: MinHeightLinearLayout) : RecyclerView.ViewHolder(itemView) {
    /**
     * Zero is the view type used when an item needs no distinct layout; subclasses share it unless
     * the adapter picks another.
     */
    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    /**
     * Binds the data model to the ViewHolder's view. This method is called by the RecyclerView.Adapter
     * to display the data at the specified position.
     *
     * @param position The position of the item within the adapter's data set.
     * @param list The component data handed to the list view's data source.
     */
    abstract fun bind(position: Int, list: List<Any>?)
}
