/*
 * Wraps one ZPInputParam, value_, in an immutable proto3 message handled by the companion ADAPTER.
 * The Kotlin property is value_, but declaredName keeps value as its schema name. equals, hashCode
 * and toString read value_ plus unknownFields, and the hash is cached after the first call.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import proto.adapters.SquareRootAdapter

class SquareRoot(
    @field:WireField(tag = 1, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", label = WireField.Label.OMIT_IDENTITY, declaredName = "value", schemaIndex = 0)
    val value_: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SquareRoot, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError; use copy instead.
     */
    @Deprecated("Builders are not available")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SquareRoot) return false
        if (unknownFields != other.unknownFields) return false
        return value_ == other.value_
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result != 0) return result
        // The result is the unknownFields hash times 37, plus the value_ hash, or plus 0 when
        // value_ is null.
        result = unknownFields.hashCode() * 37 + (value_?.hashCode() ?: 0)
        // The result is kept in the inherited cache; a zero result is recomputed on later calls.
        hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null value_ yields SquareRoot{}.
        if (value_ != null) result += """value_=${value_}"""
        return result.joinToString(prefix = "SquareRoot{", separator = ", ", postfix = "}")
    }

    fun copy(
        value_: ZPInputParam? = this.value_,
        unknownFields: ByteString = this.unknownFields
    ): SquareRoot = SquareRoot(value_, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        // The adapter is cast to ProtoAdapter<SquareRoot> before being stored; every instance
        // hands it to the Message superclass.
        @JvmField
        val ADAPTER: ProtoAdapter<SquareRoot> = SquareRootAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            SquareRoot::class,
            "type.googleapis.com/SquareRoot",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto"
        ) as ProtoAdapter<SquareRoot>
    }
}
