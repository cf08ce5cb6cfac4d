/*
 * Carries one optional ZPInputParam, input, as an immutable proto3 message from
 * SystemMethods.proto, serialized by the NotAdapter kept in ADAPTER. Every instance hands that
 * adapter and its unknownFields to Message. equals, hashCode and toString depend on input, and the
 * first two also depend on unknownFields.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import proto.adapters.NotAdapter
import okio.ByteString

public class Not(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val input: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Not, Nothing>(ADAPTER, unknownFields) {
    @Deprecated("Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Keeps unknownFields unless a new value is passed, so undeclared bytes travel with the copy.
     */
    public fun copy(
        input: ZPInputParam? = this.input,
        unknownFields: ByteString = this.unknownFields,
    ): Not = Not(input, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Not) return false
        // Two Not values with the same input but different unknown bytes are unequal.
        if (unknownFields != other.unknownFields) return false
        if (input != other.input) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // For example, an unknownFields hash of 5 and an input hash of 2 give 5*37+2 = 187,
            // and a null input adds 0.
            result = result * 37 + (input?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String = buildList {
        // A null input prints as Not{}.
        if (input != null) add("input=" + input)
    }.joinToString(
        separator = ", ",
        prefix = "Not{",
        postfix = "}",
    )

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Not> = NotAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            Not::class,
            "type.googleapis.com/Not",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto",
        )

        private const val serialVersionUID: Long = 0L
    }
}
