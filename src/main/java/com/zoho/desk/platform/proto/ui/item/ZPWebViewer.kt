/*
 * Models a web viewer item as a proto3 message and converts it to and from the protobuf wire
 * format. Its content source is either a url or an html input, never both, alongside optional CSS,
 * script and property sub-messages. The companion ADAPTER is the single entry point for encoding,
 * decoding, size calculation and redaction, and redaction replaces every nested message with its
 * redacted form and drops unknown fields. Instances are immutable: changes go through copy, which
 * re-runs the constructor's oneof check, and the hash is computed once and cached.
 */
package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * unknownFields keeps the raw bytes of tags this class does not recognize, so a decode followed by
 * an encode carries them through unchanged.
 */
class ZPWebViewer(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        oneofName = "WebDataSource",
        schemaIndex = 0
    )
    val url: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        oneofName = "WebDataSource",
        schemaIndex = 1
    )
    val html: ZPInputParam? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val cssStyle: ZPInputParam? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val jsScript: ZPInputParam? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPWebViewerProperty#ADAPTER",
        declaredName = "property",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    val property_: ZPWebViewerProperty? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPWebViewer, Nothing>(ADAPTER, unknownFields) {
    /**
     * Because copy also goes through this constructor, building or copying with both url and html
     * non-null throws IllegalArgumentException from require.
     */
    init {
        // url and html belong to the same oneof
        require(countNonNull(url, html) <= 1) {
            "At most one of url, html may be non-null"
        }
    }

    companion object {
        /**
         * LENGTH_DELIMITED is used because the message is embedded as a length-prefixed byte
         * block, and the null identity value means there is no default instance that could be
         * omitted.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ZPWebViewer> = object : ProtoAdapter<ZPWebViewer>(
            FieldEncoding.LENGTH_DELIMITED, // encoding
            ZPWebViewer::class, // message class
            "type.googleapis.com/ZPWebViewer", // type URL
            Syntax.PROTO_3, // syntax
            null, // identity value
            "UIItem.proto" // source file
        ) {
            // Implement encoding of the specified type to the writer
            override fun encode(writer: ProtoWriter, value: ZPWebViewer) {
                // Forward encoding writes tags 3, 4 and 5 first, then the oneof tags 1 and 2, then
                // unknown bytes, so encodedSize must count exactly the same set of fields.
                if (value.cssStyle != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.cssStyle)
                if (value.jsScript != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.jsScript)
                if (value.property_ != null) ZPWebViewerProperty.ADAPTER.encodeWithTag(
                    writer,
                    5,
                    value.property_
                )
                // There is no explicit null check here because Wire's encodeWithTag writes nothing
                // for a null value, which means only the set member of the oneof produces bytes.
                ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.url)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.html)
                writer.writeBytes(value.unknownFields)
            }

            // Implement encoding of the specified type to the writer
            override fun encode(writer: ReverseProtoWriter, value: ZPWebViewer) {
                // The reverse writer fills its buffer from the end, so the calls run in the exact
                // opposite order of the forward encode to produce identical bytes.
                writer.writeBytes(value.unknownFields)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.html)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.url)
                if (value.property_ != null) ZPWebViewerProperty.ADAPTER.encodeWithTag(
                    writer,
                    5,
                    value.property_
                )
                if (value.jsScript != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.jsScript)
                if (value.cssStyle != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.cssStyle)
            }

            // Implement decoding of the message from the reader
            override fun decode(reader: ProtoReader): ZPWebViewer {
                var url: ZPInputParam? = null
                var html: ZPInputParam? = null
                var cssStyle: ZPInputParam? = null
                var jsScript: ZPInputParam? = null
                var property_: ZPWebViewerProperty? = null
                // The token returned here must be handed back to endMessageAndGetUnknownFields,
                // which uses it to close this nested message and collect its unknown bytes.
                val u = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 once the message's length is used up, and that is the
                    // only exit from this loop.
                    when (val t = reader.nextTag()) {
                        -1 -> return ZPWebViewer(
                            url = url,
                            html = html,
                            cssStyle = cssStyle,
                            jsScript = jsScript,
                            property_ = property_,
                            unknownFields = reader.endMessageAndGetUnknownFields(u)
                        )
                        // Each branch simply assigns, so if a tag appears more than once, the last
                        // occurrence replaces the earlier ones.
                        1 -> url = ZPInputParam.ADAPTER.decode(reader)
                        2 -> html = ZPInputParam.ADAPTER.decode(reader)
                        3 -> cssStyle = ZPInputParam.ADAPTER.decode(reader)
                        4 -> jsScript = ZPInputParam.ADAPTER.decode(reader)
                        5 -> property_ = ZPWebViewerProperty.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(t)
                    }
                }
            }

            // Implement calculation of the serialized size
            override fun encodedSize(value: ZPWebViewer): Int {
                // The result must equal the byte count of encode. For example, with no unknown
                // fields and only url set to a 5-byte body, the size is one key byte for tag 1
                // plus one length byte plus 5, giving 7.
                return value.unknownFields.size +
                        ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.url) +
                        ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.html) +
                        (if (value.cssStyle != null) ZPInputParam.ADAPTER.encodedSizeWithTag(
                            3,
                            value.cssStyle
                        ) else 0) +
                        (if (value.jsScript != null) ZPInputParam.ADAPTER.encodedSizeWithTag(
                            4,
                            value.jsScript
                        ) else 0) +
                        (if (value.property_ != null) ZPWebViewerProperty.ADAPTER.encodedSizeWithTag(
                            5,
                            value.property_
                        ) else 0)
            }

            // Implement transformation of the message
            override fun redact(value: ZPWebViewer): ZPWebViewer =
                value.copy(
                    url = value.url?.let { ZPInputParam.ADAPTER.redact(it) },
                    html = value.html?.let { ZPInputParam.ADAPTER.redact(it) },
                    cssStyle = value.cssStyle?.let { ZPInputParam.ADAPTER.redact(it) },
                    jsScript = value.jsScript?.let { ZPInputParam.ADAPTER.redact(it) },
                    property_ = value.property_?.let { ZPWebViewerProperty.ADAPTER.redact(it) },
                    unknownFields = ByteString.EMPTY
                )
        }

        /**
         * This fixes the Java serialization version for this class.
         */
        private const val serialVersionUID: Long = 0L
    }

    /**
     * Any argument left out keeps the current value. Calling copy(html = x) on an instance that
     * has a url fails the oneof check unless url = null is also passed.
     */
    fun copy(
        url: ZPInputParam? = this.url,
        html: ZPInputParam? = this.html,
        cssStyle: ZPInputParam? = this.cssStyle,
        jsScript: ZPInputParam? = this.jsScript,
        property_: ZPWebViewerProperty? = this.property_,
        unknownFields: ByteString = this.unknownFields
    ): ZPWebViewer {
        return ZPWebViewer(
            url,
            html,
            cssStyle,
            jsScript,
            property_,
            unknownFields
        )
    }

    /**
     * unknownFields takes part in equality, so two messages with the same known fields but
     * different unrecognized bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPWebViewer) return false
        val u = unknownFields
        val t = other
        return u == t.unknownFields && url == t.url && html == t.html && cssStyle == t.cssStyle && jsScript == t.jsScript && property_ == t.property_
    }

    /**
     * The value is cached in the inherited hashCode field, where 0 means "not yet computed". A
     * hash that genuinely works out to 0 is therefore recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37
            // Calling hashCode on a null field yields 0, so absent fields still add a fixed step
            // to the running multiply-by-37 combination.
            result += url.hashCode()
            result = result * 37
            result += html.hashCode()
            result = result * 37
            result += cssStyle.hashCode()
            result = result * 37
            result += jsScript.hashCode()
            result = result * 37
            result += property_.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, so an empty message prints as ZPWebViewer{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (url != null) result += """url=$url"""
        if (html != null) result += """html=$html"""
        if (cssStyle != null) result += """cssStyle=$cssStyle"""
        if (jsScript != null) result += """jsScript=$jsScript"""
        if (property_ != null) result += """property_=$property_"""
        return result.joinToString(prefix = "ZPWebViewer{", separator = ", ", postfix = "}")
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * This method is hidden from Kotlin callers and always throws AssertionError; copy is the way
     * to derive a modified instance.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

}
