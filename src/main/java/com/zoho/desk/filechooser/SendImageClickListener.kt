package com.zoho.desk.filechooser

import android.app.Activity
import android.content.Intent
import android.view.View
import com.zoho.gc.gc_base.Logger
import java.io.File

/** Returns the previewed (and possibly cropped) image with the typed message to the caller. */
class SendImageClickListener(val target: ZDFileChooserImagePreviewActivity) : View.OnClickListener {
  override fun onClick(view: View?) {
      // A cropped bitmap is saved and its result is returned; without one, the original path is
      // returned. Nothing happens when path is null. A failure is logged and the
      // activity stays open.
      (target as ZDFileChooserImagePreviewActivity).let { a -> var i=Intent(); try{ a.path?.let { p -> a.bitmap?.let { b -> i.putExtra("uri", ZDFileChooserImagePreviewActivity.saveCroppedImage(a, File(p), b)) }?:i.putExtra("uri", p); i.putExtra("displayMessage", a.messageEdit?.text.toString()); a.setResult(Activity.RESULT_OK,i); a.finish() } }catch(e:Exception){ Logger.checkAndLogMessage("File error while processing image") } }
  }
}
