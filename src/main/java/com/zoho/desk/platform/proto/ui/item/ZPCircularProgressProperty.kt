/*
 * Holds the four optional styling inputs of a circular progress item (color, track color, track
 * width and stroke cap) as an immutable protobuf message, with its binary codec in the companion
 * ADAPTER. Decoding reads tags into local variables and builds one instance once the reader
 * reports the end. Encoding writes the present fields by tag, and encodedSize must report exactly
 * the byte count that encode produces. Bytes under tags it does not know are kept in
 * unknownFields, so they survive a decode and re-encode round trip. Changed instances come only
 * from copy, since newBuilder always throws.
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
 * Tags 1 to 3 are OMIT_IDENTITY, so a null value there is never written; strokeCap at tag 4 has no
 * label and is handed to its adapter without a null check.
 */
class ZPCircularProgressProperty(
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
    val trackColor: ZPInputParam? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val trackWidth: ZPInputParam? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPStrokeCap#ADAPTER",
        schemaIndex = 3,
    )
    val strokeCap: ZPStrokeCap? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPCircularProgressProperty, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError; derive a changed instance with copy instead.
     */
    @Deprecated("Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equality covers unknownFields as well as the four fields, so two instances with equal known
     * fields but different retained unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPCircularProgressProperty) return false
        if (unknownFields != other.unknownFields) return false
        if (color != other.color) return false
        if (trackColor != other.trackColor) return false
        if (trackWidth != other.trackWidth) return false
        if (strokeCap != other.strokeCap) return false
        return true
    }

    @Suppress("DEPRECATION")
    override fun hashCode(): Int {
        // hashCode is the cache held by Message, where 0 means not yet computed, so a result that
        // itself equals 0 is recomputed on every call. Each step multiplies by 37 and adds the
        // next field's hash, or 0 for null; with every field null the result is
        // unknownFields.hashCode() times 37^4, wrapping on Int overflow.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (color?.hashCode() ?: 0)
            result = result * 37 + (trackColor?.hashCode() ?: 0)
            result = result * 37 + (trackWidth?.hashCode() ?: 0)
            result = result * 37 + (strokeCap?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Only non-null fields are listed and unknownFields never appear, so an instance with
        // nothing set prints as ZPCircularProgressProperty{}.
        val result = mutableListOf<String>()
        color?.let { result += """color=$it""" }
        trackColor?.let { result += """trackColor=$it""" }
        trackWidth?.let { result += """trackWidth=$it""" }
        strokeCap?.let { result += """strokeCap=$it""" }
        return result.joinToString(prefix = "ZPCircularProgressProperty{", separator = ", ", postfix = "}")
    }

    fun copy(
        color: ZPInputParam? = this.color,
        trackColor: ZPInputParam? = this.trackColor,
        trackWidth: ZPInputParam? = this.trackWidth,
        strokeCap: ZPStrokeCap? = this.strokeCap,
        unknownFields: ByteString = this.unknownFields,
    ): ZPCircularProgressProperty = ZPCircularProgressProperty(color, trackColor, trackWidth, strokeCap,
            unknownFields)

    companion object {
        // Codec for this message: length-delimited on the wire, proto3 syntax, declared in
        // UIItem.proto, and named by the type URL used when it is packed in an Any.
        @JvmField
        val ADAPTER: ProtoAdapter<ZPCircularProgressProperty> = object : ProtoAdapter<ZPCircularProgressProperty>(
            FieldEncoding.LENGTH_DELIMITED, 
            ZPCircularProgressProperty::class, 
            "type.googleapis.com/ZPCircularProgressProperty", 
            Syntax.PROTO_3, 
            null, 
            "UIItem.proto"
        ) {
            override fun encodedSize(value: ZPCircularProgressProperty): Int {
                // Starts from the retained unknown bytes and adds each present field's tag, length
                // prefix and body size; the total must agree byte for byte with encode.
                var size = value.unknownFields.size
                if (value.color != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.color)
                if (value.trackColor != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.trackColor)
                if (value.trackWidth != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.trackWidth)
                size += ZPStrokeCap.ADAPTER.encodedSizeWithTag(4, value.strokeCap)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ZPCircularProgressProperty) {
                if (value.color != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.color)
                if (value.trackColor != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.trackColor)
                if (value.trackWidth != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.trackWidth)
                ZPStrokeCap.ADAPTER.encodeWithTag(writer, 4, value.strokeCap)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so these steps run opposite to the
            // forward encode, with unknown bytes first, and give the same final layout.
            override fun encode(writer: ReverseProtoWriter, value: ZPCircularProgressProperty) {
                writer.writeBytes(value.unknownFields)
                ZPStrokeCap.ADAPTER.encodeWithTag(writer, 4, value.strokeCap)
                if (value.trackWidth != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.trackWidth)
                if (value.trackColor != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.trackColor)
                if (value.color != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.color)
            }

            override fun decode(reader: ProtoReader): ZPCircularProgressProperty {
                var color: ZPInputParam? = null
                var trackColor: ZPInputParam? = null
                var trackWidth: ZPInputParam? = null
                var strokeCap: ZPStrokeCap? = null
                // The token from beginMessage must be passed to endMessageAndGetUnknownFields
                // after the loop. A tag seen twice overwrites the value read earlier.
                val unknownFields = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> color = ZPInputParam.ADAPTER.decode(reader)
                        2 -> trackColor = ZPInputParam.ADAPTER.decode(reader)
                        3 -> trackWidth = ZPInputParam.ADAPTER.decode(reader)
                        // A stroke-cap number with no ZPStrokeCap constant leaves strokeCap as it
                        // was and is stored as a varint unknown field, so re-encoding still emits
                        // it.
                        4 -> try {
                    strokeCap = ZPStrokeCap.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                    // Unrecognised enum values are kept as unknown fields
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPCircularProgressProperty(
                    color = color,
                    trackColor = trackColor,
                    trackWidth = trackWidth,
                    strokeCap = strokeCap,
                    unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                )
            }

            // Redacts the nested inputs through their own adapter, keeps strokeCap unchanged and
            // drops all unknown bytes.
            override fun redact(value: ZPCircularProgressProperty) = value.copy(
                color = value.color?.let(ZPInputParam.ADAPTER::redact),
                trackColor = value.trackColor?.let(ZPInputParam.ADAPTER::redact),
                trackWidth = value.trackWidth?.let(ZPInputParam.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixes the Java serialization version of the message class.
        private const val serialVersionUID: Long = 0L
    }
}
