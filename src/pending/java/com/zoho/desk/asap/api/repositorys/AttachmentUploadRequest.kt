package com.zoho.desk.asap.api.repositorys

import android.webkit.MimeTypeMap
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.util.FileUploadRequestBody
import java.io.File
import java.util.HashMap
import java.util.Locale
import java.util.UUID

/**
 * Builds the multipart upload body for one file after the base task runs, and leaves the result in
 * response for the caller.
 */
abstract class AttachmentUploadRequest(deskBaseApiRepository: DeskBaseAPIRepository,
                                       params: HashMap<String, String>?,
                                       val callback2: ZDPortalCallback.UploadAttachmentCallback, val file: File
) : BaseRequestTask(deskBaseApiRepository, params, callback2) {
    var response : e9.B_2? = null

    override fun run() {
        super.run()
        // If the base run recorded a failure, no body is built and response stays null.
        if (exception != null)
            return
        // The extension is the text after the last dot, lowercased, so "Report.PDF" gives "pdf"; a
        // name with no dot uses the whole name. An unknown extension gives an empty MIME type
        // instead of null.
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
            file.name.substring(file.name.lastIndexOf(".") + 1).lowercase(Locale.getDefault())) ?: ""

        // A fresh random UUID per upload makes it unlikely that the boundary appears inside the
        // file bytes.
        val boundary: String = UUID.randomUUID().toString()
        val boundaryBytes = k2.k.p(boundary)
        // Multipart form type; only "multipart" media types are accepted
        val type = e9.C_2.f
        if (type.b != "multipart") {
            throw IllegalArgumentException("multipart != $type")
        }
        val parts = ArrayList<e9.B_2>()
        parts.add(u5.a_2.q(file.name, E9.P_2(e9.z_2.b(mimeType), file, 3)))
        // A multipart body needs at least one part.
        if (parts.isEmpty()) {
            throw IllegalStateException("Multipart body must have at least one part.")
        }
        val content = e9.C_2(boundaryBytes, type, f9.c_2.y(parts))
        // Wraps the multipart content so upload progress reaches callback2.
        val progressRequestBody = FileUploadRequestBody(file, content, callback2)
        response = u5.a_2.q(file.name, progressRequestBody)
    }
}
