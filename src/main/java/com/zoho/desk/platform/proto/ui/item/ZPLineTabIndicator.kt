/*
 * Holds the styling of a line tab indicator as an immutable protobuf message and converts it to
 * and from the proto3 wire format through the ADAPTER in its companion object. Five fields hold
 * nested messages and one holds a horizontal alignment enum; every field is nullable, and null
 * means the field is absent. The byte count comes from encodedSize, and fields are written through
 * either writer. decode rebuilds an instance tag by tag and keeps unrecognized data in
 * unknownFields, so that data survives a re-encode. equals, hashCode, toString, copy and every
 * adapter method all list the same six fields, so a new field has to be added to each of them.
 */
package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Tags 1 to 6 fix each field's place on the wire, and changing a tag stops data already written
 * from reading back correctly. unknownFields carries bytes for tags this class does not know and
 * is handed to Message together with ADAPTER.
 */
class ZPLineTabIndicator(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val color: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPSize#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val height: ZPSize? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPSize#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val width: ZPSize? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPSpacing#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val margin: ZPSpacing? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPCornerRadius#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val cornerRadius: ZPCornerRadius? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPHorizontalAlignment#ADAPTER",
        schemaIndex = 5,
    )
    val alignment: ZPHorizontalAlignment? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPLineTabIndicator, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError; changed instances are made with copy instead.
     */
    @Deprecated(message = "Builders are deprecated")
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Two instances are equal only when unknownFields and all six fields match. A message that
     * carried extra unrecognized tags therefore differs from one that did not.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPLineTabIndicator) return false
        if (unknownFields != other.unknownFields) return false
        if (color != other.color) return false
        if (height != other.height) return false
        if (width != other.width) return false
        if (margin != other.margin) return false
        if (cornerRadius != other.cornerRadius) return false
        if (alignment != other.alignment) return false
        return true
    }

    /**
     * Caches the result in the hashCode field from Message, where 0 means not yet computed, so a
     * result that happens to be 0 is recomputed on every call. Each step multiplies by 37 and adds
     * the next field's hash, or 0 for null; for example, a running value of 2 and a field hash of
     * 5 give 2 * 37 + 5 = 79.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (color?.hashCode() ?: 0)
            result = result * 37 + (height?.hashCode() ?: 0)
            result = result * 37 + (width?.hashCode() ?: 0)
            result = result * 37 + (margin?.hashCode() ?: 0)
            result = result * 37 + (cornerRadius?.hashCode() ?: 0)
            result = result * 37 + (alignment?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Lists only non-null fields and never unknownFields, so an instance with every field null
     * prints ZPLineTabIndicator{}.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (color != null) result += """color=$color"""
        if (height != null) result += """height=$height"""
        if (width != null) result += """width=$width"""
        if (margin != null) result += """margin=$margin"""
        if (cornerRadius != null) result += """cornerRadius=$cornerRadius"""
        if (alignment != null) result += """alignment=$alignment"""
        return result.joinToString(prefix = "ZPLineTabIndicator{", separator = ", ", postfix = "}")
    }

    /**
     * Returns a new instance in which any argument left out keeps this instance's value,
     * unknownFields included.
     */
    public fun copy(
        color: ZPInputParam? = this.color,
        height: ZPSize? = this.height,
        width: ZPSize? = this.width,
        margin: ZPSpacing? = this.margin,
        cornerRadius: ZPCornerRadius? = this.cornerRadius,
        alignment: ZPHorizontalAlignment? = this.alignment,
        unknownFields: ByteString = this.unknownFields,
    ): ZPLineTabIndicator = ZPLineTabIndicator(color, height, width, margin, cornerRadius, alignment,
        unknownFields)

    public companion object {
        // Reads and writes this message as a length-delimited value under the shown type URL and
        // proto file. Each nested field is passed to the ADAPTER of its own type.
        @JvmField
        public val ADAPTER: ProtoAdapter<ZPLineTabIndicator> = object :
            ProtoAdapter<ZPLineTabIndicator>(
            FieldEncoding.LENGTH_DELIMITED, 
            ZPLineTabIndicator::class, 
            "type.googleapis.com/ZPLineTabIndicator", 
            PROTO_3, 
            null, 
            "UIItem.proto"
        ) {
            // Must count exactly what encode writes: the unknown bytes plus each present field
            // with its tag. alignment has no null check here or in either encode, so its adapter
            // is handed null when the field is absent.
            override fun encodedSize(`value`: ZPLineTabIndicator): Int {
                var size = value.unknownFields.size
                if (value.color != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.color)
                if (value.height != null) size += ZPSize.ADAPTER.encodedSizeWithTag(2, value.height)
                if (value.width != null) size += ZPSize.ADAPTER.encodedSizeWithTag(3, value.width)
                if (value.margin != null) size += ZPSpacing.ADAPTER.encodedSizeWithTag(4, value.margin)
                if (value.cornerRadius != null) size +=
                        ZPCornerRadius.ADAPTER.encodedSizeWithTag(5, value.cornerRadius)
                size += ZPHorizontalAlignment.ADAPTER.encodedSizeWithTag(6, value.alignment)
                return size
            }

            // Writes present fields in ascending tag order and appends unknownFields after them.
            override fun encode(writer: ProtoWriter, `value`: ZPLineTabIndicator) {
                if (value.color != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.color)
                if (value.height != null) ZPSize.ADAPTER.encodeWithTag(writer, 2, value.height)
                if (value.width != null) ZPSize.ADAPTER.encodeWithTag(writer, 3, value.width)
                if (value.margin != null) ZPSpacing.ADAPTER.encodeWithTag(writer, 4, value.margin)
                if (value.cornerRadius != null) ZPCornerRadius.ADAPTER.encodeWithTag(writer, 5,
                        value.cornerRadius)
                ZPHorizontalAlignment.ADAPTER.encodeWithTag(writer, 6, value.alignment)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps run opposite to the
            // forward encode. This yields the same layout: tags 1 to 6 first, unknown bytes last.
            override fun encode(writer: ReverseProtoWriter, `value`: ZPLineTabIndicator) {
                writer.writeBytes(value.unknownFields)
                ZPHorizontalAlignment.ADAPTER.encodeWithTag(writer, 6, value.alignment)
                if (value.cornerRadius != null) ZPCornerRadius.ADAPTER.encodeWithTag(writer, 5,
                        value.cornerRadius)
                if (value.margin != null) ZPSpacing.ADAPTER.encodeWithTag(writer, 4, value.margin)
                if (value.width != null) ZPSize.ADAPTER.encodeWithTag(writer, 3, value.width)
                if (value.height != null) ZPSize.ADAPTER.encodeWithTag(writer, 2, value.height)
                if (value.color != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.color)
            }

            // Every field starts at null, so a tag missing from the input leaves that field
            // absent. If a tag appears more than once, the last value read replaces the earlier
            // ones.
            override fun decode(reader: ProtoReader): ZPLineTabIndicator {
                var color: ZPInputParam? = null
                var height: ZPSize? = null
                var width: ZPSize? = null
                var margin: ZPSpacing? = null
                var cornerRadius: ZPCornerRadius? = null
                var alignment: ZPHorizontalAlignment? = null
                // forEachTag returns the bytes collected through readUnknownField and
                // addUnknownField, and these become the new instance's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> color = ZPInputParam.ADAPTER.decode(reader)
                        2 -> height = ZPSize.ADAPTER.decode(reader)
                        3 -> width = ZPSize.ADAPTER.decode(reader)
                        4 -> margin = ZPSpacing.ADAPTER.decode(reader)
                        5 -> cornerRadius = ZPCornerRadius.ADAPTER.decode(reader)
                        // An alignment number with no matching enum constant is not dropped.
                        // alignment stays null and the raw number is kept as a varint unknown
                        // field under tag 6, so a re-encode still carries it.
                        6 -> try {
                            alignment = ZPHorizontalAlignment.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPLineTabIndicator(
                    color = color,
                    height = height,
                    width = width,
                    margin = margin,
                    cornerRadius = cornerRadius,
                    alignment = alignment,
                    unknownFields = unknownFields
                )
            }

            // Redacts each nested message through its own adapter and clears unknownFields.
            // alignment is an enum and is copied unchanged.
            override fun redact(`value`: ZPLineTabIndicator): ZPLineTabIndicator = value.copy(
                color = value.color?.let(ZPInputParam.ADAPTER::redact),
                height = value.height?.let(ZPSize.ADAPTER::redact),
                width = value.width?.let(ZPSize.ADAPTER::redact),
                margin = value.margin?.let(ZPSpacing.ADAPTER::redact),
                cornerRadius = value.cornerRadius?.let(ZPCornerRadius.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixed at 0L for Java serialization of this class.
        private const val serialVersionUID: Long = 0L
    }
}
