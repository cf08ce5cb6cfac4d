/*
 * Carries one optional ZPInputParam, jsonObject, identifying the JSON object to clear, in an
 * immutable proto3 Wire message, and keeps unrecognized wire bytes in unknownFields. The companion
 * ADAPTER does the encoding and decoding. equals, hashCode and toString each use only jsonObject
 * and unknownFields.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import proto.adapters.ClearJsonObjectAdapter

/**
 * A null jsonObject is valid and, under OMIT_IDENTITY, is not written on encode.
 */
class ClearJsonObject(
    @WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val jsonObject: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ClearJsonObject, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Messages with the same jsonObject still differ if their unknownFields bytes differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ClearJsonObject) return false
        if (unknownFields != other.unknownFields) return false
        if (jsonObject != other.jsonObject) return false
        return true
    }

    /**
     * Stored in the inherited cache after the first nonzero value. The value is
     * hash(unknownFields)·37 + hash(jsonObject), where null counts as 0.
     */
    override fun hashCode(): Int {
        var hash = hashCode
        if (hash == 0) {
            hash = unknownFields.hashCode()
            hash = hash * 37 + jsonObject.hashCode()
            hashCode = hash
        }
        return hash
    }

    /**
     * Prints ClearJsonObject{} when jsonObject is null.
     */
    override fun toString(): String {
        val result = ArrayList<String>()
        jsonObject?.let { result += """jsonObject=${it}""" }
        return result.joinToString(prefix = "ClearJsonObject{", separator = ", ", postfix = "}")
    }

    /**
     * Builds a new instance and leaves this one unchanged; omitted arguments reuse current values.
     */
    fun copy(
        jsonObject: ZPInputParam? = this.jsonObject,
        unknownFields: ByteString = this.unknownFields,
    ): ClearJsonObject = ClearJsonObject(jsonObject, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ClearJsonObject> = ClearJsonObjectAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ClearJsonObject::class,
            "type.googleapis.com/ClearJsonObject",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto",
        )
    }
}
