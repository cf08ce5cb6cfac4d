/*
 * Holds the styling inputs for a native tab view as an immutable proto3 message: an indicator
 * colour input and two text-state styles. The companion ADAPTER measures, encodes, decodes and
 * redacts it, handing each nested field to ZPInputParam.ADAPTER or ZPStateTextProperty.ADAPTER.
 * Tags 1, 2 and 3 appear in the annotations, encodedSize, both encode methods and decode, and must
 * match in every one of them, or written bytes will read back into the wrong fields. Fields with
 * unrecognised tags are kept as raw bytes in unknownFields and written out again on encode.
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
 * Every field is nullable, and null means the field is absent. A null field is not written, and
 * decoding bytes that lack its tag leaves it null.
 */
class ZPNativeTabViewProperty(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val selectedIndicatorColor: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPStateTextProperty#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val defaultStyle: ZPStateTextProperty? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPStateTextProperty#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val selectedStyle: ZPStateTextProperty? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPNativeTabViewProperty, Nothing>(ADAPTER, unknownFields) {
    /**
     * This always throws AssertionError; use copy to get a changed instance.
     */
    @Deprecated("Builders are not available for this message")
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Only the named arguments change. unknownFields carries over unless it is replaced, so a copy
     * still re-encodes the bytes it did not recognise.
     */
    public fun copy(
        selectedIndicatorColor: ZPInputParam? = this.selectedIndicatorColor,
        defaultStyle: ZPStateTextProperty? = this.defaultStyle,
        selectedStyle: ZPStateTextProperty? = this.selectedStyle,
        unknownFields: ByteString = this.unknownFields,
    ): ZPNativeTabViewProperty = ZPNativeTabViewProperty(selectedIndicatorColor, defaultStyle,
            selectedStyle, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPNativeTabViewProperty) return false
        // unknownFields is part of equality, so two messages with the same known fields but
        // different unrecognised bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (selectedIndicatorColor != other.selectedIndicatorColor) return false
        if (defaultStyle != other.defaultStyle) return false
        if (selectedStyle != other.selectedStyle) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in Message's hashCode field, where 0 means "not computed yet". A
        // combined hash that happens to equal 0 is therefore recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Calling hashCode() on a null field gives 0, so an absent field still multiplies the
            // running result by 37.
            result = result * 37 + selectedIndicatorColor.hashCode()
            result = result * 37 + defaultStyle.hashCode()
            result = result * 37 + selectedStyle.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Only non-null fields are listed, so a message with no fields set prints as
        // ZPNativeTabViewProperty{}.
        val result = mutableListOf<String>()
        if (selectedIndicatorColor != null) result += """selectedIndicatorColor=$selectedIndicatorColor"""
        if (defaultStyle != null) result += """defaultStyle=$defaultStyle"""
        if (selectedStyle != null) result += """selectedStyle=$selectedStyle"""
        return result.joinToString(prefix = "ZPNativeTabViewProperty{", separator = ", ", postfix =
                "}")
    }

    public companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPNativeTabViewProperty> = object :
            ProtoAdapter<ZPNativeTabViewProperty>(
            FieldEncoding.LENGTH_DELIMITED, ZPNativeTabViewProperty::class,
                    "type.googleapis.com/ZPNativeTabViewProperty", Syntax.PROTO_3, null, "UIItem.proto"
        ) {
            // The size is the unknown-field byte count plus the key, length prefix and body of
            // each present field. For example, a defaultStyle whose body is 4 bytes adds 1 key
            // byte, 1 length byte and 4 body bytes, which is 6.
            override fun encodedSize(value: ZPNativeTabViewProperty): Int {
                var size = value.unknownFields.size
                if (value.selectedIndicatorColor != null) size +=
                        ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.selectedIndicatorColor)
                if (value.defaultStyle != null) size +=
                        ZPStateTextProperty.ADAPTER.encodedSizeWithTag(2, value.defaultStyle)
                if (value.selectedStyle != null) size +=
                        ZPStateTextProperty.ADAPTER.encodedSizeWithTag(3, value.selectedStyle)
                return size
            }

            // Present fields are written in ascending tag order, then unknownFields is appended
            // verbatim. encodedSize must count exactly these writes, because it supplies the
            // length prefix used when this message is nested.
            override fun encode(writer: ProtoWriter, value: ZPNativeTabViewProperty) {
                if (value.selectedIndicatorColor != null)
                        ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.selectedIndicatorColor)
                if (value.defaultStyle != null)
                        ZPStateTextProperty.ADAPTER.encodeWithTag(writer, 2, value.defaultStyle)
                if (value.selectedStyle != null)
                        ZPStateTextProperty.ADAPTER.encodeWithTag(writer, 3, value.selectedStyle)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end backwards, so the steps run in
            // reverse. Writing unknownFields first and tag 1 last gives the same byte order as the
            // forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: ZPNativeTabViewProperty) {
                writer.writeBytes(value.unknownFields)
                if (value.selectedStyle != null)
                        ZPStateTextProperty.ADAPTER.encodeWithTag(writer, 3, value.selectedStyle)
                if (value.defaultStyle != null)
                        ZPStateTextProperty.ADAPTER.encodeWithTag(writer, 2, value.defaultStyle)
                if (value.selectedIndicatorColor != null)
                        ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.selectedIndicatorColor)
            }

            override fun decode(reader: ProtoReader): ZPNativeTabViewProperty {
                var selectedIndicatorColor: ZPInputParam? = null
                var defaultStyle: ZPStateTextProperty? = null
                var selectedStyle: ZPStateTextProperty? = null
                // forEachTag visits each field in the message body. Tags not handled below go to
                // readUnknownField, and forEachTag returns those collected bytes as unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a tag appears more than once in the input, the later value replaces
                        // the earlier one instead of being merged into it.
                        1 -> selectedIndicatorColor = ZPInputParam.ADAPTER.decode(reader)
                        2 -> defaultStyle = ZPStateTextProperty.ADAPTER.decode(reader)
                        3 -> selectedStyle = ZPStateTextProperty.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPNativeTabViewProperty(
                    selectedIndicatorColor = selectedIndicatorColor,
                    defaultStyle = defaultStyle,
                    selectedStyle = selectedStyle,
                    unknownFields = unknownFields
                )
            }

            // Each present nested field is redacted through its own adapter. unknownFields is
            // emptied, so unrecognised bytes never survive redaction.
            override fun redact(value: ZPNativeTabViewProperty): ZPNativeTabViewProperty = value.copy(
                selectedIndicatorColor = value.selectedIndicatorColor?.let(ZPInputParam.ADAPTER::redact),
                defaultStyle = value.defaultStyle?.let(ZPStateTextProperty.ADAPTER::redact),
                selectedStyle = value.selectedStyle?.let(ZPStateTextProperty.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * This is the fixed serialization version for Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
