/*
 * Holds a background color setting as a proto3 message with an optional color parameter and an
 * optional color animation, which are independent of each other. The companion ADAPTER sizes,
 * writes and reads the two fields by tag, handing each one to the adapter of its type.
 * Unrecognized tags are carried in unknownFields so they survive a round trip. Unlike a oneof, any
 * combination of the two fields may be present.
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

class BackGroundColor(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val color: ZPInputParam? = null,
    @field:WireField(
        tag = 2, adapter = "com.zoho.desk.platform.proto.ui.item.ColorAnimation#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val animation: ColorAnimation? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<BackGroundColor, Nothing>(ADAPTER, unknownFields) {

    /**
     * This always throws AssertionError, so construct instances with the constructor or copy.
     */
    @Deprecated("Builders are deprecated and only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw
    AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Arguments that are not passed keep their current values, so copy(animation = null) keeps
     * both color and the unknown fields.
     */
    fun copy(
        color: ZPInputParam? = this.color,
        animation: ColorAnimation? = this.animation,
        unknownFields: ByteString = this.unknownFields
    ): BackGroundColor = BackGroundColor(color, animation, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BackGroundColor) return false
        // The unknown bytes take part in equality along with the two fields.
        if (unknownFields != other.unknownFields) return false
        return color == other.color
                && animation == other.animation
    }

    override fun hashCode(): Int {
        // The cached value lives in super.hashCode, and 0 marks it as not computed. With both
        // fields null, the result is the hash of the unknown fields times 37 twice, so 1369 times
        // that hash, with Int wraparound.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + color.hashCode()
            result = result * 37 + animation.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        // Only present fields appear, so a message with a null animation prints as
        // BackGroundColor{color=...}.
        if (color != null) result += """color=$color"""
        if (animation != null) result += """animation=$animation"""
        return result.joinToString(prefix = "BackGroundColor{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BackGroundColor> = object :
                ProtoAdapter<BackGroundColor>(
                FieldEncoding.LENGTH_DELIMITED, 
                BackGroundColor::class, 
                "type.googleapis.com/BackGroundColor", 
                Syntax.PROTO_3, 
                null, 
                "UIItem.proto", 
            ) {
            // Absent fields are skipped explicitly, so an object with both fields null and no
            // unknown bytes sizes to 0. The total must equal what either encode writes.
            override fun encodedSize(`value`: BackGroundColor): Int {
                var size = value.unknownFields.size
                if (value.color != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1,
                        value.color)
                if (value.animation != null) size += ColorAnimation.ADAPTER.encodedSizeWithTag(2,
                        value.animation)
                return size
            }

            // Writes color under tag 1, then animation under tag 2, followed by the unknown bytes.
            override fun encode(writer: ProtoWriter, `value`: BackGroundColor) {
                if (value.color != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.color)
                if (value.animation != null) ColorAnimation.ADAPTER.encodeWithTag(writer, 2, value.animation)
                writer.writeBytes(value.unknownFields)
            }

            // The order is reversed because the reverse writer prepends. The finished bytes
            // therefore read color, animation, then the unknown fields, as the forward encode
            // produces.
            override fun encode(writer: ReverseProtoWriter, `value`: BackGroundColor) {
                writer.writeBytes(value.unknownFields)
                if (value.animation != null) ColorAnimation.ADAPTER.encodeWithTag(writer, 2, value.animation)
                if (value.color != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.color)
            }

            override fun decode(reader: ProtoReader): BackGroundColor {
                var color: ZPInputParam? = null
                var animation: ColorAnimation? = null
                // This token pairs with endMessageAndGetUnknownFields below to close the message
                // and return the bytes of skipped tags.
                val unknownFields = reader.beginMessage()
                while (true) {
                    // The loop ends at -1; a repeated tag overwrites the earlier value, and any
                    // other tag is passed to readUnknownField.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> color = ZPInputParam.ADAPTER.decode(reader)
                        2 -> animation = ColorAnimation.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BackGroundColor(
                    color = color,
                    animation = animation,
                    unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                )
            }

            // Present nested messages are redacted through their own adapters and the unknown
            // fields are cleared; a null field stays null.
            override fun redact(`value`: BackGroundColor): BackGroundColor = value.copy(
                color = value.color?.let(ZPInputParam.ADAPTER::redact),
                animation = value.animation?.let(ColorAnimation.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed version id for Java serialization of the message class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
