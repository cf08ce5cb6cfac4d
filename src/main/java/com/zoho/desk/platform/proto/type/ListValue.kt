/*
 * Holds an ordered list of TypedValue elements as a proto3 message under tag 1, with sizing,
 * encoding, decoding and redaction delegated element by element to TypedValue.ADAPTER. The
 * constructor stores an immutable copy of the given list, so the message cannot change after
 * creation. Encoding writes each element as its own tag-1 record, followed by the raw unknown
 * fields. Decoding appends one element per tag-1 record in wire order and keeps all other tags as
 * unknownFields.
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

class ListValue(
    values: List<TypedValue> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ListValue, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.TypedValue#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    /**
     * The copy is taken at construction, so later changes to the caller's list reach neither this
     * message nor its cached hash.
     */
    val values: List<TypedValue> = immutableCopyOf("values", values)

    // Builders are not generated for this message
    @Deprecated("Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListValue) return false
        if (unknownFields != other.unknownFields) return false
        // List equality depends on order, so [a, b] and [b, a] are not equal.
        if (values != other.values) return false
        return true
    }

    // The computed hash is cached in the inherited hashCode field
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // The list hash is order-sensitive and covers every element, and the result is cached
            // like the other messages' hashes.
            result = result * 37 + values.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out, so a default message prints as ListValue{}.
        if (values.isNotEmpty()) result += """values=${values}"""
        return result.joinToString(prefix = "ListValue{", separator = ", ", postfix = "}")
    }

    fun copy(
        values: List<TypedValue> = this.values,
        unknownFields: ByteString = this.unknownFields
    ): ListValue = ListValue(values, unknownFields)

    companion object {
        @JvmField val ADAPTER: ProtoAdapter<ListValue> = object : ProtoAdapter<ListValue>(
            FieldEncoding.LENGTH_DELIMITED,
            ListValue::class,
            "type.googleapis.com/ListValue",
            Syntax.PROTO_3,
            null,
            "Type.proto",
        ) {
            override fun encodedSize(value: ListValue): Int {
                var size = value.unknownFields.size
                // asRepeated counts a tag, a length prefix and a body for each element, since
                // message elements are never packed; an empty list adds 0.
                size += TypedValue.ADAPTER.asRepeated().encodedSizeWithTag(1, value.values)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ListValue) {
                // Elements are written in list order, which decode reproduces.
                TypedValue.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.values)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ListValue {
                val values = mutableListOf<TypedValue>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 record adds one element, so three such records yield a
                        // three-element list, even when unknown tags come between them.
                        1 -> values.add(TypedValue.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ListValue(values, unknownFields)
            }

            // Each element is redacted by TypedValue.ADAPTER, and this message's own unknown
            // fields are cleared.
            override fun redact(value: ListValue): ListValue = value.copy(
                values = value.values.redactElements(TypedValue.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L
    }
}
