/*
 * Holds text content encoded to bytes once, at construction, so that contentLength and bytes()
 * always describe the same array.
 */
package net.velsania

import com.google.common.reflect.a_2
import errors.EncodingUtils
import http.ContentType
import util.StringUtils

class TextContent(
    val text: String,
    override val contentType: ContentType,
) : OutgoingContent() {
    private val bytes: ByteArray

    init {
        // The charset comes from the content type, with Charsets.b used when that lookup gives
        // null.
        val charset = a_2.v(contentType) ?: Charsets.b
        bytes = if (charset == Charsets.b) {
            StringUtils.toBytes(text)
        } else {
            // Other charsets go through that charset's own encoder.
            EncodingUtils.encode(charset.newEncoder(), text, text.length)
        }
    }

    override val contentLength: Long
        get() = bytes.size.toLong()

    override fun bytes(): ByteArray = bytes

    override fun toString(): String = "TextContent[" + contentType + "] \"" + L1(30, text) + "\""
}
