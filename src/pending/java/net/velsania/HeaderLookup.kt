/*
 * A callable that reads one header from its owner part's metadata and returns the parsed value, or
 * null when that header is missing.
 */
package net.velsania

import app.viewaction.ChatComposables
import com.squareup.wire.o_2
import http.ContentDisposition
import http.ParsedHeader

class HeaderLookup(
    val owner: ContentPart,
    val kind: Int,
) : () -> Any? {
    // kind 0 reads the Content-Disposition header, any other kind the Content-Type header
    override fun invoke(): Any? = when (kind) {
        0 -> owner.metadata.get("Content-Disposition")?.let { header ->
            val parsed = o_2.o0(header).Z0() as ParsedHeader
            // The as cast throws if the parsed result is not a ParsedHeader.
            ContentDisposition(parsed.value, parsed.parameters)
        }
        else -> owner.metadata.get("Content-Type")?.let { header ->
            ChatComposables.parseContentType(header)
        }
    }
}
