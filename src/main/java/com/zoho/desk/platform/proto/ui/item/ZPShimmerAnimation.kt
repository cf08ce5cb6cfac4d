/*
 * Describes a shimmer animation by two optional parameters, an angle and a highlight colour, each
 * a ZPInputParam, as a proto3 message. The companion ADAPTER sizes, encodes, decodes and redacts
 * it. Encoding writes field 1, then field 2, then any preserved unknown bytes; the reverse writer
 * produces that layout by emitting them in the opposite order. decode collects unknown tags into
 * unknownFields, which then feed equals, hashCode and re-encoding; redact is the only path here
 * that clears them.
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
 * Unlike highlightColor, angle has no OMIT_IDENTITY label, and the adapter hands it to
 * ZPInputParam.ADAPTER without a null check.
 */
class ZPShimmerAnimation(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        schemaIndex = 0,
    )
    val angle: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val highlightColor: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPShimmerAnimation, Nothing>(ADAPTER, unknownFields) {
    
    /**
     * This always throws an AssertionError, so instances must come from the constructor or copy.
     */
    @Deprecated(message = "Builders are only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Arguments left out keep the current values, unknownFields included; redact overrides that
     * with ByteString.EMPTY.
     */
    fun copy(
        angle: ZPInputParam? = this.angle,
        highlightColor: ZPInputParam? = this.highlightColor,
        unknownFields: ByteString = this.unknownFields
    ): ZPShimmerAnimation = ZPShimmerAnimation(angle, highlightColor, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPShimmerAnimation) return false
        // Preserved unknown bytes take part in equality, so they must match as well as both
        // parameters.
        if (unknownFields != other.unknownFields) return false
        if (angle != other.angle) return false
        if (highlightColor != other.highlightColor) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited hashCode cache uses 0 to mean not computed, so a result that is genuinely
        // 0 gets recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // With unknown-field hash u, angle hash a and no highlight colour, the result is (u *
            // 37 + a) * 37.
            result = result * 37 + (angle?.hashCode() ?: 0)
            result = result * 37 + (highlightColor?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Null fields are left out, so a message with neither parameter prints as
        // ZPShimmerAnimation{}.
        val result = mutableListOf<String>()
        if (angle != null) result += """angle=$angle"""
        if (highlightColor != null) result += """highlightColor=$highlightColor"""
        return result.joinToString(prefix = "ZPShimmerAnimation{", separator = ", ", postfix = "}")
    }
    
    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ZPShimmerAnimation> = object : ProtoAdapter<ZPShimmerAnimation>(
            FieldEncoding.LENGTH_DELIMITED, 
            ZPShimmerAnimation::class, 
            "type.googleapis.com/ZPShimmerAnimation", 
            Syntax.PROTO_3, 
            null, 
            "UIItem.proto"
        ) {
            override fun encodedSize(value: ZPShimmerAnimation): Int {
                var size = value.unknownFields.size
                // angle is sized without a null check, in step with encode, while highlightColor
                // adds bytes only when present.
                size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.angle)
                if (value.highlightColor != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.highlightColor)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ZPShimmerAnimation) {
                // Field 1 is passed to the adapter even when angle is null; encodedSize does the
                // same, so the size and the written bytes stay in agreement.
                ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.angle)
                if (value.highlightColor != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.highlightColor)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer emits fields from last to first.
            override fun encode(writer: ReverseProtoWriter, value: ZPShimmerAnimation) {
                // Unknown bytes go first here so that they end up after fields 1 and 2, matching
                // the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.highlightColor != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.highlightColor)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.angle)
            }

            override fun decode(reader: ProtoReader): ZPShimmerAnimation {
                var angle: ZPInputParam? = null
                var highlightColor: ZPInputParam? = null
                // Tags 1 and 2 fill the fields, and every other tag is read as unknown and
                // returned in the ByteString that forEachTag produces.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> angle = ZPInputParam.ADAPTER.decode(reader)
                        2 -> highlightColor = ZPInputParam.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPShimmerAnimation(angle, highlightColor, unknownFields)
            }

            // Present parameters are redacted through ZPInputParam.ADAPTER and nulls stay null,
            // while unknown bytes are dropped entirely.
            override fun redact(value: ZPShimmerAnimation): ZPShimmerAnimation = value.copy(
                angle = value.angle?.let(ZPInputParam.ADAPTER::redact),
                highlightColor = value.highlightColor?.let(ZPInputParam.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
