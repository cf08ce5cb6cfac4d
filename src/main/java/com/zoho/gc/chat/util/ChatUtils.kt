/*
 * Helpers shared by the chat code. They read an input layout's size, format byte counts as
 * megabytes, turn an allowed-file string into MIME types and suspend until a registered token hook
 * answers. Error parsing is reached through errorParser, which points at ErrorResultParser.
 */
package com.zoho.gc.chat.util

import android.webkit.MimeTypeMap
import com.google.gson.Gson
import com.zoho.answerbot.chat.util.TokenHookCallback
import com.zoho.desk.conversation.pojo.Message
import com.zoho.gc.gc_base.ZDChatCallback
import com.zoho.gc.gc_base.ZInternalUtil
import java.util.Hashtable
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object ChatUtils {
    /**
     * Only the first INPUT layout is read. Its JSON content is parsed into a map, and "size" is
     * taken as a number (Gson yields Double) or else parsed from its text. With no INPUT layout
     * the result is 0.
     */
    internal fun getInputSize(message: Message) : Long {
        for (layout in message.layouts) {
            if (layout.type == "INPUT" ){
                val layoutData = Gson().fromJson(layout.content, Hashtable::class.java)
                return (layoutData.get("size") as? Number)?.toLong() ?: layoutData.get("size").toString().toLong()
            }
        }
        return 0
    }

    internal val errorParser = ErrorResultParser

    /**
     * Suspends until the hook stored under key calls back through TokenHookCallback; with no hook
     * it resumes at once with null.
     */
    internal suspend fun awaitTokenHook(key: String): Any? {
        return suspendCoroutine { continuation ->
            if (ZInternalUtil.tokenHookMap.containsKey(key)) {
                (ZInternalUtil.tokenHookMap[key]!! as ZDChatCallback.ZDHook).invoke(
                    TokenHookCallback(continuation, 4)
                )
            } else {
                // no hook registered for this key
                continuation.resume(null)
            }
        }
    }

    /**
     * Decimal units, with kilobytes truncated first: 1,534,900 bytes gives 1534, then 1.534, so
     * "1.534MB".
     */
    internal fun formatMegabytes(bytes: Long): String {
        val kilobytes = bytes / 1000
        val megabytes: Double = kilobytes.toDouble() / 1000
        return "${megabytes}MB"
    }

    /**
     * "file/pdf,file/png" becomes pdf and png, then their MIME types; extensions that MimeTypeMap
     * doesn't know are skipped.
     */
    fun String.getMimeTypesFromFiles() : Array<String?> {
        val allowedMIMETypes = this.replace(Regex("file/"), "").split(Regex(",")).dropLastWhile { it.isEmpty() }.toTypedArray()
        val allowedTypesArray = arrayListOf<String?>()
        for (mime in allowedMIMETypes) {
            if (MimeTypeMap.getSingleton().hasExtension(mime)) {
                allowedTypesArray.add(
                    MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(mime)
                )
            }
        }
        return allowedTypesArray.toTypedArray()
    }
}
