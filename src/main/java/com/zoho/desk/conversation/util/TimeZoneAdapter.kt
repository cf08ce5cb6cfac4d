/*
 * Shows time zone strings in a list and lets the user pick or search one. Each row displays its
 * string. A click goes through ItemClickHandler, which passes dialog and the row position to
 * itemClickListener, so both must be set before a row is tapped. The filter rewrites this
 * adapter's contents with the matches.
 */
package com.zoho.desk.conversation.util

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView

import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.holder.columnholder.DialogClickListener
import com.zoho.gc.gc_base.ZDThemeUtil

import java.util.ArrayList

/**
 * Time zone adapter to handle time zone list view.
 */
class TimeZoneAdapter(context: Context, internal val items: ArrayList<String>, val emptyView: TextView) : ArrayAdapter<String>(context, 0, items) {

    /**
     * Created on the first getFilter call, which copies items as they are at that moment. Later
     * calls reuse the same filter.
     */
    private var filter: TimeZoneFilter? = null
    var itemClickListener: DialogClickListener? = null
    var dialog: AlertDialog? = null

    override fun getItem(position: Int): String {
        return items[position]
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getFilter(): Filter {
        if (filter == null) filter = TimeZoneFilter(this, items)

        return filter!!
    }

    /**
     * Equal strings share an id, because the id comes from the string's hash.
     */
    override fun getItemId(position: Int): Long {
        return items[position].hashCode().toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.zd_chat_time_zone_item, parent, false)
        val timeZone = view.findViewById<TextView>(R.id.time_zone_text)
        timeZone.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
        timeZone.text = items[position]
        view.tag = items[position]
        // The position is fixed when the row is bound. The type value does not change which path
        // the handler takes.
        view.setOnClickListener(ItemClickHandler(this, position, 1))
        return view
    }
}
