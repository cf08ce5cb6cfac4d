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
  override fun onClick(view: View?) {
      (target as DateTimeViewHolder).let { h ->
        var p = ZDUtil.safeParseJson(h.layout!!.content)
        // The temporary zone is reset from the layout on every open, and is "" when
        // defaultTimeZone is absent.
        h.tempZone.set(p?.optString("defaultTimeZone", ""))
        var inflater = LayoutInflater.from(h.itemView.context); var b = ZDDateUtil.getAlertDialog(h.itemView.context)
        var t = TextView(h.itemView.context).apply { text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SELECT_TIME_ZONE); setPadding(20,30,20,30); setTextSize(20f); setBackgroundColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT)); setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ON_PRIMARY)) }
        b.setCustomTitle(t)
        var v = inflater.inflate(R.layout.zd_chat_time_zone_list, h.dateTimeLayout, false)
        var l = v.findViewById<ListView>(R.id.list); var ti = v.findViewById<TextView>(R.id.invalid_timezone)
        ti.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY)); ti.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.TIME_ZONE_NO_MATCH))
        var se = v.findViewById<EditText>(R.id.search_area); se.setHint("Search")
        se.setHintTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT))
        se.context.let { cx -> var tc = ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT); var rd = ContextCompat.getDrawable(cx, R.drawable.zd_cursor); rd?.let { d -> DrawableCompat.setTint(d, tc) } }
        se.background.mutate().setColorFilter(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT), PorterDuff.Mode.SRC_ATOP)
        se.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
        // The adapter gets its own copy of the zone list, so filtering it leaves the shared list
        // untouched.
        var zn = ZDResourceUtil.timeZoneList; var d = TimeZoneAdapter(h.itemView.context, ArrayList(zn), ti)
        l.setAdapter(d); l.setDivider(null); l.setOnScrollListener(ListScrollListener(0))
        // The dismiss listener relies on d.dialog, which is only assigned once show() has returned
        // the dialog.
        d.itemClickListener = DialogClickListener(d, l, h, 0); se.addTextChangedListener(TimeZoneSearchWatcher(d))
        b.setView(v); b.setNegativeButton("Cancel", DismissClickListener(h, 0))
        // The window and its buttons exist only after show(); getButton returns null before that.
        var result = b.show(); result.window!!.setBackgroundDrawable(ColorDrawable(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.CONTAINER_COLOR)))
        result.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT)); d.dialog = result }
  }
}
