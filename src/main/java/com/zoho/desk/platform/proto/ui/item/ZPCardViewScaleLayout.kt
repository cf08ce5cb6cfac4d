/*
 * Holds two optional input parameters, an off-screen scale and an off-screen opacity, as a proto3
 * message, and converts it to and from the protobuf wire format. The companion ADAPTER does all
 * the size, encode, decode and redact work, and the class passes it to the Message base so
 * serialization goes through it. When decoding, tags the decoder does not know are kept as raw
 * bytes in unknownFields and written back on encode, so a round trip keeps them. Instances are
 * immutable: copy makes changed versions, and hashCode caches its result.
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
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * Both fields use OMIT_IDENTITY, so a null value counts as unset and is never written.
 */
class ZPCardViewScaleLayout(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val offScreenScale: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val offScreenOpacity: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPCardViewScaleLayout, Nothing>(ADAPTER, unknownFields) {
    
    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * Length-delimited proto3 adapter, which hands nested ZPInputParam values to
         * ZPInputParam.ADAPTER.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ZPCardViewScaleLayout> = object :
            ProtoAdapter<ZPCardViewScaleLayout>(
            FieldEncoding.LENGTH_DELIMITED, 
            ZPCardViewScaleLayout::class, 
            "type.googleapis.com/ZPCardViewScaleLayout", 
            Syntax.PROTO_3, 
            null, 
            "UIItem.proto"
        ) {
            // Sums the retained unknown bytes and each present field with its tag and length
            // prefix, and adds nothing for a null field. When this message is nested,
            // encodeWithTag writes its length prefix from this size, so the size must match what
            // encode writes.
            override fun encodedSize(value: ZPCardViewScaleLayout): Int {
                var size = value.unknownFields.size
                if (value.offScreenScale != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.offScreenScale)
                if (value.offScreenOpacity != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.offScreenOpacity)
                return size
            }
            
            // The forward writer emits tag 1, then tag 2, then the preserved unknown bytes.
            override fun encode(writer: ProtoWriter, value: ZPCardViewScaleLayout) {
                if (value.offScreenScale != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.offScreenScale)
                if (value.offScreenOpacity != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.offScreenOpacity)
                writer.writeBytes(value.unknownFields)
            }
            
            // The reverse writer fills its buffer from the end, so these steps run in the opposite
            // order to give the same byte layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ZPCardViewScaleLayout) {
                writer.writeBytes(value.unknownFields)
                if (value.offScreenOpacity != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.offScreenOpacity)
                if (value.offScreenScale != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.offScreenScale)
            }
            
            override fun decode(reader: ProtoReader): ZPCardViewScaleLayout {
                var offScreenScale: ZPInputParam? = null
                var offScreenOpacity: ZPInputParam? = null
                // forEachTag reads until this message ends. It returns the bytes collected by
                // readUnknownField for every tag other than 1 and 2.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a tag appears more than once, the later value overwrites the earlier
                        // one. An absent tag leaves its field null.
                        1 -> offScreenScale = ZPInputParam.ADAPTER.decode(reader)
                        2 -> offScreenOpacity = ZPInputParam.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPCardViewScaleLayout(offScreenScale = offScreenScale, offScreenOpacity = offScreenOpacity, unknownFields = unknownFields)
            }
            
            // Redacts each present nested value through its own adapter and drops the unknown
            // bytes, so redacted output carries only the known fields.
            override fun redact(value: ZPCardViewScaleLayout): ZPCardViewScaleLayout = value.copy(offScreenScale = value.offScreenScale?.let(ZPInputParam.ADAPTER::redact), offScreenOpacity = value.offScreenOpacity?.let(ZPInputParam.ADAPTER::redact), unknownFields = ByteString.EMPTY)
        }
    }
    
    fun copy(offScreenScale: ZPInputParam? = this.offScreenScale, offScreenOpacity: ZPInputParam? = this.offScreenOpacity,
    unknownFields: ByteString = this.unknownFields):
            ZPCardViewScaleLayout = ZPCardViewScaleLayout(offScreenScale, offScreenOpacity, unknownFields)
    
    /**
     * Equality also compares unknownFields, so two messages with the same fields but different
     * retained bytes are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPCardViewScaleLayout) return false
        if (unknownFields != other.unknownFields) return false
        if (offScreenScale != other.offScreenScale) return false
        if (offScreenOpacity != other.offScreenOpacity) return false
        return true
    }
    
    override fun hashCode(): Int {
        var result = super.hashCode
        // super.hashCode starts at 0 and caches the result, but a computed hash of 0 is not cached
        // and is worked out again on each call. Example, with unknown hash u, scale hash s and a
        // null opacity: (u*37 + s)*37 + 0.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (offScreenScale?.hashCode() ?: 0)
            result = result * 37 + (offScreenOpacity?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }
    
    /**
     * Null fields are left out, so a message with both fields unset prints
     * ZPCardViewScaleLayout{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (offScreenScale != null) result += "offScreenScale=$offScreenScale"
        if (offScreenOpacity != null) result += "offScreenOpacity=$offScreenOpacity"
        return result.joinToString(prefix = "ZPCardViewScaleLayout{", separator = ", ", postfix = "}")
    }
    
    /**
     * Always throws AssertionError. Build instances with the constructor or with copy instead.
     */
    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
}
