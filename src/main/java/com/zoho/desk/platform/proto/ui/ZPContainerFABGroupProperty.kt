/*
 * Holds an immutable protobuf message for a FAB group's layout: a required horizontal position
 * plus three optional ZPInputParam values. Encoding, decoding and redaction go through the
 * companion ADAPTER, which is built from FabGroupPropertyAdapter rather than written inline, so
 * the wire-format behaviour for this message lives in that class. Unknown fields passed to the
 * constructor are kept by the Message base and count toward equality and hashing.
 */
package com.zoho.desk.platform.proto.ui

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.ZPHorizontalAlignment
import okio.ByteString
import proto.adapters.FabGroupPropertyAdapter

/**
 * Tags 1 to 4 in the annotations are the field numbers on the wire, and schemaIndex gives
 * declaration order. position is non-null and defaults to start, while the three ZPInputParam
 * fields are null when absent.
 */
class ZPContainerFABGroupProperty (
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPHorizontalAlignment#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val position: ZPHorizontalAlignment = ZPHorizontalAlignment.start,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val anchorDistance: ZPInputParam? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    public val fabMargin: ZPInputParam? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    public val fabSpacing: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPContainerFABGroupProperty, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError, so callers must use copy to derive a changed instance.
     */
    @Deprecated("Builders are only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unknown fields are compared too, so two messages with the same known fields but different
     * unknown bytes are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPContainerFABGroupProperty) return false
        if (unknownFields != other.unknownFields) return false
        if (position != other.position) return false
        if (anchorDistance != other.anchorDistance) return false
        if (fabMargin != other.fabMargin) return false
        if (fabSpacing != other.fabSpacing) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in the message; 0 means it has not been computed yet
        var result = super.hashCode
        // Because 0 marks "not computed", a message whose hash really comes out as 0 is recomputed
        // on every call. Null nullable fields contribute 0 through Kotlin's nullable hashCode.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + position.hashCode()
            result = result * 37 + anchorDistance.hashCode()
            result = result * 37 + fabMargin.hashCode()
            result = result * 37 + fabSpacing.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // position is always printed because it cannot be null, while null parameters are left
        // out, giving for example "ZPContainerFABGroupProperty{position=...}" when all three are
        // null.
        result += """position=$position"""
        if (anchorDistance != null) result += """anchorDistance=$anchorDistance"""
        if (fabMargin != null) result += """fabMargin=$fabMargin"""
        if (fabSpacing != null) result += """fabSpacing=$fabSpacing"""
        return result.joinToString(prefix = "ZPContainerFABGroupProperty{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps this instance's value, including unknownFields.
     */
    public fun copy(
        position: ZPHorizontalAlignment = this.position,
        anchorDistance: ZPInputParam? = this.anchorDistance,
        fabMargin: ZPInputParam? = this.fabMargin,
        fabSpacing: ZPInputParam? = this.fabSpacing,
        unknownFields: ByteString = this.unknownFields,
    ): ZPContainerFABGroupProperty = ZPContainerFABGroupProperty(position, anchorDistance, fabMargin, fabSpacing, unknownFields)

    public companion object {
        // The constructor passes ADAPTER to Message, so every instance shares this one adapter.
        // The unchecked cast assumes FabGroupPropertyAdapter handles this message type.
        @JvmField
        public val ADAPTER: ProtoAdapter<ZPContainerFABGroupProperty> = FabGroupPropertyAdapter(
            FieldEncoding.LENGTH_DELIMITED, 
            ZPContainerFABGroupProperty::class, 
            "type.googleapis.com/ZPContainerFABGroupProperty", 
            Syntax.PROTO_3, 
            null, 
            "UIBuilder.proto"
        ) as ProtoAdapter<ZPContainerFABGroupProperty>

        private const val serialVersionUID: Long = 0L
    }
}
