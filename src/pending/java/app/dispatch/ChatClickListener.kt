package app.dispatch

import coroutines.CoroutineLauncher
import coroutines.Scopes
import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import app.crypto.keys.ArgumentCheckUtil
import app.manager.AppUtils
import app.map.CardComposables
import app.ui.components.ChatTaskLambda
import com.google.android.material.datepicker.p_2
import com.zoho.answerbot.AnswerBotChatFragment
import com.zoho.messaging.BotChatFragment
import com.zoho.bm.chat.GCChatActivity
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.carousel.ImageCarouselFragment
import com.zoho.desk.conversation.chat.adapter.ChatAdapterUtils
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.chat.holder.TextMessageViewHolder
import com.zoho.desk.conversation.chat.holder.columnholder.ColumnCardHolder
import com.zoho.desk.conversation.chat.holder.columnholder.DateTimeViewHolder
import com.zoho.desk.conversation.chat.holder.columnholder.DialogClickListener
import com.zoho.desk.conversation.chat.holder.columnholder.DismissClickListener
import com.zoho.desk.conversation.chat.holder.columnholder.ImagePreviewHolder
import com.zoho.desk.conversation.chat.holder.columnholder.ListScrollListener
import com.zoho.desk.conversation.chat.holder.columnholder.LocationColumnHolder
import com.zoho.desk.conversation.chat.holder.columnholder.SearchTextWatcher
import com.zoho.desk.conversation.chat.holder.columnholder.StrokedButtonHolder
import com.zoho.desk.conversation.chat.util.ZDAttachmentUtil
import com.zoho.desk.conversation.detail.ZDViewAllActivity
import com.zoho.desk.conversation.map.ZDMapActivity
import com.zoho.desk.conversation.util.TimeZoneAdapter
import com.zoho.desk.conversation.util.ZDDateUtil
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.desk.filechooser.ZDFileChooserUtil
import com.zoho.desk.platform.sdk.ui.classic.listview.ListItemView
import com.zoho.desk.platform.sdk.ui.fragments.BottomSheetFragment
import com.zoho.desk.platform.sdk.v2.ui.component.listview.ListComponentView
import com.zoho.desk.platform.sdk.v2.ui.fragment.PlatformScreenFragment
import com.zoho.desk.ui.datetimepicker.date.MonthPosition
import com.zoho.gc.GcChatFragment
import com.zoho.gc.gc_base.Logger
import com.zoho.gc.gc_base.ZDThemeUtil
import com.zoho.gc.gc_base.ZInternalUtil
import graphics.DrawableTinter
import strings.StringUtils
import classic.ClassicListItem
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import org.json.JSONObject
import datepicker.DatePickerDialog
import datepicker.DayViewHolder

