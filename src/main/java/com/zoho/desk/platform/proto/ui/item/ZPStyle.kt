/*
 * Holds the style of a UI item as an immutable protobuf message with seven optional nested fields,
 * and converts it to and from the binary wire form through the companion ADAPTER. Each field is
 * written only when it is non-null and is keyed by tags 1 to 7. Any tag the decoder does not
 * recognise is kept as raw bytes in unknownFields, so it survives a decode followed by an encode.
 * Equality and hashing cover every field plus those bytes, and the hash is cached once computed.
 * New variants are made with copy, because newBuilder only throws.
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
 * Null means absent for every field. Because of the OMIT_IDENTITY label, a null field is left out
 * of the output entirely rather than written as an empty nested message. The schemaIndex values
 * follow the declaration order.
 */
class ZPStyle(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val visibility: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val bgColor: ZPInputParam? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPGradientStyle#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val gradient: ZPGradientStyle? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPShadowStyle#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val shadowStyle: ZPShadowStyle? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPSeparatorView#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val borderStyle: ZPSeparatorView? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPCornerRadius#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    val cornerRadius: ZPCornerRadius? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6,
    )
    val isEnabled: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPStyle, Nothing>(ADAPTER, unknownFields) {
    // Always throws AssertionError. Callers that need a changed instance must use copy instead.
    @Deprecated(message = "Builders are not available")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // unknownFields is compared as well. Two styles with identical known fields but different
    // preserved unknown bytes are therefore not equal, which keeps equals consistent with
    // hashCode.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPStyle) return false
        if (unknownFields != other.unknownFields) return false
        if (visibility != other.visibility) return false
        if (bgColor != other.bgColor) return false
        if (gradient != other.gradient) return false
        if (shadowStyle != other.shadowStyle) return false
        if (borderStyle != other.borderStyle) return false
        if (cornerRadius != other.cornerRadius) return false
        if (isEnabled != other.isEnabled) return false
        return true
    }

    override fun hashCode(): Int {
        // The hashCode property inherited from Message caches the result, and 0 means it has not
        // been computed yet. If a style's real hash happens to be 0, it is simply recomputed on
        // every call, which is slower but still correct.
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        // Each step multiplies the running value by 37 before adding the next field, and a null
        // field adds 0. Field order therefore matters: swapping the visibility and bgColor values
        // usually changes the hash even though the same objects are involved.
        result = result * 37 + (visibility?.hashCode() ?: 0)
        result = result * 37 + (bgColor?.hashCode() ?: 0)
        result = result * 37 + (gradient?.hashCode() ?: 0)
        result = result * 37 + (shadowStyle?.hashCode() ?: 0)
        result = result * 37 + (borderStyle?.hashCode() ?: 0)
        result = result * 37 + (cornerRadius?.hashCode() ?: 0)
        result = result * 37 + (isEnabled?.hashCode() ?: 0)
        hashCode = result
        return result
    }

    // Only non-null fields appear, and unknownFields is never printed. A style with every field
    // null prints as ZPStyle{}, and one with only bgColor set prints as ZPStyle{bgColor=...}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (visibility != null) result += """visibility=$visibility"""
        if (bgColor != null) result += """bgColor=$bgColor"""
        if (gradient != null) result += """gradient=$gradient"""
        if (shadowStyle != null) result += """shadowStyle=$shadowStyle"""
        if (borderStyle != null) result += """borderStyle=$borderStyle"""
        if (cornerRadius != null) result += """cornerRadius=$cornerRadius"""
        if (isEnabled != null) result += """isEnabled=$isEnabled"""
        return result.joinToString(prefix = "ZPStyle{", separator = ", ", postfix = "}")
    }

    // Any field not passed keeps its current value, including unknownFields. This is why redact
    // has to clear unknownFields explicitly.
    fun copy(
        visibility: ZPInputParam? = this.visibility,
        bgColor: ZPInputParam? = this.bgColor,
        gradient: ZPGradientStyle? = this.gradient,
        shadowStyle: ZPShadowStyle? = this.shadowStyle,
        borderStyle: ZPSeparatorView? = this.borderStyle,
        cornerRadius: ZPCornerRadius? = this.cornerRadius,
        isEnabled: ZPInputParam? = this.isEnabled,
        unknownFields: ByteString = this.unknownFields,
    ): ZPStyle = ZPStyle(visibility, bgColor, gradient, shadowStyle, borderStyle, cornerRadius, isEnabled,
        unknownFields)

    companion object {
        // Exposed as a static field so Java code can reach it. The WireField annotations on each
        // property name their adapters in the same Class#ADAPTER form.
        @JvmField
        val ADAPTER: ProtoAdapter<ZPStyle> = object : ProtoAdapter<ZPStyle>(
            FieldEncoding.LENGTH_DELIMITED, 
            ZPStyle::class, 
            "type.googleapis.com/ZPStyle", 
            Syntax.PROTO_3, 
            null, 
            "UIItem.proto"
        ) {
            // Adds the size of each present field, including its tag and length prefix, to the
            // length of the preserved unknown bytes. The total must match exactly what encode
            // writes, because an enclosing message uses it as this message's length prefix.
            override fun encodedSize(value: ZPStyle): Int {
                var size = value.unknownFields.size
                if (value.visibility != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.visibility)
                if (value.bgColor != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.bgColor)
                if (value.gradient != null) size += ZPGradientStyle.ADAPTER.encodedSizeWithTag(3, value.gradient)
                if (value.shadowStyle != null) size += ZPShadowStyle.ADAPTER.encodedSizeWithTag(4, value.shadowStyle)
                if (value.borderStyle != null) size += ZPSeparatorView.ADAPTER.encodedSizeWithTag(5, value.borderStyle)
                if (value.cornerRadius != null) size += ZPCornerRadius.ADAPTER.encodedSizeWithTag(6, value.cornerRadius)
                if (value.isEnabled != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(7, value.isEnabled)
                return size
            }

            // Writes fields in ascending tag order and appends the unknown bytes last. Absent
            // fields cost zero bytes.
            override fun encode(writer: ProtoWriter, value: ZPStyle) {
                if (value.visibility != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.visibility)
                if (value.bgColor != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.bgColor)
                if (value.gradient != null) ZPGradientStyle.ADAPTER.encodeWithTag(writer, 3, value.gradient)
                if (value.shadowStyle != null) ZPShadowStyle.ADAPTER.encodeWithTag(writer, 4, value.shadowStyle)
                if (value.borderStyle != null) ZPSeparatorView.ADAPTER.encodeWithTag(writer, 5, value.borderStyle)
                if (value.cornerRadius != null) ZPCornerRadius.ADAPTER.encodeWithTag(writer, 6, value.cornerRadius)
                if (value.isEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 7, value.isEnabled)
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter builds its output from the end backwards. Calling the steps in
            // reverse order, unknown bytes first and then tags 7 down to 1, produces the same byte
            // layout as the forward encode. Reordering these lines would change that layout.
            override fun encode(writer: ReverseProtoWriter, value: ZPStyle) {
                writer.writeBytes(value.unknownFields)
                if (value.isEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 7, value.isEnabled)
                if (value.cornerRadius != null) ZPCornerRadius.ADAPTER.encodeWithTag(writer, 6, value.cornerRadius)
                if (value.borderStyle != null) ZPSeparatorView.ADAPTER.encodeWithTag(writer, 5, value.borderStyle)
                if (value.shadowStyle != null) ZPShadowStyle.ADAPTER.encodeWithTag(writer, 4, value.shadowStyle)
                if (value.gradient != null) ZPGradientStyle.ADAPTER.encodeWithTag(writer, 3, value.gradient)
                if (value.bgColor != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.bgColor)
                if (value.visibility != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.visibility)
            }

            // Every field starts as null, so any tag missing from the input leaves its field
            // absent in the result.
            override fun decode(reader: ProtoReader): ZPStyle {
                var visibility: ZPInputParam? = null
                var bgColor: ZPInputParam? = null
                var gradient: ZPGradientStyle? = null
                var shadowStyle: ZPShadowStyle? = null
                var borderStyle: ZPSeparatorView? = null
                var cornerRadius: ZPCornerRadius? = null
                var isEnabled: ZPInputParam? = null
                // forEachTag reads tags until the end of this message and returns whatever the
                // else branch collected as unknownFields. If a tag appears twice, the assignment
                // means the value read last replaces the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> visibility = ZPInputParam.ADAPTER.decode(reader)
                        2 -> bgColor = ZPInputParam.ADAPTER.decode(reader)
                        3 -> gradient = ZPGradientStyle.ADAPTER.decode(reader)
                        4 -> shadowStyle = ZPShadowStyle.ADAPTER.decode(reader)
                        5 -> borderStyle = ZPSeparatorView.ADAPTER.decode(reader)
                        6 -> cornerRadius = ZPCornerRadius.ADAPTER.decode(reader)
                        7 -> isEnabled = ZPInputParam.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments keep each decoded value bound to its own property, even though
                // several properties share the ZPInputParam type and could otherwise be swapped
                // without a compile error.
                return ZPStyle(
                    visibility = visibility,
                    bgColor = bgColor,
                    gradient = gradient,
                    shadowStyle = shadowStyle,
                    borderStyle = borderStyle,
                    cornerRadius = cornerRadius,
                    isEnabled = isEnabled,
                    unknownFields = unknownFields
                )
            }

            // Each present nested field is passed through its own adapter's redact, so redaction
            // reaches every level. Null fields stay null. Unknown bytes are dropped rather than
            // kept, because they cannot be examined field by field.
            override fun redact(value: ZPStyle): ZPStyle = value.copy(
                visibility = value.visibility?.let(ZPInputParam.ADAPTER::redact),
                bgColor = value.bgColor?.let(ZPInputParam.ADAPTER::redact),
                gradient = value.gradient?.let(ZPGradientStyle.ADAPTER::redact),
                shadowStyle = value.shadowStyle?.let(ZPShadowStyle.ADAPTER::redact),
                borderStyle = value.borderStyle?.let(ZPSeparatorView.ADAPTER::redact),
                cornerRadius = value.cornerRadius?.let(ZPCornerRadius.ADAPTER::redact),
                isEnabled = value.isEnabled?.let(ZPInputParam.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // A fixed serialization version for this class under Java serialization of Message
        // instances.
        private const val serialVersionUID: Long = 0L
    }
}
