/*
 * Wraps two optional ZPInputParam operands, first and second, in an immutable proto3 message from
 * SystemMethods.proto, encoded through the MultiplyAdapter stored in ADAPTER. Instances are made
 * by the constructor or by copy. equals, hashCode and toString all work from the same two fields.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import proto.adapters.MultiplyAdapter
import okio.ByteString

public class Multiply(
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
) : Message<Multiply, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError, so there is no builder path and callers must use the
     * constructor or copy.
     */
    @Deprecated("Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Each argument defaults to the current value, so copy(second = x) keeps first and the stored
     * unknownFields.
     */
    public fun copy(
        first: ZPInputParam? = this.first,
        second: ZPInputParam? = this.second,
        unknownFields: ByteString = this.unknownFields,
    ): Multiply = Multiply(first, second, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Multiply) return false
        if (unknownFields != other.unknownFields) return false
        if (first != other.first) return false
        if (second != other.second) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // Reuses the inherited cached hashCode once it is nonzero, and Int arithmetic wraps
        // silently on overflow instead of failing.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (first?.hashCode() ?: 0)
            result = result * 37 + (second?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * With only second set this prints Multiply{second=...}, with no stray separator.
     */
    override fun toString(): String = buildList {
        if (first != null) add("first=" + first)
        if (second != null) add("second=" + second)
    }.joinToString(
        separator = ", ",
        prefix = "Multiply{",
        postfix = "}",
    )

    public companion object {
        // The adapter is cast to ProtoAdapter<Multiply>, the type the constructor hands to
        // Message.
        @JvmField
        public val ADAPTER: ProtoAdapter<Multiply> = MultiplyAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            Multiply::class,
            "type.googleapis.com/Multiply",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto",
        ) as ProtoAdapter<Multiply>

        // Fixed version id used by Java serialization of the message.
        private const val serialVersionUID: Long = 0L
    }
}
