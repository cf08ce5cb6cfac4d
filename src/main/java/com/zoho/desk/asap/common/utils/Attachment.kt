/*
 * Holds one attachment's file details and upload state as a parcelable value that Android can pass
 * between components.
 */
package com.zoho.desk.asap.common.utils

import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Attachment(var url:String = "",var size: Long = 0, var name: String = "",val bitmap: Bitmap? = null, var uri: Uri? = null, var isFileSizeExceeded: Boolean = false, var id: String = "", var isUploaded: Boolean = false, var responseId: String = "", var progress: Float = 0f, var isUploadFailed: Boolean = false): Parcelable
