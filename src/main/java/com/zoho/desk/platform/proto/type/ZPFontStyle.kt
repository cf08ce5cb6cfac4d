/*
 * Wraps a map from string keys to ZPFont values as a proto3 Wire message that is encoded by the
 * companion ADAPTER. The constructor stores a read-only copy of the given map. equals, hashCode
 * and toString all work on that copy plus unknownFields.
 */
package com.zoho.desk.platform.proto.type

import proto.adapters.FontStyleAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

class ZPFontStyle (
    font: Map<String, ZPFont> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPFontStyle, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPFont#ADAPTER",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0, )
    /**
     * immutableCopyOf detaches the stored map from the caller's map, so changes made to the
     * argument after construction do not alter the message or its cached hash.
     */
    val font: Map<String, ZPFont> = immutableCopyOf("font", font)

    fun copy(
        font: Map<String, ZPFont> = this.font,
        unknownFields: ByteString = this.unknownFields,
    ): ZPFontStyle = ZPFontStyle(font, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPFontStyle) return false
        if (unknownFields != other.unknownFields) return false
        if (font != other.font) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A map's hash depends on its entries rather than their insertion order, which matches
            // the map equality used in equals.
            result = result * 37 + font.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty map is left out, so ZPFontStyle() prints as ZPFontStyle{}.
        if (font.isNotEmpty()) result += """font=$font"""
        return result.joinToString(prefix = "ZPFontStyle{", separator = ", ", postfix = "}")
    }

    @Deprecated("Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ZPFontStyle> = FontStyleAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ZPFontStyle::class,
            Syntax.PROTO_3,
        )

        private const val serialVersionUID: Long = 0L
    }
}
