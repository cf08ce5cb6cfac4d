/*
 * GenerateUUID is a message with no declared fields. It carries only unknown fields preserved from
 * decoding, and the companion ADAPTER encodes it as a proto3 message. Two instances are equal
 * exactly when their unknown fields match.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.GenerateUUIDAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

class GenerateUUID(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GenerateUUID, Nothing>(ADAPTER, unknownFields) {

    public fun copy(
        unknownFields: ByteString = this.unknownFields
    ): GenerateUUID = GenerateUUID(unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GenerateUUID) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * The hash is recomputed on each call rather than cached, and it equals the unknown fields'
     * hash, which keeps it consistent with equals.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String {
        // The list is always empty, so the result is always GenerateUUID{}.
        val result = mutableListOf<String>()
        return result.joinToString(prefix = "GenerateUUID{", separator = ", ", postfix = "}")
    }

    @Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<GenerateUUID> = GenerateUUIDAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            GenerateUUID::class,
            "type.googleapis.com/GenerateUUID",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto",
        )

        private const val serialVersionUID: Long = 0L
    }
}
