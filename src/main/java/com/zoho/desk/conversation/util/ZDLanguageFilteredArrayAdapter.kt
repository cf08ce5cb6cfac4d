/*
 * Lists language display names for a dialog and marks with a tick the row whose name equals
 * ZDUtil.selectedLanguage's displayName. Tapping a row passes the dialog field and the row
 * position to the listener stored by setOnClickListener. Both that listener and selectedLanguage
 * must be set before rows are bound or tapped. Filtering is handed to a LanguageFilter created on
 * first use.
 */
package com.zoho.desk.conversation.util

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.ImageView
import android.widget.TextView
import com.zoho.desk.conversation.R
import com.zoho.gc.gc_base.ZDThemeUtil

class ZDLanguageFilteredArrayAdapter(context: Context, resourceId: Int, private val objects: List<String>, val errorInfo: TextView) : ArrayAdapter<String>(context, resourceId, objects) {
    var dialog: AlertDialog? = null
    private var filter: Filter? = null
    private var clickListener: DialogInterface.OnClickListener? = null

    /**
     * Count and items are read straight from objects rather than from ArrayAdapter's own storage.
     */
    override fun getItem(position: Int): String? {
        return objects[position]
    }

    override fun getCount(): Int {
        return objects.size
    }

    override fun getFilter(): Filter {
        // Created once and reused on later calls.
        if (filter == null) filter = LanguageFilter(this, objects)
        return filter!!
    }

    override fun getItemId(position: Int): Long {
        // The id comes from the string's hash, so duplicate names share an id.
        return objects[position].hashCode().toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        // A recycled convertView is reused; a layout is inflated only when none is given.
        if (view == null){
            view = LayoutInflater.from(parent.context).inflate(R.layout.zd_language_text_view_item, parent, false)
        }
        val textView = view!!.findViewById<TextView>(R.id.language_text)
        textView.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
        textView.text = objects[position]
        view.tag = objects[position]
        // The click handler is rebound on every bind so the position is always current.
        // clickListener must be set by then or the !! throws, and dialog may still be null when it
        // is passed.
        view.setOnClickListener { clickListener!!.onClick(dialog, position) }
        val tickIcon = view.findViewById<ImageView>(R.id.tickIcon)
        tickIcon.imageTintList = ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT))
        // Both branches set the visibility, so a recycled row never keeps the tick state of the
        // row it last showed.
        if(objects[position] == ZDUtil.selectedLanguage!!.displayName){
            tickIcon.visibility = View.VISIBLE
        } else {
            tickIcon.visibility = View.GONE
        }
        return view
    }

    fun setOnClickListener(clickListener: DialogInterface.OnClickListener?) {
        this.clickListener = clickListener
    }
}
