/*
 * Wraps one string-keyed map of ZPThemeColor values as an immutable Wire proto3 message, with
 * unknown fields kept from decoding. copy replaces the map or the unknown bytes by building a new
 * instance, since newBuilder always throws. equals and hashCode both use unknownFields and the
 * map, and the companion ADAPTER built from ZPThemeAdapter handles encoding and decoding.
 */
package com.zoho.desk.platform.proto.type

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import proto.adapters.ZPThemeAdapter
import okio.ByteString
import com.squareup.wire.internal.immutableCopyOf

class ZPTheme(
    color: Map<String, ZPThemeColor> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPTheme, Nothing>(ADAPTER, unknownFields) {

    /**
     * Tag 1 pairs the STRING key adapter with ZPThemeColor's adapter for the map values.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPThemeColor#ADAPTER",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
    )
    val color: Map<String, ZPThemeColor> = immutableCopyOf("color", color)

    @Deprecated("Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        color: Map<String, ZPThemeColor> = this.color,
        unknownFields: ByteString = this.unknownFields
    ): ZPTheme = ZPTheme(color = color, unknownFields = unknownFields)

    /**
     * unknownFields is compared before the map, so the same colors with different unknown bytes
     * are unequal.
     */
    override fun equals(other: Any?): Boolean =
        when {
            other === this -> true
            other !is ZPTheme -> false
            unknownFields != other.unknownFields -> false
            else -> color == other.color
        }

    /**
     * The hash is built in one step and cached in the inherited field: an unknownFields hash of 2
     * and a color hash of 5 give 2*37+5 = 79. A result of 0 is never cached and is recomputed on
     * each call.
     */
    override fun hashCode(): Int {
        var result: Int = hashCode
        if (result == 0) {
            result = unknownFields.hashCode() * 37 + color.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Only a non-empty color map is printed, so a theme with no colors prints as ZPTheme{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (color.isNotEmpty()) result += """color=$color"""
        return result.joinToString(prefix = "ZPTheme{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPTheme> = ZPThemeAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ZPTheme::class,
            Syntax.PROTO_3
        )

        private const val serialVersionUID: Long = 0L
    }
}
