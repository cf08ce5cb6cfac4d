/*
 * Holds two optional ZPInputParam values, numerator and denominator, as an immutable proto3
 * message from SystemMethods.proto, read and written by the ModuloAdapter kept in ADAPTER. The
 * constructor hands ADAPTER and any unknownFields to Message. equals and hashCode read both fields
 * plus unknownFields, while toString reads the fields alone.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import proto.adapters.ModuloAdapter
import okio.ByteString

/**
 * Tags 1 and 2 fix the wire field numbers, so renumbering them breaks decoding of data written
 * earlier.
 */
public class Modulo(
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
) : Message<Modulo, Nothing>(ADAPTER, unknownFields) {
    @Deprecated("Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
        numerator: ZPInputParam? = this.numerator,
        denominator: ZPInputParam? = this.denominator,
        unknownFields: ByteString = this.unknownFields,
    ): Modulo = Modulo(numerator, denominator, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Modulo) return false
        // unknownFields is compared first, so two Modulo values with equal fields but different
        // unknown bytes are still unequal, while two null fields count as equal.
        if (unknownFields != other.unknownFields) return false
        if (numerator != other.numerator) return false
        if (denominator != other.denominator) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // Zero means the hash is not yet computed, so the value is cached after the first call.
        // For example, hashes 1, 2 and 3 for unknownFields, numerator and denominator give
        // (1*37+2)*37+3 = 1446.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (numerator?.hashCode() ?: 0)
            result = result * 37 + (denominator?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Null fields are skipped, so a message with neither field set prints Modulo{}.
     */
    override fun toString(): String = buildList {
        if (numerator != null) add("numerator=" + numerator)
        if (denominator != null) add("denominator=" + denominator)
    }.joinToString(
        separator = ", ",
        prefix = "Modulo{",
        postfix = "}",
    )

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Modulo> = ModuloAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            Modulo::class,
            "type.googleapis.com/Modulo",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto",
        )

        private const val serialVersionUID: Long = 0L
    }
}
