/*
 * Describes one resource entry as an immutable Wire proto3 message: a name, an optional TypedValue
 * default and a map from String keys to String values, plus unknown fields kept from decoding.
 * copy, equals, hashCode and toString all deal with the same three fields in the same order, with
 * unknownFields compared or hashed first. Encoding and decoding go through the companion ADAPTER
 * built from ZPResourceDataAdapter.
 */
package com.zoho.desk.platform.proto.type

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import proto.adapters.ZPResourceDataAdapter
import okio.ByteString
import com.squareup.wire.internal.immutableCopyOf

/**
 * name and defaultValue are constructor properties labelled OMIT_IDENTITY, the Wire label for
 * proto3 fields whose identity value, an empty string or null, is left out when written;
 * localisedString comes in as a plain parameter so it can be stored through immutableCopyOf in the
 * body.
 */
class ZPResourceData(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val name: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.TypedValue#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val defaultValue: TypedValue? = null,
    localisedString: Map<String, String> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPResourceData, Nothing>(ADAPTER, unknownFields) {

    /**
     * Tag 3 uses the STRING adapter for both keys and values.
     */
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2,
    )
    val localisedString: Map<String, String> = immutableCopyOf("localisedString", localisedString)

    @Deprecated("Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        name: String = this.name,
        defaultValue: TypedValue? = this.defaultValue,
        localisedString: Map<String, String> = this.localisedString,
        unknownFields: ByteString = this.unknownFields
    ): ZPResourceData =
        ZPResourceData(
            name = name,
            defaultValue = defaultValue,
            localisedString = localisedString,
            unknownFields = unknownFields
        )

    /**
     * defaultValue is compared with !=, so two null defaults match, while a null default never
     * equals a set one.
     */
    override fun equals(other: Any?): Boolean =
        when {
            other === this -> true
            other !is ZPResourceData -> false
            unknownFields != other.unknownFields -> false
            name != other.name -> false
            defaultValue != other.defaultValue -> false
            else -> localisedString == other.localisedString
        }

    /**
     * A null defaultValue adds 0; an unknownFields hash of 1, a name hash of 2 and a null default
     * give (1*37+2)*37+0 = 1443 before localisedString is added. A total of 0 is never cached, so
     * it is recomputed each time.
     */
    override fun hashCode(): Int {
        var result: Int = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = (result * 37 + name.hashCode())
            result = (result * 37 + (defaultValue?.hashCode() ?: 0))
            result = (result * 37 + localisedString.hashCode())
            hashCode = result
        }
        return result
    }

    /**
     * name is always printed, passed through sanitize and shown even when it is empty, while
     * defaultValue and the map appear only when set or non-empty.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """name=${sanitize(name)}"""
        if (defaultValue != null) result += """defaultValue=$defaultValue"""
        if (localisedString.isNotEmpty()) result += """localisedString=$localisedString"""
        return result.joinToString(prefix = "ZPResourceData{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPResourceData> = ZPResourceDataAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ZPResourceData::class,
            Syntax.PROTO_3
        )

        private const val serialVersionUID: Long = 0L
    }
}
