package com.zoho.desk.filechooser

import android.app.Activity
import android.content.Intent
import android.view.View
import com.zoho.desk.filechooser.ZDImageCropActivity
import com.zoho.desk.filechooser.crop.CropRect
import com.zoho.desk.filechooser.crop.CropView
import kotlin.jvm.internal.Ref

/** Returns the chosen crop rectangle to the caller of the crop screen. */
class CropSelectClickListener(
    val target: Ref.ObjectRef<*>,
    val payload: ZDImageCropActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        val cropViewRef = target as Ref.ObjectRef<*>
        val activity = payload as ZDImageCropActivity
        val intent = Intent()
        // The ref must already hold a CropView when the click happens.
        val cropView = cropViewRef.element!! as CropView
        val viewWidth = cropView.viewWidth
        // Fractional edges are truncated. Width and height are truncated after
        // subtraction, so left 10.7 and right 110.2 give left 10 and width 99. The last
        // value is derived from aspect ratio: viewWidth 1080 with ratio 1.5 gives 720.
        intent.putExtra(
            "croppedRect",
            CropRect(
                cropView.cropLeft.toInt(),
                cropView.cropTop.toInt(),
                (cropView.cropRight - cropView.cropLeft).toInt(),
                (cropView.cropBottom - cropView.cropTop).toInt(),
                viewWidth,
                (viewWidth / cropView.aspectRatio).toInt()
            )
        )

        // The result is set before finish() so the caller receives it.
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
        activity.overridePendingTransition(0, 0)
    }
}
