/*
 * Writes every path in the attachment util's file list into one ZIP at the given content Uri,
 * which is opened for writing through the content resolver. Entry names come from display names,
 * with duplicates numbered. Any exception is printed and swallowed, and onFinished runs on the
 * main thread in either case.
 */
package com.zoho.desk.asap.common.utils

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

suspend fun zipAttachments(
    attachmentUtil: ZDPAttachmentUtil,
    zipUri: Uri,
    onFinished: () -> Unit
) {
    val fileUtil = attachmentUtil.deskFileHandler
    val files = attachmentUtil.filesArray
    try {
        val pfd =
            fileUtil.appContext.contentResolver.openFileDescriptor(
                zipUri, "w"
            )
        pfd.use {
        val zos =
            ZipOutputStream(
                BufferedOutputStream(FileOutputStream(pfd?.fileDescriptor))
            )
        zos.use {

        // Files sharing a display name get "(n)" appended before the extension.
        files.groupBy {
            // The display name is the text after the last slash, then after the last underscore if
            // there is one, so /a/12_report.pdf and /b/34_report.pdf both group under report.pdf.
            val fileName = it.substringAfterLast("/")
            fileName.substringAfterLast("_", fileName)
        }.forEach { entry ->
                entry.value.forEachIndexed { index, path: String ->
                    val entryName = if (index != 0) {
                        // The second and later files in a group get their index before the
                        // extension, so report.pdf becomes report(1).pdf, while a name without a
                        // dot, such as notes, becomes notes(1).
                        entry.key.substringBeforeLast(".") + "($index)" + entry.key.substringAfterLast(
                            ".", entry.key
                        ).takeIf { it != entry.key }?.let { ".$it" }.orEmpty()
                    } else {
                        entry.key
                    }
                    val file = File(path)
                    // The whole file is buffered in memory, sized from its length cast to Int, and
                    // filled by a single read call.
                    val bytes = ByteArray(file.length().toInt())

                    val bis = BufferedInputStream(
                        FileInputStream(file)
                    )
                    bis.use {
                        bis.read(bytes)
                        zos.putNextEntry(ZipEntry(entryName))
                        zos.write(bytes)
                        bis.close()
                    }
                }
            }
        zos.flush()
        zos.close()
        }
        }
    } catch (exception: Exception) {
        exception.printStackTrace()
    }

    // Switches to the main dispatcher so the callback can touch UI, whether zipping succeeded or
    // failed.
    withContext(Dispatchers.Main) {
        onFinished.invoke()
    }
}
