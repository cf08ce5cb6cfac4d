/*
 * Routes one View click to one of many unrelated handlers, chosen by the integer kind given at
 * construction. The untyped target is cast to the type that branch expects, so pairing a kind with
 * the wrong target fails with a ClassCastException only when the click happens. Most branches hand
 * off straight to a method of the target or a static helper. A few do their own work: clearing an
 * input, toggling password masking, sending trimmed chat text in the background, opening a detail
 * screen and moving a calendar selection. Any kind not listed falls through to the day-cell
 * branch.
 */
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
import com.zoho.desk.conversation.chat.holder.TextMessageViewHolder
import com.zoho.desk.conversation.chat.holder.columnholder.ImagePreviewHolder
import com.zoho.desk.conversation.detail.ZDViewAllActivity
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
  override fun onClick(view: View?) {
    when (kind) {
      // Clears the field's text in place and then notifies the callback, and does nothing at all
      // when there is no input field.
      0-> (target as ActionCallbackLite).let { a -> if(a.inputField!=null){ var ct=a.inputField?.text
        ct?.clear(); a.onInputCleared() } }
      1-> (target as CardBinding).renderCard()
      // Records the cursor position before toggling so it can be put back afterwards, and it is
      // restored only when non-negative.
      2-> (target as DetailLayoutHolder).let { h -> h.valueView?.let { et -> var s=et.selectionEnd
        // A masked field becomes plain and any other field becomes masked, so each click flips
        // whether the value is visible.
        if(h.valueView?.transformationMethod is PasswordTransformationMethod){h.valueView?.transformationMethod=null}else{h.valueView?.transformationMethod=PasswordTransformationMethod.getInstance()}
        if(s>=0){h.valueView?.setSelection(s)}; h.refreshVisibility() } }
      3-> (target as p_2).t()
      4-> (target as AnswerBotChatFragment).let { f -> f.viewModel?.let { vm ->
        var tc=vm.inputText; var mt=tc.value.toString().trim()
        // Input is trimmed first, so blank or whitespace-only text sends nothing; for example "
        // hi " is sent as "hi" on a coroutine bound to the view model's IO dispatcher.
        if(mt.isNotEmpty()){tc.k(""); CoroutineLauncher.launch(Scopes.scopeFor(vm.ioDispatcher), null, null,
          ChatTaskLambda(vm,mt,null,11), 3) } } }
      5-> (target as GCChatActivity).onViewClicked(view!!)
      // Loads only when the holder has an image object, so with none the click does nothing.
      10->(target as ImagePreviewHolder).let { h-> h.imageObject?.let { o->h.loadImage(o) } }
      // Opens the full view of this message, passing the message id and the model's clickable flag
      // as extras.
      15-> (target as TextMessageViewHolder).let { h -> var m=h.getChatModel().message; view!!.context.let { c -> var i=Intent(c,ZDViewAllActivity::class.java); i.putExtra("messageId", m.chat.messageId); i.putExtra("isClickable", h.getChatModel().isClickable); view.context.startActivity(i) } }
      20-> ListItemView.hideKeyboardOnClick(target as ClassicListItem, view!!)
      21-> BottomSheetFragment.onOutsideTouch(target as BottomSheetFragment, view!!)
      22-> ListComponentView.onRowTapped(target as ListComponentView, view!!)
      23-> PlatformScreenFragment.onDetentTapped(target as PlatformScreenFragment, view!!)
      24-> (target as GcChatFragment).let { f ->
           var sp= ZInternalUtil.getASAPHook(if(f.useBot) f.botId else f.flowId)
           sp.showSaleIqChat(f.requireActivity()) }
      else-> (target as DayViewHolder).let { h ->
        if (h.day.position == MonthPosition.THIS_MONTH) {
          // Only days of the displayed month reach this point, so cells borrowed from neighbouring
          // months ignore the click.
          var picker = h.picker
          DatePickerDialog.updateCurrentPicker(picker, h.day)
          // The selected date is replaced only when the clicked day is not the same day as the
          // current selection.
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
          // Stores the clicked day as the remembered selection before highlighting it, so the next
          // click redraws this cell as the previous one.
          picker.pickerState = h.day
          picker.calendarView.applySelection(h.day)
        } }
}
}
}
