/*
 * Holds two optional nested parameters for a curved card layout and converts them to and from the
 * protobuf wire format through the ADAPTER in its companion. Both encode paths and encodedSize
 * skip a null field. decode starts both fields at null, fills the ones it meets by tag, and keeps
 * unread tags in unknownFields so encode writes them back out. equals, hashCode, toString and copy
 * all cover the same two fields plus unknownFields.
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
 * The property details of curved card layout UI type
 */
class ZPCurvedCardLayout(

    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val barrelCurvature: ZPInputParam? = null,

    /**
     * The scale of the unfocused card.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val unFocusedCardScale: ZPInputParam? = null,

    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPCurvedCardLayout, Nothing>(ADAPTER, unknownFields) {
    /**
     * ADAPTER is handed to the Message superclass in the constructor, so every instance serializes
     * through it.
     */
    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ZPCurvedCardLayout> = object : ProtoAdapter<ZPCurvedCardLayout>(
            FieldEncoding.LENGTH_DELIMITED,
            ZPCurvedCardLayout::class,
            "type.googleapis.com/ZPCurvedCardLayout",
            Syntax.PROTO_3,
            null,
            "UIItem.proto"
        ) {
            // Must report exactly the byte count encode writes, because a nested message's length
            // prefix comes from this size; with both fields null the result is just
            // unknownFields.size.
            override fun encodedSize(value: ZPCurvedCardLayout): Int {
                var size = value.unknownFields.size
                if (value.barrelCurvature != null)
                    size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.barrelCurvature)
                if (value.unFocusedCardScale != null)
                    size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.unFocusedCardScale)
                return size
            }

            // Writes tag 1, then tag 2, then the raw unknown bytes, so known fields come out in
            // ascending tag order.
            override fun encode(writer: ProtoWriter, value: ZPCurvedCardLayout) {
                if (value.barrelCurvature != null)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.barrelCurvature)
                if (value.unFocusedCardScale != null)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.unFocusedCardScale)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end toward the start, so these steps
            // run in the opposite order to the forward encode and give the same byte layout.
            override fun encode(writer: ReverseProtoWriter, value: ZPCurvedCardLayout) {
                writer.writeBytes(value.unknownFields)
                if (value.unFocusedCardScale != null)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.unFocusedCardScale)
                if (value.barrelCurvature != null)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.barrelCurvature)
            }

            override fun decode(reader: ProtoReader): ZPCurvedCardLayout {
                var barrelCurvature: ZPInputParam? = null
                var unFocusedCardScale: ZPInputParam? = null
                // The token from beginMessage is passed back to endMessageAndGetUnknownFields
                // below, which returns the bytes that readUnknownField collected for this message.
                val unknownFields = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 once this message's bytes are used up; if tag 1 or 2
                    // appears twice, the later value replaces the earlier one.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> barrelCurvature = ZPInputParam.ADAPTER.decode(reader)
                        2 -> unFocusedCardScale = ZPInputParam.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPCurvedCardLayout(
                    barrelCurvature = barrelCurvature,
                    unFocusedCardScale = unFocusedCardScale,
                    unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                )
            }

            // Redacts each non-null nested parameter through its own adapter and clears
            // unknownFields; a null field stays null.
            override fun redact(value: ZPCurvedCardLayout): ZPCurvedCardLayout = value.copy(
                barrelCurvature = value.barrelCurvature?.let(ZPInputParam.ADAPTER::redact),
                unFocusedCardScale = value.unFocusedCardScale?.let(ZPInputParam.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }

    /**
     * Always throws AssertionError, so changed instances are made with copy.
     */
    @Deprecated("Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equal only when unknownFields and both nested parameters are equal; two nulls count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPCurvedCardLayout) return false
        if (unknownFields != other.unknownFields) return false
        if (barrelCurvature != other.barrelCurvature) return false
        if (unFocusedCardScale != other.unFocusedCardScale) return false
        return true
    }

    override fun hashCode(): Int {
        // The value is cached in the inherited hashCode field, with 0 meaning not yet computed, so
        // an instance whose hash works out to 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, or 0 for null; with
            // unknown-field hash h and both fields null, the result is h * 37 * 37.
            result = result * 37 + (barrelCurvature?.hashCode() ?: 0)
            result = result * 37 + (unFocusedCardScale?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Lists only non-null fields, so an instance with both fields null prints as
        // ZPCurvedCardLayout{}.
        val result = ArrayList<String>()
        barrelCurvature?.let {
            result += """barrelCurvature=${it}"""
        }
        unFocusedCardScale?.let {
            result += """unFocusedCardScale=${it}"""
        }
        return result.joinToString(prefix = "ZPCurvedCardLayout{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps this instance's value.
     */
    fun copy(
        barrelCurvature: ZPInputParam? = this.barrelCurvature,
        unFocusedCardScale: ZPInputParam? = this.unFocusedCardScale,
        unknownFields: ByteString = this.unknownFields,
    ): ZPCurvedCardLayout = ZPCurvedCardLayout(barrelCurvature, unFocusedCardScale, unknownFields)
}
