/*
 * Stores the two operands of an and call as nullable ZPInputParam values in an immutable proto3
 * message; no evaluation of the operands happens in this class. Both fields are OMIT_IDENTITY, so
 * a null operand is left out of the encoded form. ADAPTER, an AndAdapter, encodes and decodes the
 * message and is also given to the Message superclass.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.AndAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * Represents a call to the systemMethod.and
 * function to check whether two provided attributes are true.
 *
 * @property first represents 'first' attribute.
 * @property second represents 'second' attribute.
 */
class And(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val first: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val second: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<And, Nothing>(ADAPTER, unknownFields) {

    /**
     * Builders are unsupported. Any call throws AssertionError, so use the constructor or copy.
     */
    @Deprecated(message = "Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is And) return false
        // Unknown bytes kept from decoding take part in equality, so they must match as well as
        // first and second.
        if (unknownFields != other.unknownFields) return false
        if (first != other.first) return false
        if (second != other.second) return false
        return true
    }

    /**
     * Computed once and stored in the inherited hashCode field. A stored 0 is treated as not yet
     * computed.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + first.hashCode()
            // A null operand adds 0. With both operands null, the result is
            // unknownFields.hashCode() * 37 * 37.
            result = result * 37 + second.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Null operands are skipped, so And(first = x) prints And{first=x}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (first != null) result += """first=$first"""
        if (second != null) result += """second=$second"""
        return result.joinToString(prefix = "And{", separator = ", ", postfix = "}")
    }

    /**
     * Unspecified arguments default to this message's current values.
     */
    fun copy(
        first: ZPInputParam? = this.first,
        second: ZPInputParam? = this.second,
        unknownFields: ByteString = this.unknownFields
    ): And = And(first, second, unknownFields)

    companion object {
        // The static field is read through the "#ADAPTER" references in WireField annotations. Its
        // arguments give the encoding, class, type URL, proto3 syntax, a null identity and the
        // schema file.
        @JvmField
        val ADAPTER: ProtoAdapter<And> = AndAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            And::class,
            "type.googleapis.com/And",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto"
        )

        // Serial version for Java serialization.
        private const val serialVersionUID: Long = 0L
    }
}
