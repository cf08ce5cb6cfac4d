/*
 * Pairs an icon value with an optional icon property block as a proto3 message, both nullable and
 * unset by default. ADAPTER from the companion object is passed to the Message base class for
 * encoding and decoding, and equals, hashCode, toString and copy each read the same two fields
 * plus the retained unknown fields.
 */
package com.zoho.desk.platform.proto.ui

import proto.adapters.FloatingActionButtonIconAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

class ZPFloatingActionButtonIcon(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val icon: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.ui.ZPFloatingActionButtonIconProperty#ADAPTER",
        declaredName = "property",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val property_: ZPFloatingActionButtonIconProperty? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPFloatingActionButtonIcon, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError, so new values are made with copy.
     */
    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPFloatingActionButtonIcon) return false
        // Unknown fields take part in equality, so retained unknown bytes alone can make two icons
        // unequal.
        if (unknownFields != other.unknownFields) return false
        if (icon != other.icon) return false
        if (property_ != other.property_) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Computed only while the cached base-class value is zero; with unknownFields hash u, icon
        // hash i and no property_, the result is (u*37 + i)*37.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (icon?.hashCode() ?: 0)
            result = result * 37 + (property_?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = arrayListOf<String>()
        // Unset fields are skipped, so an icon with neither field prints as
        // ZPFloatingActionButtonIcon{}.
        if (icon != null) result += """icon=$icon"""
        if (property_ != null) result += """property_=$property_"""
        return result.joinToString(prefix = "ZPFloatingActionButtonIcon{", separator = ", ", postfix = "}")
    }

    fun copy(
        icon: ZPInputParam? = this.icon,
        property_: ZPFloatingActionButtonIconProperty? = this.property_,
        unknownFields: ByteString = this.unknownFields
    ): ZPFloatingActionButtonIcon = ZPFloatingActionButtonIcon(icon, property_, unknownFields)

    companion object {
        // The cast gives the field its declared ProtoAdapter<ZPFloatingActionButtonIcon> type; the
        // arguments name length-delimited encoding, the type URL, proto3 syntax and
        // UIBuilder.proto as the source file.
        @JvmField
        val ADAPTER: ProtoAdapter<ZPFloatingActionButtonIcon> = FloatingActionButtonIconAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ZPFloatingActionButtonIcon::class,
            "type.googleapis.com/ZPFloatingActionButtonIcon",
            Syntax.PROTO_3,
            null,
            "UIBuilder.proto"
        ) as ProtoAdapter<ZPFloatingActionButtonIcon>

        private const val serialVersionUID: Long = 0L
    }
}
