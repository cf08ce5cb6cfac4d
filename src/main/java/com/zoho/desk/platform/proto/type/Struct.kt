/*
 * Holds a string-keyed map of TypedValue entries as a proto3 message, where tag 1 carries the map
 * entries and fieldsAdapter handles both keys and values. The constructor keeps an immutable copy
 * of the map. Encoding writes each entry as a separate tag-1 record, followed by the raw unknown
 * fields. Decoding merges every such record into one map and keeps other tags as unknownFields.
 * Redaction passes each value through TypedValue.ADAPTER and drops the unknown fields.
 */
package com.zoho.desk.platform.proto.type

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class Struct(
    fields: Map<String, TypedValue> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Struct, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.TypedValue#ADAPTER",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0
    )
    /**
     * The copy is taken at construction, so later changes to the caller's map do not affect this
     * message or its cached hash.
     */
    val fields: Map<String, TypedValue> = immutableCopyOf("fields", fields)

    // Builders are not generated for this message
    @Deprecated("Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Struct) return false
        if (unknownFields != other.unknownFields) return false
        // Map equality ignores entry order, so two structs with the same keys and values are equal
        // however they were built or decoded.
        if (fields != other.fields) return false
        return true
    }

    // The computed hash is cached in the inherited hashCode field
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // The map hash does not depend on entry order, which keeps it consistent with equals.
            result = result * 37 + fields.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty map is left out, so a default message prints as Struct{}.
        if (fields.isNotEmpty()) result += """fields=$fields"""
        return result.joinToString(prefix = "Struct{", separator = ", ", postfix = "}")
    }

    fun copy(
        fields: Map<String, TypedValue> = this.fields,
        unknownFields: ByteString = this.unknownFields
    ): Struct = Struct(fields, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Struct> = object : ProtoAdapter<Struct>(
            FieldEncoding.LENGTH_DELIMITED,
            Struct::class,
            "type.googleapis.com/Struct",
            Syntax.PROTO_3,
            null,
            "Type.proto",
        ) {
            // Created lazily so that TypedValue.ADAPTER is initialized before use
            private val fieldsAdapter: ProtoAdapter<Map<String, TypedValue>> by lazy {
                // Each entry record has a STRING key and a TypedValue value, and both ADAPTER and
                // TypedValue.ADAPTER read through this adapter.
                ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, TypedValue.ADAPTER)
            }

            override fun encodedSize(value: Struct): Int {
                var size = value.unknownFields.size
                // The map adapter counts each entry as its own tag-1 record with its own length
                // prefix, so an empty map adds 0.
                size += fieldsAdapter.encodedSizeWithTag(1, value.fields)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Struct) {
                // One tag-1 record is written per entry, so an empty map writes only the unknown
                // fields.
                fieldsAdapter.encodeWithTag(writer, 1, value.fields)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Struct {
                val fields = mutableMapOf<String, TypedValue>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 record decodes to a one-entry map, and putAll merges it, so a
                        // key that appears twice keeps the later value. For example, entries ("a",
                        // x) then ("a", y) leave fields["a"] = y.
                        1 -> fields.putAll(fieldsAdapter.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Struct(fields, unknownFields)
            }

            // Only the values are redacted; the string keys are kept unchanged.
            override fun redact(value: Struct): Struct = value.copy(
                fields = value.fields.redactElements(TypedValue.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
