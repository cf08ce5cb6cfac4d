/*
 * Pairs an optional key with an optional value, both ZPInputParam, in an immutable proto3 message
 * from SystemMethods.proto. The companion ADAPTER encodes and decodes it for Wire's Message base.
 * The Kotlin property is value_, while declaredName keeps its schema name as value. Equality,
 * hashing, printing and copy cover key, value_ and unknownFields, and copy replaces the disabled
 * builder.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.JsonObjectEntryAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

class JsonObjectEntry(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val key: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        declaredName = "value",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val value_: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<JsonObjectEntry, Nothing>(ADAPTER, unknownFields) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is JsonObjectEntry) return false
        if (unknownFields != other.unknownFields) return false
        if (key != other.key) return false
        if (value_ != other.value_) return false
        return true
    }

    /**
     * Key is folded in before value_, so swapping the two changes the hash. For example, with
     * unknown-field hash 1, key hash 2 and value hash 0, the result is (1*37+2)*37+0 = 1443.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (key?.hashCode() ?: 0)
            result = result * 37 + (value_?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (key != null) result += """key=$key"""
        // The label printed here is the Kotlin name value_, not the schema name value.
        if (value_ != null) result += """value_=$value_"""
        return result.joinToString(
            prefix = "JsonObjectEntry{", separator = ", ", postfix = "}"
        )
    }

    fun copy(
        key: ZPInputParam? = this.key,
        value_: ZPInputParam? = this.value_,
        unknownFields: ByteString = this.unknownFields
    ): JsonObjectEntry = JsonObjectEntry(key, value_, unknownFields)

    @Deprecated("Builders are not supported in Kotlin", level = DeprecationLevel.ERROR)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {

        // The cast gives ADAPTER the declared ProtoAdapter<JsonObjectEntry> type, which the
        // constructor hands to Message.
        @JvmField
        val ADAPTER: ProtoAdapter<JsonObjectEntry> = JsonObjectEntryAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            JsonObjectEntry::class,
            "type.googleapis.com/JsonObjectEntry",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto"
        ) as ProtoAdapter<JsonObjectEntry>

        // Pins the Java serialization version of this Serializable message at 0.
        private const val serialVersionUID: Long = 0L
    }
}
