/*
 * An immutable protobuf message, built on the Wire library, for a gradient style that holds either
 * a linear or a radial gradient. The constructor allows at most one of the two to be set. The
 * companion ADAPTER measures, encodes, decodes and redacts the message, and hands each nested
 * gradient to that gradient's own adapter. Unknown fields read during decoding are kept and
 * written back when encoding, so a round trip preserves them.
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
import okio.ByteString

class ZPGradientStyle(
    @field:WireField(tag = 1, adapter = "com.zoho.desk.platform.proto.ui.item.ZPLinearGradient#ADAPTER",
            oneofName = "GradientType", schemaIndex = 0)
    val linearGradient: ZPLinearGradient? = null,
    @field:WireField(tag = 2, adapter = "com.zoho.desk.platform.proto.ui.item.ZPRadialGradient#ADAPTER",
            oneofName = "GradientType", schemaIndex = 1)
    val radialGradient: ZPRadialGradient? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPGradientStyle, Nothing>(ADAPTER, unknownFields) {
    init {
        // Both fields share the GradientType oneof, so passing two non-null values throws
        // IllegalArgumentException; copy and decode build through this constructor and fail the
        // same way.
        require(countNonNull(linearGradient, radialGradient) <= 1) {
            "At most one of linearGradient, radialGradient may be non-null"
        }
    }

    /**
     * This always throws AssertionError, so changes are made through copy instead.
     */
    @Deprecated(message = "Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * To switch gradient type, pass null for the field that is currently set, or the constructor
     * check rejects the result.
     */
    fun copy(
        linearGradient: ZPLinearGradient? = this.linearGradient,
        radialGradient: ZPRadialGradient? = this.radialGradient,
        unknownFields: ByteString = this.unknownFields
    ): ZPGradientStyle = ZPGradientStyle(linearGradient, radialGradient, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPGradientStyle) return false
        // Retained unknown bytes take part in equality, so two messages that differ only there are
        // not equal.
        if (unknownFields != other.unknownFields) return false
        if (linearGradient != other.linearGradient) return false
        if (radialGradient != other.radialGradient) return false
        return true
    }

    override fun hashCode(): Int {
        // The hashCode value held by Message caches the result, with 0 meaning not yet computed,
        // so a hash that really is 0 is recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (linearGradient?.hashCode() ?: 0)
            // With both fields null the hash is unknownFields.hashCode() * 37 * 37.
            result = result * 37 + (radialGradient?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (linearGradient != null) result += """linearGradient=$linearGradient"""
        if (radialGradient != null) result += """radialGradient=$radialGradient"""
        // Only non-null fields are listed, so an empty message prints as "ZPGradientStyle{}".
        return result.joinToString(prefix = "ZPGradientStyle{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPGradientStyle> = object : ProtoAdapter<ZPGradientStyle>(
            FieldEncoding.LENGTH_DELIMITED, 
            ZPGradientStyle::class, 
            "type.googleapis.com/ZPGradientStyle", 
            Syntax.PROTO_3, 
            null, 
            "UIItem.proto"
        ) {
            override fun encodedSize(value: ZPGradientStyle): Int {
                var size = value.unknownFields.size
                // A null field contributes 0 bytes, so only the set oneof member and the unknown
                // bytes are counted.
                size += ZPLinearGradient.ADAPTER.encodedSizeWithTag(1, value.linearGradient)
                size += ZPRadialGradient.ADAPTER.encodedSizeWithTag(2, value.radialGradient)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ZPGradientStyle) {
                ZPLinearGradient.ADAPTER.encodeWithTag(writer, 1, value.linearGradient)
                ZPRadialGradient.ADAPTER.encodeWithTag(writer, 2, value.radialGradient)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps run in reverse to
            // give the same byte order as the forward encode: tag 1, then tag 2, then unknown
            // fields.
            override fun encode(writer: ReverseProtoWriter, value: ZPGradientStyle) {
                writer.writeBytes(value.unknownFields)
                ZPRadialGradient.ADAPTER.encodeWithTag(writer, 2, value.radialGradient)
                ZPLinearGradient.ADAPTER.encodeWithTag(writer, 1, value.linearGradient)
            }

            override fun decode(reader: ProtoReader): ZPGradientStyle {
                var linearGradient: ZPLinearGradient? = null
                var radialGradient: ZPRadialGradient? = null
                // If a tag repeats, the later value replaces the earlier one. If both tags are
                // present, the constructor call below throws.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> linearGradient = ZPLinearGradient.ADAPTER.decode(reader)
                        2 -> radialGradient = ZPRadialGradient.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPGradientStyle(
                    linearGradient = linearGradient,
                    radialGradient = radialGradient,
                    unknownFields = unknownFields
                )
            }

            // Nested gradients are redacted by their own adapters, and the unknown fields are
            // cleared.
            override fun redact(value: ZPGradientStyle): ZPGradientStyle = value.copy(
                linearGradient = value.linearGradient?.let { ZPLinearGradient.ADAPTER.redact(it) },
                radialGradient = value.radialGradient?.let { ZPRadialGradient.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
