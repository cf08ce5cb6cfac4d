/*
 * Defines an immutable proto3 message for a horizontal stack: a repeated list of child items plus
 * optional alignment, arrangement, intrinsic, background, spacing, action and dropdown settings
 * under field tags 1 to 8. The companion ADAPTER handles the wire format. encodedSize adds up the
 * size of each field, the two encode overloads write the same fields in opposite call orders, and
 * decode collects the fields and builds the message through the constructor. Bytes under tags the
 * reader does not recognise are kept in unknownFields and written back on encode, so equals,
 * hashCode and copy carry them along. redact returns a copy with the nested messages redacted and
 * the unknown bytes dropped.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements

import com.zoho.desk.platform.proto.type.ZPInputParam

import okio.ByteString

import kotlin.jvm.JvmField

/**
 * The builder type is Nothing, so no builder exists and a changed message is made only through
 * copy. Every single-valued field defaults to null, which means the field is absent.
 */
class ZPHStack(
    items: List<ZPItem> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPVerticalAlignment#ADAPTER",
        schemaIndex = 1,
    )
    val alignment: ZPVerticalAlignment? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPArrangement${'$'}ZPHorizontalArrangement#ADAPTER",
        schemaIndex = 2,
    )
    val arrangement: ZPArrangement.ZPHorizontalArrangement? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        schemaIndex = 3,
    )
    val intrinsic: ZPInputParam? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPBackgroundProperty#ADAPTER",
        schemaIndex = 4,
    )
    val bgProperty: ZPBackgroundProperty? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        schemaIndex = 5,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val spacing: ZPInputParam? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPCommonAction#ADAPTER",
        schemaIndex = 6,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val action: ZPCommonAction? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPDropdownProperty#ADAPTER",
        schemaIndex = 7,
    )
    val dropdownProperty: ZPDropdownProperty? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPHStack, Nothing>(ADAPTER, unknownFields) {
    // items is declared in the body rather than as a constructor property because the list passed
    // in is stored through immutableCopyOf.
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPItem#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    val items: List<ZPItem> = immutableCopyOf("items", items)

    // Always throws AssertionError, and the Nothing return type tells callers the call never
    // returns normally.
    @Deprecated("Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; " + "see https://square.github.io/wire/wire_compiler/#kotlin")
    // Checks unknownFields before the known fields, so two stacks with equal known fields but
    // different preserved unknown bytes are unequal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPHStack) return false
        if (unknownFields != other.unknownFields) return false
        if (items != other.items) return false
        if (alignment != other.alignment) return false
        if (arrangement != other.arrangement) return false
        if (intrinsic != other.intrinsic) return false
        if (bgProperty != other.bgProperty) return false
        if (spacing != other.spacing) return false
        if (action != other.action) return false
        if (dropdownProperty != other.dropdownProperty) return false
        return true
    }
    // Caches the result in the inherited hashCode field, where 0 means not yet computed, so a
    // message whose hash really is 0 is recomputed on every call. A null field adds 0, and the Int
    // arithmetic wraps on overflow. Example: with empty items, whose list hash is 1, and all other
    // fields null, the result is (u*37+1)*37^6, where u is the unknownFields hash.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + items.hashCode()
            result = result * 37 + (alignment?.hashCode() ?: 0)
            result = result * 37 + (arrangement?.hashCode() ?: 0)
            result = result * 37 + (intrinsic?.hashCode() ?: 0)
            result = result * 37 + (bgProperty?.hashCode() ?: 0)
            result = result * 37 + (spacing?.hashCode() ?: 0)
            result = result * 37 + (action?.hashCode() ?: 0)
            result = result * 37 + (dropdownProperty?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }
    // Lists only the fields that are set: empty items and null fields are left out, so a default
    // instance prints as ZPHStack{}. unknownFields never appears in the output.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (items.isNotEmpty()) result += """items=$items"""
        if (alignment != null) result += """alignment=$alignment"""
        if (arrangement != null) result += """arrangement=$arrangement"""
        if (intrinsic != null) result += """intrinsic=$intrinsic"""
        if (bgProperty != null) result += """bgProperty=$bgProperty"""
        if (spacing != null) result += """spacing=$spacing"""
        if (action != null) result += """action=$action"""
        if (dropdownProperty != null) result += """dropdownProperty=$dropdownProperty"""
        return result.joinToString(prefix = "ZPHStack{", separator = ", ", postfix = "}")
    }
    // Each parameter defaults to the current value, so callers name only the fields they change.
    // items passes through the constructor again and is stored through immutableCopyOf once more.
    fun copy(
        items: List<ZPItem> = this.items,
        alignment: ZPVerticalAlignment? = this.alignment,
        arrangement: ZPArrangement.ZPHorizontalArrangement? = this.arrangement,
        intrinsic: ZPInputParam? = this.intrinsic,
        bgProperty: ZPBackgroundProperty? = this.bgProperty,
        spacing: ZPInputParam? = this.spacing,
        action: ZPCommonAction? = this.action,
        dropdownProperty: ZPDropdownProperty? = this.dropdownProperty,
        unknownFields: ByteString = this.unknownFields
    ): ZPHStack = ZPHStack(items, alignment, arrangement, intrinsic, bgProperty, spacing,
            action, dropdownProperty, unknownFields)
    companion object {
        // LENGTH_DELIMITED because this message is written inside other messages as a length
        // prefix followed by its bytes. The type URL, PROTO_3 syntax and source file name describe
        // the schema.
        @JvmField
        val ADAPTER: ProtoAdapter<ZPHStack> = object : ProtoAdapter<ZPHStack>(
            FieldEncoding.LENGTH_DELIMITED, 
            ZPHStack::class, 
            "type.googleapis.com/ZPHStack", 
            PROTO_3, 
            null, 
            "UIItem.proto"
        ) {
            override fun encodedSize(value: ZPHStack): Int {
                // Starts from the preserved unknown bytes because both encode overloads also write
                // them, so the computed size matches the bytes written.
                var size = value.unknownFields.size
                // The repeated items add one tagged entry per element. A null single field adds
                // nothing, because encodedSizeWithTag skips null values.
                size += ZPItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items)
                size += ZPVerticalAlignment.ADAPTER.encodedSizeWithTag(2, value.alignment)
                size += ZPArrangement.ZPHorizontalArrangement.ADAPTER.encodedSizeWithTag(3, value.arrangement)
                size += ZPInputParam.ADAPTER.encodedSizeWithTag(4, value.intrinsic)
                size += ZPBackgroundProperty.ADAPTER.encodedSizeWithTag(5, value.bgProperty)
                size += ZPInputParam.ADAPTER.encodedSizeWithTag(6, value.spacing)
                size += ZPCommonAction.ADAPTER.encodedSizeWithTag(7, value.action)
                size += ZPDropdownProperty.ADAPTER.encodedSizeWithTag(8, value.dropdownProperty)
                return size
            }
            // Writes the fields in ascending tag order and appends the unknown bytes after the
            // known fields.
            override fun encode(writer: ProtoWriter, value: ZPHStack) {
                ZPItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
                ZPVerticalAlignment.ADAPTER.encodeWithTag(writer, 2, value.alignment)
                ZPArrangement.ZPHorizontalArrangement.ADAPTER.encodeWithTag(writer, 3, value.arrangement)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.intrinsic)
                ZPBackgroundProperty.ADAPTER.encodeWithTag(writer, 5, value.bgProperty)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 6, value.spacing)
                ZPCommonAction.ADAPTER.encodeWithTag(writer, 7, value.action)
                ZPDropdownProperty.ADAPTER.encodeWithTag(writer, 8, value.dropdownProperty)
                writer.writeBytes(value.unknownFields)
            }
            // ReverseProtoWriter fills its buffer from the end, so the calls run from the unknown
            // bytes down to tag 1. The resulting byte order is the same as the forward encode,
            // with tag 1 first and the unknown bytes last.
            override fun encode(writer: ReverseProtoWriter, value: ZPHStack) {
                writer.writeBytes(value.unknownFields)
                ZPDropdownProperty.ADAPTER.encodeWithTag(writer, 8, value.dropdownProperty)
                ZPCommonAction.ADAPTER.encodeWithTag(writer, 7, value.action)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 6, value.spacing)
                ZPBackgroundProperty.ADAPTER.encodeWithTag(writer, 5, value.bgProperty)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.intrinsic)
                ZPArrangement.ZPHorizontalArrangement.ADAPTER.encodeWithTag(writer, 3, value.arrangement)
                ZPVerticalAlignment.ADAPTER.encodeWithTag(writer, 2, value.alignment)
                ZPItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
            }
            override fun decode(reader: ProtoReader): ZPHStack {
                // Each tag-1 record appends one element to this list, in the order it arrives. For
                // the single fields, a later occurrence of the same tag overwrites an earlier one.
                var items: MutableList<ZPItem> = mutableListOf()
                var alignment: ZPVerticalAlignment? = null
                var arrangement: ZPArrangement.ZPHorizontalArrangement? = null
                var intrinsic: ZPInputParam? = null
                var bgProperty: ZPBackgroundProperty? = null
                var spacing: ZPInputParam? = null
                var action: ZPCommonAction? = null
                var dropdownProperty: ZPDropdownProperty? = null
                // forEachTag reads fields until the end of this message. It returns the bytes
                // gathered by addUnknownField and readUnknownField, which become the new message's
                // unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> items.add(ZPItem.ADAPTER.decode(reader))
                        // A number that has no ZPVerticalAlignment constant is kept as an unknown
                        // varint under tag 2 instead of being discarded. alignment stays null, but
                        // the number is written back on the next encode.
                        2 -> try { alignment = ZPVerticalAlignment.ADAPTER.decode(reader) } catch (e: EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        // Same fallback for arrangement: an unmatched number is kept as an unknown
                        // varint under tag 3, and the field stays null.
                        3 -> try { arrangement = ZPArrangement.ZPHorizontalArrangement.ADAPTER.decode(reader) } catch (e: EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        4 -> intrinsic = ZPInputParam.ADAPTER.decode(reader)
                        5 -> bgProperty = ZPBackgroundProperty.ADAPTER.decode(reader)
                        6 -> spacing = ZPInputParam.ADAPTER.decode(reader)
                        7 -> action = ZPCommonAction.ADAPTER.decode(reader)
                        8 -> dropdownProperty = ZPDropdownProperty.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Passing the mutable list is acceptable because the constructor stores items
                // through immutableCopyOf.
                return ZPHStack(
                    items = items,
                    alignment = alignment,
                    arrangement = arrangement,
                    intrinsic = intrinsic,
                    bgProperty = bgProperty,
                    spacing = spacing,
                    action = action,
                    dropdownProperty = dropdownProperty,
                    unknownFields = unknownFields
                )
            }
            // Replaces items and every nested message field with its redacted form and empties
            // unknownFields. The enum fields alignment and arrangement are copied unchanged.
            override fun redact(value: ZPHStack): ZPHStack = value.copy(
                items = value.items.redactElements(ZPItem.ADAPTER),
                intrinsic = value.intrinsic?.let(ZPInputParam.ADAPTER::redact),
                bgProperty = value.bgProperty?.let(ZPBackgroundProperty.ADAPTER::redact),
                spacing = value.spacing?.let(ZPInputParam.ADAPTER::redact),
                action = value.action?.let(ZPCommonAction.ADAPTER::redact),
                dropdownProperty = value.dropdownProperty?.let(ZPDropdownProperty.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
        // Fixed serialization version for Java serialization of the message.
        private const val serialVersionUID: Long = 0L
    }
}
