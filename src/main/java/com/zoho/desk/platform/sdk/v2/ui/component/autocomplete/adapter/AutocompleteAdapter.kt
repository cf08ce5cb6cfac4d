/*
 * Supplies rows for an autocomplete drop-down from a ZPListView, which provides the row count and
 * the render result for each position. getView renders each position to find its pattern key and
 * reuses a recycled row only when its holder was built for that same key. Otherwise it builds a
 * new wrapped layout and holder. Filtering goes through an AutocompleteFilter bound to this
 * adapter, and attachItems sends DiffUtil results back through AttachItemCallback.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.autocomplete.adapter

import com.zoho.desk.platform.sdk.ui.classic.screens.createSegmentLayout
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.DiffUtil

import com.zoho.desk.platform.binder.core.ZPListView
import com.zoho.desk.platform.binder.core.util.ZPRender
import com.zoho.desk.platform.binder.core.util.ZPRenderUIType
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.customviews.MinHeightLinearLayout
import com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter.viewholder.PatternListViewHolder
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent

internal class AutocompleteAdapter(
    private val identifier: String,
    private val listView: ZPListView,
    private val componentListener: ScreenComponent,
    private val patternList: List<ZPlatformUIProto.ZPItem>
): BaseAdapter(), Filterable
{
    // Keys of the supplied patterns; a rendered key outside this set leaves getView with a null
    // pattern id.
    private val patternKeys = patternList.map { it.key }

    val diffUtil = listView.diffUtil

    private val filter = AutocompleteFilter(adapter = this)

    override fun getCount(): Int {
        return listView.getItemCount()
    }

    override fun getItem(position: Int): Any {
        // Returns the position itself rather than item data, and getItemId gives the same value as
        // a Long.
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getFilter(): Filter {
        return filter
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        val zpRender = listView.render(ZPRenderUIType.List(position))
        // Only a ZPRender.Render whose key is among the supplied patterns gives a pattern id; any
        // other render result gives null.
        val patternId = if (zpRender is ZPRender.Render && patternKeys.contains(zpRender.patternKey)) zpRender.patternKey else null

        var convertView = convertView
        val holder: PatternListViewHolder
        // A recycled row is reused only when its tag holds a PatternListViewHolder with the same
        // pattern id, so rows of different patterns never share a layout.
        if (convertView == null || convertView.tag !is PatternListViewHolder || (convertView.tag as? PatternListViewHolder)?.patternKey != patternId) {
            val contentLayout = createSegmentLayout(parent.context)
            // The content layout sits inside an outer layout, and only the outer one becomes the
            // row view and carries the holder tag.
            val wrappedLayout = createSegmentLayout(parent.context)
            wrappedLayout.addView(contentLayout)
            convertView = wrappedLayout
            makeClickable(wrappedLayout)
            holder = PatternListViewHolder(
                identifier, contentLayout, listView, patternList, componentListener, patternId
            )
            convertView.tag = holder
        } else {
            holder = convertView.tag as PatternListViewHolder
        }
        // Binding runs on both paths, so a reused row also shows the current position's data.
        holder.bind(position, null)
        return convertView
    }

    fun attachItems(observer: DiffUtil.DiffResult) {
        // Dispatches the diff once; each change it holds redraws the whole drop-down.
        observer.dispatchUpdatesTo(AttachItemCallback(dataSetObserver = this))
    }

    companion object {
        @JvmStatic
        fun makeClickable(view: MinHeightLinearLayout) {
            view.isClickable = true
            view.setOnClickListener { ignoreClick(it) }
        }

        @JvmStatic
        fun ignoreClick(view: View) {
            // Intentionally left empty.
        }
    }
}
