/*
 * Holds the display settings for a floating action button as an immutable proto3 message: an
 * optional style and a size drawn from a four-value enum. The size enum has its own adapter, which
 * maps wire numbers to constants through the shared fromValue table. Encoding and decoding of the
 * whole message go through the companion ADAPTER. That same adapter is handed to the Message base
 * class. Bytes from unrecognised tags are kept in unknownFields, and they count toward equality
 * and hashing.
 */
package com.zoho.desk.platform.proto.ui

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.ui.item.ZPStyle
import okio.ByteString

class ZPCommonFloatingActionButtonProperty(
    @field:WireField(tag = 1, adapter = "com.zoho.desk.platform.proto.ui.item.ZPStyle#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val style: ZPStyle? = null,
    @field:WireField(tag = 2, adapter = "com.zoho.desk.platform.proto.ui.ZPCommonFloatingActionButtonProperty${'$'}ZPFloatingActionButtonSize#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val size: ZPFloatingActionButtonSize = ZPFloatingActionButtonSize.normal,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPCommonFloatingActionButtonProperty, Nothing>(ADAPTER, unknownFields) {

    /**
     * The value is the proto3 enum number written on the wire; normal is number 0, the identity,
     * so with OMIT_IDENTITY a normal size is left out when encoding and comes back as the default.
     */
    enum class ZPFloatingActionButtonSize(override val value: Int) : WireEnum {
        normal(0),
        small(1),
        medium(2),
        large(3);

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<ZPFloatingActionButtonSize> = object :
                EnumAdapter<ZPFloatingActionButtonSize>(ZPFloatingActionButtonSize::class, Syntax.PROTO_3, normal) {
                // Delegates to the companion lookup so both paths share one number-to-constant
                // table; a null return marks a number with no matching constant.
                override fun fromValue(value: Int): ZPFloatingActionButtonSize? = ZPFloatingActionButtonSize.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): ZPFloatingActionButtonSize? = when (value) {
                0 -> normal
                1 -> small
                2 -> medium
                3 -> large
                else -> null
            }
        }
    }

    /**
     * unknownFields is carried over by default, so a copy re-encodes any unrecognised fields the
     * original was decoded with.
     */
    fun copy(
        style: ZPStyle? = this.style,
        size: ZPFloatingActionButtonSize = this.size,
        unknownFields: ByteString = this.unknownFields,
    ): ZPCommonFloatingActionButtonProperty = ZPCommonFloatingActionButtonProperty(style, size, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPCommonFloatingActionButtonProperty) return false
        // unknownFields is compared too, so two messages with the same style and size but
        // different unrecognised bytes are unequal.
        return unknownFields == other.unknownFields &&
            style == other.style &&
            size == other.size
    }

    override fun hashCode(): Int {
        // The cached value lives in the base Message; 0 means not yet computed, so a hash that
        // truly comes out as 0 is recomputed on every call.
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        // A null style contributes 0; multiplying by 37 before each add makes the result depend on
        // field order.
        result = result * 37 + (style?.hashCode() ?: 0)
        result = result * 37 + size.hashCode()
        hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null style is left out of the text, while size is non-null and is always printed.
        style?.let { result += """style=$it""" }
        result += """size=$size"""
        return result.joinToString(prefix = "ZPCommonFloatingActionButtonProperty{", separator = ", ", postfix = "}")
    }

    /**
     * Every call throws; use copy to derive a changed instance.
     */
    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        // The adapter is built with LENGTH_DELIMITED encoding, so it is written as length-prefixed
        // bytes when nested in another message.
        @JvmField
        val ADAPTER: ProtoAdapter<ZPCommonFloatingActionButtonProperty> = ZPFloatingActionButtonPropertyAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ZPCommonFloatingActionButtonProperty::class,
            Syntax.PROTO_3,
        )

        private const val serialVersionUID: Long = 0L
    }
}
