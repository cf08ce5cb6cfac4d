/*
 * Bundles two optional ZPInputParam operands, first and second, into an immutable proto3 message
 * from SystemMethods.proto, encoded by the OrAdapter kept in ADAPTER. Each instance passes that
 * adapter and its unknownFields to Message. copy derives modified instances, and equals, hashCode
 * and toString read the same two fields.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import proto.adapters.OrAdapter
import okio.ByteString

public class Or(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val first: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val second: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Or, Nothing>(ADAPTER, unknownFields) {
    @Deprecated("Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Omitted arguments keep their current values, so copy() gives an equal but separate Or.
     */
    public fun copy(
        first: ZPInputParam? = this.first,
        second: ZPInputParam? = this.second,
        unknownFields: ByteString = this.unknownFields,
    ): Or = Or(first, second, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        // Only another Or can be equal, so a Multiply with the same fields is not, despite its
        // identical shape.
        if (other !is Or) return false
        if (unknownFields != other.unknownFields) return false
        if (first != other.first) return false
        if (second != other.second) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // Zero marks an uncomputed cache, so a combination that truly hashes to 0 is recomputed on
        // each call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (first?.hashCode() ?: 0)
            result = result * 37 + (second?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * With both fields null this prints Or{}, and with both set it prints Or{first=...,
     * second=...}.
     */
    override fun toString(): String = buildList {
        if (first != null) add("first=" + first)
        if (second != null) add("second=" + second)
    }.joinToString(
        separator = ", ",
        prefix = "Or{",
        postfix = "}",
    )

    public companion object {
        // @JvmField exposes ADAPTER as a static field, so Java code can reach it without going
        // through the companion.
        @JvmField
        public val ADAPTER: ProtoAdapter<Or> = OrAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            Or::class,
            "type.googleapis.com/Or",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto",
        )

        private const val serialVersionUID: Long = 0L
    }
}
