/*
 * Wraps a single optional ZPIconProperty as a proto3 message, the type used for
 * ZPFloatingActionButtonIcon.property_, and keeps unknown fields from decoding. Its companion
 * ADAPTER is handed to the Message base class, and equality, hashing, printing and copy all work
 * on iconProperty plus those unknown fields.
 */
package com.zoho.desk.platform.proto.ui

import proto.adapters.ZPFloatingActionButtonIconPropertyAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.ui.item.ZPIconProperty
import okio.ByteString

class ZPFloatingActionButtonIconProperty(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPIconProperty#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val iconProperty: ZPIconProperty? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPFloatingActionButtonIconProperty, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError; use copy to change iconProperty.
     */
    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPFloatingActionButtonIconProperty) return false
        // Retained unknown fields are compared before iconProperty.
        if (unknownFields != other.unknownFields) return false
        if (iconProperty != other.iconProperty) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The hash is cached in the base-class field; with unknownFields hash u and iconProperty
        // hash p it is u*37 + p, or u*37 when iconProperty is null.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (iconProperty?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = arrayListOf<String>()
        if (iconProperty != null) result += """iconProperty=$iconProperty"""
        return result.joinToString(prefix = "ZPFloatingActionButtonIconProperty{", separator = ", ", postfix = "}")
    }

    /**
     * Passing iconProperty = null yields a message with iconProperty unset, and unknownFields
     * carries over unless replaced.
     */
    fun copy(
        iconProperty: ZPIconProperty? = this.iconProperty,
        unknownFields: ByteString = this.unknownFields
    ): ZPFloatingActionButtonIconProperty = ZPFloatingActionButtonIconProperty(iconProperty, unknownFields)

    companion object {
        // Built with length-delimited encoding, proto3 syntax and UIBuilder.proto as the source
        // file.
        @JvmField
        val ADAPTER: ProtoAdapter<ZPFloatingActionButtonIconProperty> = ZPFloatingActionButtonIconPropertyAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ZPFloatingActionButtonIconProperty::class,
            "type.googleapis.com/ZPFloatingActionButtonIconProperty",
            Syntax.PROTO_3,
            null,
            "UIBuilder.proto"
        )

        private const val serialVersionUID: Long = 0L
    }
}
