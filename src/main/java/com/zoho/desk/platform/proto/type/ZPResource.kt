/*
 * Groups resource tables into one immutable Wire proto3 message: three string-keyed maps of
 * ZPResourceData, one of ZPTheme and one of ZPFontStyle, plus unknown fields kept from decoding.
 * Changes are made by calling copy, which builds a new instance, because newBuilder always throws.
 * equals and hashCode both check unknownFields first and then the five maps in declaration order.
 * Encoding and decoding go through the companion ADAPTER, and each field's WireField tag and
 * schemaIndex fix its slot in the encoded form.
 */
package com.zoho.desk.platform.proto.type

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import proto.adapters.ZPResourceAdapter
import okio.ByteString
import com.squareup.wire.internal.immutableCopyOf

class ZPResource(
    appResource: Map<String, ZPResourceData> = emptyMap(),
    globalConstant: Map<String, ZPResourceData> = emptyMap(),
    globalVariable: Map<String, ZPResourceData> = emptyMap(),
    theme: Map<String, ZPTheme> = emptyMap(),
    fontStyle: Map<String, ZPFontStyle> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPResource, Nothing>(ADAPTER, unknownFields) {

    /**
     * Tag 1 is this map's field number on the wire; the key adapter handles each String key and
     * the value adapter each ZPResourceData entry, and tags 2 to 5 below follow the same pattern
     * with their own value types.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPResourceData#ADAPTER",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
    )
    /**
     * Each constructor argument is stored through immutableCopyOf, which is passed
     * the name of the field it fills.
     */
    val appResource: Map<String, ZPResourceData> = immutableCopyOf("appResource", appResource)

    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPResourceData#ADAPTER",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
    )
    val globalConstant: Map<String, ZPResourceData> = immutableCopyOf("globalConstant", globalConstant)

    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.type.ZPResourceData#ADAPTER",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2,
    )
    val globalVariable: Map<String, ZPResourceData> = immutableCopyOf("globalVariable", globalVariable)

    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.type.ZPTheme#ADAPTER",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 3,
    )
    val theme: Map<String, ZPTheme> = immutableCopyOf("theme", theme)

    @field:WireField(
        tag = 5,
        adapter = "com.zoho.desk.platform.proto.type.ZPFontStyle#ADAPTER",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 4,
    )
    val fontStyle: Map<String, ZPFontStyle> = immutableCopyOf("fontStyle", fontStyle)

    /**
     * Always throws AssertionError, so a changed message has to come from copy instead.
     */
    @Deprecated("Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Each parameter defaults to the current value, so copy(theme = t) keeps the other four maps
     * and the unknown fields and swaps only theme; the values pass back through the constructor,
     * so the new maps are stored the same way as in any other instance.
     */
    fun copy(
        appResource: Map<String, ZPResourceData> = this.appResource,
        globalConstant: Map<String, ZPResourceData> = this.globalConstant,
        globalVariable: Map<String, ZPResourceData> = this.globalVariable,
        theme: Map<String, ZPTheme> = this.theme,
        fontStyle: Map<String, ZPFontStyle> = this.fontStyle,
        unknownFields: ByteString = this.unknownFields
    ): ZPResource =
        ZPResource(
            appResource = appResource,
            globalConstant = globalConstant,
            globalVariable = globalVariable,
            theme = theme,
            fontStyle = fontStyle,
            unknownFields = unknownFields
        )

    /**
     * Identity is checked first as a shortcut; two messages with equal maps but different unknown
     * bytes are unequal because unknownFields is compared before any map.
     */
    override fun equals(other: Any?): Boolean =
        when {
            other === this -> true
            other !is ZPResource -> false
            unknownFields != other.unknownFields -> false
            appResource != other.appResource -> false
            globalConstant != other.globalConstant -> false
            globalVariable != other.globalVariable -> false
            theme != other.theme -> false
            else -> fontStyle == other.fontStyle
        }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
     * message whose hash really is 0 is recomputed on every call. Each step multiplies by 37
     * before adding the next field's hash: an unknownFields hash of 2 and an appResource hash of 3
     * give 2*37+3 = 77 before globalConstant is added.
     */
    override fun hashCode(): Int {
        var result: Int = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = (result * 37 + appResource.hashCode())
            result = (result * 37 + globalConstant.hashCode())
            result = (result * 37 + globalVariable.hashCode())
            result = (result * 37 + theme.hashCode())
            result = (result * 37 + fontStyle.hashCode())
            hashCode = result
        }
        return result
    }

    /**
     * Only non-empty maps are listed and unknownFields is never printed, so a message whose maps
     * are all empty prints as ZPResource{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (appResource.isNotEmpty()) result += """appResource=$appResource"""
        if (globalConstant.isNotEmpty()) result += """globalConstant=$globalConstant"""
        if (globalVariable.isNotEmpty()) result += """globalVariable=$globalVariable"""
        if (theme.isNotEmpty()) result += """theme=$theme"""
        if (fontStyle.isNotEmpty()) result += """fontStyle=$fontStyle"""
        return result.joinToString(prefix = "ZPResource{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPResource> = ZPResourceAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ZPResource::class,
            Syntax.PROTO_3
        ) as ProtoAdapter<ZPResource>

        private const val serialVersionUID: Long = 0L
    }
}
