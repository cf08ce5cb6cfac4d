/*
 * Holds two optional input parameters for a floating action button, isEnabled and hideFab, as a
 * proto3 message, and is the type of ZPFloatingActionButton.property_. The companion ADAPTER
 * serves the Message base class for encoding and decoding, while equals, hashCode, toString and
 * copy read both fields with the retained unknown fields.
 */
package com.zoho.desk.platform.proto.ui

import proto.adapters.FloatingActionButtonPropertyAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * Both fields use the same ZPInputParam adapter and the OMIT_IDENTITY label, differing only in tag
 * and schema index.
 */
class ZPFloatingActionButtonProperty(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val isEnabled: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val hideFab: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPFloatingActionButtonProperty, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError; copy is the way to derive a changed value.
     */
    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPFloatingActionButtonProperty) return false
        // Unknown fields count toward equality, compared ahead of isEnabled and hideFab.
        if (unknownFields != other.unknownFields) return false
        if (isEnabled != other.isEnabled) return false
        if (hideFab != other.hideFab) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero means not yet cached; with unknownFields hash u, isEnabled hash e and hideFab null
        // the result is (u*37 + e)*37.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (isEnabled?.hashCode() ?: 0)
            result = result * 37 + (hideFab?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = arrayListOf<String>()
        // Only set fields are printed, in declaration order, so a value with only hideFab prints
        // as ZPFloatingActionButtonProperty{hideFab=...}.
        if (isEnabled != null) result += """isEnabled=$isEnabled"""
        if (hideFab != null) result += """hideFab=$hideFab"""
        return result.joinToString(prefix = "ZPFloatingActionButtonProperty{", separator = ", ", postfix = "}")
    }

    fun copy(
        isEnabled: ZPInputParam? = this.isEnabled,
        hideFab: ZPInputParam? = this.hideFab,
        unknownFields: ByteString = this.unknownFields
    ): ZPFloatingActionButtonProperty = ZPFloatingActionButtonProperty(isEnabled, hideFab, unknownFields)

    companion object {
        // The cast gives the field its declared ProtoAdapter<ZPFloatingActionButtonProperty> type;
        // this one instance is what every constructor call passes to the base class.
        @JvmField
        val ADAPTER: ProtoAdapter<ZPFloatingActionButtonProperty> = FloatingActionButtonPropertyAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ZPFloatingActionButtonProperty::class,
            "type.googleapis.com/ZPFloatingActionButtonProperty",
            Syntax.PROTO_3,
            null,
            "UIBuilder.proto"
        ) as ProtoAdapter<ZPFloatingActionButtonProperty>

        private const val serialVersionUID: Long = 0L
    }
}
