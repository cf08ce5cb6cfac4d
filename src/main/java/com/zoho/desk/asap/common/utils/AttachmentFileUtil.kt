/*
 * Keeps ticket attachments as files in a zoho_desk_asap_attachments folder under the app's private
 * files directory, and copies them out to content URIs. writeStreamToFile fills the folder from a
 * stream, getAttachmentPath and getAttachmentsDirectory build paths into that same folder, and
 * copyToUri writes a stored file to a URI. Errors while copying or writing are caught and dropped,
 * so callers get no sign of failure.
 */
package com.zoho.desk.asap.common.utils

import android.content.Context
import android.net.Uri
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URLConnection
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AttachmentFileUtil(val appContext: Context) {

    fun getAttachmentsDirectory(): String {
        return "${appContext.filesDir}${File.separator}zoho_desk_asap_attachments"
    }

    /**
     * Reads the whole file at path into one byte array sized from the file length, then writes it
     * through the descriptor opened in write mode on the URI.
     */
    fun copyToUri(uri: Uri, path: String?) {
        try {
            appContext.contentResolver.openFileDescriptor(uri, "w").use { pfd ->
            val file = File(path)

            DataInputStream(FileInputStream(path)).use { inStream ->

            val size = file.length().toInt()
            val bytes = ByteArray(size)

            DataOutputStream(FileOutputStream(pfd?.fileDescriptor)).use { outStream ->

            inStream.readFully(bytes)

            // Write the contents of the Byte array into the outputStream
            outStream.write(bytes)

            // Flush the outputStream
            outStream.flush()

            // close streams
            inStream.close()
            outStream.close()
            }
            }
            }
        } catch (ex: Exception) {
        }

    }

    fun writeStreamToFile(fileName: String?, stream: InputStream?) {
        val zohoAttachmentsFolder = File(appContext.filesDir, "zoho_desk_asap_attachments")
        if (!zohoAttachmentsFolder.exists()) {
            zohoAttachmentsFolder.mkdir()
        }
        val file = File(zohoAttachmentsFolder, fileName)
        var fos: FileOutputStream? = null
        try {
            // Rejects names that resolve outside the folder, such as ones containing ../; the
            // early return still runs the finally block, so the caller's stream is closed.
            if (!file.canonicalPath.startsWith(zohoAttachmentsFolder.canonicalPath + File.separator)) {
                return
            }
            file.createNewFile()
            val buffer = ByteArray(1024 * 4)
            URLConnection
                    .guessContentTypeFromStream(stream)
            fos = FileOutputStream(file)
            while (true) {
                val n = stream!!.read(buffer)
                if (n == -1) {
                    fos.flush()
                    break
                }
                fos.write(buffer, 0, n)
            }
        } catch (ignore: Exception) {
        } finally {
            if (stream != null) {
                try {
                    stream.close()
                } catch (ignore: IOException) {
                }
            }
            if (fos != null) {
                try {
                    fos.close()
                } catch (ignore: IOException) {
                }
            }
        }
    }

    fun getAttachmentPath(ticketId: String?, attachmentId: String?): String {
        return "${appContext.filesDir}${File.separator}zoho_desk_asap_attachments${File.separator}${joinFileName(ticketId,attachmentId)}";
    }

    companion object {
        /**
         * Builds attachment file names, so ticket 12 and attachment 34 give 12_34; a null side
         * appears as the text null.
         */
        fun joinFileName(name: String?, suffix: String?): String {
            return "${name}_${suffix}"
        }

        /**
         * Joins the app label with a timestamp and falls back to Unknown when the label cannot be
         * read; the pattern gives a one-digit day for days below ten, and nothing separates the
         * name from the time.
         */
        fun buildZipFileName(context: Context, locale: Locale?): String {
            val appName = try {
                context.getString(context.applicationInfo.labelRes)
            } catch (ignore: Exception) {
                "Unknown"
            }
            return "${appName}${
                SimpleDateFormat(
                    "yyyyMMd_HHmmss",
                    locale
                ).format(Date())
            }.zip"
        }
    }
}
