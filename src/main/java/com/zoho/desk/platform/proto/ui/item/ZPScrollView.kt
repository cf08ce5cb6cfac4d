/*
 * Holds an ordered list of ZPItem children, an optional ZPScrollViewProperty and an optional
 * ZPScrollViewAction as an immutable Wire message in proto3 syntax. The companion ADAPTER encodes
 * the list under repeated tag 1 and the two nested messages under tags 2 and 3. decode collects
 * the items in the order they arrive. Unknown tags survive a decode–encode round trip through
 * unknownFields. The schema field named property is exposed as property_, and equals, hashCode,
 * toString and copy all use that name.
 */
package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * items is a plain constructor parameter, not a property, so that it can be wrapped below.
 * property_ and action default to null and are then left off the wire.
 */
class ZPScrollView(
    items: List<ZPItem> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPScrollViewProperty#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        declaredName = "property",
        schemaIndex = 1,
    )
    val property_: ZPScrollViewProperty? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPScrollViewAction#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val action: ZPScrollViewAction? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPScrollView, Nothing>(ADAPTER, unknownFields) {
    /**
     * The list is copied into an immutable list, so later changes to the list passed in, such as
     * the mutable list that decode builds, cannot alter this message.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPItem#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    val items: List<ZPItem> = immutableCopyOf("items", items)

    /**
     * Hidden from Kotlin callers; a call from Java only throws AssertionError, so changed
     * instances come from copy.
     */
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Lists compare element by element in order, so the same items in a different order give
     * unequal messages.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPScrollView) return false
        if (unknownFields != other.unknownFields) return false
        if (items != other.items) return false
        if (property_ != other.property_) return false
        if (action != other.action) return false
        return true
    }

    /**
     * Uses the same cache, where 0 means unset. An empty items list adds the empty-list hash, 1,
     * and not 0, so an empty message still hashes differently from one whose fields are all null
     * placeholders.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + items.hashCode()
            result = result * 37 + (property_?.hashCode() ?: 0)
            result = result * 37 + (action?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * An empty items list is left out of the text, just like a null field.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (items.isNotEmpty()) result += """items=$items"""
        if (property_ != null) result += """property_=$property_"""
        if (action != null) result += """action=$action"""
        return result.joinToString(prefix = "ZPScrollView{", separator = ", ", postfix = "}")
    }

    /**
     * A list passed in here goes through the constructor again, so it is also copied into an
     * immutable list.
     */
    fun copy(
        items: List<ZPItem> = this.items,
        property_: ZPScrollViewProperty? = this.property_,
        action: ZPScrollViewAction? = this.action,
        unknownFields: ByteString = this.unknownFields,
    ): ZPScrollView = ZPScrollView(items, property_, action, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPScrollView> = object :
                ProtoAdapter<ZPScrollView>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    ZPScrollView::class, 
                    "type.googleapis.com/ZPScrollView", 
                    PROTO_3, 
                    null, 
                    "UIItem.proto"
                ) {
            // asRepeated sizes each element as its own tagged record, so an empty list adds
            // nothing and two items add two full tag-and-length encodings.
            override fun encodedSize(value: ZPScrollView): Int {
                var size = value.unknownFields.size
                size += ZPItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items)
                if (value.property_ != null) size += ZPScrollViewProperty.ADAPTER.encodedSizeWithTag(2, value.property_)
                if (value.action != null) size += ZPScrollViewAction.ADAPTER.encodedSizeWithTag(3, value.action)
                return size
            }

            // Items go out first, in list order, each as a separate tag-1 record, and decode
            // rebuilds the list in that same order.
            override fun encode(writer: ProtoWriter, value: ZPScrollView) {
                ZPItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
                if (value.property_ != null) ZPScrollViewProperty.ADAPTER.encodeWithTag(writer, 2, value.property_)
                if (value.action != null) ZPScrollViewAction.ADAPTER.encodeWithTag(writer, 3, value.action)
                writer.writeBytes(value.unknownFields)
            }

            // The steps run in reverse order, so the final bytes match the forward encode, with
            // the items first and the unknown bytes last.
            override fun encode(writer: ReverseProtoWriter, value: ZPScrollView) {
                writer.writeBytes(value.unknownFields)
                if (value.action != null) ZPScrollViewAction.ADAPTER.encodeWithTag(writer, 3, value.action)
                if (value.property_ != null) ZPScrollViewProperty.ADAPTER.encodeWithTag(writer, 2, value.property_)
                ZPItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
            }

            // Tag-1 records may be interleaved with tags 2 and 3. Each tag-1 record appends one
            // element, while a repeated tag 2 or 3 keeps only the last value.
            override fun decode(reader: ProtoReader): ZPScrollView {
                val items = mutableListOf<ZPItem>()
                var property_: ZPScrollViewProperty? = null
                var action: ZPScrollViewAction? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> items.add(ZPItem.ADAPTER.decode(reader))
                        2 -> property_ = ZPScrollViewProperty.ADAPTER.decode(reader)
                        3 -> action = ZPScrollViewAction.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPScrollView(
                    items = items,
                    property_ = property_,
                    action = action,
                    unknownFields = unknownFields
                )
            }

            // redactElements applies ZPItem redaction to each element and keeps the list length
            // and order. Unknown fields are dropped.
            override fun redact(value: ZPScrollView): ZPScrollView = value.copy(
                items = value.items.redactElements(ZPItem.ADAPTER),
                property_ = value.property_?.let(ZPScrollViewProperty.ADAPTER::redact),
                action = value.action?.let(ZPScrollViewAction.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Declares the Java serialization version for this class.
        private const val serialVersionUID: Long = 0L
    }
}
