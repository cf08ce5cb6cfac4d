/*
 * Wraps one optional ZPInputParam, inputValue, as the operand of a ceiling operation in an
 * immutable proto3 Wire message, and keeps unread wire bytes in unknownFields. The companion
 * ADAPTER serializes it. equals, hashCode and toString each derive from inputValue and
 * unknownFields alone.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import proto.adapters.CeilingAdapter

class Ceiling(
    @WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val inputValue: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Ceiling, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError, so instances come only from the constructor or copy.
     */
    @Deprecated(message = "Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Ceiling) return false
        if (unknownFields != other.unknownFields) return false
        if (inputValue != other.inputValue) return false
        return true
    }

    /**
     * Cached after the first nonzero result. With inputValue null, the hash is just the hash of
     * unknownFields times 37, because a null operand contributes 0.
     */
    override fun hashCode(): Int {
        var hash = hashCode
        if (hash == 0) {
            hash = unknownFields.hashCode()
            hash = hash * 37 + inputValue.hashCode()
            hashCode = hash
        }
        return hash
    }

    /**
     * A null inputValue prints as Ceiling{}.
     */
    override fun toString(): String {
        val result = ArrayList<String>()
        inputValue?.let { result += """inputValue=${it}""" }
        return result.joinToString(prefix = "Ceiling{", separator = ", ", postfix = "}")
    }

    /**
     * Returns a new message, and any argument left out keeps this instance's value, including
     * unknownFields.
     */
    fun copy(
        inputValue: ZPInputParam? = this.inputValue,
        unknownFields: ByteString = this.unknownFields,
    ): Ceiling = Ceiling(inputValue, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<Ceiling> = CeilingAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            Ceiling::class,
            "type.googleapis.com/Ceiling",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto",
        )
    }
}
