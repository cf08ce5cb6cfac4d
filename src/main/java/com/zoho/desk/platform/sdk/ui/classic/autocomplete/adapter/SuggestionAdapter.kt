/*
 * Adapts dataList, a public mutable list of suggestion data, to the dropdown of an autocomplete
 * field. getView builds a vertical LinearLayout row once, keeps its ItemViewHolder in the tag and
 * rebinds it with the data at the requested position. Filtering is delegated to a single
 * SuggestionFilter created with the adapter and returned by getFilter. Rows are made clickable
 * with a listener whose body is empty, so a tap on a row reaches that listener.
 */
package com.zoho.desk.platform.sdk.ui.classic.autocomplete.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel

internal class SuggestionAdapter(context: Context, val itemData: ZPItem, val listDataBridge: ZPlatformListDataBridge, val diffUtil: ZPlatformDiffUtil?, val componentListener: ScreenViewModel) : BaseAdapter(), Filterable {

    val dataList = arrayListOf<ZPlatformContentPatternData>()
    private val suggestionFilter = SuggestionFilter(this)

    /**
     * Matches by uniqueId and removes only the first match per given item; e.g. ids [a, b, c] with
     * [b, x] leave [a, c], since x has no match.
     */
    fun removeItems(data: List<ZPlatformContentPatternData>) {
        data.forEach { item ->
            val index = dataList.indexOfFirst { it.uniqueId == item.uniqueId }.takeIf { it != -1 }
            if(index != null) {
                dataList.removeAt(index)
            }
        }
    }

    override fun getCount(): Int {
        return dataList.size
    }

    override fun getItem(position: Int): Any {
        return dataList[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids come from the data's hashCode, so items equal under that class share an id.
        return dataList[position].hashCode().toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ItemViewHolder
        if (convertView == null) {
            val linearLayout = LinearLayout(parent.context)
            linearLayout.orientation = LinearLayout.VERTICAL
            linearLayout.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.NO_GRAVITY
            }
            setupClickListener(linearLayout)
            view = linearLayout
            holder = ItemViewHolder(this, linearLayout)
            // The tag lets a recycled convertView recover its holder in the else branch.
            view.tag = holder
        } else {
            view = convertView
            // Assumes convertView was made by this adapter and carries an ItemViewHolder.
            holder = convertView.tag as ItemViewHolder
        }
        (dataList[position] as? ZPlatformContentPatternData)?.let {
            // Rebinds the holder with the current position's data, replacing whatever the reused
            // row showed.
            holder.bind(it)
        }
        return view
    }

    override fun getFilter(): Filter {
        return suggestionFilter
    }

    private fun setupClickListener(root: LinearLayout) {
        root.isClickable = true
        root.setOnClickListener { ignoreClick(it) }
    }

    private fun ignoreClick(it: View) {}
}
