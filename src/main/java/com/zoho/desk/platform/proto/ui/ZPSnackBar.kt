/*
 * Describes a snack bar as a proto3 message holding an optional ZPItem and an optional nested
 * ZPSnackBarProperty, whose only field is a dismissOnSwipe ZPInputParam. Each of the two classes
 * has its own companion ADAPTER for Wire encoding and decoding, and the outer field's annotation
 * names the nested adapter. Both classes follow the same pattern: equality and hashing cover every
 * field plus retained unknown fields, toString lists only non-null fields, and copy builds a new
 * instance.
 */
package com.zoho.desk.platform.proto.ui

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.ZPItem
import okio.ByteString

class ZPSnackBar(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPItem#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val item: ZPItem? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.ui.ZPSnackBar${'$'}ZPSnackBarProperty#ADAPTER",
        declaredName = "property",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val property_: ZPSnackBarProperty? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPSnackBar, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(message = "Builders are not available for this message")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPSnackBar) return false
        if (unknownFields != other.unknownFields) return false
        if (item != other.item) return false
        if (property_ != other.property_) return false
        return true
    }

    override fun hashCode(): Int {
        // Computed once and cached in the message's hashCode field.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = (result * 37) + (item?.hashCode() ?: 0)
            // Fields are folded in tag order. With hashes u, i and p the result is (u * 37 + i) *
            // 37 + p, and a null field adds 0.
            result = (result * 37) + (property_?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (item != null) result += """item=$item"""
        // The output shows the Kotlin name property_, not the schema name property.
        if (property_ != null) result += """property_=$property_"""
        return result.joinToString(
            prefix = "ZPSnackBar{", separator = ", ", postfix = "}"
        )
    }

    /**
     * Omitted arguments keep the current values, so copy(item = x) replaces only the item and
     * keeps property_ and unknownFields.
     */
    fun copy(
        item: ZPItem? = this.item,
        property_: ZPSnackBarProperty? = this.property_,
        unknownFields: ByteString = this.unknownFields,
    ): ZPSnackBar = ZPSnackBar(item, property_, unknownFields)

    /**
     * Nested message carrying snack bar settings. Its dismissOnSwipe field is left out of the
     * encoding when null.
     */
    class ZPSnackBarProperty(
        @field:WireField(
            tag = 1,
            adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
        )
        val dismissOnSwipe: ZPInputParam? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<ZPSnackBarProperty, Nothing>(ADAPTER, unknownFields) {

        @Deprecated(message = "Builders are not available for this message")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ZPSnackBarProperty) return false
            if (unknownFields != other.unknownFields) return false
            if (dismissOnSwipe != other.dismissOnSwipe) return false
            return true
        }

        override fun hashCode(): Int {
            // Computed once and cached in the message's hashCode field.
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = (result * 37) + (dismissOnSwipe?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // A property with no dismissOnSwipe prints as ZPSnackBarProperty{}.
            if (dismissOnSwipe != null) result += """dismissOnSwipe=$dismissOnSwipe"""
            return result.joinToString(
                prefix = "ZPSnackBarProperty{", separator = ", ", postfix = "}"
            )
        }

        fun copy(
            dismissOnSwipe: ZPInputParam? = this.dismissOnSwipe,
            unknownFields: ByteString = this.unknownFields,
        ): ZPSnackBarProperty = ZPSnackBarProperty(dismissOnSwipe, unknownFields)

        companion object {
            // Unlike ZPSegment's adapter, this one is built from only the encoding, the class and
            // the syntax, with no type URL or schema file name.
            @JvmField
            val ADAPTER: ProtoAdapter<ZPSnackBarProperty> = ZPSnackBarPropertyAdapter(FieldEncoding.LENGTH_DELIMITED,
                ZPSnackBarProperty::class, Syntax.PROTO_3)

            private const val serialVersionUID: Long = 0L
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPSnackBar> = ZPSnackBarAdapter(FieldEncoding.LENGTH_DELIMITED,
            ZPSnackBar::class, Syntax.PROTO_3)

        /**
         * Fixed version number for Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
