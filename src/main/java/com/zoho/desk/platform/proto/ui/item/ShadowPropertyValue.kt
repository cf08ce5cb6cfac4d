/*
 * Holds the shadow settings of a UI item as an immutable proto3 message: color, radius, opacity,
 * an offset and five animations, each optional, with null meaning absent. The Wire library's
 * ProtoAdapter in the companion is the only codec. It writes each non-null field under a fixed tag
 * from 1 to 9, and it reads those tags back into a new instance. Bytes for tags it does not
 * recognise are kept as unknownFields. They are written out again on encode, they count in equals
 * and hashCode, and only redact drops them. Nothing mutates an instance; copy builds a new one.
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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Each constructor parameter is one field. Its tag must match the number used for it in ADAPTER's
 * encodedSize, encode and decode, and schemaIndex runs 0 to 8 in declaration order. OMIT_IDENTITY
 * on a message-typed field means a null value is left off the wire entirely, and the null checks
 * in ADAPTER follow that rule.
 */
class ShadowPropertyValue(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val color: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val radius: ZPInputParam? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val opacity: ZPInputParam? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPOffset#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val shadowOffset: ZPOffset? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.zoho.desk.platform.proto.ui.item.ColorAnimation#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val colorAnimation: ColorAnimation? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.zoho.desk.platform.proto.ui.item.ValueAnimation#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    val radiusAnimation: ValueAnimation? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.zoho.desk.platform.proto.ui.item.ValueAnimation#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6,
    )
    val opacityAnimation: ValueAnimation? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.zoho.desk.platform.proto.ui.item.ValueAnimation#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7,
    )
    val offsetXAnimation: ValueAnimation? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.zoho.desk.platform.proto.ui.item.ValueAnimation#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 8,
    )
    val offsetYAnimation: ValueAnimation? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ShadowPropertyValue, Nothing>(ADAPTER, unknownFields) {
    // Always throws AssertionError, and the Nothing return type tells callers no builder exists.
    // Build changed values with the constructor or copy instead.
    @Deprecated("Builders are not supported")
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Every parameter defaults to this instance's current value, so naming only the fields to
    // change keeps the rest. For example, copy(radius = r) returns a message with the same color,
    // opacity, offset, animations and unknownFields, but with radius r. The nested message
    // references are passed straight into the new instance.
    fun copy(
        color: ZPInputParam? = this.color,
        radius: ZPInputParam? = this.radius,
        opacity: ZPInputParam? = this.opacity,
        shadowOffset: ZPOffset? = this.shadowOffset,
        colorAnimation: ColorAnimation? = this.colorAnimation,
        radiusAnimation: ValueAnimation? = this.radiusAnimation,
        opacityAnimation: ValueAnimation? = this.opacityAnimation,
        offsetXAnimation: ValueAnimation? = this.offsetXAnimation,
        offsetYAnimation: ValueAnimation? = this.offsetYAnimation,
        unknownFields: ByteString = this.unknownFields,
    ): ShadowPropertyValue = ShadowPropertyValue(
            color,
            radius,
            opacity,
            shadowOffset,
            colorAnimation,
            radiusAnimation,
            opacityAnimation,
            offsetXAnimation,
            offsetYAnimation,
            unknownFields
        )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        // Any object that is not a ShadowPropertyValue is unequal, and that includes null.
        if (other !is ShadowPropertyValue) return false
        // unknownFields are compared first. Two messages with identical known fields but different
        // unrecognised bytes are therefore not equal.
        if (unknownFields != other.unknownFields) return false
        if (color != other.color) return false
        if (radius != other.radius) return false
        if (opacity != other.opacity) return false
        if (shadowOffset != other.shadowOffset) return false
        if (colorAnimation != other.colorAnimation) return false
        if (radiusAnimation != other.radiusAnimation) return false
        if (opacityAnimation != other.opacityAnimation) return false
        if (offsetXAnimation != other.offsetXAnimation) return false
        if (offsetYAnimation != other.offsetYAnimation) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode here is a cached field inherited from Message, and 0 means not yet computed. A
        // message whose real hash works out to 0 is recomputed on every call, with the same
        // result. The cache relies on every field being a val.
        var result = hashCode
        if (result == 0) {
            // Starts from the unknownFields hash, then folds in each field in tag order as result
            // * 37 + fieldHash, with null counting as 0. If r is the running value and color is
            // null, the next value is r * 37. This hash agrees with equals because both use the
            // same ten values.
            result = unknownFields.hashCode()
            result = result * 37 + (color?.hashCode() ?: 0)
            result = result * 37 + (radius?.hashCode() ?: 0)
            result = result * 37 + (opacity?.hashCode() ?: 0)
            result = result * 37 + (shadowOffset?.hashCode() ?: 0)
            result = result * 37 + (colorAnimation?.hashCode() ?: 0)
            result = result * 37 + (radiusAnimation?.hashCode() ?: 0)
            result = result * 37 + (opacityAnimation?.hashCode() ?: 0)
            result = result * 37 + (offsetXAnimation?.hashCode() ?: 0)
            result = result * 37 + (offsetYAnimation?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Only non-null fields are listed, in tag order, and unknownFields are never printed. With
    // only radius set the output is "ShadowPropertyValue{radius=...}", and with every field null
    // it is "ShadowPropertyValue{}".
    override fun toString(): String = buildList {
        color?.let { add("""color=${it}""") }
        radius?.let { add("""radius=${it}""") }
        opacity?.let { add("""opacity=${it}""") }
        shadowOffset?.let { add("shadowOffset=$it") }
        colorAnimation?.let { add("colorAnimation=$it") }
        radiusAnimation?.let { add("radiusAnimation=$it") }
        opacityAnimation?.let { add("opacityAnimation=$it") }
        offsetXAnimation?.let { add("offsetXAnimation=$it") }
        offsetYAnimation?.let { add("offsetYAnimation=$it") }
    }.joinToString(prefix = "ShadowPropertyValue{", separator = ", ", postfix = "}")

    companion object {
        // @JvmField exposes the adapter as a plain static field to Java callers. LENGTH_DELIMITED
        // is the encoding used when this message is nested inside another: a length prefix, then
        // the bytes. The type URL is the name used when the message is packed into a protobuf Any.
        // The trailing arguments record proto3 syntax and the source file UIItem.proto.
        @JvmField
        val ADAPTER: ProtoAdapter<ShadowPropertyValue> = object : ProtoAdapter<ShadowPropertyValue>(
            FieldEncoding.LENGTH_DELIMITED,
            ShadowPropertyValue::class,
            "type.googleapis.com/ShadowPropertyValue",
            Syntax.PROTO_3,
            null,
            "UIItem.proto"
        ) {
            // Returns the total of the unknownFields byte count plus the tagged size of each
            // non-null field, and a null field adds 0. This must agree exactly with what encode
            // writes, because an enclosing message uses the number as this message's length
            // prefix.
            override fun encodedSize(value: ShadowPropertyValue): Int {
                var size = value.unknownFields.size
                if (value.color != null) size += ZPInputParam.Companion.ADAPTER.encodedSizeWithTag(1, value.color)
                if (value.radius != null) size += ZPInputParam.Companion.ADAPTER.encodedSizeWithTag(2, value.radius)
                if (value.opacity != null) size += ZPInputParam.Companion.ADAPTER.encodedSizeWithTag(3, value.opacity)
                if (value.shadowOffset != null) size += ZPOffset.Companion.ADAPTER.encodedSizeWithTag(4, value.shadowOffset)
                if (value.colorAnimation != null) size += ColorAnimation.Companion.ADAPTER.encodedSizeWithTag(5, value.colorAnimation)
                if (value.radiusAnimation != null) size += ValueAnimation.Companion.ADAPTER.encodedSizeWithTag(6, value.radiusAnimation)
                if (value.opacityAnimation != null) size += ValueAnimation.Companion.ADAPTER.encodedSizeWithTag(7, value.opacityAnimation)
                if (value.offsetXAnimation != null) size += ValueAnimation.Companion.ADAPTER.encodedSizeWithTag(8, value.offsetXAnimation)
                if (value.offsetYAnimation != null) size += ValueAnimation.Companion.ADAPTER.encodedSizeWithTag(9, value.offsetYAnimation)
                return size
            }

            // Writes the present fields in ascending tag order, 1 through 9, and writes the
            // retained unknown bytes last. Absent fields produce no bytes at all.
            override fun encode(writer: ProtoWriter, value: ShadowPropertyValue) {
                if (value.color != null) ZPInputParam.Companion.ADAPTER.encodeWithTag(writer, 1, value.color)
                if (value.radius != null) ZPInputParam.Companion.ADAPTER.encodeWithTag(writer, 2, value.radius)
                if (value.opacity != null) ZPInputParam.Companion.ADAPTER.encodeWithTag(writer, 3, value.opacity)
                if (value.shadowOffset != null) ZPOffset.Companion.ADAPTER.encodeWithTag(writer, 4, value.shadowOffset)
                if (value.colorAnimation != null) ColorAnimation.Companion.ADAPTER.encodeWithTag(writer, 5, value.colorAnimation)
                if (value.radiusAnimation != null) ValueAnimation.Companion.ADAPTER.encodeWithTag(writer, 6, value.radiusAnimation)
                if (value.opacityAnimation != null) ValueAnimation.Companion.ADAPTER.encodeWithTag(writer, 7, value.opacityAnimation)
                if (value.offsetXAnimation != null) ValueAnimation.Companion.ADAPTER.encodeWithTag(writer, 8, value.offsetXAnimation)
                if (value.offsetYAnimation != null) ValueAnimation.Companion.ADAPTER.encodeWithTag(writer, 9, value.offsetYAnimation)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end toward the front, so the calls run
            // in the opposite order. unknownFields come first, then tags 9 down to 1. The
            // resulting bytes read in the same order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ShadowPropertyValue) {
                writer.writeBytes(value.unknownFields)
                if (value.offsetYAnimation != null) ValueAnimation.Companion.ADAPTER.encodeWithTag(writer, 9, value.offsetYAnimation)
                if (value.offsetXAnimation != null) ValueAnimation.Companion.ADAPTER.encodeWithTag(writer, 8, value.offsetXAnimation)
                if (value.opacityAnimation != null) ValueAnimation.Companion.ADAPTER.encodeWithTag(writer, 7, value.opacityAnimation)
                if (value.radiusAnimation != null) ValueAnimation.Companion.ADAPTER.encodeWithTag(writer, 6, value.radiusAnimation)
                if (value.colorAnimation != null) ColorAnimation.Companion.ADAPTER.encodeWithTag(writer, 5, value.colorAnimation)
                if (value.shadowOffset != null) ZPOffset.Companion.ADAPTER.encodeWithTag(writer, 4, value.shadowOffset)
                if (value.opacity != null) ZPInputParam.Companion.ADAPTER.encodeWithTag(writer, 3, value.opacity)
                if (value.radius != null) ZPInputParam.Companion.ADAPTER.encodeWithTag(writer, 2, value.radius)
                if (value.color != null) ZPInputParam.Companion.ADAPTER.encodeWithTag(writer, 1, value.color)
            }

            // Every field starts as null, so any tag missing from the input stays null in the
            // result. An empty message decodes to an instance with all fields null and empty
            // unknownFields.
            override fun decode(reader: ProtoReader): ShadowPropertyValue {
                var color: ZPInputParam? = null
                var radius: ZPInputParam? = null
                var opacity: ZPInputParam? = null
                var shadowOffset: ZPOffset? = null
                var colorAnimation: ColorAnimation? = null
                var radiusAnimation: ValueAnimation? = null
                var opacityAnimation: ValueAnimation? = null
                var offsetXAnimation: ValueAnimation? = null
                var offsetYAnimation: ValueAnimation? = null
                // key is held across the whole field loop and handed to reader.endMessageAndGetUnknownFields once tag -1 ends
                // it.
                val key = reader.beginMessage()
                // nextTag returns -1 once the message's bytes are used up, which ends the loop.
                // Tags may arrive in any order, and each case simply assigns its field. If the
                // same tag occurs twice, the later value replaces the earlier one.
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // Each nested adapter consumes exactly that field's bytes from the same
                        // reader, so the next nextTag call resumes at the following field.
                        1 -> color = ZPInputParam.Companion.ADAPTER.decode(reader)
                        2 -> radius = ZPInputParam.Companion.ADAPTER.decode(reader)
                        3 -> opacity = ZPInputParam.Companion.ADAPTER.decode(reader)
                        4 -> shadowOffset = ZPOffset.Companion.ADAPTER.decode(reader)
                        5 -> colorAnimation = ColorAnimation.Companion.ADAPTER.decode(reader)
                        6 -> radiusAnimation = ValueAnimation.Companion.ADAPTER.decode(reader)
                        7 -> opacityAnimation = ValueAnimation.Companion.ADAPTER.decode(reader)
                        8 -> offsetXAnimation = ValueAnimation.Companion.ADAPTER.decode(reader)
                        9 -> offsetYAnimation = ValueAnimation.Companion.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Any tag outside 1 to 9 goes to readUnknownField, which keeps its raw bytes in
                // the reader. Those bytes are collected here and become the instance's
                // unknownFields, so re-encoding the message preserves them.
                val unknownFields = reader.endMessageAndGetUnknownFields(key)
                return ShadowPropertyValue(
                    color = color,
                    radius = radius,
                    opacity = opacity,
                    shadowOffset = shadowOffset,
                    colorAnimation = colorAnimation,
                    radiusAnimation = radiusAnimation,
                    opacityAnimation = opacityAnimation,
                    offsetXAnimation = offsetXAnimation,
                    offsetYAnimation = offsetYAnimation,
                    unknownFields = unknownFields
                )
            }

            // Passes each non-null nested message through its own adapter's redact, which applies
            // that type's redaction rules recursively, and leaves null fields null. unknownFields
            // are replaced with empty bytes, because their contents cannot be inspected. The
            // redacted copy can therefore differ from the input even when no known field changes.
            override fun redact(value: ShadowPropertyValue): ShadowPropertyValue = value.copy(
                color = value.color?.let(ZPInputParam.Companion.ADAPTER::redact),
                radius = value.radius?.let(ZPInputParam.Companion.ADAPTER::redact),
                opacity = value.opacity?.let(ZPInputParam.Companion.ADAPTER::redact),
                shadowOffset = value.shadowOffset?.let(ZPOffset.Companion.ADAPTER::redact),
                colorAnimation = value.colorAnimation?.let(ColorAnimation.Companion.ADAPTER::redact),
                radiusAnimation = value.radiusAnimation?.let(ValueAnimation.Companion.ADAPTER::redact),
                opacityAnimation = value.opacityAnimation?.let(ValueAnimation.Companion.ADAPTER::redact),
                offsetXAnimation = value.offsetXAnimation?.let(ValueAnimation.Companion.ADAPTER::redact),
                offsetYAnimation = value.offsetYAnimation?.let(ValueAnimation.Companion.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
        // Pins the Java serialization version identifier at 0, so serialized instances are not
        // rejected merely because the class's computed identifier changed.
        private const val serialVersionUID: Long = 0L
    }
}
