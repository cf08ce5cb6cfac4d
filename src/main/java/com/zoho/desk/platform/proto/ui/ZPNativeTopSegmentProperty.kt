/*
 * Holds three optional ZPInputParam values for a top segment as an immutable Wire proto3 message,
 * and its static ADAPTER does the wire encoding and decoding. Equality, hashing and text form are
 * written out by hand over the three fields plus the retained unknown-field bytes. The hash is
 * cached after it is first computed.
 */
package com.zoho.desk.platform.proto.ui

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

class ZPNativeTopSegmentProperty(@JvmField val color: ZPInputParam?, @JvmField val prefersLargeTitles: ZPInputParam?, @JvmField val hidesSearchBarWhenScrolling: ZPInputParam?, unknownFields: ByteString) : Message<ZPNativeTopSegmentProperty, Nothing>(ADAPTER, unknownFields)
{
    companion object
    {
        @JvmField
        val ADAPTER: ZPNativeTopSegmentPropertyAdapter = ZPNativeTopSegmentPropertyAdapter(FieldEncoding.LENGTH_DELIMITED, ZPNativeTopSegmentProperty::class, "type.googleapis.com/ZPNativeTopSegmentProperty", Syntax.PROTO_3, null, "UIBuilder.proto")
    }

    /**
     * Always throws, so a changed value has to be built as a new instance through the constructor.
     */
    override fun newBuilder(): Nothing
    {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    override fun equals(other: Any?): Boolean
    {
        if (other === this) return true
        if (other !is ZPNativeTopSegmentProperty) return false
        // Unknown bytes count too, so two instances with equal fields but different retained
        // unknown data are not equal.
        if (unknownFields != other.unknownFields) return false
        if (color != other.color) return false
        if (prefersLargeTitles != other.prefersLargeTitles) return false
        if (hidesSearchBarWhenScrolling != other.hidesSearchBarWhenScrolling) return false
        return true
    }

    override fun hashCode(): Int
    {
        var result = hashCode
        // Zero marks the cached hash as not yet computed. With all three fields null, the result
        // is the unknown-fields hash times 37*37*37 = 50653, wrapping on overflow. A result that
        // lands exactly on 0 is recomputed on every call.
        if (result == 0)
        {
            result = unknownFields.hashCode()
            result = result * 37 + (color?.hashCode() ?: 0)
            result = result * 37 + (prefersLargeTitles?.hashCode() ?: 0)
            result = result * 37 + (hidesSearchBarWhenScrolling?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String
    {
        val result = mutableListOf<String>()
        // Null fields are left out, so an instance with all three null prints as
        // ZPNativeTopSegmentProperty{}.
        if (color != null) result += """color=$color"""
        if (prefersLargeTitles != null) result += """prefersLargeTitles=$prefersLargeTitles"""
        if (hidesSearchBarWhenScrolling != null) result += """hidesSearchBarWhenScrolling=$hidesSearchBarWhenScrolling"""
        return result.joinToString(prefix = "ZPNativeTopSegmentProperty{", separator = ", ", postfix = "}")
    }
}
