/*
 * Holds two optional ShadowPropertyValue entries, shadow under tag 1 and innerShadow under tag 2,
 * as an immutable proto3 message serialized by the Wire runtime. All conversion to and from bytes
 * goes through the companion ADAPTER. decode reads tags into locals and builds one instance, while
 * encodedSize and both encode overloads skip null fields, and redact returns a copy with nested
 * values redacted. Unrecognized tags are kept in unknownFields, so they survive a decode and
 * re-encode and take part in equals and hashCode.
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
import okio.ByteString

/**
 * Both fields use OMIT_IDENTITY, so a null value, the identity for a message field, is never
 * written. Instances are immutable and change only by building a new one, usually through copy.
 */
class ShadowStyle(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.ui.item.ShadowPropertyValue#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val shadow: ShadowPropertyValue? = null,

    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.ui.item.ShadowPropertyValue#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val innerShadow: ShadowPropertyValue? = null,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<ShadowStyle, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError, so new values must come from the constructor or copy.
     */
    @Deprecated(message = "Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Instances are equal only when unknownFields and both shadows match, so messages that differ
     * only in unrecognized tags are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ShadowStyle) return false
        if (unknownFields != other.unknownFields) return false
        if (shadow != other.shadow) return false
        if (innerShadow != other.innerShadow) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
     * hash that itself works out to 0 is recomputed on every call. With unknownFields hashing to
     * 1, shadow to 2 and innerShadow to 3, the result is (1*37+2)*37+3 = 1446.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (shadow?.hashCode() ?: 0)
            result = result * 37 + (innerShadow?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (shadow != null) result += """shadow=$shadow"""
        if (innerShadow != null) result += """innerShadow=$innerShadow"""
        return result.joinToString(prefix = "ShadowStyle{", separator = ", ", postfix = "}")
    }

    fun copy(
        shadow: ShadowPropertyValue? = this.shadow,
        innerShadow: ShadowPropertyValue? = this.innerShadow,
        unknownFields: ByteString = this.unknownFields
    ): ShadowStyle = ShadowStyle(shadow, innerShadow, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ShadowStyle> = object : ProtoAdapter<ShadowStyle>(
            FieldEncoding.LENGTH_DELIMITED,
            ShadowStyle::class,
            "type.googleapis.com/ShadowStyle",
            Syntax.PROTO_3,
            null,
            "UIItem.proto"
        ) {
            // Counts the unknown bytes plus each present field with its tag and length prefix. It
            // must agree with what encode writes, because this size becomes the length prefix when
            // the message is nested.
            override fun encodedSize(value: ShadowStyle): Int {
                var size = value.unknownFields.size
                if (value.shadow != null) size += ShadowPropertyValue.ADAPTER.encodedSizeWithTag(1, value.shadow)
                if (value.innerShadow != null) size += ShadowPropertyValue.ADAPTER.encodedSizeWithTag(2, value.innerShadow)
                return size
            }

            // Fields go out in ascending tag order with unknown bytes last, so a decoded and
            // re-encoded message keeps its unrecognized data.
            override fun encode(writer: ProtoWriter, value: ShadowStyle) {
                if (value.shadow != null) ShadowPropertyValue.ADAPTER.encodeWithTag(writer, 1, value.shadow)
                if (value.innerShadow != null) ShadowPropertyValue.ADAPTER.encodeWithTag(writer, 2, value.innerShadow)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer takes unknown fields first, then fields in descending tag order.
            override fun encode(writer: ReverseProtoWriter, value: ShadowStyle) {
                writer.writeBytes(value.unknownFields)
                if (value.innerShadow != null) ShadowPropertyValue.ADAPTER.encodeWithTag(writer, 2, value.innerShadow)
                if (value.shadow != null) ShadowPropertyValue.ADAPTER.encodeWithTag(writer, 1, value.shadow)
            }

            override fun decode(reader: ProtoReader): ShadowStyle {
                var shadow: ShadowPropertyValue? = null
                var innerShadow: ShadowPropertyValue? = null
                // forEachTag runs to the end of the message and returns the bytes of every tag
                // routed to readUnknownField. If tag 1 or 2 appears twice, the later value
                // replaces the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> shadow = ShadowPropertyValue.ADAPTER.decode(reader)
                        2 -> innerShadow = ShadowPropertyValue.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ShadowStyle(
                    shadow = shadow,
                    innerShadow = innerShadow,
                    unknownFields = unknownFields
                )
            }

            // Nested values are redacted in turn, and null stays null. Unknown fields are replaced
            // with ByteString.EMPTY, the constructor default, because they have no schema to redact by.
            override fun redact(value: ShadowStyle): ShadowStyle = value.copy(
                shadow = if (value.shadow != null) ShadowPropertyValue.ADAPTER.redact(value.shadow) else null,
                innerShadow = if (value.innerShadow != null) ShadowPropertyValue.ADAPTER.redact(value.innerShadow) else null,
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
