/*
 * Describes a range slider as a protobuf message and converts it to and from the wire format
 * through the shared ADAPTER. The message holds eight optional nested messages: the min and max
 * bounds, the lower and upper selected values, a property block, one label for each thumb, and an
 * action. Each of these is read and written through its own type's ADAPTER. encodedSize, both
 * encode methods and decode all use tags 1 to 8, so a change to a tag has to be made in every one
 * of them. Bytes under tags the message does not know are kept in unknownFields, so decoding and
 * then re-encoding does not lose them.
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
 * Every field is nullable, and null means the tag is absent on the wire. property_ is written with
 * declaredName "property", so it keeps the schema name while the Kotlin name takes the trailing
 * underscore.
 */
class ZPRangeSlider(@field:WireField(tag = 1, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0) val minValue: ZPInputParam? = null, @field:WireField(tag = 2, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1) val maxValue: ZPInputParam? = null, @field:WireField(tag = 3, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2) val lowerValue: ZPInputParam? = null, @field:WireField(tag = 4, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3) val upperValue: ZPInputParam? = null, @field:WireField(tag = 5, adapter = "com.zoho.desk.platform.proto.ui.item.ZPSliderProperty#ADAPTER", label = WireField.Label.OMIT_IDENTITY, declaredName = "property", schemaIndex = 4) val property_: ZPSliderProperty? = null, @field:WireField(tag = 6, adapter = "com.zoho.desk.platform.proto.ui.item.ZPSliderLabel#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5) val lowerValueSliderLabel: ZPSliderLabel? = null, @field:WireField(tag = 7, adapter = "com.zoho.desk.platform.proto.ui.item.ZPSliderLabel#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 6) val upperValueSliderLabel: ZPSliderLabel? = null, @field:WireField(tag = 8, adapter = "com.zoho.desk.platform.proto.ui.item.ZPRangedSliderAction#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 7) val action: ZPRangedSliderAction? = null, unknownFields: ByteString = ByteString.EMPTY) : Message<ZPRangeSlider, Nothing>(ADAPTER, unknownFields) {
    // Any argument left out keeps this instance's value, including unknownFields. This makes copy
    // the way to change one field of an otherwise immutable message.
    fun copy(minValue: ZPInputParam? = this.minValue, maxValue: ZPInputParam? = this.maxValue, lowerValue: ZPInputParam? = this.lowerValue, upperValue: ZPInputParam? = this.upperValue, property_: ZPSliderProperty? = this.property_, lowerValueSliderLabel: ZPSliderLabel? = this.lowerValueSliderLabel, upperValueSliderLabel: ZPSliderLabel? = this.upperValueSliderLabel, action: ZPRangedSliderAction? = this.action, unknownFields: ByteString = this.unknownFields) = ZPRangeSlider(minValue, maxValue, lowerValue, upperValue, property_, lowerValueSliderLabel, upperValueSliderLabel, action, unknownFields)
    // unknownFields is compared together with the eight fields. Two sliders with equal fields but
    // different unrecognized bytes are therefore not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPRangeSlider) return false
        if (unknownFields != other.unknownFields) return false
        if (minValue != other.minValue) return false
        if (maxValue != other.maxValue) return false
        if (lowerValue != other.lowerValue) return false
        if (upperValue != other.upperValue) return false
        if (property_ != other.property_) return false
        if (lowerValueSliderLabel != other.lowerValueSliderLabel) return false
        if (upperValueSliderLabel != other.upperValueSliderLabel) return false
        if (action != other.action) return false
        return true
    }
    override fun hashCode(): Int {
        // hashCode here is a cache held by Message, and 0 means it has not been computed yet. If
        // the real hash happens to be 0, it is recomputed on every call. For example, with unknown
        // hash u and only minValue set with hash m, the result is u·37^8 + m·37^7, wrapping on Int
        // overflow.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (minValue?.hashCode() ?: 0)
            result = result * 37 + (maxValue?.hashCode() ?: 0)
            result = result * 37 + (lowerValue?.hashCode() ?: 0)
            result = result * 37 + (upperValue?.hashCode() ?: 0)
            result = result * 37 + (property_?.hashCode() ?: 0)
            result = result * 37 + (lowerValueSliderLabel?.hashCode() ?: 0)
            result = result * 37 + (upperValueSliderLabel?.hashCode() ?: 0)
            result = result * 37 + (action?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }
    override fun toString(): String {
        // Only non-null fields are listed, and unknownFields is never printed. An empty message
        // therefore prints "ZPRangeSlider{}".
        val result = ArrayList<String>()
        minValue?.let { result += """minValue=${it}""" }
        maxValue?.let { result += """maxValue=${it}""" }
        lowerValue?.let { result += """lowerValue=${it}""" }
        upperValue?.let { result += """upperValue=${it}""" }
        property_?.let { result.add("property_=$it") }
        lowerValueSliderLabel?.let { result.add("lowerValueSliderLabel=$it") }
        upperValueSliderLabel?.let { result.add("upperValueSliderLabel=$it") }
        action?.let { result.add("action=$it") }
        return result.joinToString(prefix = "ZPRangeSlider{", separator = ", ", postfix = "}")
    }
    @Deprecated("Builders are not supported in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    companion object {
        // The adapter is length-delimited and proto3. Its type URL and its source file,
        // UIItem.proto, identify the message to the Wire runtime.
        @JvmField
        val ADAPTER: ProtoAdapter<ZPRangeSlider> = object : ProtoAdapter<ZPRangeSlider>(
            FieldEncoding.LENGTH_DELIMITED, 
            ZPRangeSlider::class, 
            "type.googleapis.com/ZPRangeSlider", 
            Syntax.PROTO_3, 
            null, 
            "UIItem.proto"
        ) {
            // The result must equal the number of bytes encode writes. It is the unknown bytes
            // plus each present field's tag, length prefix and body. A null field adds 0, so an
            // empty message with no unknown bytes sizes to 0.
            override fun encodedSize(value: ZPRangeSlider): Int {
                var size = value.unknownFields.size
                if (value.minValue != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.minValue)
                if (value.maxValue != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.maxValue)
                if (value.lowerValue != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.lowerValue)
                if (value.upperValue != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(4, value.upperValue)
                if (value.property_ != null) size += ZPSliderProperty.ADAPTER.encodedSizeWithTag(5, value.property_)
                if (value.lowerValueSliderLabel != null) size += ZPSliderLabel.ADAPTER.encodedSizeWithTag(6, value.lowerValueSliderLabel)
                if (value.upperValueSliderLabel != null) size += ZPSliderLabel.ADAPTER.encodedSizeWithTag(7, value.upperValueSliderLabel)
                if (value.action != null) size += ZPRangedSliderAction.ADAPTER.encodedSizeWithTag(8, value.action)
                return size
            }
            // Fields are written in ascending tag order, 1 to 8, followed by the preserved unknown
            // bytes. Absent fields write nothing, which matches OMIT_IDENTITY.
            override fun encode(writer: ProtoWriter, value: ZPRangeSlider) {
                if (value.minValue != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.minValue)
                if (value.maxValue != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.maxValue)
                if (value.lowerValue != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.lowerValue)
                if (value.upperValue != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.upperValue)
                if (value.property_ != null) ZPSliderProperty.ADAPTER.encodeWithTag(writer, 5, value.property_)
                if (value.lowerValueSliderLabel != null) ZPSliderLabel.ADAPTER.encodeWithTag(writer, 6, value.lowerValueSliderLabel)
                if (value.upperValueSliderLabel != null) ZPSliderLabel.ADAPTER.encodeWithTag(writer, 7, value.upperValueSliderLabel)
                if (value.action != null) ZPRangedSliderAction.ADAPTER.encodeWithTag(writer, 8, value.action)
                writer.writeBytes(value.unknownFields)
            }
            // A ReverseProtoWriter fills its output from the end backward. For that reason the
            // steps run in the opposite order to the forward encode: unknown bytes first, then
            // tags 8 down to 1. The finished bytes then match the forward layout. Reordering these
            // lines would change the output.
            override fun encode(writer: ReverseProtoWriter, value: ZPRangeSlider) {
                writer.writeBytes(value.unknownFields)
                if (value.action != null) ZPRangedSliderAction.ADAPTER.encodeWithTag(writer, 8, value.action)
                if (value.upperValueSliderLabel != null) ZPSliderLabel.ADAPTER.encodeWithTag(writer, 7, value.upperValueSliderLabel)
                if (value.lowerValueSliderLabel != null) ZPSliderLabel.ADAPTER.encodeWithTag(writer, 6, value.lowerValueSliderLabel)
                if (value.property_ != null) ZPSliderProperty.ADAPTER.encodeWithTag(writer, 5, value.property_)
                if (value.upperValue != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.upperValue)
                if (value.lowerValue != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.lowerValue)
                if (value.maxValue != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.maxValue)
                if (value.minValue != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.minValue)
            }
            // Each field starts as null, so a tag missing from the input leaves that field null.
            override fun decode(reader: ProtoReader): ZPRangeSlider {
                var minValue: ZPInputParam? = null
                var maxValue: ZPInputParam? = null
                var lowerValue: ZPInputParam? = null
                var upperValue: ZPInputParam? = null
                var property_: ZPSliderProperty? = null
                var lowerValueSliderLabel: ZPSliderLabel? = null
                var upperValueSliderLabel: ZPSliderLabel? = null
                var action: ZPRangedSliderAction? = null
                // Tags are handled in whatever order they arrive. If the same tag appears twice,
                // the later decoded value replaces the earlier one. Any other tag goes through
                // readUnknownField, and forEachTag returns the collected unknown bytes.
                val unknownFields = reader.forEachTag { tag -> when (tag) {
                    1 -> minValue = ZPInputParam.ADAPTER.decode(reader)
                    2 -> maxValue = ZPInputParam.ADAPTER.decode(reader)
                    3 -> lowerValue = ZPInputParam.ADAPTER.decode(reader)
                    4 -> upperValue = ZPInputParam.ADAPTER.decode(reader)
                    5 -> property_ = ZPSliderProperty.ADAPTER.decode(reader)
                    6 -> lowerValueSliderLabel = ZPSliderLabel.ADAPTER.decode(reader)
                    7 -> upperValueSliderLabel = ZPSliderLabel.ADAPTER.decode(reader)
                    8 -> action = ZPRangedSliderAction.ADAPTER.decode(reader)
                    else -> reader.readUnknownField(tag)
                } }
                // The message is built once, after the whole input has been read.
                return ZPRangeSlider(
                    minValue = minValue, 
                    maxValue = maxValue, 
                    lowerValue = lowerValue, 
                    upperValue = upperValue, 
                    property_ = property_, 
                    lowerValueSliderLabel = lowerValueSliderLabel, 
                    upperValueSliderLabel = upperValueSliderLabel, 
                    action = action, 
                    unknownFields = unknownFields
                )
            }
            // Each present nested message is passed through its own adapter's redact, and null
            // fields stay null. unknownFields is cleared, because its contents cannot be inspected
            // for values that should be removed.
            override fun redact(value: ZPRangeSlider): ZPRangeSlider = value.copy(
                minValue = value.minValue?.let(ZPInputParam.ADAPTER::redact), 
                maxValue = value.maxValue?.let(ZPInputParam.ADAPTER::redact), 
                lowerValue = value.lowerValue?.let(ZPInputParam.ADAPTER::redact), 
                upperValue = value.upperValue?.let(ZPInputParam.ADAPTER::redact), 
                property_ = value.property_?.let(ZPSliderProperty.ADAPTER::redact), 
                lowerValueSliderLabel = value.lowerValueSliderLabel?.let(ZPSliderLabel.ADAPTER::redact), 
                upperValueSliderLabel = value.upperValueSliderLabel?.let(ZPSliderLabel.ADAPTER::redact), 
                action = value.action?.let(ZPRangedSliderAction.ADAPTER::redact), 
                unknownFields = ByteString.EMPTY
            )
        }
        // The value is fixed at 0.
        private const val serialVersionUID: Long = 0L
    }
}
