/*
 * Holds an optional outer and inner shadow description as a proto3 message and converts it to and
 * from the wire format. The companion ADAPTER does all the byte work. encodedSize and both encode
 * methods write field 1, then field 2, then any preserved unknown bytes; the reverse writer
 * produces that layout by emitting them in the opposite order. decode rebuilds an instance from a
 * tag loop. Unknown tags seen while decoding are kept in unknownFields, so they count in equals
 * and hashCode and are written back out on encode; redact is the only path here that discards
 * them.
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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Both fields default to null, so an instance built with no arguments encodes to nothing but its
 * unknown bytes, which are themselves empty by default.
 */
class ZPShadowStyle(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPShadowProperty#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val shadow: ZPShadowProperty? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPShadowProperty#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val innerShadow: ZPShadowProperty? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPShadowStyle, Nothing>(ADAPTER, unknownFields) {
    
    /**
     * This always throws, so instances must be made through the constructor or copy rather than a
     * builder.
     */
    @Deprecated(message = "Builders are only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Arguments left out keep the current values, unknownFields included; redact passes
     * ByteString.EMPTY here to strip them.
     */
    fun copy(
        shadow: ZPShadowProperty? = this.shadow,
        innerShadow: ZPShadowProperty? = this.innerShadow,
        unknownFields: ByteString = this.unknownFields
    ): ZPShadowStyle = ZPShadowStyle(shadow, innerShadow, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPShadowStyle) return false
        // Unknown bytes count toward equality, so two messages with the same shadows but different
        // preserved unknown fields are unequal.
        if (unknownFields != other.unknownFields) return false
        if (shadow != other.shadow) return false
        if (innerShadow != other.innerShadow) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is the cached value inherited from Message, and 0 means not yet computed, so a
        // hash that itself comes out as 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 before adding the next field, and a null field adds 0;
            // with unknown-field hash u and both shadows null the result is u * 37 * 37.
            result = result * 37 + (shadow?.hashCode() ?: 0)
            result = result * 37 + (innerShadow?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Only non-null fields are listed, so a message with neither shadow prints as
        // ZPShadowStyle{}.
        val result = mutableListOf<String>()
        if (shadow != null) result += """shadow=$shadow"""
        if (innerShadow != null) result += """innerShadow=$innerShadow"""
        return result.joinToString(prefix = "ZPShadowStyle{", separator = ", ", postfix = "}")
    }
    
    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ZPShadowStyle> = object : ProtoAdapter<ZPShadowStyle>(
            FieldEncoding.LENGTH_DELIMITED, 
            ZPShadowStyle::class, 
            "type.googleapis.com/ZPShadowStyle", 
            Syntax.PROTO_3, 
            null, 
            "UIItem.proto"
        ) {
            // The total must equal what encode writes: the unknown bytes plus each present field
            // with its tag, while absent fields add nothing.
            override fun encodedSize(value: ZPShadowStyle): Int {
                var size = value.unknownFields.size
                if (value.shadow != null) size += ZPShadowProperty.ADAPTER.encodedSizeWithTag(1, value.shadow)
                if (value.innerShadow != null) size += ZPShadowProperty.ADAPTER.encodedSizeWithTag(2, value.innerShadow)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ZPShadowStyle) {
                if (value.shadow != null) ZPShadowProperty.ADAPTER.encodeWithTag(writer, 1, value.shadow)
                if (value.innerShadow != null) ZPShadowProperty.ADAPTER.encodeWithTag(writer, 2, value.innerShadow)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer emits fields from last to first.
            override fun encode(writer: ReverseProtoWriter, value: ZPShadowStyle) {
                // Written first here so that, in the final output, they still follow fields 1 and
                // 2 as in the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.innerShadow != null) ZPShadowProperty.ADAPTER.encodeWithTag(writer, 2, value.innerShadow)
                if (value.shadow != null) ZPShadowProperty.ADAPTER.encodeWithTag(writer, 1, value.shadow)
            }

            override fun decode(reader: ProtoReader): ZPShadowStyle {
                // A field that never appears in the input keeps this null default.
                var shadow: ZPShadowProperty? = null
                var innerShadow: ZPShadowProperty? = null
                // forEachTag runs the block once per field read, and returns the bytes of every
                // tag handed to readUnknownField, which become unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> shadow = ZPShadowProperty.ADAPTER.decode(reader)
                        2 -> innerShadow = ZPShadowProperty.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPShadowStyle(shadow, innerShadow, unknownFields)
            }

            // Each present shadow is redacted through its own adapter and null shadows stay null,
            // while all unknown bytes are dropped.
            override fun redact(value: ZPShadowStyle): ZPShadowStyle = value.copy(
                shadow = value.shadow?.let(ZPShadowProperty.ADAPTER::redact),
                innerShadow = value.innerShadow?.let(ZPShadowProperty.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
