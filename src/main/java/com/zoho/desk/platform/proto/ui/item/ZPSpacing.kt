/*
 * Holds four optional spacing values (top, bottom, start, end) as a proto3 message and converts it
 * to and from protobuf wire bytes through the shared ADAPTER. Each side is a ZPInputParam, and the
 * adapter hands it to ZPInputParam.ADAPTER under field tags 1 to 4. Tags the decoder does not know
 * are kept as raw bytes in unknownFields, so they survive a decode followed by a re-encode.
 * equals, hashCode and toString use the same four fields; instances cannot be changed, so copy
 * makes a new one with chosen sides replaced.
 */
package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * A null side means the field is absent: it is skipped when encoding and left out of toString.
 */
class ZPSpacing(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY
    )
    val top: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY
    )
    val bottom: ZPInputParam? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        schemaIndex = 2,
        label = WireField.Label.OMIT_IDENTITY
    )
    val start: ZPInputParam? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        schemaIndex = 3,
        label = WireField.Label.OMIT_IDENTITY
    )
    val end: ZPInputParam? = null,
    unknownFields: okio.ByteString = okio.ByteString.EMPTY,
) : com.squareup.wire.Message<ZPSpacing, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(message = "Builders are not supported")
    override fun newBuilder(): Nothing {
        // Every call throws, so instances must be made through the constructor or copy.
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    /**
     * Each parameter defaults to this instance's value, so copy(top = x) keeps bottom, start, end
     * and unknownFields unchanged.
     */
    fun copy(
        top: ZPInputParam? = this.top,
        bottom: ZPInputParam? = this.bottom,
        start: ZPInputParam? = this.start,
        end: ZPInputParam? = this.end,
        unknownFields: okio.ByteString = this.unknownFields
    ) = ZPSpacing(top, bottom, start, end, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPSpacing) return false
        // Two messages with equal sides but different unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        return top == other.top
                && bottom == other.bottom
                && start == other.start
                && end == other.end
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class field, and 0 means not yet computed, so a message
        // whose hash really works out to 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 before adding, so an absent side (adding 0) still shifts
            // the position of later sides: top set alone and bottom set alone to the same value
            // give different hashes.
            result = result * 37 + (top?.hashCode() ?: 0)
            result = result * 37 + (bottom?.hashCode() ?: 0)
            result = result * 37 + (start?.hashCode() ?: 0)
            result = result * 37 + (end?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null sides are omitted, so a message with no sides set prints as ZPSpacing{}.
        top?.let { result += """top=$it""" }
        bottom?.let { result += """bottom=$it""" }
        start?.let { result += """start=$it""" }
        end?.let { result += """end=$it""" }
        return result.joinToString(prefix = "ZPSpacing{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: com.squareup.wire.ProtoAdapter<ZPSpacing> = object : com.squareup.wire.ProtoAdapter<ZPSpacing>(
            com.squareup.wire.FieldEncoding.LENGTH_DELIMITED,
            ZPSpacing::class,
            "type.googleapis.com/ZPSpacing",
            Syntax.PROTO_3,
            null,
            "UIItem.proto"
        ) {
            override fun encodedSize(value: ZPSpacing): Int {
                // This total must match what encode writes: the unknown byte count plus the tagged
                // size of each present side.
                var size = value.unknownFields.size
                if (value.top != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.top)
                if (value.bottom != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.bottom)
                if (value.start != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.start)
                if (value.end != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(4, value.end)
                return size
            }

            override fun encode(writer: com.squareup.wire.ProtoWriter, value: ZPSpacing) {
                if (value.top != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.top)
                if (value.bottom != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.bottom)
                if (value.start != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.start)
                if (value.end != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.end)
                // Unknown bytes go after the known fields, so fields this code cannot read are
                // passed on unchanged.
                writer.writeBytes(value.unknownFields)
            }

            // Reverse writer emits fields in descending tag order
            override fun encode(writer: com.squareup.wire.ReverseProtoWriter, value: ZPSpacing) {
                // The reverse writer builds output back to front, so writing unknownFields first
                // and then tags 4 down to 1 yields the same byte order as the forward encode
                // above.
                writer.writeBytes(value.unknownFields)
                if (value.end != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.end)
                if (value.start != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.start)
                if (value.bottom != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.bottom)
                if (value.top != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.top)
            }

            override fun decode(reader: com.squareup.wire.ProtoReader): ZPSpacing {
                var top: ZPInputParam? = null
                var bottom: ZPInputParam? = null
                var start: ZPInputParam? = null
                var end: ZPInputParam? = null
                // forEachTag reads until the message ends and returns the bytes collected by
                // readUnknownField; if a tag appears twice, the later value replaces the earlier
                // one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> top = ZPInputParam.ADAPTER.decode(reader)
                        2 -> bottom = ZPInputParam.ADAPTER.decode(reader)
                        3 -> start = ZPInputParam.ADAPTER.decode(reader)
                        4 -> end = ZPInputParam.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPSpacing(
                    top = top,
                    bottom = bottom,
                    start = start,
                    end = end,
                    unknownFields = unknownFields
                )
            }

            // Each present side is passed through ZPInputParam's redact, and unknown bytes are
            // dropped because their contents cannot be checked.
            override fun redact(value: ZPSpacing): ZPSpacing = value.copy(
                top = value.top?.let(ZPInputParam.ADAPTER::redact),
                bottom = value.bottom?.let(ZPInputParam.ADAPTER::redact),
                start = value.start?.let(ZPInputParam.ADAPTER::redact),
                end = value.end?.let(ZPInputParam.ADAPTER::redact),
                unknownFields = okio.ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
