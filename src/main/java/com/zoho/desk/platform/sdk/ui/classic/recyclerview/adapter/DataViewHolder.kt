/*
 * Base row holder; PaginatedAdapter stores each row's item in item and then calls bind with it
 * when it is non-null.
 */
package com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

internal abstract class DataViewHolder(itemView: LinearLayout) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: Any?)
    var item: Any? = null
}
