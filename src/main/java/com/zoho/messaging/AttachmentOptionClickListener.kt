/*
 * Handles taps on the three attachment choices: the camera path may first ask for the runtime
 * CAMERA permission, while the gallery and file paths launch a system document picker through the
 * host fragment. Every branch dismisses the shared popup after acting.
 */
package com.zoho.messaging

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import com.zoho.bm.chat.ChatPopupWindow
import com.zoho.bm.chat.util.AttachmentUtils
import com.zoho.desk.conversation.util.ZDUtil

class AttachmentOptionClickListener(val host: BotChatFragment, val popup: ChatPopupWindow, val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            OPEN_CAMERA -> {
                // When this check fails the camera opens at once with no runtime request;
                // otherwise a missing grant requests permission with code 1002 and does not open
                // the camera.
                if (ZDUtil.isPermissionDeclared(host.requireContext(), Manifest.permission.CAMERA)) {
                    val permission = androidx.core.content.ContextCompat.checkSelfPermission(host.requireContext(), Manifest.permission.CAMERA)
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        host.requestPermissions(arrayOf(Manifest.permission.CAMERA), 1002)
                    } else {
                        host.openCamera()
                    }
                } else {
                    host.openCamera()
                }
                popup.dismiss()
            }

            OPEN_GALLERY -> {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.setType("image/*")
                // Gallery and file picker share request code 1003, so a result cannot be told
                // apart by code alone.
                host.startActivityForResult(intent, 1003)
                popup.dismiss()
            }

            else -> {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.setType("*/*")
                // The intent accepts every type and is then narrowed by the MIME list
                // AttachmentUtils returns for "accept".
                intent.putExtra(Intent.EXTRA_MIME_TYPES, AttachmentUtils.getMimeTypes("accept"))
                host.startActivityForResult(intent, 1003)
                popup.dismiss()
            }
        }
    }

    companion object {
        const val OPEN_CAMERA = 0
        const val OPEN_GALLERY = 1
        const val OPEN_FILE_PICKER = 2
    }
}
