/*
 * Carries one optional ZPInputParam, input, as an immutable proto3 message from
 * SystemMethods.proto. The companion ADAPTER reads and writes it and is handed to Wire's Message
 * base with the unknown fields. Equality, hashing and printing use only input and unknownFields.
 * copy replaces the disabled builder.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.IsTrueAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

class IsTrue(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val input: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<IsTrue, Nothing>(ADAPTER, unknownFields) {
    /**
     * Values are equal only when both unknownFields and input match. The same input with different
     * unknown bytes compares unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IsTrue) return false
        if (unknownFields != other.unknownFields) return false
        if (input != other.input) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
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
            prefix = "IsTrue{", separator = ", ", postfix = "}"
        )
    }

    /**
     * Returns a new message and leaves this one untouched. Arguments that are not passed keep the
     * current values, unknown fields included.
     */
    fun copy(
        input: ZPInputParam? = this.input,
        unknownFields: ByteString = this.unknownFields
    ): IsTrue = IsTrue(input, unknownFields)

    @Deprecated("Builders are not supported in Kotlin", level = DeprecationLevel.ERROR)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {

        // @JvmField exposes ADAPTER as a static field. It is set when the companion is
        // initialised, before the constructor passes it to Message.
        @JvmField
        val ADAPTER: ProtoAdapter<IsTrue> = IsTrueAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            IsTrue::class,
            "type.googleapis.com/IsTrue",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto"
        )

        private const val serialVersionUID: Long = 0L
    }
}
