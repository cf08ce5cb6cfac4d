/*
 * Holds two optional ZPInputParam inputs, jsonObject and key, as an immutable proto3 Wire message
 * whose encoding goes through RemoveFromJsonObjectAdapter via ADAPTER. The Message base class
 * receives that adapter and the unknown fields kept from decoding. equals, hashCode and toString
 * walk jsonObject then key, matching their tags 1 and 2, and instances are changed only through
 * copy.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.RemoveFromJsonObjectAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * Both members are OMIT_IDENTITY, so each is left out of the encoded bytes while it is null.
 */
class RemoveFromJsonObject(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val jsonObject: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val key: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RemoveFromJsonObject, Nothing>(ADAPTER, unknownFields) {

    companion object {

        private const val serialVersionUID: Long = 0

        @JvmField
        val ADAPTER: ProtoAdapter<RemoveFromJsonObject> = RemoveFromJsonObjectAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            RemoveFromJsonObject::class,
            "type.googleapis.com/RemoveFromJsonObject",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto",
        ) as ProtoAdapter<RemoveFromJsonObject>

    }

    fun copy(
        jsonObject: ZPInputParam? = this.jsonObject,
        key: ZPInputParam? = this.key,
        unknownFields: ByteString = this.unknownFields,
    ): RemoveFromJsonObject = RemoveFromJsonObject(jsonObject, key, unknownFields)

    /**
     * Equality needs identical unknown bytes, the same jsonObject and the same key, with two nulls
     * counting as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RemoveFromJsonObject) return false
        if (unknownFields != other.unknownFields) return false
        if (jsonObject != other.jsonObject) return false
        if (key != other.key) return false
        return true
    }

    // The hash is cached in Message.hashCode; 0 means not computed yet.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (jsonObject?.hashCode() ?: 0)
            // Example: with only key set, key hash b and unknown-field hash u, the result is u *
            // 37 * 37 + b, since the null jsonObject adds 0.
            result = result * 37 + (key?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String = buildList<String> {
        if (jsonObject != null) add("jsonObject=$jsonObject")
        if (key != null) add("key=$key")
    }.joinToString(", ").let {
        "RemoveFromJsonObject{$it}"
    }

    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR,
    )
    /**
     * No builder exists for this type; the override only satisfies Message's signature and throws
     * AssertionError if it is ever reached.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin"
    )

}
