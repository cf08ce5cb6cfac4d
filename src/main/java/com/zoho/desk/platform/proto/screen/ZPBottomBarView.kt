/*
 * Immutable message for a bottom bar: a read-only list of items under tag 1 and an optional
 * property message under tag 2. BottomBarViewAdapter reads and writes it and is registered for
 * proto3 with Screen.proto as its source file. equals and hashCode cover both fields plus
 * unknownFields, and toString prints the fields that are set.
 */
package com.zoho.desk.platform.proto.screen

import proto.adapters.BottomBarViewAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * property_ is a constructor property, while items is copied into a read-only body property.
 * declaredName "property" ties the Kotlin name property_ to the schema field name.
 */
class ZPBottomBarView(
    items: List<ZPBottomBarItem> = emptyList(),
    @field:WireField(tag = 2, adapter = "com.zoho.desk.platform.proto.screen.ZPBottomBarProperty#ADAPTER", declaredName = "property", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val property_: ZPBottomBarProperty? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPBottomBarView, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(tag = 1, label = WireField.Label.REPEATED, adapter = "com.zoho.desk.platform.proto.screen.ZPBottomBarItem#ADAPTER", schemaIndex = 0)
    val items: List<ZPBottomBarItem> = immutableCopyOf("items", items)

    /**
     * This always throws AssertionError, so use copy() instead.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        items: List<ZPBottomBarItem> = this.items,
        property_: ZPBottomBarProperty? = this.property_,
        unknownFields: ByteString = this.unknownFields
    ): ZPBottomBarView = ZPBottomBarView(items, property_, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPBottomBarView) return false
        if (unknownFields != other.unknownFields) return false
        if (items != other.items) return false
        if (property_ != other.property_) return false
        return true
    }

    /**
     * The result is cached in super.hashCode, where 0 means not yet computed. With property_ null
     * the result is (unknownFields.hashCode() * 37 + items.hashCode()) * 37.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + items.hashCode()
            result = result * 37 + (property_?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Each field prints only when non-empty or set, so a bar with no items and no property
        // prints ZPBottomBarView{}.
        if (items.isNotEmpty()) result += """items=$items"""
        property_?.let { result += """property_=$it""" }
        return result.joinToString(prefix = "ZPBottomBarView{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPBottomBarView> = BottomBarViewAdapter(FieldEncoding.LENGTH_DELIMITED, ZPBottomBarView::class, "type.googleapis.com/ZPBottomBarView", Syntax.PROTO_3, null, "Screen.proto")

        private const val serialVersionUID: Long = 0L
    }
}
