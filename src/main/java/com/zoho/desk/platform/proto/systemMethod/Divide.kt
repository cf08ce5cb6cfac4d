/*
 * Immutable proto3 message holding two optional ZPInputParam operands, numerator and denominator,
 * that the DivideAdapter stored in ADAPTER reads and writes. The constructor passes ADAPTER and
 * any unparsed unknownFields bytes to Wire's Message base. equals and hashCode cover those bytes
 * as well as both operands. With no builder, copy is the way to get a changed instance.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.DivideAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * OMIT_IDENTITY on a message-typed proto3 field means a null operand is left out of the encoded
 * bytes.
 */
public class Divide(

    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val numerator: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val denominator: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Divide, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * HIDDEN keeps Kotlin callers from seeing this method. A caller that still reaches it, such as
     * Java code, gets an AssertionError, since the builder type is Nothing.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Divide) return false
        // unknownFields is compared before the operands, so two instances with equal operands but
        // different unparsed bytes are unequal.
        if (unknownFields != other.unknownFields) return false
        if (numerator != other.numerator) return false
        if (denominator != other.denominator) return false
        return true
    }

    /**
     * The result is computed once and cached in the base class's hashCode field, and 0 means "not
     * cached yet". A value that truly hashes to 0 is therefore recomputed on each call. A null
     * operand adds 0. For example, an unknownFields hash of 1 with both operands null gives
     * (1*37+0)*37+0 = 1369. Overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + numerator.hashCode()
            result = result * 37 + denominator.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Null operands are skipped, so an instance with neither operand set prints Divide{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (numerator != null) result += """numerator=$numerator"""
        if (denominator != null) result += """denominator=$denominator"""
        return result.joinToString(prefix = "Divide{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to this instance's value. The new instance starts with no cached
     * hash.
     */
    public fun copy(
        numerator: ZPInputParam? = this.numerator,
        denominator: ZPInputParam? = this.denominator,
        unknownFields: ByteString = this.unknownFields,
    ): Divide = Divide(numerator, denominator, unknownFields)

    public companion object {
        // Every instance uses this adapter through the constructor. It is set up for
        // length-delimited encoding, type URL type.googleapis.com/Divide, proto3 syntax and schema
        // file SystemMethods.proto.
        @JvmField
        public val ADAPTER: ProtoAdapter<Divide> = DivideAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            Divide::class,
            "type.googleapis.com/Divide",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto",
        )

        private const val serialVersionUID: Long = 0L
    }
}
