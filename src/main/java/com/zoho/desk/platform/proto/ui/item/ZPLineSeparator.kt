/*
 * Holds the styling of a line separator as an immutable proto3 message with five optional nested
 * fields: color, thickness, a rounded-edge setting and two animations. It converts that message to
 * and from wire bytes. The companion ADAPTER does the work: it computes sizes, encodes forwards
 * and in reverse, decodes and redacts. For each present field it hands off to that field's own
 * type adapter under tags 1 to 5. An absent field is null and is not written. Bytes under tags
 * this class does not know are kept in unknownFields, so they survive a decode followed by a
 * re-encode. equals, hashCode and toString all cover those same five fields.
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
 * Every field defaults to null, so ZPLineSeparator() is a valid empty message; with OMIT_IDENTITY,
 * a null field produces no bytes on the wire.
 */
class ZPLineSeparator(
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
    val thickness: ZPInputParam? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val isRoundedEdge: ZPInputParam? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.ui.item.ColorAnimation#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val colorAnimation: ColorAnimation? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.zoho.desk.platform.proto.ui.item.ValueAnimation#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val thicknessAnimation: ValueAnimation? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPLineSeparator, Nothing>(ADAPTER, unknownFields) {
    
    /**
     * Kept HIDDEN so Kotlin callers cannot reach it; copy is how a changed instance is made.
     */
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    
    /**
     * Each parameter defaults to the current value, so copy(thickness = t) replaces only thickness
     * and keeps the other fields and unknownFields as they were.
     */
    fun copy(
        color: ZPInputParam? = this.color,
        thickness: ZPInputParam? = this.thickness,
        isRoundedEdge: ZPInputParam? = this.isRoundedEdge,
        colorAnimation: ColorAnimation? = this.colorAnimation,
        thicknessAnimation: ValueAnimation? = this.thicknessAnimation,
        unknownFields: ByteString = this.unknownFields,
    ): ZPLineSeparator = ZPLineSeparator(color, thickness, isRoundedEdge, colorAnimation, thicknessAnimation, unknownFields)
    
    /**
     * Two messages are equal only if their unknown bytes and all five fields match, so ones that
     * differ just in unrecognised tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPLineSeparator) return false
        if (unknownFields != other.unknownFields) return false
        if (color != other.color) return false
        if (thickness != other.thickness) return false
        if (isRoundedEdge != other.isRoundedEdge) return false
        if (colorAnimation != other.colorAnimation) return false
        if (thicknessAnimation != other.thicknessAnimation) return false
        return true
    }
    
    /**
     * Combines unknownFields and the fields in declaration order, multiplying by 37 at each step,
     * with null counting as 0; the result is cached in the inherited hashCode field.
     */
    override fun hashCode(): Int {
        var result = hashCode
        // Zero marks the cache as empty, so a combination that happens to come out as 0 is simply
        // recomputed on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (color?.hashCode() ?: 0)
            result = result * 37 + (thickness?.hashCode() ?: 0)
            result = result * 37 + (isRoundedEdge?.hashCode() ?: 0)
            result = result * 37 + (colorAnimation?.hashCode() ?: 0)
            result = result * 37 + (thicknessAnimation?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }
    
    /**
     * Lists only non-null fields and leaves out unknownFields: with just thickness set the output
     * is ZPLineSeparator{thickness=...}, and with nothing set it is ZPLineSeparator{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (color != null) result += """color=$color"""
        if (thickness != null) result += """thickness=$thickness"""
        if (isRoundedEdge != null) result += """isRoundedEdge=$isRoundedEdge"""
        if (colorAnimation != null) result += """colorAnimation=$colorAnimation"""
        if (thicknessAnimation != null) result += """thicknessAnimation=$thicknessAnimation"""
        return result.joinToString(prefix = "ZPLineSeparator{", separator = ", ", postfix = "}")
    }
    
    companion object {
        private const val serialVersionUID: Long = 0L
        
        @JvmField
        val ADAPTER: ProtoAdapter<ZPLineSeparator> = object : ProtoAdapter<ZPLineSeparator>(
            FieldEncoding.LENGTH_DELIMITED, 
            ZPLineSeparator::class, 
            "type.googleapis.com/ZPLineSeparator", 
            Syntax.PROTO_3, 
            null,
            "UIItem.proto"
        ) {
            // This must add up to exactly the bytes encode writes, because callers use it to write
            // the length prefix; each present field counts its tag and its nested payload, and the
            // unknown bytes are added as they are.
            override fun encodedSize(value: ZPLineSeparator): Int {
                var size = value.unknownFields.size
                if (value.color != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.color)
                if (value.thickness != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.thickness)
                if (value.isRoundedEdge != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.isRoundedEdge)
                if (value.colorAnimation != null) size += ColorAnimation.ADAPTER.encodedSizeWithTag(4, value.colorAnimation)
                if (value.thicknessAnimation != null) size += ValueAnimation.ADAPTER.encodedSizeWithTag(5, value.thicknessAnimation)
                return size
            }
            
            // Writes fields in ascending tag order and skips nulls.
            override fun encode(writer: ProtoWriter, value: ZPLineSeparator) {
                if (value.color != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.color)
                if (value.thickness != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.thickness)
                if (value.isRoundedEdge != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.isRoundedEdge)
                if (value.colorAnimation != null) ColorAnimation.ADAPTER.encodeWithTag(writer, 4, value.colorAnimation)
                if (value.thicknessAnimation != null) ValueAnimation.ADAPTER.encodeWithTag(writer, 5, value.thicknessAnimation)
                // Unknown bytes go last, as they were read, so tags this class cannot parse pass
                // through unchanged.
                writer.writeBytes(value.unknownFields)
            }
            
            // The reverse writer needs fields in descending tag order, unknown fields first.
            override fun encode(writer: ReverseProtoWriter, value: ZPLineSeparator) {
                writer.writeBytes(value.unknownFields)
                if (value.thicknessAnimation != null) ValueAnimation.ADAPTER.encodeWithTag(writer, 5, value.thicknessAnimation)
                if (value.colorAnimation != null) ColorAnimation.ADAPTER.encodeWithTag(writer, 4, value.colorAnimation)
                if (value.isRoundedEdge != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.isRoundedEdge)
                if (value.thickness != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.thickness)
                if (value.color != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.color)
            }
            
            // Starts every field at null, so a tag missing from the input leaves that field
            // absent.
            override fun decode(reader: ProtoReader): ZPLineSeparator {
                var color: ZPInputParam? = null
                var thickness: ZPInputParam? = null
                var isRoundedEdge: ZPInputParam? = null
                var colorAnimation: ColorAnimation? = null
                var thicknessAnimation: ValueAnimation? = null
                // forEachTag reads tags until the message ends and returns the bytes gathered by
                // readUnknownField for unmatched tags; if a known tag appears twice, the later
                // value replaces the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> color = ZPInputParam.ADAPTER.decode(reader)
                        2 -> thickness = ZPInputParam.ADAPTER.decode(reader)
                        3 -> isRoundedEdge = ZPInputParam.ADAPTER.decode(reader)
                        4 -> colorAnimation = ColorAnimation.ADAPTER.decode(reader)
                        5 -> thicknessAnimation = ValueAnimation.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments keep each decoded value bound to its own parameter, even though
                // three of them share the type ZPInputParam.
                return ZPLineSeparator(
                    color = color,
                    thickness = thickness,
                    isRoundedEdge = isRoundedEdge,
                    colorAnimation = colorAnimation,
                    thicknessAnimation = thicknessAnimation,
                    unknownFields = unknownFields
                )
            }
            
            // Redacts each present nested message through its own adapter, leaves null fields null
            // and clears unknownFields, since bytes that cannot be parsed cannot be redacted field
            // by field.
            override fun redact(value: ZPLineSeparator): ZPLineSeparator = value.copy(
                color = value.color?.let(ZPInputParam.ADAPTER::redact),
                thickness = value.thickness?.let(ZPInputParam.ADAPTER::redact),
                isRoundedEdge = value.isRoundedEdge?.let(ZPInputParam.ADAPTER::redact),
                colorAnimation = value.colorAnimation?.let(ColorAnimation.ADAPTER::redact),
                thicknessAnimation = value.thicknessAnimation?.let(ValueAnimation.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
