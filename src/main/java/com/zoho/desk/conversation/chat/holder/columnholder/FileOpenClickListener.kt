package com.zoho.desk.conversation.chat.holder.columnholder

import android.view.View
import com.zoho.desk.filechooser.ZDFileChooserUtil
import java.io.File

/** Opens an uploaded file through the system chooser. */
class FileOpenClickListener(val target: File) : View.OnClickListener {
  override fun onClick(view: View?) {
      ZDFileChooserUtil.openIntentChooser(view!!.context, target as File)
  }
}
