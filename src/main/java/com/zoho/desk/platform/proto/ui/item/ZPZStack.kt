/*
 * Defines ZPZStack, a proto3 message for the Wire runtime that holds a repeated list of ZPItem
 * children plus three optional nested messages, together with the ProtoAdapter that serialises it.
 * Sizing, both encode paths, decode and redact handle the fields by tags 1 to 4, and each field is
 * delegated to the nested type's own ADAPTER. Unrecognised tags are carried as raw bytes in
 * unknownFields and written back out on encode. The item list is stored as an immutable copy, and
 * equals, hashCode and copy cover all five constructor values.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements

/**
 * Represents a stack container of UI items with optional background, action and dropdown properties.
 *
 * @property items The child items of the stack
 * @property bgProperty Optional background styling properties
 * @property action Optional action of the stack
 * @property dropdownProperty Optional dropdown properties
 */
class ZPZStack(
    items: List<ZPItem> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPBackgroundProperty#ADAPTER",
        schemaIndex = 1
    )
    val bgProperty: ZPBackgroundProperty? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPCommonAction#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val action: ZPCommonAction? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPDropdownProperty#ADAPTER",
        schemaIndex = 3
    )
    val dropdownProperty: ZPDropdownProperty? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPZStack, Nothing>(ADAPTER, unknownFields) {
    /**
     * Tag 1 is REPEATED, so each ZPItem is written as its own tag-1 record, and decode appends one
     * element per record it meets.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPItem#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    /**
     * Tag 1 is declared in the body, so the constructor argument passes through immutableCopyOf before it
     * is stored.
     */
    val items: List<ZPItem> = immutableCopyOf("items", items)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPZStack> = object : ProtoAdapter<ZPZStack>(
            FieldEncoding.LENGTH_DELIMITED,
            ZPZStack::class,
            "type.googleapis.com/ZPZStack",
            Syntax.PROTO_3,
            null,
            "UIItem.proto"
        ) {
            // Writers use this to size the length-delimited record, so it must match both encode
            // overrides exactly; for example, 3 unknown bytes plus an item list encoding to 10
            // bytes, with the other fields null, gives 13.
            override fun encodedSize(`value`: ZPZStack): Int {
                var size = value.unknownFields.size
                size += ZPItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items)
                size += ZPBackgroundProperty.ADAPTER.encodedSizeWithTag(2, value.bgProperty)
                // The null check goes with the OMIT_IDENTITY label on action and appears in
                // encodedSize and in both encode overrides, so a change to one must be made in all
                // three.
                if (value.action != null) {
                    size += ZPCommonAction.ADAPTER.encodedSizeWithTag(3, value.action)
                }
                size += ZPDropdownProperty.ADAPTER.encodedSizeWithTag(4, value.dropdownProperty)
                return size
            }

            // The forward writer emits fields in ascending tag order and appends the preserved
            // unknown bytes last.
            override fun encode(writer: ProtoWriter, `value`: ZPZStack) {
                ZPItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
                ZPBackgroundProperty.ADAPTER.encodeWithTag(writer, 2, value.bgProperty)
                if (value.action != null) {
                    ZPCommonAction.ADAPTER.encodeWithTag(writer, 3, value.action)
                }
                ZPDropdownProperty.ADAPTER.encodeWithTag(writer, 4, value.dropdownProperty)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds its output from the end backwards, so the same steps run
            // in reverse order: unknownFields first and items last, which yields the same byte
            // layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: ZPZStack) {
                writer.writeBytes(value.unknownFields)
                ZPDropdownProperty.ADAPTER.encodeWithTag(writer, 4, value.dropdownProperty)
                if (value.action != null) {
                    ZPCommonAction.ADAPTER.encodeWithTag(writer, 3, value.action)
                }
                ZPBackgroundProperty.ADAPTER.encodeWithTag(writer, 2, value.bgProperty)
                ZPItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
            }

            // Items starts as a mutable list so that tag-1 records can accumulate, and the
            // singular fields start as null, so a tag that never appears leaves its field null.
            override fun decode(reader: ProtoReader): ZPZStack {
                var items = mutableListOf<ZPItem>()
                var bgProperty: ZPBackgroundProperty? = null
                var action: ZPCommonAction? = null
                var dropdownProperty: ZPDropdownProperty? = null
                // forEachTag visits every field and returns the bytes of those passed to
                // readUnknownField; a repeated singular tag overwrites the earlier value. For
                // example, the tags 1, 1, 2, 9 give two items, one bgProperty, and tag 9 kept in
                // unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> items.add(ZPItem.ADAPTER.decode(reader))
                        2 -> bgProperty = ZPBackgroundProperty.ADAPTER.decode(reader)
                        3 -> action = ZPCommonAction.ADAPTER.decode(reader)
                        4 -> dropdownProperty = ZPDropdownProperty.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Going through the constructor runs immutableCopyOf, so the stored list is an
                // immutable copy rather than the list built during decoding.
                return ZPZStack(
                    items = items,
                    bgProperty = bgProperty,
                    action = action,
                    dropdownProperty = dropdownProperty,
                    unknownFields = unknownFields
                )
            }

            // Redacts each nested message and the item list, and replaces unknownFields with
            // ByteString.EMPTY.
            override fun redact(`value`: ZPZStack): ZPZStack = value.copy(
                items = value.items.redactElements(ZPItem.ADAPTER),
                bgProperty = value.bgProperty?.let(ZPBackgroundProperty.ADAPTER::redact),
                action = value.action?.let(ZPCommonAction.ADAPTER::redact),
                dropdownProperty = value.dropdownProperty?.let(ZPDropdownProperty.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }

    /**
     * Every argument defaults to the current value, and the constructor copies items again, so a
     * caller may pass a mutable list without later changes reaching the new message; redact relies
     * on this method.
     */
    fun copy(
        items: List<ZPItem> = this.items,
        bgProperty: ZPBackgroundProperty? = this.bgProperty,
        action: ZPCommonAction? = this.action,
        dropdownProperty: ZPDropdownProperty? = this.dropdownProperty,
        unknownFields: ByteString = this.unknownFields
    ): ZPZStack = ZPZStack(items, bgProperty, action, dropdownProperty, unknownFields)

    /**
     * Comparing unknownFields means two stacks with identical known fields but different
     * unrecognised bytes are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPZStack) return false
        if (unknownFields != other.unknownFields) return false
        if (items != other.items) return false
        if (bgProperty != other.bgProperty) return false
        if (action != other.action) return false
        if (dropdownProperty != other.dropdownProperty) return false
        return true
    }

    /**
     * The result is cached in the Message hashCode field, where 0 means not yet computed, so a
     * hash that truly comes out as 0 is recomputed on every call; each step multiplies by 37 and
     * adds the next field's hash, using 0 for a null field.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + items.hashCode()
            result = result * 37 + (bgProperty?.hashCode() ?: 0)
            result = result * 37 + (action?.hashCode() ?: 0)
            result = result * 37 + (dropdownProperty?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * The empty list and null fields are left out, and unknownFields are never printed, so a
     * default stack prints as ZPZStack{}.
     */
    override fun toString(): String = buildList {
        if (items.isNotEmpty()) add("items=$items")
        if (bgProperty != null) add("bgProperty=$bgProperty")
        if (action != null) add("action=$action")
        if (dropdownProperty != null) add("dropdownProperty=$dropdownProperty")
    }.joinToString(prefix = "ZPZStack{", separator = ", ", postfix = "}")

    /**
     * This always throws AssertionError; build instances with the constructor or with copy
     * instead.
     */
    @Deprecated(message = "Builders are deprecated, please use regular class constructor instead")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
}
