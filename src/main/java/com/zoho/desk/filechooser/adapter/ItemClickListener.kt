package com.zoho.desk.filechooser.adapter

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.filechooser.FileInfo
import com.zoho.desk.filechooser.ZDFileChooserDetailedPreviewActivity
import com.zoho.desk.filechooser.ZDFileChooserImagePreviewActivity

/**
 * A tapped media item of the chooser's list: kind 2 (image) opens the image preview, 3 (video) and
 * 1 (audio) the detailed preview, as a chooser, for request code 100; the chooser hands the preview's
 * result on to its caller.
 */
class ItemClickListener(private val holder: RecyclerView.ViewHolder, private val item: FileInfo, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        val activity = holder.itemView.context as Activity
        val screen = if (kind == 2) ZDFileChooserImagePreviewActivity::class.java else ZDFileChooserDetailedPreviewActivity::class.java
        val intent = Intent(activity, screen)
        intent.type = item.mimeType
        intent.putExtra("path", item.path)
        intent.putExtra("fileName", item.name)
        intent.putExtra("isChooser", true)
        intent.putExtra("isGCEnabled", item.isSelected)
        activity.startActivityForResult(intent, 100)
    }
}
