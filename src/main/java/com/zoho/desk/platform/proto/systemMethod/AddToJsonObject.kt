/*
 * Holds the arguments of an addToJsonObject call as an immutable proto3 message: a target object
 * parameter and a repeated list of entries. Encoding and decoding go through ADAPTER, an
 * AddToJsonObjectAdapter created in the companion, which is also passed to the Message superclass.
 * No member changes a built instance; copy returns a new one instead. equals, hashCode and
 * toString all read the same three values: jsonObject, entries and the unknown field bytes.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.AddToJsonObjectAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import com.squareup.wire.internal.immutableCopyOf

/**
 * Represents a call to the systemMethod.addToJsonObject function, which adds
 * entries to a JsonObject.
 *
 * @property jsonObject The JSON object to which entries should be added
 * @property entries List of key-value pairs to add to the JSON object
 */
class AddToJsonObject(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val jsonObject: ZPInputParam? = null,
    entries: List<JsonObjectEntry> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AddToJsonObject, Nothing>(ADAPTER, unknownFields) {

    /**
     * Declared in the body rather than the constructor, so the property holds the list returned by
     * immutableCopyOf and not the caller's argument itself.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.systemMethod.JsonObjectEntry#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1
    )
    val entries: List<JsonObjectEntry> = immutableCopyOf("entries", entries)

    /**
     * These messages have no builder. The return type Nothing means any call throws
     * AssertionError, so callers must use the constructor or copy.
     */
    @Deprecated(message = "Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AddToJsonObject) return false
        // Unknown fields count toward equality. Two messages with the same known fields but
        // different leftover bytes from decoding are unequal.
        if (unknownFields != other.unknownFields) return false
        if (jsonObject != other.jsonObject) return false
        if (entries != other.entries) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed. A
     * message whose real hash is 0 is recomputed on every call, which gives the same value each
     * time because its fields are read-only.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null jsonObject adds 0 through Kotlin's nullable hashCode. With jsonObject null
            // and entries empty, the result is unknownFields.hashCode() * 37 * 37 + 1, since an
            // empty list hashes to 1.
            result = result * 37 + jsonObject.hashCode()
            result = result * 37 + entries.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null and empty fields are left out, so a default message prints AddToJsonObject{}.
        if (jsonObject != null) result += """jsonObject=$jsonObject"""
        if (entries.isNotEmpty()) result += """entries=$entries"""
        return result.joinToString(prefix = "AddToJsonObject{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument not given keeps this message's value. The constructor runs entries through
     * immutableCopyOf again.
     */
    fun copy(
        jsonObject: ZPInputParam? = this.jsonObject,
        entries: List<JsonObjectEntry> = this.entries,
        unknownFields: ByteString = this.unknownFields
    ): AddToJsonObject = AddToJsonObject(jsonObject, entries, unknownFields)

    companion object {
        // JvmField exposes ADAPTER as a static field, which is what the "#ADAPTER" strings in
        // WireField annotations refer to. The arguments are the wire encoding, the message class,
        // its type URL, proto3 syntax, a null identity value and the schema source file.
        @JvmField
        val ADAPTER: ProtoAdapter<AddToJsonObject> = AddToJsonObjectAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            AddToJsonObject::class,
            "type.googleapis.com/AddToJsonObject",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto"
        )

        // Fixed serial version for Java serialization of the message.
        private const val serialVersionUID: Long = 0L
    }
}
