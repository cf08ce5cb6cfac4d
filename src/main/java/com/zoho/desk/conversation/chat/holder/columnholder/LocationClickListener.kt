package com.zoho.desk.conversation.chat.holder.columnholder

import android.content.Intent
import android.view.View
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.holder.columnholder.LocationColumnHolder
import com.zoho.desk.conversation.map.ZDMapActivity
import com.zoho.gc.gc_base.Logger
import android.text.TextUtils

/** Opens the map screen for a location column when the places key is set. */
class LocationClickListener(val target: LocationColumnHolder) : View.OnClickListener {
  override fun onClick(view: View?) {
      (target as LocationColumnHolder).let { holder -> view!!.context.let { context ->
        var key=context.getString(R.string.zoho_gc_places_api_key)
        // The map opens only when the places key is non-empty and not the placeholder "wrong_key".
        // Otherwise it only logs.
        if(!TextUtils.isEmpty(key) && !key.equals("wrong_key")){ var intent=Intent(context, ZDMapActivity::class.java); intent.putExtra("messageId", holder.chatModel!!.message.chat.messageId); context.startActivity(intent) }else{ Logger.checkAndLogMessage("Map's API Key Missing, please follow the document https://help.zoho.com/portal/en/kb/desk/developer-space/guided-conversations/android/articles/how-to-display-gc-services-as-modules-on-your-android-app") } } }
  }
}
