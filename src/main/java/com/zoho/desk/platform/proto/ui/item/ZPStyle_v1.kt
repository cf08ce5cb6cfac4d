/*
 * Holds an optional style for a UI item (visibility, background color, gradient, shadow, border,
 * corner radius and an enabled input) as an immutable Square Wire protobuf message. The companion
 * ADAPTER converts it to and from proto3 bytes. Size, both encoders and the decoder route each
 * field by the same tag number, 1 to 7, to that field's own ADAPTER. Bytes under any other tag are
 * kept in unknownFields, so they survive a decode and re-encode. Changed instances come from copy,
 * since the builder is unavailable.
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
 * Every property defaults to null, and a null property is left out of the encoded bytes entirely.
 * unknownFields carries the raw bytes of tags this class does not model.
 */
class ZPStyle_v1(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.ui.item.Visibility#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val visibility: Visibility? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.ui.item.BackGroundColor#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val bgColor: BackGroundColor? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.ui.item.Gradient#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val gradient: Gradient? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.ui.item.ShadowStyle#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val shadowStyle: ShadowStyle? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPSeparatorView#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    val borderStyle: ZPSeparatorView? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.zoho.desk.platform.proto.ui.item.CornerRadius#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5
    )
    val cornerRadius: CornerRadius? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6
    )
    val isEnabled: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPStyle_v1, Nothing>(ADAPTER, unknownFields) {
    // Calling this always throws AssertionError; derive a changed instance with copy instead.
    @Deprecated(message = "Builders are not available for this message")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Each argument defaults to the current value. For example, copy(gradient = null) returns an
    // instance equal to this one except that it has no gradient, and it still carries the same
    // unknownFields.
    fun copy(
        visibility: Visibility? = this.visibility,
        bgColor: BackGroundColor? = this.bgColor,
        gradient: Gradient? = this.gradient,
        shadowStyle: ShadowStyle? = this.shadowStyle,
        borderStyle: ZPSeparatorView? = this.borderStyle,
        cornerRadius: CornerRadius? = this.cornerRadius,
        isEnabled: ZPInputParam? = this.isEnabled,
        unknownFields: ByteString = this.unknownFields
    ): ZPStyle_v1 = ZPStyle_v1(visibility, bgColor, gradient,
            shadowStyle, borderStyle, cornerRadius, isEnabled, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPStyle_v1) return false
        // Unknown bytes count toward equality, so two instances with identical typed fields but
        // different unknown tags are not equal.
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
        // The result is cached in the inherited hashCode field, where 0 means not yet computed. If
        // the mix itself comes out as 0, it is simply recomputed on every call, which gives the
        // same answer because every property is a val.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash, with a
            // null field adding 0. For example, a start of 5 and a visibility hash of 2 give
            // 5*37+2 = 187 before bgColor is folded in. Overflow wraps silently, as Int arithmetic
            // does.
            result = result * 37 + (visibility?.hashCode() ?: 0)
            result = result * 37 + (bgColor?.hashCode() ?: 0)
            result = result * 37 + (gradient?.hashCode() ?: 0)
            result = result * 37 + (shadowStyle?.hashCode() ?: 0)
            result = result * 37 + (borderStyle?.hashCode() ?: 0)
            result = result * 37 + (cornerRadius?.hashCode() ?: 0)
            result = result * 37 + (isEnabled?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Only non-null fields are listed, in tag order, so an all-null style prints as
        // ZPStyle_v1{}. unknownFields never appear in the text.
        val result = mutableListOf<String>()
        if (visibility != null) result += "visibility=$visibility"
        if (bgColor != null) result += "bgColor=$bgColor"
        if (gradient != null) result += "gradient=$gradient"
        if (shadowStyle != null) result += "shadowStyle=$shadowStyle"
        if (borderStyle != null) result += "borderStyle=$borderStyle"
        if (cornerRadius != null) result += "cornerRadius=$cornerRadius"
        if (isEnabled != null) result += "isEnabled=$isEnabled"
        return result.joinToString(prefix = "ZPStyle_v1{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPStyle_v1> = object : ProtoAdapter<ZPStyle_v1>(
            FieldEncoding.LENGTH_DELIMITED,
            ZPStyle_v1::class,
            "type.googleapis.com/ZPStyle_v1",
            Syntax.PROTO_3,
            null,
            "UIItem.proto") {
            // This total must match what encode writes byte for byte, because a writer uses it as
            // the length prefix when this message is nested inside another. Absent fields add
            // nothing, and the unknown bytes are counted at their raw size.
            override fun encodedSize(`value`: ZPStyle_v1): Int {
                var size = value.unknownFields.size
                if (value.visibility != null) size += Visibility.ADAPTER.encodedSizeWithTag(1,
                        value.visibility)
                if (value.bgColor != null) size += BackGroundColor.ADAPTER.encodedSizeWithTag(2,
                        value.bgColor)
                if (value.gradient != null) size += Gradient.ADAPTER.encodedSizeWithTag(3,
                        value.gradient)
                if (value.shadowStyle != null) size += ShadowStyle.ADAPTER.encodedSizeWithTag(4,
                        value.shadowStyle)
                if (value.borderStyle != null) size += ZPSeparatorView.ADAPTER.encodedSizeWithTag(5,
                        value.borderStyle)
                if (value.cornerRadius != null) size += CornerRadius.ADAPTER.encodedSizeWithTag(6,
                        value.cornerRadius)
                if (value.isEnabled != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(7,
                        value.isEnabled)
                return size
            }

            // The forward writer emits present fields in ascending tag order and appends the
            // preserved unknown bytes last.
            override fun encode(writer: ProtoWriter, `value`: ZPStyle_v1) {
                if (value.visibility != null) Visibility.ADAPTER.encodeWithTag(writer, 1,
                        value.visibility)
                if (value.bgColor != null) BackGroundColor.ADAPTER.encodeWithTag(writer, 2,
                        value.bgColor)
                if (value.gradient != null) Gradient.ADAPTER.encodeWithTag(writer, 3, value.gradient)
                if (value.shadowStyle != null) ShadowStyle.ADAPTER.encodeWithTag(writer, 4,
                        value.shadowStyle)
                if (value.borderStyle != null) ZPSeparatorView.ADAPTER.encodeWithTag(writer, 5,
                        value.borderStyle)
                if (value.cornerRadius != null) CornerRadius.ADAPTER.encodeWithTag(writer, 6,
                        value.cornerRadius)
                if (value.isEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 7,
                        value.isEnabled)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: ZPStyle_v1) {
                // ReverseProtoWriter fills its buffer from the end backwards. Writing
                // unknownFields first, then tags 7 down to 1, therefore produces the same byte
                // order as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.isEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 7,
                        value.isEnabled)
                if (value.cornerRadius != null) CornerRadius.ADAPTER.encodeWithTag(writer, 6,
                        value.cornerRadius)
                if (value.borderStyle != null) ZPSeparatorView.ADAPTER.encodeWithTag(writer, 5,
                        value.borderStyle)
                if (value.shadowStyle != null) ShadowStyle.ADAPTER.encodeWithTag(writer, 4,
                        value.shadowStyle)
                if (value.gradient != null) Gradient.ADAPTER.encodeWithTag(writer, 3, value.gradient)
                if (value.bgColor != null) BackGroundColor.ADAPTER.encodeWithTag(writer, 2,
                        value.bgColor)
                if (value.visibility != null) Visibility.ADAPTER.encodeWithTag(writer, 1,
                        value.visibility)
            }

            override fun decode(reader: ProtoReader): ZPStyle_v1 {
                var visibility: Visibility? = null
                var bgColor: BackGroundColor? = null
                var gradient: Gradient? = null
                var shadowStyle: ShadowStyle? = null
                var borderStyle: ZPSeparatorView? = null
                var cornerRadius: CornerRadius? = null
                var isEnabled: ZPInputParam? = null
                // forEachTag reads tags until the message ends. It returns the bytes gathered by
                // readUnknownField, which become the new instance's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a tag appears more than once, the later decoded value replaces the
                        // earlier one rather than merging with it.
                        1 -> visibility = Visibility.ADAPTER.decode(reader)
                        2 -> bgColor = BackGroundColor.ADAPTER.decode(reader)
                        3 -> gradient = Gradient.ADAPTER.decode(reader)
                        4 -> shadowStyle = ShadowStyle.ADAPTER.decode(reader)
                        5 -> borderStyle = ZPSeparatorView.ADAPTER.decode(reader)
                        6 -> cornerRadius = CornerRadius.ADAPTER.decode(reader)
                        7 -> isEnabled = ZPInputParam.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Any tag never seen in the input stays null, so an empty input decodes to an
                // all-null style with empty unknownFields.
                return ZPStyle_v1(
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

            // Redaction recurses into each present nested field through that field's own adapter.
            // It then replaces unknownFields with an empty ByteString, so the redacted copy
            // carries no raw bytes.
            override fun redact(`value`: ZPStyle_v1): ZPStyle_v1 = value.copy(visibility =
                    value.visibility?.let(Visibility.ADAPTER::redact), bgColor =
                    value.bgColor?.let(BackGroundColor.ADAPTER::redact), gradient =
                    value.gradient?.let(Gradient.ADAPTER::redact), shadowStyle =
                    value.shadowStyle?.let(ShadowStyle.ADAPTER::redact), borderStyle =
                    value.borderStyle?.let(ZPSeparatorView.ADAPTER::redact), cornerRadius =
                    value.cornerRadius?.let(CornerRadius.ADAPTER::redact), isEnabled =
                    value.isEnabled?.let(ZPInputParam.ADAPTER::redact), unknownFields =
                    ByteString.EMPTY)
        }

        /**
         * Fixed version number used when the message goes through Java serialization.
         */
        private const val serialVersionUID: Long = 0L
    }
}
