/*
 * Defines the tooltip message, which pairs an optional TooltipProperty with an optional ZPItem,
 * and the protobuf adapters that turn it into bytes and back. Each class keeps the tags it does
 * not recognise in unknownFields, so they survive a decode and a later encode. Each companion
 * ADAPTER computes the encoded size, writes forward or reverse, decodes tag by tag and redacts.
 * Null fields are skipped on the wire, so a message with nothing set encodes to just its unknown
 * bytes. The nested TooltipProperty follows the same pattern with a single ZPInputParam field.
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
 * Immutable value whose two fields default to null, and null means absent. The WireField
 * annotations tie each property to its tag and adapter, and OMIT_IDENTITY means an unset value is
 * not written at all.
 */
class ZPTooltip(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPTooltip${'$'}TooltipProperty#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        declaredName = "property",
        schemaIndex = 0,
    )
    val property_: TooltipProperty? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPItem#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val item: ZPItem? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPTooltip, Nothing>(ADAPTER, unknownFields) {
    /**
     * Calling this always throws AssertionError, so new instances come only from the constructor
     * or copy().
     */
    @Deprecated(message = "Builders are not available for this message")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Returns a new instance in which any argument left out keeps this object's value,
     * unknownFields included.
     */
    fun copy(
        property_: TooltipProperty? = this.property_,
        item: ZPItem? = this.item,
        unknownFields: ByteString = this.unknownFields,
    ): ZPTooltip = ZPTooltip(property_, item, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPTooltip) return false
        // unknownFields is compared too, so two tooltips with equal known fields but different
        // unrecognised bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (property_ != other.property_) return false
        if (item != other.item) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is cached in the inherited hashCode field, and 0 means not yet computed. A
        // hash that really works out to 0 is therefore recomputed on every call. With u, p and i
        // as the part hashes, the result is (u*37 + p)*37 + i, and a null part counts as 0.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (property_?.hashCode() ?: 0)
            result = result * 37 + (item?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so an empty tooltip prints as ZPTooltip{}.
        if (property_ != null) result += """property_=$property_"""
        if (item != null) result += """item=$item"""
        return result.joinToString(prefix = "ZPTooltip{", separator = ", ", postfix = "}")
    }

    /**
     * Holds tooltip behaviour settings. At present that is only disableAutoDismissal, which is
     * absent when null.
     */
    class TooltipProperty(
        @field:WireField(
            tag = 1,
            adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
        )
        val disableAutoDismissal: ZPInputParam? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TooltipProperty, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(message = "Builders are not available for this message")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        fun copy(disableAutoDismissal: ZPInputParam? = this.disableAutoDismissal, unknownFields: ByteString = this.unknownFields): TooltipProperty = TooltipProperty(disableAutoDismissal, unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TooltipProperty) return false
            if (unknownFields != other.unknownFields) return false
            if (disableAutoDismissal != other.disableAutoDismissal) return false
            return true
        }

        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (disableAutoDismissal?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            if (disableAutoDismissal != null) result += """disableAutoDismissal=$disableAutoDismissal"""
            return result.joinToString(prefix = "TooltipProperty{", separator = ", ", postfix = "}")
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<TooltipProperty> = object : ProtoAdapter<TooltipProperty>(
                FieldEncoding.LENGTH_DELIMITED,
                TooltipProperty::class,
                "type.googleapis.com/ZPTooltip.TooltipProperty",
                Syntax.PROTO_3,
                null,
                "UIItem.proto"
            ) {
                // This must add up exactly the bytes that encode() writes, including skipping a
                // null field, or length prefixes in enclosing messages will be wrong.
                override fun encodedSize(value: TooltipProperty): Int {
                    var size = value.unknownFields.size
                    if (value.disableAutoDismissal != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.disableAutoDismissal)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: TooltipProperty) {
                    if (value.disableAutoDismissal != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.disableAutoDismissal)
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer builds output from the end, so unknownFields goes first here
                // and ends up last in the bytes, matching the forward encode.
                override fun encode(writer: ReverseProtoWriter, value: TooltipProperty) {
                    writer.writeBytes(value.unknownFields)
                    if (value.disableAutoDismissal != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.disableAutoDismissal)
                }

                override fun decode(reader: ProtoReader): TooltipProperty {
                    var disableAutoDismissal: ZPInputParam? = null
                    // forEachTag hands every tag to this block and collects unmatched tags into
                    // the returned ByteString. If tag 1 appears more than once, the last value
                    // replaces the earlier one.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> disableAutoDismissal = ZPInputParam.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TooltipProperty(
                        disableAutoDismissal = disableAutoDismissal,
                        unknownFields = unknownFields
                    )
                }

                // Recursively redacts the nested ZPInputParam and drops unknownFields, because
                // their contents cannot be inspected.
                override fun redact(value: TooltipProperty): TooltipProperty = value.copy(
                    disableAutoDismissal = value.disableAutoDismissal?.let(ZPInputParam.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPTooltip> = object : ProtoAdapter<ZPTooltip>(
            FieldEncoding.LENGTH_DELIMITED,
            ZPTooltip::class,
            "type.googleapis.com/ZPTooltip",
            Syntax.PROTO_3,
            null,
            "UIItem.proto"
        ) {
            override fun encodedSize(value: ZPTooltip): Int {
                var size = value.unknownFields.size
                // Tags 1 and 2 each count their tag, length prefix and payload only when the field
                // is set. For an empty tooltip this returns just unknownFields.size.
                if (value.property_ != null) size += TooltipProperty.ADAPTER.encodedSizeWithTag(1, value.property_)
                if (value.item != null) size += ZPItem.ADAPTER.encodedSizeWithTag(2, value.item)
                return size
            }

            // Writes in ascending tag order, property_ then item, with unrecognised bytes last.
            override fun encode(writer: ProtoWriter, value: ZPTooltip) {
                if (value.property_ != null) TooltipProperty.ADAPTER.encodeWithTag(writer, 1, value.property_)
                if (value.item != null) ZPItem.ADAPTER.encodeWithTag(writer, 2, value.item)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ZPTooltip) {
                writer.writeBytes(value.unknownFields)
                // Fields are written in descending tag order because the reverse writer prepends.
                // The finished bytes then match the forward encoder's order.
                if (value.item != null) ZPItem.ADAPTER.encodeWithTag(writer, 2, value.item)
                if (value.property_ != null) TooltipProperty.ADAPTER.encodeWithTag(writer, 1, value.property_)
            }

            // Fields start as null, so a tag missing from the input leaves that field absent
            // rather than holding an empty object.
            override fun decode(reader: ProtoReader): ZPTooltip {
                var property_: TooltipProperty? = null
                var item: ZPItem? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> property_ = TooltipProperty.ADAPTER.decode(reader)
                        2 -> item = ZPItem.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPTooltip(
                    property_ = property_,
                    item = item,
                    unknownFields = unknownFields
                )
            }

            // Redacts both nested messages through their own adapters, keeps nulls as null, and
            // clears unknownFields.
            override fun redact(value: ZPTooltip): ZPTooltip = value.copy(
                property_ = value.property_?.let(TooltipProperty.ADAPTER::redact),
                item = value.item?.let(ZPItem.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
