/*
 * Defines an immutable protobuf message that holds a slider's styling inputs and an optional step
 * counter, along with the Wire ProtoAdapter that sizes, writes, reads and redacts it. Each field
 * is nullable and is written with its tag only when set, so an absent field adds no bytes and
 * decodes back to null. Bytes for tags the decoder does not know are kept in unknownFields and
 * written out again, so a message passes through without losing data. equals, hashCode and copy
 * all carry unknownFields, so two values with the same known fields but different unknown bytes
 * are not equal.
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

class ZPSliderProperty(
    color: ZPInputParam? = null,
    trackColor: ZPInputParam? = null,
    thumbColor: ZPInputParam? = null,
    thumbRadius: ZPInputParam? = null,
    stepCounter: ZPStepCounter? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPSliderProperty, Nothing>(ADAPTER, unknownFields) {

    /**
     * Tag 1 is the field number on the wire, and schemaIndex 0 is its position in declaration
     * order. With OMIT_IDENTITY, a null value is simply not written.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val color: ZPInputParam? = color

    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val trackColor: ZPInputParam? = trackColor

    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val thumbColor: ZPInputParam? = thumbColor

    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val thumbRadius: ZPInputParam? = thumbRadius

    /**
     * The nested step counter uses its own adapter, so its size, encoding and redaction are handed
     * off to ZPStepCounter.ADAPTER.
     */
    @field:WireField(
        tag = 5,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPStepCounter#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    val stepCounter: ZPStepCounter? = stepCounter

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Kotlin callers build changed values with copy instead; calling this always throws
     * AssertionError.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPSliderProperty) return false
        // unknownFields take part in equality, so a decoded message that carried extra tags
        // differs from one built with the same known fields.
        if (unknownFields != other.unknownFields) return false
        if (color != other.color) return false
        if (trackColor != other.trackColor) return false
        if (thumbColor != other.thumbColor) return false
        if (thumbRadius != other.thumbRadius) return false
        if (stepCounter != other.stepCounter) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is a cache inherited from Message, where 0 means not yet computed. A real
        // result of 0 is therefore recomputed on every call, and it yields the same value each
        // time.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, with 0 for null, and Int
            // overflow wraps. When every field is null, the result is unknownFields.hashCode()
            // multiplied by 37 five times.
            result = result * 37 + (color?.hashCode() ?: 0)
            result = result * 37 + (trackColor?.hashCode() ?: 0)
            result = result * 37 + (thumbColor?.hashCode() ?: 0)
            result = result * 37 + (thumbRadius?.hashCode() ?: 0)
            result = result * 37 + (stepCounter?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Only non-null fields are listed and unknownFields never are, so a message with nothing
        // set prints as ZPSliderProperty{}.
        val result = mutableListOf<String>()
        if (color != null) result += """color=$color"""
        if (trackColor != null) result += """trackColor=$trackColor"""
        if (thumbColor != null) result += """thumbColor=$thumbColor"""
        if (thumbRadius != null) result += """thumbRadius=$thumbRadius"""
        if (stepCounter != null) result += """stepCounter=$stepCounter"""
        return result.joinToString(prefix = "ZPSliderProperty{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps the current value, including unknownFields. redact relies on
     * this and overrides only what it changes.
     */
    fun copy(
        color: ZPInputParam? = this.color,
        trackColor: ZPInputParam? = this.trackColor,
        thumbColor: ZPInputParam? = this.thumbColor,
        thumbRadius: ZPInputParam? = this.thumbRadius,
        stepCounter: ZPStepCounter? = this.stepCounter,
        unknownFields: ByteString = this.unknownFields
    ): ZPSliderProperty = ZPSliderProperty(
        color = color,
        trackColor = trackColor,
        thumbColor = thumbColor,
        thumbRadius = thumbRadius,
        stepCounter = stepCounter,
        unknownFields = unknownFields
    )

    companion object {
        // @JvmField exposes ADAPTER as a static field, so Java code and the adapter strings in the
        // annotations above can reach it. The message is length-delimited because it is embedded
        // inside other messages. The null identity means there is no default instance whose fields
        // would be skipped.
        @JvmField
        val ADAPTER: ProtoAdapter<ZPSliderProperty> = object : ProtoAdapter<ZPSliderProperty>(
            FieldEncoding.LENGTH_DELIMITED,
            ZPSliderProperty::class,
            "type.googleapis.com/ZPSliderProperty",
            Syntax.PROTO_3,
            null,
            "UIItem.proto"
        ) {
            override fun encodedSize(value: ZPSliderProperty): Int {
                // The total must match what encode writes exactly. It is the unknown bytes plus,
                // for each set field, its tag, length prefix and payload.
                var size = value.unknownFields.size
                if (value.color != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.color)
                if (value.trackColor != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.trackColor)
                if (value.thumbColor != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.thumbColor)
                if (value.thumbRadius != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(4, value.thumbRadius)
                if (value.stepCounter != null) size += ZPStepCounter.ADAPTER.encodedSizeWithTag(5, value.stepCounter)
                return size
            }

            // Known fields are written in ascending tag order, and the preserved unknown bytes go
            // last.
            override fun encode(writer: ProtoWriter, value: ZPSliderProperty) {
                if (value.color != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.color)
                if (value.trackColor != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.trackColor)
                if (value.thumbColor != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.thumbColor)
                if (value.thumbRadius != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.thumbRadius)
                if (value.stepCounter != null) ZPStepCounter.ADAPTER.encodeWithTag(writer, 5, value.stepCounter)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so every step is the forward
            // encode run backwards: unknown bytes first, then tags 5 down to 1. The bytes that
            // come out are in the same order as the forward path.
            override fun encode(writer: ReverseProtoWriter, value: ZPSliderProperty) {
                writer.writeBytes(value.unknownFields)
                if (value.stepCounter != null) ZPStepCounter.ADAPTER.encodeWithTag(writer, 5, value.stepCounter)
                if (value.thumbRadius != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.thumbRadius)
                if (value.thumbColor != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.thumbColor)
                if (value.trackColor != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.trackColor)
                if (value.color != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.color)
            }

            override fun decode(reader: ProtoReader): ZPSliderProperty {
                var color: ZPInputParam? = null
                var trackColor: ZPInputParam? = null
                var thumbColor: ZPInputParam? = null
                var thumbRadius: ZPInputParam? = null
                var stepCounter: ZPStepCounter? = null
                // forEachTag reads each field's tag, runs the block, and returns the bytes
                // gathered by readUnknownField. Because each case assigns rather than merges, a
                // tag that appears twice keeps only its last decoded value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> color = ZPInputParam.ADAPTER.decode(reader)
                        2 -> trackColor = ZPInputParam.ADAPTER.decode(reader)
                        3 -> thumbColor = ZPInputParam.ADAPTER.decode(reader)
                        4 -> thumbRadius = ZPInputParam.ADAPTER.decode(reader)
                        5 -> stepCounter = ZPStepCounter.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Fields whose tags never appeared stay null, so an empty input decodes to a
                // message with every field null.
                return ZPSliderProperty(
                    color = color,
                    trackColor = trackColor,
                    thumbColor = thumbColor,
                    thumbRadius = thumbRadius,
                    stepCounter = stepCounter,
                    unknownFields = unknownFields
                )
            }

            // Each nested message is redacted by its own adapter, and unknownFields are dropped
            // because their contents cannot be inspected.
            override fun redact(value: ZPSliderProperty): ZPSliderProperty = value.copy(
                color = value.color?.let(ZPInputParam.ADAPTER::redact),
                trackColor = value.trackColor?.let(ZPInputParam.ADAPTER::redact),
                thumbColor = value.thumbColor?.let(ZPInputParam.ADAPTER::redact),
                thumbRadius = value.thumbRadius?.let(ZPInputParam.ADAPTER::redact),
                stepCounter = value.stepCounter?.let(ZPStepCounter.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixes the Java serialization version for this Message subclass.
        private const val serialVersionUID: Long = 0L
    }
}
