/*
 * Holds a font description (a name, a size and a weight) as an immutable proto3 Wire message. New
 * values come from the constructor or from copy. equals compares every field, and hashCode is
 * computed once and then cached. The companion ADAPTER is passed to Message together with
 * unknownFields, so encoding goes through FontAdapter, and unknownFields take part in both
 * equality and hashing.
 */
package com.zoho.desk.platform.proto.type

import proto.adapters.FontAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import com.zoho.desk.platform.proto.ui.constant.ZPFontWeightType
import okio.ByteString

class ZPFont (
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "font_name",
        schemaIndex = 0,
    )
    val fontName: String = "",
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "font_size",
        schemaIndex = 1,
    )
    val fontSize: Int = 0,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.ui.constant.ZPFontWeightType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "font_weight",
        schemaIndex = 2, )
    val fontWeight: ZPFontWeightType = ZPFontWeightType.ultraLight,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPFont, Nothing>(ADAPTER, unknownFields) {

    /**
     * Returns a new instance in which every argument left out keeps this instance's value,
     * unknownFields included, so copy(fontSize = 14) changes only the size.
     */
    fun copy(
        fontName: String = this.fontName,
        fontSize: Int = this.fontSize,
        fontWeight: ZPFontWeightType = this.fontWeight,
        unknownFields: ByteString = this.unknownFields,
    ): ZPFont = ZPFont(fontName, fontSize, fontWeight, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPFont) return false
        // unknownFields is compared first, so two fonts with identical name, size and weight but
        // different unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (fontName != other.fontName) return false
        if (fontSize != other.fontSize) return false
        if (fontWeight != other.fontWeight) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode here is the cached field inherited from Message, where 0 means not yet
        // computed, so a result that happens to be 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field, covering the same fields as
            // equals, so equal messages produce equal hashes.
            result = result * 37 + fontName.hashCode()
            result = result * 37 + fontSize
            result = result * 37 + fontWeight.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // All three fields are printed even at their defaults, and only the free-text name passes
        // through sanitize.
        result += """fontName=${sanitize(fontName)}"""
        result += """fontSize=$fontSize"""
        result += """fontWeight=$fontWeight"""
        return result.joinToString(prefix = "ZPFont{", separator = ", ", postfix = "}")
    }

    @Deprecated("Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
        // The constructor hands this adapter to Message, so encoding any ZPFont goes through
        // FontAdapter, cast here to ProtoAdapter<ZPFont>.
        @JvmField
        public val ADAPTER: ProtoAdapter<ZPFont> = FontAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ZPFont::class,
            "type.googleapis.com/ZPFont",
            Syntax.PROTO_3,
            null,
            "Type.proto"
        ) as ProtoAdapter<ZPFont>

        private const val serialVersionUID: Long = 0L
    }
}
