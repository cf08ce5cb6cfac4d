/*
 * Models the input-field settings of a UI item as an immutable protobuf message and converts it to
 * and from the wire format with Wire. Each of the fifteen properties is nullable: two hold enums,
 * and the rest hold values that have their own adapters. Bytes pass through the companion ADAPTER.
 * Its decode collects tags into locals and builds one instance, while encodedSize and the two
 * encode overloads walk the same fields so that the reported size matches the bytes written.
 * Unrecognised tags and unrecognised enum numbers are kept in unknownFields, so a decode followed
 * by an encode carries them along. Instances are compared, hashed and printed field by field, and
 * are changed only by copying.
 */
package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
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
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Every property defaults to null, which means the field is absent. The tag numbers in the
 * annotations are what goes on the wire and must stay stable, while schemaIndex matches
 * declaration order. Unlike the other properties, the two enum properties carry no OMIT_IDENTITY
 * label. unknownFields holds the raw bytes of fields this class does not recognise, and it is part
 * of equality, hashing and encoding.
 */
class ZPInputProperty(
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
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPTextProperty#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val hintTextProperty: ZPTextProperty? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPTextProperty${'$'}ZPTextAlignment#ADAPTER",
        schemaIndex = 3,
    )
    val alignment: ZPTextProperty.ZPTextAlignment? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val lineSpacing: ZPInputParam? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    val letterSpacing: ZPInputParam? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6,
    )
    val maxLines: ZPInputParam? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPInputProperty${'$'}ZPTextInputType#ADAPTER",
        schemaIndex = 7,
    )
    val inputType: ZPTextInputType? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 8,
    )
    val isEditable: ZPInputParam? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 9,
    )
    val enableTextCopy: ZPInputParam? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 10,
    )
    val enableAutoCorrect: ZPInputParam? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 11,
    )
    val isAccessibleFont: ZPInputParam? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 12,
    )
    val cursorColor: ZPInputParam? = null,
    @field:WireField(
        tag = 14,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 13,
    )
    val maxCharacterLength: ZPInputParam? = null,
    @field:WireField(
        tag = 15,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 14,
    )
    val isSecureText: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPInputProperty, Nothing>(ADAPTER, unknownFields) {
    // The ERROR level makes any Kotlin call to newBuilder fail to compile, so instances must be
    // built with the constructor or with copy.
    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see" +
            " https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR,
    )
    // A call that still reaches this body, such as one from Java, always throws AssertionError and
    // never returns a builder.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Two instances are equal only when their unknown bytes and all fifteen properties match.
    // Nested values are compared with their own equals, and enum values are compared by constant.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPInputProperty) return false
        // Because unknownFields is compared first, two messages with identical known fields but
        // different preserved unknown bytes count as different.
        if (unknownFields != other.unknownFields) return false
        if (font != other.font) return false
        if (color != other.color) return false
        if (hintTextProperty != other.hintTextProperty) return false
        if (alignment != other.alignment) return false
        if (lineSpacing != other.lineSpacing) return false
        if (letterSpacing != other.letterSpacing) return false
        if (maxLines != other.maxLines) return false
        if (inputType != other.inputType) return false
        if (isEditable != other.isEditable) return false
        if (enableTextCopy != other.enableTextCopy) return false
        if (enableAutoCorrect != other.enableAutoCorrect) return false
        if (isAccessibleFont != other.isAccessibleFont) return false
        if (cursorColor != other.cursorColor) return false
        if (maxCharacterLength != other.maxCharacterLength) return false
        if (isSecureText != other.isSecureText) return false
        return true
    }

    // Folds unknownFields and the fifteen properties together in declaration order with the factor
    // 37, and a null property adds 0. For example, with a running result r and a font hash f, the
    // next step gives r*37 + f, and Int overflow simply wraps.
    override fun hashCode(): Int {
        var result = hashCode
        // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a
        // message whose combined hash is exactly 0 is recomputed on every call. The cache stays
        // valid because every property is a val.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (font?.hashCode() ?: 0)
            result = result * 37 + (color?.hashCode() ?: 0)
            result = result * 37 + (hintTextProperty?.hashCode() ?: 0)
            result = result * 37 + (alignment?.hashCode() ?: 0)
            result = result * 37 + (lineSpacing?.hashCode() ?: 0)
            result = result * 37 + (letterSpacing?.hashCode() ?: 0)
            result = result * 37 + (maxLines?.hashCode() ?: 0)
            result = result * 37 + (inputType?.hashCode() ?: 0)
            result = result * 37 + (isEditable?.hashCode() ?: 0)
            result = result * 37 + (enableTextCopy?.hashCode() ?: 0)
            result = result * 37 + (enableAutoCorrect?.hashCode() ?: 0)
            result = result * 37 + (isAccessibleFont?.hashCode() ?: 0)
            result = result * 37 + (cursorColor?.hashCode() ?: 0)
            result = result * 37 + (maxCharacterLength?.hashCode() ?: 0)
            result = result * 37 + (isSecureText?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Lists only the non-null properties, in declaration order, so an instance with everything
    // null prints as ZPInputProperty{}. The unknown bytes never appear in this text.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (font != null) result += """font=$font"""
        if (color != null) result += """color=$color"""
        if (hintTextProperty != null) result += """hintTextProperty=$hintTextProperty"""
        if (alignment != null) result += """alignment=$alignment"""
        if (lineSpacing != null) result += """lineSpacing=$lineSpacing"""
        if (letterSpacing != null) result += """letterSpacing=$letterSpacing"""
        if (maxLines != null) result += """maxLines=$maxLines"""
        if (inputType != null) result += """inputType=$inputType"""
        if (isEditable != null) result += """isEditable=$isEditable"""
        if (enableTextCopy != null) result += """enableTextCopy=$enableTextCopy"""
        if (enableAutoCorrect != null) result += """enableAutoCorrect=$enableAutoCorrect"""
        if (isAccessibleFont != null) result += """isAccessibleFont=$isAccessibleFont"""
        if (cursorColor != null) result += """cursorColor=$cursorColor"""
        if (maxCharacterLength != null) result += """maxCharacterLength=$maxCharacterLength"""
        if (isSecureText != null) result += """isSecureText=$isSecureText"""
        return result.joinToString(prefix = "ZPInputProperty{", separator = ", ", postfix = "}")
    }

    // Builds a new instance in which any named argument is replaced and the rest are taken from
    // this one, and passing null explicitly clears a property. redact relies on this to rebuild a
    // message with scrubbed nested values.
    fun copy(
        font: ZPInputParam? = this.font,
        color: ZPInputParam? = this.color,
        hintTextProperty: ZPTextProperty? = this.hintTextProperty,
        alignment: ZPTextProperty.ZPTextAlignment? = this.alignment,
        lineSpacing: ZPInputParam? = this.lineSpacing,
        letterSpacing: ZPInputParam? = this.letterSpacing,
        maxLines: ZPInputParam? = this.maxLines,
        inputType: ZPTextInputType? = this.inputType,
        isEditable: ZPInputParam? = this.isEditable,
        enableTextCopy: ZPInputParam? = this.enableTextCopy,
        enableAutoCorrect: ZPInputParam? = this.enableAutoCorrect,
        isAccessibleFont: ZPInputParam? = this.isAccessibleFont,
        cursorColor: ZPInputParam? = this.cursorColor,
        maxCharacterLength: ZPInputParam? = this.maxCharacterLength,
        isSecureText: ZPInputParam? = this.isSecureText,
        unknownFields: ByteString = this.unknownFields
    ): ZPInputProperty = ZPInputProperty(font, color, hintTextProperty, alignment, lineSpacing,
            letterSpacing, maxLines, inputType, isEditable, enableTextCopy, enableAutoCorrect,
            isAccessibleFont, cursorColor, maxCharacterLength, isSecureText, unknownFields)

    // Input kinds for the field, each constant bound to a fixed wire number through value. That
    // number, not the constant's position or name, is what gets encoded.
    enum class ZPTextInputType(
        override val `value`: Int
    ) : WireEnum {
        // text has number 0 and is the identity value given to the enum adapter below.
        text(0),
        number(1),
        email(2),
        password(3),
        phone(4),
        url(5),
        decimal(6),
        ;

        // Holds the adapter that tag 8 of the outer message uses.
        companion object {
            /**
             * Decodes enum numbers through fromValue. For a number with no constant, such as 7,
             * the library adapter raises EnumConstantNotFoundException, which the outer decode
             * catches.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<ZPTextInputType> = object : EnumAdapter<ZPTextInputType>(
                ZPTextInputType::class,
                Syntax.PROTO_3,
                text
            ) {
                // Delegating here keeps decoding and the public fromValue on one shared
                // number-to-constant table.
                override fun fromValue(`value`: Int): ZPTextInputType? = ZPTextInputType.fromValue(value)
            }

            /**
             * Maps a wire number to its constant and returns null, rather than throwing, for
             * negative numbers or anything above 6. A new constant must be added to this table as
             * well as to the constant list.
             */
            @JvmStatic
            fun fromValue(`value`: Int): ZPTextInputType? = when (value) {
                0 -> text
                1 -> number
                2 -> email
                3 -> password
                4 -> phone
                5 -> url
                6 -> decimal
                else -> null
            }
        }
    }

    // Holds the single adapter through which all encoding, decoding and redaction of this message
    // passes.
    companion object {
        /**
         * Set up for length-delimited encoding, proto3 rules, a type URL and the source file
         * UIItem.proto, with a null identity instance.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ZPInputProperty> = object : ProtoAdapter<ZPInputProperty>(
            FieldEncoding.LENGTH_DELIMITED, 
            ZPInputProperty::class, 
            "type.googleapis.com/ZPInputProperty", 
            Syntax.PROTO_3, 
            null, 
            "UIItem.proto"
        ) {
            // Must return exactly the number of bytes that encode writes, because an enclosing
            // message writes this count as a length prefix before the body. It starts from the
            // size of the unknown bytes and adds each present field together with its tag.
            override fun encodedSize(`value`: ZPInputProperty): Int {
                var size = value.unknownFields.size
                if (value.font != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.font)
                if (value.color != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.color)
                if (value.hintTextProperty != null) size += ZPTextProperty.ADAPTER.encodedSizeWithTag(3, value.hintTextProperty)
                // alignment is added without a null check, because the adapter reports 0 bytes for
                // a null value, so an absent alignment costs nothing.
                size += ZPTextProperty.ZPTextAlignment.ADAPTER.encodedSizeWithTag(4, value.alignment)
                if (value.lineSpacing != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(5, value.lineSpacing)
                if (value.letterSpacing != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(6, value.letterSpacing)
                if (value.maxLines != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(7, value.maxLines)
                // inputType works the same way: null adds nothing, and any set constant, including
                // text, adds its tag and varint.
                size += ZPTextInputType.ADAPTER.encodedSizeWithTag(8, value.inputType)
                if (value.isEditable != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(9, value.isEditable)
                if (value.enableTextCopy != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(10, value.enableTextCopy)
                if (value.enableAutoCorrect != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(11, value.enableAutoCorrect)
                if (value.isAccessibleFont != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(12, value.isAccessibleFont)
                if (value.cursorColor != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(13, value.cursorColor)
                if (value.maxCharacterLength != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(14, value.maxCharacterLength)
                if (value.isSecureText != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(15, value.isSecureText)
                return size
            }

            // Writes present fields in ascending tag order, 1 through 15, and then the preserved
            // unknown bytes. Any field added here must also be added to encodedSize, the reverse
            // encode, decode and redact, or the sizes and bytes will disagree.
            override fun encode(writer: ProtoWriter, `value`: ZPInputProperty) {
                if (value.font != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.font)
                if (value.color != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.color)
                if (value.hintTextProperty != null) ZPTextProperty.ADAPTER.encodeWithTag(writer, 3, value.hintTextProperty)
                // A null alignment is handed to the adapter and writes nothing. A set one writes
                // its number under tag 4.
                ZPTextProperty.ZPTextAlignment.ADAPTER.encodeWithTag(writer, 4, value.alignment)
                if (value.lineSpacing != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.lineSpacing)
                if (value.letterSpacing != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 6, value.letterSpacing)
                if (value.maxLines != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 7, value.maxLines)
                // Only null is skipped here, so an inputType of text is still written as tag 8
                // with number 0.
                ZPTextInputType.ADAPTER.encodeWithTag(writer, 8, value.inputType)
                if (value.isEditable != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 9, value.isEditable)
                if (value.enableTextCopy != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 10, value.enableTextCopy)
                if (value.enableAutoCorrect != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 11, value.enableAutoCorrect)
                if (value.isAccessibleFont != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 12, value.isAccessibleFont)
                if (value.cursorColor != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 13, value.cursorColor)
                if (value.maxCharacterLength != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 14, value.maxCharacterLength)
                if (value.isSecureText != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 15, value.isSecureText)
                // Unknown bytes always come after every known field in the output.
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end toward the start, so the steps run
            // backward. Writing unknownFields first and tag 1 last produces the same byte layout
            // as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: ZPInputProperty) {
                // Written first so that these bytes end up last, matching the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.isSecureText != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 15, value.isSecureText)
                if (value.maxCharacterLength != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 14, value.maxCharacterLength)
                if (value.cursorColor != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 13, value.cursorColor)
                if (value.isAccessibleFont != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 12, value.isAccessibleFont)
                if (value.enableAutoCorrect != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 11, value.enableAutoCorrect)
                if (value.enableTextCopy != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 10, value.enableTextCopy)
                if (value.isEditable != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 9, value.isEditable)
                ZPTextInputType.ADAPTER.encodeWithTag(writer, 8, value.inputType)
                if (value.maxLines != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 7, value.maxLines)
                if (value.letterSpacing != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 6, value.letterSpacing)
                if (value.lineSpacing != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.lineSpacing)
                ZPTextProperty.ZPTextAlignment.ADAPTER.encodeWithTag(writer, 4, value.alignment)
                if (value.hintTextProperty != null) ZPTextProperty.ADAPTER.encodeWithTag(writer, 3, value.hintTextProperty)
                if (value.color != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.color)
                if (value.font != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.font)
            }

            // Every property starts at null, so a tag missing from the input leaves it absent.
            // When a tag appears more than once, the later value replaces the earlier one.
            override fun decode(reader: ProtoReader): ZPInputProperty {
                var font: ZPInputParam? = null
                var color: ZPInputParam? = null
                var hintTextProperty: ZPTextProperty? = null
                var alignment: ZPTextProperty.ZPTextAlignment? = null
                var lineSpacing: ZPInputParam? = null
                var letterSpacing: ZPInputParam? = null
                var maxLines: ZPInputParam? = null
                var inputType: ZPTextInputType? = null
                var isEditable: ZPInputParam? = null
                var enableTextCopy: ZPInputParam? = null
                var enableAutoCorrect: ZPInputParam? = null
                var isAccessibleFont: ZPInputParam? = null
                var cursorColor: ZPInputParam? = null
                var maxCharacterLength: ZPInputParam? = null
                var isSecureText: ZPInputParam? = null
                // forEachTag reads tag by tag until the end of this message. It returns the bytes
                // of every field sent to readUnknownField or addUnknownField, and those bytes
                // become unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> font = ZPInputParam.ADAPTER.decode(reader)
                        2 -> color = ZPInputParam.ADAPTER.decode(reader)
                        3 -> hintTextProperty = ZPTextProperty.ADAPTER.decode(reader)
                        // An alignment number with no known constant is not lost: alignment stays
                        // null, and the number is stored as a varint unknown field under tag 4, so
                        // re-encoding writes it back among the unknown bytes.
                        4 -> try {
                            alignment = ZPTextProperty.ZPTextAlignment.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            // The value from the exception is the raw number read from the input,
                            // widened to Long for the varint unknown field.
                            reader.addUnknownField(
                                tag = tag,
                                fieldEncoding = FieldEncoding.VARINT,
                                value = e.`value`.toLong()
                            )
                        }
                        5 -> lineSpacing = ZPInputParam.ADAPTER.decode(reader)
                        6 -> letterSpacing = ZPInputParam.ADAPTER.decode(reader)
                        7 -> maxLines = ZPInputParam.ADAPTER.decode(reader)
                        // inputType is handled the same way. A number such as 9, which fromValue
                        // maps to null, is kept as an unknown varint under tag 8 while inputType
                        // stays null.
                        8 -> try {
                            inputType = ZPTextInputType.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(
                                tag = tag,
                                fieldEncoding = FieldEncoding.VARINT,
                                value = e.`value`.toLong()
                            )
                        }
                        9 -> isEditable = ZPInputParam.ADAPTER.decode(reader)
                        10 -> enableTextCopy = ZPInputParam.ADAPTER.decode(reader)
                        11 -> enableAutoCorrect = ZPInputParam.ADAPTER.decode(reader)
                        12 -> isAccessibleFont = ZPInputParam.ADAPTER.decode(reader)
                        13 -> cursorColor = ZPInputParam.ADAPTER.decode(reader)
                        14 -> maxCharacterLength = ZPInputParam.ADAPTER.decode(reader)
                        15 -> isSecureText = ZPInputParam.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments keep each decoded local tied to its property, whatever the
                // constructor's parameter order.
                return ZPInputProperty(
                    font = font,
                    color = color,
                    hintTextProperty = hintTextProperty,
                    alignment = alignment,
                    lineSpacing = lineSpacing,
                    letterSpacing = letterSpacing,
                    maxLines = maxLines,
                    inputType = inputType,
                    isEditable = isEditable,
                    enableTextCopy = enableTextCopy,
                    enableAutoCorrect = enableAutoCorrect,
                    isAccessibleFont = isAccessibleFont,
                    cursorColor = cursorColor,
                    maxCharacterLength = maxCharacterLength,
                    isSecureText = isSecureText,
                    unknownFields = unknownFields
                )
            }

            // Returns a copy in which each present nested value is redacted by its own adapter and
            // the unknown bytes are dropped. alignment and inputType are not listed, so copy keeps
            // them unchanged, and null properties stay null.
            override fun redact(`value`: ZPInputProperty): ZPInputProperty = value.copy(
                font = value.font?.let(ZPInputParam.ADAPTER::redact),
                color = value.color?.let(ZPInputParam.ADAPTER::redact),
                hintTextProperty = value.hintTextProperty?.let(ZPTextProperty.ADAPTER::redact),
                lineSpacing = value.lineSpacing?.let(ZPInputParam.ADAPTER::redact),
                letterSpacing = value.letterSpacing?.let(ZPInputParam.ADAPTER::redact),
                maxLines = value.maxLines?.let(ZPInputParam.ADAPTER::redact),
                isEditable = value.isEditable?.let(ZPInputParam.ADAPTER::redact),
                enableTextCopy = value.enableTextCopy?.let(ZPInputParam.ADAPTER::redact),
                enableAutoCorrect = value.enableAutoCorrect?.let(ZPInputParam.ADAPTER::redact),
                isAccessibleFont = value.isAccessibleFont?.let(ZPInputParam.ADAPTER::redact),
                cursorColor = value.cursorColor?.let(ZPInputParam.ADAPTER::redact),
                maxCharacterLength = value.maxCharacterLength?.let(ZPInputParam.ADAPTER::redact),
                isSecureText = value.isSecureText?.let(ZPInputParam.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Version number for Java serialization of instances of this class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
