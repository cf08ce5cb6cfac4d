/*
 * On click, opens the JSON's "source" value in a custom tab. The url is empty when target is null
 * or lacks that key. The view's context must be an Activity.
 */
package com.zoho.desk.conversation.chat.holder.columnholder

import android.app.Activity
import android.view.View
import com.zoho.desk.conversation.util.ZDUtil
import org.json.JSONObject

/** Opens the url button's source in a custom tab. */
class UrlButtonClickListener(val target: JSONObject?) : View.OnClickListener {
  override fun onClick(view: View?) {
      var urlObj=target as JSONObject?; var url=urlObj?.optString("source")?:""; com.zoho.desk.conversation.chat.util.ZDUtil.openCustomTab(view!!.context as Activity,url)
  }
}
