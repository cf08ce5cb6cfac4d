/*
 * Models a proto3 message from UIItem.proto whose tags, nested types and wire layout match
 * ZPDatePicker, except that the first field is named dateTime. It is serialised and parsed through
 * the companion ADAPTER, which the Wire Message base class also receives. Each of the three fields
 * is optional and is delegated to the adapter of its nested type when sizing, writing, reading or
 * redacting. Any tags that are not recognised are carried in unknownFields, so re-encoding a
 * decoded message reproduces them. Instances are immutable, and copy produces modified versions.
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
 * Each field uses OMIT_IDENTITY, so null means absent on the wire in both directions. Tag 2 keeps
 * its schema name property through declaredName even though the Kotlin name is property_.
 */
class ZPDateTimePicker(
        @field:WireField(
                tag = 1,
                adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 0,
        )
        val dateTime: ZPInputParam? = null,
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
) : Message<ZPDateTimePicker, Nothing>(ADAPTER, unknownFields) {
    /**
     * Building through a builder is not supported, and any call throws AssertionError.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * The check fails fast on unknownFields before it compares the three fields, so differing
     * retained bytes alone make two instances unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPDateTimePicker) return false
        if (unknownFields != other.unknownFields) return false
        if (dateTime != other.dateTime) return false
        if (property_ != other.property_) return false
        if (action != other.action) return false
        return true
    }

    /**
     * The cached value in super.hashCode is reused once it is non-zero. Each field contributes its
     * hash, or 0 when null, after the running result is multiplied by 37. For example, with h for
     * unknownFields and only dateTime set to d, the result is (h*37 + d)*37*37.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (dateTime?.hashCode() ?: 0)
            result = result * 37 + (property_?.hashCode() ?: 0)
            result = result * 37 + (action?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Null fields are skipped and unknownFields are never shown, so a message with only action set
     * prints ZPDateTimePicker{action=...}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (dateTime != null) result += """dateTime=$dateTime"""
        if (property_ != null) result += """property_=$property_"""
        if (action != null) result += """action=$action"""
        return result.joinToString(prefix = "ZPDateTimePicker{", separator = ", ", postfix = "}")
    }

    /**
     * The defaults reuse this instance's values, including unknownFields, so only the named
     * arguments change.
     */
    fun copy(
            dateTime: ZPInputParam? = this.dateTime,
            property_: ZPDateTimePickerProperty? = this.property_,
            action: ZPPickerViewAction? = this.action,
            unknownFields: ByteString = this.unknownFields
    ): ZPDateTimePicker = ZPDateTimePicker(dateTime, property_, action, unknownFields)

    companion object {
        // The constructor arguments give the length-delimited encoding, the type URL, the proto3
        // syntax and the source file UIItem.proto. The null argument is the identity value passed
        // to Wire.
        @JvmField
        val ADAPTER: ProtoAdapter<ZPDateTimePicker> = object :
                ProtoAdapter<ZPDateTimePicker>(
                        FieldEncoding.LENGTH_DELIMITED, 
                        ZPDateTimePicker::class, 
                        "type.googleapis.com/ZPDateTimePicker", 
                        Syntax.PROTO_3, 
                        null, 
                        "UIItem.proto"
                ) {
            // The size is the length of the unknown bytes plus the tagged size of each present
            // field, because null fields contribute 0.
            override fun encodedSize(value: ZPDateTimePicker): Int {
                var size = value.unknownFields.size
                size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.dateTime)
                size += ZPDateTimePickerProperty.ADAPTER.encodedSizeWithTag(2, value.property_)
                size += ZPPickerViewAction.ADAPTER.encodedSizeWithTag(3, value.action)
                return size
            }

            // Writes tags 1 to 3 in order and then the preserved unknown bytes.
            override fun encode(writer: ProtoWriter, value: ZPDateTimePicker) {
                ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.dateTime)
                ZPDateTimePickerProperty.ADAPTER.encodeWithTag(writer, 2, value.property_)
                ZPPickerViewAction.ADAPTER.encodeWithTag(writer, 3, value.action)
                writer.writeBytes(value.unknownFields)
            }

            // Runs in reverse because this writer prepends, which yields the same byte sequence as
            // the forward encode above.
            override fun encode(writer: ReverseProtoWriter, value: ZPDateTimePicker) {
                writer.writeBytes(value.unknownFields)
                ZPPickerViewAction.ADAPTER.encodeWithTag(writer, 3, value.action)
                ZPDateTimePickerProperty.ADAPTER.encodeWithTag(writer, 2, value.property_)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.dateTime)
            }

            // All three start as null and are only set when their tag appears, so missing fields
            // stay null. If a tag repeats, the last occurrence wins. Unrecognised tags go through
            // readUnknownField and come back as the return value of forEachTag.
            override fun decode(reader: ProtoReader): ZPDateTimePicker {
                var dateTime: ZPInputParam? = null
                var property_: ZPDateTimePickerProperty? = null
                var action: ZPPickerViewAction? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> dateTime = ZPInputParam.ADAPTER.decode(reader)
                        2 -> property_ =
                                ZPDateTimePickerProperty.ADAPTER.decode(reader)
                        3 -> action = ZPPickerViewAction.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPDateTimePicker(
                        dateTime = dateTime,
                        property_ = property_,
                        action = action,
                        unknownFields = unknownFields
                )
            }

            // Nested messages that are present are redacted recursively, null stays null, and
            // unknownFields is cleared because it cannot be redacted field by field.
            override fun redact(value: ZPDateTimePicker): ZPDateTimePicker = value.copy(
                    dateTime = value.dateTime?.let(ZPInputParam.ADAPTER::redact),
                    property_ = value.property_?.let(ZPDateTimePickerProperty.ADAPTER::redact),
                    action = value.action?.let(ZPPickerViewAction.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
            )
        }

        // The Java serialization version stays at 0.
        private const val serialVersionUID: Long = 0L
    }
}
