/*
 * Describes the radius of each of a box's four corners as an immutable proto3 message in which
 * every corner is an optional CornerRadiusValue. The companion ADAPTER turns instances into wire
 * bytes and back. It hands each present corner to CornerRadiusValue.ADAPTER and skips absent ones
 * entirely. Tags it does not know are kept as unknownFields while decoding and written back out on
 * encode, so a read-then-write round trip keeps them. New values come from copy, and hashCode
 * caches its result, which holds up because no field can change after construction.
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
import okio.ByteString

/**
 * Corners use tags 1 to 4 in the order top-left, top-right, bottom-left, bottom-right; a null
 * corner means the field was absent on the wire, and it is never sized or encoded.
 */
class CornerRadius(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.ui.item.CornerRadiusValue#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val topLeft: CornerRadiusValue? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.ui.item.CornerRadiusValue#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val topRight: CornerRadiusValue? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.ui.item.CornerRadiusValue#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val bottomLeft: CornerRadiusValue? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.ui.item.CornerRadiusValue#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val bottomRight: CornerRadiusValue? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CornerRadius, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws, and the HIDDEN deprecation level keeps it out of reach from Kotlin source, so
     * callers build changed values through the constructor or copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unknown fields take part in equality, so two messages with identical corners but different
     * preserved unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CornerRadius) return false
        if (unknownFields != other.unknownFields) return false
        if (topLeft != other.topLeft) return false
        if (topRight != other.topRight) return false
        if (bottomLeft != other.bottomLeft) return false
        if (bottomRight != other.bottomRight) return false
        return true
    }

    /**
     * The result is stored in the inherited hashCode field, with 0 meaning not yet computed; a
     * message whose hash really comes out as 0 is recomputed on every call. With every corner
     * null, the result is the unknown bytes' hash multiplied by 37 four times, adding 0 at each
     * step.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + (topLeft?.hashCode() ?: 0)
        result = result * 37 + (topRight?.hashCode() ?: 0)
        result = result * 37 + (bottomLeft?.hashCode() ?: 0)
        result = result * 37 + (bottomRight?.hashCode() ?: 0)
        hashCode = result
        return result
    }

    /**
     * Null corners and unknownFields are left out, so a message with no corners prints as
     * CornerRadius{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (topLeft != null) result += """topLeft=$topLeft"""
        if (topRight != null) result += """topRight=$topRight"""
        if (bottomLeft != null) result += """bottomLeft=$bottomLeft"""
        if (bottomRight != null) result += """bottomRight=$bottomRight"""
        return result.joinToString(prefix = "CornerRadius{", separator = ", ", postfix = "}")
    }

    fun copy(
        topLeft: CornerRadiusValue? = this.topLeft,
        topRight: CornerRadiusValue? = this.topRight,
        bottomLeft: CornerRadiusValue? = this.bottomLeft,
        bottomRight: CornerRadiusValue? = this.bottomRight,
        unknownFields: ByteString = this.unknownFields,
    ): CornerRadius = CornerRadius(topLeft, topRight, bottomLeft, bottomRight, unknownFields)

    companion object {
        // Exposed as a static field for Java callers; length-delimited is the protobuf wire type
        // for embedded messages.
        @JvmField
        val ADAPTER: ProtoAdapter<CornerRadius> = object : ProtoAdapter<CornerRadius>(
            FieldEncoding.LENGTH_DELIMITED,
            CornerRadius::class,
            "type.googleapis.com/CornerRadius",
            Syntax.PROTO_3,
            null,
            "UIItem.proto"
        ) {
            // Must agree byte for byte with encode, because an enclosing message writes this
            // number as the nested length prefix. It counts the unknown bytes as they are, plus
            // each present corner's tag, length prefix and body.
            override fun encodedSize(value: CornerRadius): Int {
                var size = value.unknownFields.size
                if (value.topLeft != null) size += CornerRadiusValue.ADAPTER.encodedSizeWithTag(1, value.topLeft)
                if (value.topRight != null) size += CornerRadiusValue.ADAPTER.encodedSizeWithTag(2, value.topRight)
                if (value.bottomLeft != null) size += CornerRadiusValue.ADAPTER.encodedSizeWithTag(3, value.bottomLeft)
                if (value.bottomRight != null) size += CornerRadiusValue.ADAPTER.encodedSizeWithTag(4, value.bottomRight)
                return size
            }

            // Writes present corners in ascending tag order and appends unknown fields last.
            override fun encode(writer: ProtoWriter, value: CornerRadius) {
                if (value.topLeft != null) CornerRadiusValue.ADAPTER.encodeWithTag(writer, 1, value.topLeft)
                if (value.topRight != null) CornerRadiusValue.ADAPTER.encodeWithTag(writer, 2, value.topRight)
                if (value.bottomLeft != null) CornerRadiusValue.ADAPTER.encodeWithTag(writer, 3, value.bottomLeft)
                if (value.bottomRight != null) CornerRadiusValue.ADAPTER.encodeWithTag(writer, 4, value.bottomRight)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end toward the start, so calling in the
            // opposite order yields the same layout as the forward encode: corners 1 to 4, then
            // unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: CornerRadius) {
                writer.writeBytes(value.unknownFields)
                if (value.bottomRight != null) CornerRadiusValue.ADAPTER.encodeWithTag(writer, 4, value.bottomRight)
                if (value.bottomLeft != null) CornerRadiusValue.ADAPTER.encodeWithTag(writer, 3, value.bottomLeft)
                if (value.topRight != null) CornerRadiusValue.ADAPTER.encodeWithTag(writer, 2, value.topRight)
                if (value.topLeft != null) CornerRadiusValue.ADAPTER.encodeWithTag(writer, 1, value.topLeft)
            }

            // Every corner starts as null, so an absent tag leaves it null; a tag seen twice keeps
            // only the later value because each match overwrites the variable.
            override fun decode(reader: ProtoReader): CornerRadius {
                var topLeft: CornerRadiusValue? = null
                var topRight: CornerRadiusValue? = null
                var bottomLeft: CornerRadiusValue? = null
                var bottomRight: CornerRadiusValue? = null
                // forEachTag returns the raw bytes of every tag passed to readUnknownField, and
                // these become the new message's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> topLeft = CornerRadiusValue.ADAPTER.decode(reader)
                        2 -> topRight = CornerRadiusValue.ADAPTER.decode(reader)
                        3 -> bottomLeft = CornerRadiusValue.ADAPTER.decode(reader)
                        4 -> bottomRight = CornerRadiusValue.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CornerRadius(
                    topLeft = topLeft,
                    topRight = topRight,
                    bottomLeft = bottomLeft,
                    bottomRight = bottomRight,
                    unknownFields = unknownFields
                )
            }

            // Redacts each present corner through its own adapter and drops unknownFields
            // entirely; null corners stay null.
            override fun redact(value: CornerRadius): CornerRadius = value.copy(
                topLeft = value.topLeft?.let(CornerRadiusValue.ADAPTER::redact),
                topRight = value.topRight?.let(CornerRadiusValue.ADAPTER::redact),
                bottomLeft = value.bottomLeft?.let(CornerRadiusValue.ADAPTER::redact),
                bottomRight = value.bottomRight?.let(CornerRadiusValue.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
