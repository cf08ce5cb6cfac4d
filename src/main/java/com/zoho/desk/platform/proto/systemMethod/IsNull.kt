/*
 * Wraps one optional ZPInputParam, input, in an immutable proto3 message from SystemMethods.proto.
 * The companion ADAPTER encodes and decodes it, and the constructor hands that adapter to Wire's
 * Message base together with any unknown fields. equals, hashCode and toString read only input and
 * unknownFields. copy is the way to derive a changed instance, since the builder is disabled.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.IsNullAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * unknownFields holds bytes the message has no property for. It counts in equality and hashing, so
 * two messages with the same input but different unknown bytes are not equal.
 */
class IsNull(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val input: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<IsNull, Nothing>(ADAPTER, unknownFields) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IsNull) return false
        if (unknownFields != other.unknownFields) return false
        if (input != other.input) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // Zero marks the cache in the inherited hashCode field as empty. A hash that itself works
        // out to 0 is therefore recomputed on every call, which gives the same value each time.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (input?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (input != null) result += """input=$input"""
        return result.joinToString(
            prefix = "IsNull{", separator = ", ", postfix = "}"
        )
    }

    fun copy(
        input: ZPInputParam? = this.input,
        unknownFields: ByteString = this.unknownFields
    ): IsNull =
        IsNull(input, unknownFields)

    @Deprecated("Builders are not supported in Kotlin", level = DeprecationLevel.ERROR)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {

        @JvmField
        val ADAPTER: ProtoAdapter<IsNull> = IsNullAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            IsNull::class,
            "type.googleapis.com/IsNull",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto"
        )

        private const val serialVersionUID: Long = 0L
    }
}
