/*
 * Holds an immutable proto3 message with three optional nested messages under tags 1, 2 and 3, and
 * converts it to and from protobuf bytes through the companion ADAPTER. The WireField annotations
 * bind each constructor property to its tag and to the adapter of its nested type, and the same
 * ADAPTER is passed to the Wire Message base class. Size calculation, encoding, decoding and
 * redaction each hand the nested fields to those types' own adapters. Tags this class does not
 * know are kept as raw bytes in unknownFields, so they survive a decode followed by a re-encode.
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
 * With OMIT_IDENTITY, a null field is not written at all, and a tag missing from the input decodes
 * back to null. The second field is named property in the schema, as declaredName shows, and has a
 * trailing underscore only in Kotlin.
 */
class ZPDatePicker(
        @field:WireField(
                tag = 1,
                adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 0,
        )
        val date: ZPInputParam? = null,
        @field:WireField(
                tag = 2,
                adapter = "com.zoho.desk.platform.proto.ui.item.ZPDateTimePickerProperty#ADAPTER",
                declaredName = "property",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 1,
        )
        val property_: ZPDateTimePickerProperty? = null,
        @field:WireField(
                tag = 3,
                adapter = "com.zoho.desk.platform.proto.ui.item.ZPPickerViewAction#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 2,
        )
        val action: ZPPickerViewAction? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPDatePicker, Nothing>(ADAPTER, unknownFields) {
    /**
     * No builder exists for this class, so this always throws; use the constructor or copy
     * instead.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Retained unknown bytes count toward equality, so two messages with equal fields but
     * different unknownFields are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPDatePicker) return false
        if (unknownFields != other.unknownFields) return false
        if (date != other.date) return false
        if (property_ != other.property_) return false
        if (action != other.action) return false
        return true
    }

    /**
     * The hash is cached in the base class, and 0 means it has not been computed yet. With all
     * fields null the result is h*37*37*37, where h is the hash of unknownFields. A hash that
     * really is 0 is computed again on each call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (date?.hashCode() ?: 0)
            result = result * 37 + (property_?.hashCode() ?: 0)
            result = result * 37 + (action?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, and unknownFields never are, so an empty message prints as
     * ZPDatePicker{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (date != null) result += """date=$date"""
        if (property_ != null) result += """property_=$property_"""
        if (action != null) result += """action=$action"""
        return result.joinToString(prefix = "ZPDatePicker{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so copy(action = null) changes only that field
     * and keeps unknownFields.
     */
    fun copy(
            date: ZPInputParam? = this.date,
            property_: ZPDateTimePickerProperty? = this.property_,
            action: ZPPickerViewAction? = this.action,
            unknownFields: ByteString = this.unknownFields
    ): ZPDatePicker = ZPDatePicker(date, property_, action, unknownFields)

    companion object {
        // The adapter declares a length-delimited proto3 type from UIItem.proto with its type URL,
        // and JvmField exposes it to Java as a static field.
        @JvmField
        val ADAPTER: ProtoAdapter<ZPDatePicker> = object : ProtoAdapter<ZPDatePicker>(
            FieldEncoding.LENGTH_DELIMITED, 
            ZPDatePicker::class, 
            "type.googleapis.com/ZPDatePicker", 
            Syntax.PROTO_3, 
            null, 
            "UIItem.proto"
        ) {
            // Wire's encodedSizeWithTag counts 0 for a null value, so absent fields add nothing
            // and only present fields and unknown bytes add to the size.
            override fun encodedSize(value: ZPDatePicker): Int {
                var size = value.unknownFields.size
                size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.date)
                size += ZPDateTimePickerProperty.ADAPTER.encodedSizeWithTag(2, value.property_)
                size += ZPPickerViewAction.ADAPTER.encodedSizeWithTag(3, value.action)
                return size
            }

            // Known tags are written in ascending order, and the preserved unknown bytes are
            // appended after them.
            override fun encode(writer: ProtoWriter, value: ZPDatePicker) {
                ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.date)
                ZPDateTimePickerProperty.ADAPTER.encodeWithTag(writer, 2, value.property_)
                ZPPickerViewAction.ADAPTER.encodeWithTag(writer, 3, value.action)
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter fills its buffer from the end, so the steps run in the mirror
            // order of the forward encoder. Both encoders must yield the same bytes, so a change
            // to one order needs the mirrored change in the other.
            override fun encode(writer: ReverseProtoWriter, value: ZPDatePicker) {
                writer.writeBytes(value.unknownFields)
                ZPPickerViewAction.ADAPTER.encodeWithTag(writer, 3, value.action)
                ZPDateTimePickerProperty.ADAPTER.encodeWithTag(writer, 2, value.property_)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.date)
            }

            // forEachTag reads tags until the message ends and returns whatever readUnknownField
            // collected. If a tag occurs twice, the later value replaces the earlier one. For
            // example, 1, 1, 9 keeps the second tag-1 message and keeps tag 9 as raw bytes.
            override fun decode(reader: ProtoReader): ZPDatePicker {
                var date: ZPInputParam? = null
                var property_: ZPDateTimePickerProperty? = null
                var action: ZPPickerViewAction? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> date = ZPInputParam.ADAPTER.decode(reader)
                        2 -> property_ =
                                ZPDateTimePickerProperty.ADAPTER.decode(reader)
                        3 -> action = ZPPickerViewAction.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPDatePicker(
                        date = date,
                        property_ = property_,
                        action = action,
                        unknownFields = unknownFields
                )
            }

            // Each present nested message is redacted by its own adapter. Unknown bytes are
            // dropped because their content cannot be checked field by field.
            override fun redact(value: ZPDatePicker): ZPDatePicker = value.copy(
                    date = value.date?.let(ZPInputParam.ADAPTER::redact),
                    property_ = value.property_?.let(ZPDateTimePickerProperty.ADAPTER::redact),
                    action = value.action?.let(ZPPickerViewAction.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
            )
        }

        // This fixes the Java serialization version of the message at 0.
        private const val serialVersionUID: Long = 0L
    }
}
