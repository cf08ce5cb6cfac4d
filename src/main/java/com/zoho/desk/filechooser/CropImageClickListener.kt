package com.zoho.desk.filechooser

import android.content.Intent
import android.view.View
import com.zoho.desk.filechooser.ZDFileChooserImagePreviewActivity
import com.zoho.desk.filechooser.ZDImageCropActivity
import com.zoho.gc.gc_base.Logger
import java.io.File

/** Opens the crop screen for the previewed image. */
class CropImageClickListener(
    val target: ZDFileChooserImagePreviewActivity,
    val payload: String?
) : View.OnClickListener {

    override fun onClick(view: View) {
        val activity = target as ZDFileChooserImagePreviewActivity
        val fileNameRef = payload

        // Exceptions from reading the path or launching the crop screen are logged with a
        // fixed message and otherwise swallowed.
        try {
            val path = activity.path

            // With no path, the click does nothing.
            if (path != null) {
                val intent = Intent(view.context, ZDImageCropActivity::class.java)

                intent.putExtra("path", path)
                intent.putExtra("fileName", fileNameRef)
                activity.resultLauncher.launch(intent)
                // Zero animation resources remove the transition into the crop screen.
                activity.overridePendingTransition(0, 0)
            }
        } catch (ex: Exception) {
            Logger.checkAndLogMessage("File error while processing image")
        }
    }
}
