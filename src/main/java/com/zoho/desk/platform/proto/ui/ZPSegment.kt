/*
 * Wraps one optional ZPItem in a proto3 message that Wire encodes and decodes through the
 * companion ADAPTER, a SegmentAdapter. Equality, hashing and toString all use the item together
 * with any unknown fields kept from decoding. An instance is never changed in place; copy builds a
 * new one.
 */
package com.zoho.desk.platform.proto.ui

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.ui.item.ZPItem
import okio.ByteString
import proto.adapters.SegmentAdapter

class ZPSegment(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPItem#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val item: ZPItem? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPSegment, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(message = "Builders are not available for this message")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPSegment) return false
        // Unknown fields are compared first, so two segments with the same item but different
        // retained bytes are unequal.
        if (unknownFields != other.unknownFields) return false
        if (item != other.item) return false
        return true
    }

    override fun hashCode(): Int {
        // Computed once and cached in the message's hashCode field.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // If the unknown-field hash is u and the item hash is i, the result is u * 37 + i,
            // wrapping on Int overflow; a null item adds 0.
            result = (result * 37) + (item?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (item != null) result += """item=$item"""
        // A segment with no item prints as ZPSegment{}.
        return result.joinToString(
            prefix = "ZPSegment{", separator = ", ", postfix = "}"
        )
    }

    fun copy(item: ZPItem? = this.item, unknownFields: ByteString = this.unknownFields): ZPSegment =
        ZPSegment(item, unknownFields)

    companion object {
        // The constructor's super call passes this field, and WireField annotations elsewhere
        // refer to it by the string ZPSegment#ADAPTER.
        @JvmField
        val ADAPTER: ProtoAdapter<ZPSegment> = SegmentAdapter(FieldEncoding.LENGTH_DELIMITED,
            ZPSegment::class, "type.googleapis.com/ZPSegment", Syntax.PROTO_3, null, "UIBuilder.proto")

        private const val serialVersionUID: Long = 0L
    }
}
