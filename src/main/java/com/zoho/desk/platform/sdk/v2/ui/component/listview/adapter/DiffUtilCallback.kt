/*
 * Bridges RecyclerView's DiffUtil to the binder's ZPDiffUtil. All four answers are forwarded
 * unchanged, so the old and new lists live on the binder side and only positions pass through
 * here.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zoho.desk.platform.binder.core.ZPDiffUtil

/**
 * Lets RecyclerView's DiffUtil ask the binder's ZPDiffUtil about list sizes and item equality.
 */
internal class DiffUtilCallback(private val diffUtil: ZPDiffUtil) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = diffUtil.getOldListSize()

    override fun getNewListSize(): Int = diffUtil.getNewListSize()

    /**
     * DiffUtil only asks about positions below the sizes reported above. ZPDiffUtil must therefore
     * index its own old and new lists to match those sizes.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        diffUtil.areItemsTheSame(oldItemPosition, newItemPosition)

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        diffUtil.areContentsTheSame(oldItemPosition, newItemPosition)
}
