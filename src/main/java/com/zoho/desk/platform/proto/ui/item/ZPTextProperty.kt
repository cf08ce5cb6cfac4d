/*
 * Holds a text styling message, made of font, color, spacing, line limit and accessibility inputs
 * plus two enums for alignment and truncation, and turns it into protobuf bytes and back. The
 * companion ADAPTER does the wire work: encodedSize and encode write the fields in tag order, the
 * reverse encode writes them backwards, and decode rebuilds an instance through the constructor.
 * Nested ZPInputParam values go through their own ADAPTER, and the enums use their ADAPTERs. Bytes
 * it cannot map to a field are kept in unknownFields, so they survive a decode-then-encode round
 * trip.
 */
package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Every field defaults to null, so a message with no fields set holds only unknownFields. The
 * ZPInputParam fields carry OMIT_IDENTITY, while the two enum fields have no label and stay
 * nullable, so an enum that was never set (null) is told apart from one set to its zero constant.
 */
class ZPTextProperty(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val font: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val color: ZPInputParam? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPTextProperty${'$'}ZPTextAlignment#ADAPTER",
        schemaIndex = 2,
    )
    val alignment: ZPTextAlignment? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val lineSpacing: ZPInputParam? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val letterSpacing: ZPInputParam? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    val maxLines: ZPInputParam? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPTextProperty${'$'}ZPTruncateType#ADAPTER",
        schemaIndex = 6,
    )
    val truncateType: ZPTruncateType? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7,
    )
    val isAccessibleFont: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPTextProperty, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    // Kotlin callers cannot see this method, and a call from Java throws at once; use copy to get
    // a changed instance instead.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Properties are read-only, so copy is the only way to change a field: it builds a new
    // instance from the given values and keeps the current one for every argument left out.
    fun copy(
        font: ZPInputParam? = this.font,
        color: ZPInputParam? = this.color,
        alignment: ZPTextAlignment? = this.alignment,
        lineSpacing: ZPInputParam? = this.lineSpacing,
        letterSpacing: ZPInputParam? = this.letterSpacing,
        maxLines: ZPInputParam? = this.maxLines,
        truncateType: ZPTruncateType? = this.truncateType,
        isAccessibleFont: ZPInputParam? = this.isAccessibleFont,
        unknownFields: ByteString = this.unknownFields,
    ): ZPTextProperty = ZPTextProperty(font, color, alignment, lineSpacing, letterSpacing, maxLines,
            truncateType, isAccessibleFont, unknownFields)

    // Two instances are equal only if their unknown bytes and all eight fields are equal, so
    // instances with the same known fields but different leftover bytes compare as unequal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPTextProperty) return false
        if (unknownFields != other.unknownFields) return false
        if (font != other.font) return false
        if (color != other.color) return false
        if (alignment != other.alignment) return false
        if (lineSpacing != other.lineSpacing) return false
        if (letterSpacing != other.letterSpacing) return false
        if (maxLines != other.maxLines) return false
        if (truncateType != other.truncateType) return false
        if (isAccessibleFont != other.isAccessibleFont) return false
        return true
    }

    // The hash is built from unknownFields and then, for each field in declaration order, result *
    // 37 plus the field's hash (0 if null). If every field is null, the result is the
    // unknownFields hash times 37 eight times, with Int overflow wrapping around.
    override fun hashCode(): Int {
        var result = hashCode
        // Zero marks the value as not yet computed, so a hash that really works out to 0 is
        // computed again on every call; the fields are immutable, so a cached value stays valid.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (font?.hashCode() ?: 0)
            result = result * 37 + (color?.hashCode() ?: 0)
            result = result * 37 + (alignment?.hashCode() ?: 0)
            result = result * 37 + (lineSpacing?.hashCode() ?: 0)
            result = result * 37 + (letterSpacing?.hashCode() ?: 0)
            result = result * 37 + (maxLines?.hashCode() ?: 0)
            result = result * 37 + (truncateType?.hashCode() ?: 0)
            result = result * 37 + (isAccessibleFont?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Only non-null fields are listed, so an instance with nothing set prints as ZPTextProperty{},
    // and unknownFields never appear in the text.
    override fun toString(): String {
        val result = mutableListOf<String>()
        font?.let { result += """font=$it""" }
        color?.let { result += """color=$it""" }
        alignment?.let { result += """alignment=$it""" }
        lineSpacing?.let { result +=
                """lineSpacing=$it""" }
        letterSpacing?.let { result += """letterSpacing=$it""" }
        maxLines?.let { result += """maxLines=$it""" }
        truncateType?.let { result += """truncateType=$it""" }
        isAccessibleFont?.let { result += """isAccessibleFont=$it""" }
        return result.joinToString(prefix = "ZPTextProperty{", separator = ", ", postfix = "}")
    }

    // The numbers are the protobuf values written on the wire. Reordering the constants is
    // harmless, but changing a number breaks the reading of data written earlier.
    enum class ZPTextAlignment(
        override val value: Int,
    ) : WireEnum {
        start(0),
        end(1),
        center(2),
        left(3),
        right(4),
        ;

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<ZPTextAlignment> = object : EnumAdapter<ZPTextAlignment>(
                ZPTextAlignment::class,
                Syntax.PROTO_3,
                start
            ) {
                // Delegates to the companion lookup. A null result makes the Wire enum adapter
                // raise EnumConstantNotFoundException, which decode catches.
                override fun fromValue(value: Int): ZPTextAlignment? = ZPTextAlignment.fromValue(value)
            }

            /**
             * Any number outside 0 to 4 gives null instead of throwing; for example, 7 has no
             * constant.
             */
            @JvmStatic
            fun fromValue(value: Int): ZPTextAlignment? = when (value) {
                0 -> start
                1 -> end
                2 -> center
                3 -> left
                4 -> right
                else -> null
            }
        }
    }

    // As with alignment, the numbers are the wire values, and tail_ellipsis (0) is the constant
    // the adapter is given as its default.
    enum class ZPTruncateType(
        override val value: Int,
    ) : WireEnum {
        tail_ellipsis(0),
        head_ellipsis(1),
        middle_ellipsis(2),
        clip(3),
        ;

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<ZPTruncateType> = object : EnumAdapter<ZPTruncateType>(
                ZPTruncateType::class,
                Syntax.PROTO_3,
                tail_ellipsis
            ) {
                override fun fromValue(value: Int): ZPTruncateType? = ZPTruncateType.fromValue(value)
            }

            /**
             * Any number outside 0 to 3 gives null, which the adapter then reports as an unknown
             * constant.
             */
            @JvmStatic
            fun fromValue(value: Int): ZPTruncateType? = when (value) {
                0 -> tail_ellipsis
                1 -> head_ellipsis
                2 -> middle_ellipsis
                3 -> clip
                else -> null
            }
        }
    }

    companion object {
        /**
         * Describes the message as length-delimited, with its type URL, proto3 syntax and source
         * file name; no identity instance is given.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ZPTextProperty> = object : ProtoAdapter<ZPTextProperty>(
            FieldEncoding.LENGTH_DELIMITED,
            ZPTextProperty::class,
            "type.googleapis.com/ZPTextProperty",
            Syntax.PROTO_3,
            null,
            "UIItem.proto"
        ) {
            // The size must match, byte for byte, what encode writes, because a parent message
            // writes this length before the body. So every field check here mirrors the one in
            // encode.
            override fun encodedSize(value: ZPTextProperty): Int {
                var size = value.unknownFields.size
                if (value.font != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.font)
                if (value.color != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.color)
                // The enum is not null-checked here: the Wire adapter counts a null value as 0
                // bytes. A set value, even start with number 0, is counted and written.
                size += ZPTextAlignment.ADAPTER.encodedSizeWithTag(3, value.alignment)
                if (value.lineSpacing != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(4, value.lineSpacing)
                if (value.letterSpacing != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(5, value.letterSpacing)
                if (value.maxLines != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(6, value.maxLines)
                size += ZPTruncateType.ADAPTER.encodedSizeWithTag(7, value.truncateType)
                if (value.isAccessibleFont != null)
                    size += ZPInputParam.ADAPTER.encodedSizeWithTag(8, value.isAccessibleFont)
                return size
            }

            // Writes fields in ascending tag order and appends the saved unknown bytes last.
            override fun encode(writer: ProtoWriter, value: ZPTextProperty) {
                if (value.font != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.font)
                if (value.color != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.color)
                ZPTextAlignment.ADAPTER.encodeWithTag(writer, 3, value.alignment)
                if (value.lineSpacing != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.lineSpacing)
                if (value.letterSpacing != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.letterSpacing)
                if (value.maxLines != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 6, value.maxLines)
                ZPTruncateType.ADAPTER.encodeWithTag(writer, 7, value.truncateType)
                if (value.isAccessibleFont != null)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 8, value.isAccessibleFont)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills its buffer from the end, so the steps run in the opposite
            // order. Unknown bytes go first and font last, which gives the same byte layout as the
            // forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ZPTextProperty) {
                writer.writeBytes(value.unknownFields)
                if (value.isAccessibleFont != null)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 8, value.isAccessibleFont)
                ZPTruncateType.ADAPTER.encodeWithTag(writer, 7, value.truncateType)
                if (value.maxLines != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 6, value.maxLines)
                if (value.letterSpacing != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.letterSpacing)
                if (value.lineSpacing != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.lineSpacing)
                ZPTextAlignment.ADAPTER.encodeWithTag(writer, 3, value.alignment)
                if (value.color != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.color)
                if (value.font != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.font)
            }

            // Each field starts as null and stays null unless its tag shows up. If a tag repeats,
            // the last value read replaces the earlier one.
            override fun decode(reader: ProtoReader): ZPTextProperty {
                var font: ZPInputParam? = null
                var color: ZPInputParam? = null
                var alignment: ZPTextAlignment? = null
                var lineSpacing: ZPInputParam? = null
                var letterSpacing: ZPInputParam? = null
                var maxLines: ZPInputParam? = null
                var truncateType: ZPTruncateType? = null
                var isAccessibleFont: ZPInputParam? = null
                // forEachTag reads until the message ends and returns the bytes added through
                // addUnknownField or readUnknownField as the new unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> font = ZPInputParam.ADAPTER.decode(reader)
                        2 -> color = ZPInputParam.ADAPTER.decode(reader)
                        // If the wire holds an alignment number with no constant, say 9, the field
                        // stays null and 9 is saved as an unknown varint under tag 3, so it is
                        // written back out on the next encode.
                        3 -> try {
                            alignment = ZPTextAlignment.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> lineSpacing = ZPInputParam.ADAPTER.decode(reader)
                        5 -> letterSpacing = ZPInputParam.ADAPTER.decode(reader)
                        6 -> maxLines = ZPInputParam.ADAPTER.decode(reader)
                        // Handled the same way as alignment: an unmapped number leaves
                        // truncateType null and is kept as an unknown varint under tag 7.
                        7 -> try {
                            truncateType = ZPTruncateType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        8 -> isAccessibleFont = ZPInputParam.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments keep each local tied to its field, whatever the order of the
                // constructor parameters.
                return ZPTextProperty(
                  font = font,
                  color = color,
                  alignment = alignment,
                  lineSpacing = lineSpacing,
                  letterSpacing = letterSpacing,
                  maxLines = maxLines,
                  truncateType = truncateType,
                  isAccessibleFont = isAccessibleFont,
                  unknownFields = unknownFields
                )
            }

            // Each nested ZPInputParam goes through its own redact. The two enum fields are kept
            // as they are, and the unknown bytes are dropped, because their contents cannot be
            // checked.
            override fun redact(value: ZPTextProperty): ZPTextProperty = value.copy(
                font = value.font?.let { ZPInputParam.ADAPTER.redact(it) },
                color = value.color?.let { ZPInputParam.ADAPTER.redact(it) },
                lineSpacing = value.lineSpacing?.let { ZPInputParam.ADAPTER.redact(it) },
                letterSpacing = value.letterSpacing?.let { ZPInputParam.ADAPTER.redact(it) },
                maxLines = value.maxLines?.let { ZPInputParam.ADAPTER.redact(it) },
                isAccessibleFont = value.isAccessibleFont?.let { ZPInputParam.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
