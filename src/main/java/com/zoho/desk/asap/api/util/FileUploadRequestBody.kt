/*
 * Streams a file into an OkHttp request in 8192-byte chunks and reports upload progress as a
 * percentage to the attachment callback. A report is sent at most once per chunk, whenever the
 * bytes already written reach the next fifth of the file, and 100 is always sent after the last
 * chunk.
 */
package com.zoho.desk.asap.api.util

import com.zoho.desk.asap.api.ZDPortalCallback

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import java.io.File
import java.io.FileInputStream

import okio.BufferedSink

class FileUploadRequestBody(
    @JvmField val file: File,
    @JvmField val contentType: MultipartBody?,
    @JvmField val callback: ZDPortalCallback.UploadAttachmentCallback) : RequestBody() {

    override fun contentType(): MediaType? {
        // contentType must be non-null, or this throws.
        return contentType!!.contentType()
    }

    override fun writeTo(sink: BufferedSink) {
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
                    // For a 100000-byte file, 0% goes out before the first chunk; the 20000
                    // threshold is first reached at 24576 bytes, so 24.576% is sent, since the
                    // count advances only once per chunk.
                    count++
                    callback.attachProgress(((uploaded / fileLength) * 100).toFloat())
                }
                uploaded += read.toDouble()
                sink.write(buffer, 0, read)
            } while (true)
            callback.attachProgress(100.0f)
        }
    }
}