/** Click listener that forwards the click to [target], handled according to [kind]. */
class ChatClickListener(val target: Any?, val kind: Int) : View.OnClickListener {
  /**
   * The kind picks both the target's type and the action; the target is cast without a check, so a
   * kind paired with the wrong target throws ClassCastException. Any kind not listed falls through
   * to the calendar-day branch.
   */
  override fun onClick(view: View?) {
    when (kind) {
      0-> (target as ActionCallbackLite).let { a -> if(a.inputField!=null){ var ct=a.inputField?.text
        ct?.clear(); a.onInputCleared() } }
      1-> (target as CardBinding).renderCard()
      // Swapping the transformation method resets the cursor, so the selection end is saved first
      // and put back afterwards. A value of -1 (no selection) is not restored.
      2-> (target as DetailLayoutHolder).let { h -> h.valueView?.let { et -> var s=et.selectionEnd
        if(h.valueView?.transformationMethod is PasswordTransformationMethod){h.valueView?.transformationMethod=null}else{h.valueView?.transformationMethod=PasswordTransformationMethod.getInstance()}
        if(s>=0){h.valueView?.setSelection(s)}; h.refreshVisibility() } }
      3-> (target as p_2).t()
      4-> (target as AnswerBotChatFragment).let { f -> f.viewModel?.let { vm ->
        var tc=vm.inputText; var mt=tc.value.toString().trim()
        // Whitespace-only input sends nothing. The field is cleared before the send is launched,
        // so a second tap cannot resend the same text.
        if(mt.isNotEmpty()){tc.k(""); CoroutineLauncher.launch(Scopes.scopeFor(vm.ioDispatcher), null, null,
          ChatTaskLambda(vm,mt,null,11), 3) } } }
      5-> (target as GCChatActivity).onViewClicked(view!!)
      // Passes the negation of the current selected state, so each click toggles the selection.
      7-> (target as ImageCarouselFragment).let { f -> var m=f.message!!; var l=f.layout!!; var vm=f.viewModel; var cl=f.chatLayout!!
        AppUtils.updateChatLayoutSelection(m,l,vm,!cl.isSelected) }
      6-> (target as BotChatFragment).let { f -> f.chatViewModel?.let { vm -> var tc=vm.statusLiveData; var mt=tc.value.toString().trim()
        if(mt.isNotEmpty()){tc.k(""); CoroutineLauncher.launch(Scopes.scopeFor(vm.ioDispatcher), null, null,
          ChatTaskLambda(vm,mt,null,13), 3) } } }
      8-> (target as StrokedButtonHolder).let { h -> var m=h.model!!; var l=h.layout!!; var cl=h.chatLayout!!; var li=h.actionListener
        // Custom-flow sessions send the flowId from the layout content, falling back to "" when
        // the content doesn't parse or has no flowId. All other sessions send a plain button
        // selection.
        li.onAction(if(m.message.chat.sessionId=="CUSTOM_FLOW"){var json=ZDUtil.safeParseJson(l.content); var id=json?.optString("flowId")
          ZDChatAction.CustomFlowSelection("sessionId","1",id?:"",cl.isSelected)} else {ZDChatAction.ButtonSelection(ChatAdapterUtils.resolveSessionId(m),ArgumentCheckUtil.keyFor(m),l.id,cl.isSelected)}) }
      10->(target as ImagePreviewHolder).let { h-> h.imageObject?.let { o->h.loadImage(o) } }
      12-> ZDFileChooserUtil.openIntentChooser(view!!.context, target as File)
      14-> { var urlObj=target as JSONObject?; var url=urlObj?.optString("source")?:""; com.zoho.desk.conversation.chat.util.ZDUtil.openCustomTab(view!!.context as Activity,url) }
      15-> (target as TextMessageViewHolder).let { h -> var m=h.getChatModel().message; view!!.context.let { c -> var i=Intent(c,ZDViewAllActivity::class.java); i.putExtra("messageId", m.chat.messageId); i.putExtra("isClickable", h.getChatModel().isClickable); view.context.startActivity(i) } }
      20-> ListItemView.hideKeyboardOnClick(target as ClassicListItem, view!!)
      21-> BottomSheetFragment.onOutsideTouch(target as BottomSheetFragment, view!!)
      22-> ListComponentView.onRowTapped(target as ListComponentView, view!!)
      23-> PlatformScreenFragment.onDetentTapped(target as PlatformScreenFragment, view!!)
      24-> (target as GcChatFragment).let { f ->
           var sp= ZInternalUtil.getASAPHook(if(f.useBot) f.botId else f.flowId)
           sp.showSaleIqChat(f.requireActivity()) } ; 9->(target as ColumnCardHolder).let { h ->
           if (view!!.isPressed) { var model = h.chatModel!!; var layout = h.layout!!; var cl = h.chatLayout!!; var li = h.actionListener
             li.onAction(if (model.message.chat.sessionId == "CUSTOM_FLOW") { var json = ZDUtil.safeParseJson(layout.content); var id = json?.optString("flowId")
               ZDChatAction.CustomFlowSelection("sessionId", "1", id ?: "", cl.isSelected) } else { ZDChatAction.ButtonSelection(ChatAdapterUtils.resolveSessionId(model), ArgumentCheckUtil.keyFor(model), layout.id, cl.isSelected) }) } }
      13-> (target as LocationColumnHolder).let { h -> view!!.context.let { c ->
        var key=c.getString(R.string.zoho_gc_places_api_key)
        // The map opens only when the places key is non-empty and not the placeholder "wrong_key".
        // Otherwise it only logs.
        if(!StringUtils.isEmptyText(key) && !key.equals("wrong_key")){ var i=Intent(c, ZDMapActivity::class.java); i.putExtra("messageId", h.chatModel!!.message.chat.messageId); c.startActivity(i) }else{ Logger.checkAndLogMessage("Map's API Key Missing, please follow the document https://help.zoho.com/portal/en/kb/desk/developer-space/guided-conversations/android/articles/how-to-display-gc-services-as-modules-on-your-android-app") } } }
      11-> (target as DateTimeViewHolder).let { h ->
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
        se.context.let { cx -> var tc = ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT); var rd = com.squareup.wire.o_2.d0(cx, R.drawable.zd_cursor); rd?.let { d -> DrawableTinter.applyTint(d, tc) } }
        se.background.mutate().setColorFilter(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT), PorterDuff.Mode.SRC_ATOP)
        se.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
        // The adapter gets its own copy of the zone list, so filtering it leaves the shared list
        // untouched.
        var zn = ZDResourceUtil.timeZoneList; var d = TimeZoneAdapter(h.itemView.context, ArrayList(zn), ti)
        l.setAdapter(d); l.setDivider(null); l.setOnScrollListener(ListScrollListener(0))
        // The dismiss listener relies on d.dialog, which is only assigned once show() has returned
        // the dialog.
        d.itemClickListener = DismissClickListener(d, l, h, 0); se.addTextChangedListener(SearchTextWatcher(d, 0))
        b.setView(v); b.setNegativeButton("Cancel", DialogClickListener(h, 0))
        // The window and its buttons exist only after show(); getButton returns null before that.
        var result = b.show(); result.window!!.setBackgroundDrawable(ColorDrawable(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.CONTAINER_COLOR)))
        result.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT)); d.dialog = result }
      else-> (target as DayViewHolder).let { h ->
        if (h.day.position == MonthPosition.THIS_MONTH) {
          var picker = h.picker
          DatePickerDialog.updateCurrentPicker(picker, h.day)
          // The selected date is only replaced when the tapped day differs, which keeps the
          // current Calendar instance for a repeat tap.
          if (!CardComposables.isSameDay(picker.selectedDate, h.day.calendar)) {
            picker.selectedDate = h.day.calendar
          }
          // Redraw the previously selected day unless it is the newly selected date
          picker.pickerState?.let { previous ->
            if (previous.calendar.get(Calendar.DATE) != picker.selectedDate.get(Calendar.DATE) ||
                CardComposables.toDateMonth(previous.calendar) !== CardComposables.toDateMonth(picker.selectedDate)
            ) {
              picker.calendarView.applySelection(previous)
            }
          }
          // Recorded before highlighting, so the next tap can redraw this day as the previous
          // selection.
          picker.pickerState = h.day
          picker.calendarView.applySelection(h.day)
        } }
}
}
}
