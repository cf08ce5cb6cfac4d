/*
 * On each click, builds and shows a dialog listing time zones for a date-time holder. It first
 * resets the holder's pending zone from the layout's default, then themes a custom title, a search
 * field and the list. It wires the search text to the adapter's filter and item clicks to a
 * DialogClickListener. The dialog is shown before its window and button are styled, and the shown
 * dialog is handed to the adapter as the last step.
 */
package com.zoho.desk.conversation.chat.holder.columnholder

import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.holder.columnholder.DateTimeViewHolder
import com.zoho.desk.conversation.chat.holder.columnholder.DialogClickListener
import com.zoho.desk.conversation.chat.holder.columnholder.DismissClickListener
import com.zoho.desk.conversation.chat.holder.columnholder.ListScrollListener
import com.zoho.desk.conversation.util.TimeZoneAdapter
import com.zoho.desk.conversation.util.ZDDateUtil
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.gc_base.ZDThemeUtil
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import java.util.ArrayList

/** Opens the searchable time-zone list of a date-time column. */
class TimeZonePickerClickListener(val target: DateTimeViewHolder) : View.OnClickListener {
  /**
   * holder.layout must be set before the click, or the !! throws.
   */
  override fun onClick(view: View?) {
      (target as DateTimeViewHolder).let { holder ->
        var layoutJson = ZDUtil.safeParseJson(holder.layout!!.content)
        // The temporary zone is reset from the layout on every open, and is "" when
        // defaultTimeZone is absent.
        holder.tempZone.set(layoutJson?.optString("defaultTimeZone", ""))
        var inflater = LayoutInflater.from(holder.itemView.context); var dialogBuilder = ZDDateUtil.getAlertDialog(holder.itemView.context)
        // The title is a plain TextView with an accent background and on-primary text, used in
        // place of the builder's default title.
        var titleView = TextView(holder.itemView.context).apply { text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SELECT_TIME_ZONE); setPadding(20,30,20,30); setTextSize(20f); setBackgroundColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT)); setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ON_PRIMARY)) }
        dialogBuilder.setCustomTitle(titleView)
        // dateTimeLayout is passed only so the root gets layout params. With attachToRoot false
        // the view stays out of that layout, so the dialog can take it as its content.
        var contentView = inflater.inflate(R.layout.zd_chat_time_zone_list, holder.dateTimeLayout, false)
        var zoneListView = contentView.findViewById<ListView>(R.id.list); var noMatchView = contentView.findViewById<TextView>(R.id.invalid_timezone)
        // The no-match label is themed here and then handed to the adapter below.
        noMatchView.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY)); noMatchView.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.TIME_ZONE_NO_MATCH))
        var searchField = contentView.findViewById<EditText>(R.id.search_area); searchField.setHint("Search")
        searchField.setHintTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT))
        searchField.context.let { searchContext -> var accentColor = ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT); var cursorDrawable = ContextCompat.getDrawable(searchContext, R.drawable.zd_cursor); cursorDrawable?.let { drawable -> DrawableCompat.setTint(drawable, accentColor) } }
        // mutate() gives the search field its own background drawable state, so the color filter
        // doesn't spread to other views sharing that drawable.
        searchField.background.mutate().setColorFilter(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT), PorterDuff.Mode.SRC_ATOP)
        searchField.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
        // The adapter gets its own copy of the zone list, so filtering it leaves the shared list
        // untouched.
        var zones = ZDResourceUtil.timeZoneList; var adapter = TimeZoneAdapter(holder.itemView.context, ArrayList(zones), noMatchView)
        // Dividers are removed, and ListScrollListener hides the soft keyboard once the user
        // starts dragging the list.
        zoneListView.setAdapter(adapter); zoneListView.setDivider(null); zoneListView.setOnScrollListener(ListScrollListener(0))
        // The dismiss listener relies on adapter.dialog, which is only assigned once show() has returned
        // the dialog.
        adapter.itemClickListener = DialogClickListener(adapter, zoneListView, holder, 0); searchField.addTextChangedListener(TimeZoneSearchWatcher(adapter))
        // The Cancel button gets a DismissClickListener built with the holder; the dialog's
        // content is the inflated list view.
        dialogBuilder.setView(contentView); dialogBuilder.setNegativeButton("Cancel", DismissClickListener(holder, 0))
        // The window and its buttons exist only after show(); getButton returns null before that.
        var result = dialogBuilder.show(); result.window!!.setBackgroundDrawable(ColorDrawable(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.CONTAINER_COLOR)))
        result.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT)); adapter.dialog = result }
  }
}
