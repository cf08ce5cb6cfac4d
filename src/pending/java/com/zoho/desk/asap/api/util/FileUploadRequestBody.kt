package com.zoho.desk.asap.api.util

import com.zoho.desk.asap.api.ZDPortalCallback

import e9.A_2
import e9.C_2
import e9.I_2

import java.io.File
import java.io.FileInputStream

import u9.k

class FileUploadRequestBody(
    @JvmField val file: File,
    @JvmField val contentType: C_2?,
    @JvmField val callback: ZDPortalCallback.UploadAttachmentCallback) : I_2() {

    /**
     * A null contentType throws here, so one must always be supplied.
     */
    override fun b(): A_2? {
        return contentType!!.c
    }

    override fun c(sink: k) {
        val fileLength: Double = file.length().toDouble()
        val bufferSize = 8192
        val buffer = ByteArray(bufferSize)
        FileInputStream(file).use { `in` ->
            var uploaded: Double = 0.00
            var count = 0
            do {
                val read: Int = `in`.read(buffer)
                if (read == -1) {
                    break
                }
                // Report progress about every fifth of the file
                if (uploaded >= fileLength / 5 * count) {
                    count++
                    callback.attachProgress(((uploaded / fileLength) * 100).toFloat())
                }
                uploaded += read.toDouble()
                sink.X(buffer, 0, read)
            } while (true)
            // Always sent after the last chunk, even for an empty file.
            callback.attachProgress(100.0f)
        }
    }
}
