/*
 * Returns a content URI for a new camera capture. It creates a temporary image file, stores it in
 * the binder's cameraFile and wraps it with FileProvider under the package name plus
 * FILE_AUTHORITY. A missing camera permission only raises a toast, and the URI is still created.
 */
package com.zoho.desk.asap.common.databinders

import android.net.Uri
import androidx.core.content.FileProvider
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.ZDPAttachmentUtil

internal class CameraUriLambda(private val _this: AttachmentBinder) : () -> Uri {
    override fun invoke(): Uri {
        if (!_this.cameraPermissionGranted) {
            _this.uiHandler?.showToast(
                _this.deskCommonUtil.getString(
                    _this.context,
                    R.string.DeskPortal_Toastmsg_Camera_Permission
                )
            )
        }
        _this.cameraFile = _this.attachmentUtil.createTempImage()
        return FileProvider.getUriForFile(
            _this.context,
            _this.context.packageName + ZDPAttachmentUtil.FILE_AUTHORITY,
            _this.cameraFile!!
        )
    }
}
