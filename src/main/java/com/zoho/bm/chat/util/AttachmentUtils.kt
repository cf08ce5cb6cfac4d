/*
 * Attachment helpers: read a message's declared size from its INPUT layout, format byte counts as
 * megabytes, and map file names or extension lists to MIME types through Android's MimeTypeMap.
 */
package com.zoho.bm.chat.util

import android.webkit.MimeTypeMap
import com.google.gson.Gson
import com.zoho.desk.conversation.pojo.Message
import java.util.Hashtable

object AttachmentUtils {
    val resultParser = ApiErrorParser()

    fun getInputSize(message: Message): Long{
        for (info in message.layouts) {
            if (info.type == "INPUT") {
                val content = Gson().fromJson(
                    info.content,
                    Hashtable::class.java
                )
                // Gson maps JSON numbers to Double, hence the Number cast; a string size is
                // parsed, and a missing or non-numeric one throws NumberFormatException.
                return (content["size"] as? Number)?.toLong() ?: "${content["size"]}".toLong()
            }
        }
        return 0L
    }

    fun formatSize(size: Long): String{
        // Integer division truncates first: 1,234,567 bytes gives 1234 KB and "1.234MB".
        val fileSizeInKB: Double = (size / 1000).toDouble()
        val fileSizeInMB = fileSizeInKB / 1000
        return "${fileSizeInMB}MB"
    }

    fun getMimeCategory(name: String):String{
        val fileExtension: String = name.substringAfterLast('.',"").substringBefore('?')
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
        return when {
            mimeType?.startsWith("image/")==true -> {
                "image/*"
            }
            mimeType?.startsWith("video/")==true -> {
                "video/*"
            }
            mimeType?.startsWith("audio/")==true -> {
                "audio/*"
            } else -> {
                "file/*"
            }
        }
    }

    fun getMimeTypes(attachmentType: String): Array<String> {
        // "file/pdf,doc," becomes [pdf, doc]; unknown extensions are skipped, so the array may be
        // shorter or empty.
        val type = attachmentType.replace("file/","")
        val extension = type.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
        val mimeTypeList = ArrayList<String>()
        for (ext in extension) {
            if(MimeTypeMap.getSingleton().hasExtension(ext))
                mimeTypeList.add(MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext))
        }
        return mimeTypeList.toTypedArray()
    }
}
