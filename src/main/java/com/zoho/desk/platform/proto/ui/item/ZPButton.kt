/*
 * Defines a button message as an immutable value that the Wire protobuf runtime can encode, decode
 * and redact. It holds five optional nested messages under tags 1 to 5, plus any bytes under tags
 * it does not recognise. The companion ADAPTER drives serialization: encodedSize reports the byte
 * count, the two encode methods write the fields, and decode rebuilds an instance while keeping
 * unrecognised tags as unknownFields. equals, hashCode and toString cover every field, so two
 * instances decoded from the same bytes compare equal.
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
 * Fields 1, 2 and 5 are labelled OMIT_IDENTITY, so they go on the wire only when non-null; fields
 * 3 and 4 carry no label and are always handed to their adapters.
 */
class ZPButton(
    @field:WireField(tag = 1, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val text: ZPInputParam? = null,
    @field:WireField(tag = 2, adapter = "com.zoho.desk.platform.proto.ui.item.ZPTextProperty#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1, declaredName = "property")
    val property_: ZPTextProperty? = null,
    @field:WireField(tag = 3, adapter = "com.zoho.desk.platform.proto.ui.item.ZPTooltipProperty#ADAPTER", schemaIndex = 2)
    val tooltipProperty: ZPTooltipProperty? = null,
    @field:WireField(tag = 4, adapter = "com.zoho.desk.platform.proto.ui.item.ZPDropdownProperty#ADAPTER", schemaIndex = 3)
    val dropdownProperty: ZPDropdownProperty? = null,
    @field:WireField(tag = 5, adapter = "com.zoho.desk.platform.proto.ui.item.ZPCommonAction#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
    val action: ZPCommonAction? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPButton, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws, so instances can be changed only through copy.
     */
    @Deprecated("Builders are deprecated")
    public override fun newBuilder(): Nothing = throw AssertionError(
            "Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Each argument defaults to the current value, so copy(action = a) changes only action and
     * keeps unknownFields as they are.
     */
    public fun copy(
        text: ZPInputParam? = this.text,
        property_: ZPTextProperty? = this.property_,
        tooltipProperty: ZPTooltipProperty? = this.tooltipProperty,
        dropdownProperty: ZPDropdownProperty? = this.dropdownProperty,
        action: ZPCommonAction? = this.action,
        unknownFields: ByteString = this.unknownFields,
    ): ZPButton =
            ZPButton(text, property_, tooltipProperty, dropdownProperty, action, unknownFields)

    /**
     * Compares unknownFields first, then each field in tag order, and returns false at the first
     * mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is ZPButton) {
            return false
        }
        if (unknownFields != other.unknownFields) {
            return false
        }
        if (text != other.text) {
            return false
        }
        if (property_ != other.property_) {
            return false
        }
        if (tooltipProperty != other.tooltipProperty) {
            return false
        }
        if (dropdownProperty != other.dropdownProperty) {
            return false
        }
        if (action != other.action) {
            return false
        }
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, which is reset only when a new
     * instance is built; this relies on every field being immutable.
     */
    override fun hashCode(): Int {
        var result = hashCode
        // Zero marks "not yet computed", so a hash that really works out to 0 is recomputed on
        // every call.
        if (result == 0) {
            // Each null field adds 0. With all five fields null, the result is the hash of
            // unknownFields multiplied by 37 five times.
            result = unknownFields.hashCode()
            result = result * 37 + (text?.hashCode() ?: 0)
            result = result * 37 + (property_?.hashCode() ?: 0)
            result = result * 37 + (tooltipProperty?.hashCode() ?: 0)
            result = result * 37 + (dropdownProperty?.hashCode() ?: 0)
            result = result * 37 + (action?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Lists only the non-null fields and leaves out unknownFields. A button with only action set
     * prints as ZPButton{action=...}, and an empty one prints as ZPButton{}.
     */
    override fun toString(): String {
        val result = ArrayList<String>()
        if (text != null) {result += """text=$text"""}
        if (property_ != null) {result += """property_=$property_"""}
        if (tooltipProperty != null) {result += """tooltipProperty=$tooltipProperty"""}
        if (dropdownProperty != null) {result += """dropdownProperty=$dropdownProperty"""}
        if (action != null) {result += """action=$action"""}
        return result.joinToString(prefix = "ZPButton{", separator = ", ", postfix = "}")
    }

    companion object {
        /**
         * Used as the type's adapter through the Message constructor and by the adapter strings
         * that name this class.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<ZPButton> = object : ProtoAdapter<ZPButton>(
            FieldEncoding.LENGTH_DELIMITED, 
            ZPButton::class, 
            "type.googleapis.com/ZPButton", 
            Syntax.PROTO_3, 
            null, 
            "UIItem.proto"
        ) {
            // This count has to match exactly what encode writes, since a parent message uses it
            // as the length prefix.
            override fun encodedSize(value: ZPButton): Int {
                var size = value.unknownFields.size
                if (value.text != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.text)
                if (value.property_ != null) size += ZPTextProperty.ADAPTER.encodedSizeWithTag(2, value.property_)
                // Fields 3 and 4 reach the adapter even when null, so their null handling rests
                // with encodedSizeWithTag.
                size += ZPTooltipProperty.ADAPTER.encodedSizeWithTag(3, value.tooltipProperty)
                size += ZPDropdownProperty.ADAPTER.encodedSizeWithTag(4, value.dropdownProperty)
                if (value.action != null) size += ZPCommonAction.ADAPTER.encodedSizeWithTag(5, value.action)
                return size
            }

            // Writes fields in ascending tag order and appends the unknown bytes last.
            override fun encode(writer: ProtoWriter, value: ZPButton) {
                if (value.text != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.text)
                if (value.property_ != null) ZPTextProperty.ADAPTER.encodeWithTag(writer, 2, value.property_)
                ZPTooltipProperty.ADAPTER.encodeWithTag(writer, 3, value.tooltipProperty)
                ZPDropdownProperty.ADAPTER.encodeWithTag(writer, 4, value.dropdownProperty)
                if (value.action != null) ZPCommonAction.ADAPTER.encodeWithTag(writer, 5, value.action)
                // Copies the unrecognised bytes unchanged, so data this code does not know about
                // survives a decode followed by an encode.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from back to front. Writing unknownFields first
            // and then tags 5 down to 1 therefore gives the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ZPButton) {
                writer.writeBytes(value.unknownFields)
                if (value.action != null) ZPCommonAction.ADAPTER.encodeWithTag(writer, 5, value.action)
                ZPDropdownProperty.ADAPTER.encodeWithTag(writer, 4, value.dropdownProperty)
                ZPTooltipProperty.ADAPTER.encodeWithTag(writer, 3, value.tooltipProperty)
                if (value.property_ != null) ZPTextProperty.ADAPTER.encodeWithTag(writer, 2, value.property_)
                if (value.text != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.text)
            }

            // Every field starts as null, so any tag missing from the input stays null in the
            // result.
            override fun decode(reader: ProtoReader): ZPButton {
                var text: ZPInputParam? = null
                var property_: ZPTextProperty? = null
                var tooltipProperty: ZPTooltipProperty? = null
                var dropdownProperty: ZPDropdownProperty? = null
                var action: ZPCommonAction? = null
                // Reads each tag in turn. When a tag repeats, the later value overwrites the
                // earlier one, and any tag other than 1 to 5 is collected into the returned
                // unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> text = ZPInputParam.ADAPTER.decode(reader)
                        2 -> property_ = ZPTextProperty.ADAPTER.decode(reader)
                        3 -> tooltipProperty = ZPTooltipProperty.ADAPTER.decode(reader)
                        4 -> dropdownProperty = ZPDropdownProperty.ADAPTER.decode(reader)
                        5 -> action = ZPCommonAction.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPButton(
                    text = text,
                    property_ = property_,
                    tooltipProperty = tooltipProperty,
                    dropdownProperty = dropdownProperty,
                    action = action,
                    unknownFields = unknownFields
                )
            }

            // Redacts each non-null nested message through its own adapter and drops
            // unknownFields, because their contents cannot be checked.
            override fun redact(value: ZPButton): ZPButton = value.copy(
                text = value.text?.let(ZPInputParam.ADAPTER::redact),
                property_ = value.property_?.let(ZPTextProperty.ADAPTER::redact),
                tooltipProperty = value.tooltipProperty?.let(ZPTooltipProperty.ADAPTER::redact),
                dropdownProperty = value.dropdownProperty?.let(ZPDropdownProperty.ADAPTER::redact),
                action = value.action?.let(ZPCommonAction.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Pins the Java serialization version of this class to a fixed value.
         */
        private const val serialVersionUID: Long = 0L
    }
}
