/*
 * Attachment helpers: they encode a drawable resource as Base64 PNG text, read a message's
 * attachment details from its JSON type object with Gson, and look up a MIME type from a URL's
 * extension.
 */
package com.zoho.desk.conversation.chat.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Base64
import android.webkit.MimeTypeMap
import com.google.gson.Gson
import com.zoho.desk.conversation.pojo.Message
import com.zoho.desk.conversation.pojo.ZDAttachment
import java.io.ByteArrayOutputStream

class ZDAttachmentUtil {

    companion object{

        fun encodeDrawableToBase64(context: Context, drawableId: Int): String {
            val drawable = context.getDrawable(drawableId) ?: return ""

            // The bitmap takes the drawable's intrinsic size; drawables without one report -1,
            // which createBitmap rejects.
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)

            val byteArrayOutputStream = ByteArrayOutputStream()
            // PNG is lossless, so the quality value 100 has no effect; Base64.DEFAULT wraps the
            // output with line breaks.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            val byteArray = byteArrayOutputStream.toByteArray()

            return Base64.encodeToString(byteArray, Base64.DEFAULT)
        }

        fun getAttachment(message: Message): ZDAttachment {
            return Gson().fromJson(message.chat.typeObject, ZDAttachment::class.java) as ZDAttachment
        }

        fun getMimeType(url: String?): String? {
            val type: String? = null
            val extension = MimeTypeMap.getFileExtensionFromUrl(url)
            if (extension != null) {
                // Null is returned when the extension has no known MIME mapping.
                return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            }
            return type
        }

    }

}
