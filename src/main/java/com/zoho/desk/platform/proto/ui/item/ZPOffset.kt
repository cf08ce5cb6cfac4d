/*
 * Holds an x and a y offset, each a ZPInputParam, as an immutable proto3 message. Its companion
 * ADAPTER measures, encodes, decodes and redacts it. Tag 1 for x and tag 2 for y are shared by the
 * annotations and by every adapter method, so changing one place without the others mismatches
 * written and read bytes. Unrecognised fields are kept in unknownFields through decode, copy and
 * encode, but redact removes them.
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
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * Both coordinates are optional. Null means the field is left out of the bytes, not that its value
 * is zero.
 */
class ZPOffset(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val x: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val y: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPOffset, Nothing>(ADAPTER, unknownFields) {
    @Deprecated("Builders are not available for this message")
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unchanged arguments keep their current values, including unknownFields.
     */
    public fun copy(
        x: ZPInputParam? = this.x,
        y: ZPInputParam? = this.y,
        unknownFields: ByteString = this.unknownFields,
    ): ZPOffset = ZPOffset(x, y, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPOffset) return false
        // Unrecognised bytes take part in equality alongside x and y.
        if (unknownFields != other.unknownFields) return false
        if (x != other.x) return false
        if (y != other.y) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is computed once and cached in Message's hashCode field, with 0 meaning "not
        // computed yet". A result of exactly 0 is recomputed on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + x.hashCode()
            result = result * 37 + y.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null coordinates are printed. For example, an offset with only x set prints as
        // ZPOffset{x=...}.
        if (x != null) result += """x=$x"""
        if (y != null) result += """y=$y"""
        return result.joinToString(prefix = "ZPOffset{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPOffset> = object : ProtoAdapter<ZPOffset>(
            FieldEncoding.LENGTH_DELIMITED, ZPOffset::class, "type.googleapis.com/ZPOffset",
                    Syntax.PROTO_3, null, "UIItem.proto"
        ) {
            // Example: an x whose body is 2 bytes, with y absent and no unknown fields, gives 1
            // key byte + 1 length byte + 2 body bytes = 4.
            override fun encodedSize(value: ZPOffset): Int {
                var size = value.unknownFields.size
                if (value.x != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.x)
                if (value.y != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.y)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ZPOffset) {
                // This write order must match what encodedSize counts, because that size becomes
                // the length prefix when this message is nested.
                if (value.x != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.x)
                if (value.y != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.y)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds output from the end backwards, so unknownFields is written
            // first and x last. The resulting bytes match the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: ZPOffset) {
                writer.writeBytes(value.unknownFields)
                if (value.y != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.y)
                if (value.x != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.x)
            }

            override fun decode(reader: ProtoReader): ZPOffset {
                var x: ZPInputParam? = null
                var y: ZPInputParam? = null
                // Tags other than 1 and 2 are captured by readUnknownField, and forEachTag returns
                // them as unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag overwrites the earlier value instead of merging with it.
                        1 -> x = ZPInputParam.ADAPTER.decode(reader)
                        2 -> y = ZPInputParam.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPOffset(
                    x = x,
                    y = y,
                    unknownFields = unknownFields
                )
            }

            // Each present coordinate is redacted by ZPInputParam.ADAPTER, and all unrecognised
            // bytes are dropped.
            override fun redact(value: ZPOffset): ZPOffset = value.copy(
                x = value.x?.let(ZPInputParam.ADAPTER::redact),
                y = value.y?.let(ZPInputParam.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
