/*
 * Defines the message that attaches a ZPTooltip to an element together with a triggerActionKey
 * string, and its protobuf adapter. triggerActionKey follows proto3 string rules: the empty string
 * is its default, it is not written to the wire, and it comes back as "" when missing. The tooltip
 * field is a nullable nested message that reuses ZPTooltip.ADAPTER for sizing, encoding, decoding
 * and redaction. Tag 2 is not handled, so an incoming tag 2 is kept in unknownFields like any
 * other unrecognised tag.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * tooltip defaults to null, meaning absent. triggerActionKey defaults to "", and that empty value
 * is omitted when encoding.
 */
class ZPTooltipProperty(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPTooltip#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val tooltip: ZPTooltip? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val triggerActionKey: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPTooltipProperty, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are not available for this message")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Each argument left out keeps this object's value. The redact adapter relies on this to carry
     * triggerActionKey over unchanged.
     */
    fun copy(
        tooltip: ZPTooltip? = this.tooltip,
        triggerActionKey: String = this.triggerActionKey,
        unknownFields: ByteString = this.unknownFields,
    ): ZPTooltipProperty = ZPTooltipProperty(tooltip, triggerActionKey, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPTooltipProperty) return false
        // unknownFields takes part in equality, so re-decoded bytes that carry extra tags compare
        // unequal to a freshly built instance.
        if (unknownFields != other.unknownFields) return false
        if (tooltip != other.tooltip) return false
        if (triggerActionKey != other.triggerActionKey) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in the inherited field, with 0 meaning not yet computed. triggerActionKey is
        // never null, so its hash is used directly without a null fallback.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (tooltip?.hashCode() ?: 0)
            result = result * 37 + triggerActionKey.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (tooltip != null) result += """tooltip=$tooltip"""
        // Unlike tooltip, this field is always printed, even when empty, and its text passes
        // through sanitize before being added.
        result += """triggerActionKey=${sanitize(triggerActionKey)}"""
        return result.joinToString(prefix = "ZPTooltipProperty{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPTooltipProperty> = object : ProtoAdapter<ZPTooltipProperty>(
            FieldEncoding.LENGTH_DELIMITED,
            ZPTooltipProperty::class,
            "type.googleapis.com/ZPTooltipProperty",
            Syntax.PROTO_3,
            null,
            "UIItem.proto"
        ) {
            override fun encodedSize(value: ZPTooltipProperty): Int {
                var size = value.unknownFields.size
                if (value.tooltip != null) size += ZPTooltip.ADAPTER.encodedSizeWithTag(1, value.tooltip)
                // Comparing with "" mirrors encode(), which leaves out an empty key. A
                // three-character key adds 1 tag byte, 1 length byte and 3 payload bytes, so 5
                // bytes.
                if (value.triggerActionKey != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.triggerActionKey)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ZPTooltipProperty) {
                if (value.tooltip != null) ZPTooltip.ADAPTER.encodeWithTag(writer, 1, value.tooltip)
                if (value.triggerActionKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.triggerActionKey)
                writer.writeBytes(value.unknownFields)
            }

            // Writes in reverse: unknown bytes, then tag 3, then tag 1. Because the reverse writer
            // prepends, the output has tooltip first and unknown bytes last.
            override fun encode(writer: ReverseProtoWriter, value: ZPTooltipProperty) {
                writer.writeBytes(value.unknownFields)
                if (value.triggerActionKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.triggerActionKey)
                if (value.tooltip != null) ZPTooltip.ADAPTER.encodeWithTag(writer, 1, value.tooltip)
            }

            override fun decode(reader: ProtoReader): ZPTooltipProperty {
                var tooltip: ZPTooltip? = null
                // Starts as "" so a message without tag 3 decodes to the same value that encode()
                // would have omitted.
                var triggerActionKey = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> tooltip = ZPTooltip.ADAPTER.decode(reader)
                        // If tag 3 appears more than once, the last value replaces the earlier
                        // one.
                        3 -> triggerActionKey = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPTooltipProperty(
                    tooltip = tooltip,
                    triggerActionKey = triggerActionKey,
                    unknownFields = unknownFields
                )
            }

            // Only tooltip is passed explicitly. triggerActionKey keeps its value through copy's
            // default, and unknownFields is cleared.
            override fun redact(value: ZPTooltipProperty): ZPTooltipProperty = value.copy(
                tooltip = value.tooltip?.let(ZPTooltip.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
