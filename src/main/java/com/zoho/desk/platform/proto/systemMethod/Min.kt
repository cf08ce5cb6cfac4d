/*
 * Holds the two ZPInputParam operands of the Min operation, firstValue and secondValue, in an
 * immutable proto3 message. It encodes through MinAdapter, which the constructor passes to the
 * Wire Message base along with unknownFields so that fields from newer schemas survive decoding.
 * equals, hashCode and toString agree on the same three values.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.MinAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.jvm.JvmField
import okio.ByteString

class Min(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val firstValue: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val secondValue: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Min, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are not available")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * The identity check returns early for the same object. The type check rejects any non-Min
     * value, even one with equal fields, such as a Max.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Min) return false
        if (unknownFields != other.unknownFields) return false
        if (firstValue != other.firstValue) return false
        if (secondValue != other.secondValue) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (firstValue?.hashCode() ?: 0)
            result = result * 37 + (secondValue?.hashCode() ?: 0)
            // The result is stored so that later calls return it without walking the fields again.
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (firstValue != null) result += """firstValue=$firstValue"""
        if (secondValue != null) result += """secondValue=$secondValue"""
        // The output lists only fields that are set, so Min(null, y) prints as Min{secondValue=y}.
        return result.joinToString(prefix = "Min{", separator = ", ", postfix = "}")
    }

    public fun copy(
        firstValue: ZPInputParam? = this.firstValue,
        secondValue: ZPInputParam? = this.secondValue,
        unknownFields: ByteString = this.unknownFields,
    ): Min = Min(firstValue, secondValue, unknownFields)

    public companion object {
        // Every Min shares this single adapter instance for encoding and decoding.
        @JvmField
        public val ADAPTER: ProtoAdapter<Min> = MinAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            Min::class,
            "type.googleapis.com/Min",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto"
        )

        private const val serialVersionUID: Long = 0L
    }
}
