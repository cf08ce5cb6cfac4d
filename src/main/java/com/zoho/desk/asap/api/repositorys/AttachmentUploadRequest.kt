/*
 * Builds the multipart form part for a file upload once the base request task has run. run() first
 * lets BaseRequestTask.run do its work and stops if that left an exception. Otherwise it infers a
 * MIME type from the file extension and wraps the file in a one-part multipart body. It then wraps
 * that body in FileUploadRequestBody so progress reaches the callback. The result lands in
 * response, which stays null on the exception path, so subclasses must read it only after run.
 */
package com.zoho.desk.asap.api.repositorys

import android.webkit.MimeTypeMap
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.util.FileUploadRequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.HashMap
import java.util.Locale
import java.util.UUID

abstract class AttachmentUploadRequest(deskBaseApiRepository: DeskBaseAPIRepository,
                                       params: HashMap<String, String>?,
                                       val uploadCallback: ZDPortalCallback.UploadAttachmentCallback, val file: File
) : BaseRequestTask(deskBaseApiRepository, params, uploadCallback) {
    @JvmField
    var response : MultipartBody.Part? = null

    override fun run() {
        super.run()
        if (exception != null)
            return
        // The extension is the text after the last dot, lowercased: "Report.PDF" looks up "pdf". A
        // name with no dot uses the whole name. An unknown extension gives an empty type, which
        // toMediaTypeOrNull turns into null.
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
            file.name.substring(file.name.lastIndexOf(".") + 1).lowercase(Locale.ROOT)) ?: ""

        val boundary: String = UUID.randomUUID().toString()
        // Multipart form type; only "multipart" media types are accepted
        val type = MultipartBody.FORM
        if (type.type != "multipart") {
            throw IllegalArgumentException("multipart != $type")
        }
        val parts = ArrayList<MultipartBody.Part>()
        parts.add(MultipartBody.Part.createFormData("file", file.name, file.asRequestBody(mimeType.toMediaTypeOrNull())))
        if (parts.isEmpty()) {
            throw IllegalStateException("Multipart body must have at least one part.")
        }
        val content = MultipartBody.Builder(boundary).setType(type).apply { parts.forEach { addPart(it) } }.build()
        // Wraps the multipart content so upload progress reaches uploadCallback.
        val progressRequestBody = FileUploadRequestBody(file, content, uploadCallback)
        // The outer part reuses the field name "file" and the file name, with the
        // progress-reporting body as its content.
        response = MultipartBody.Part.createFormData("file", file.name, progressRequestBody)
    }
}
