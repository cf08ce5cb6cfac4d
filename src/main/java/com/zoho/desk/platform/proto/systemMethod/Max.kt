/*
 * Holds two optional ZPInputParam operands for the Max operation and converts them to and from the
 * protobuf wire format through the MaxAdapter kept in the companion object. The constructor hands
 * that adapter and any unknownFields to the Wire Message base, so every instance serializes
 * through the same adapter. equals, hashCode and toString all read the same three values:
 * unknownFields, firstValue and secondValue. Instances are immutable, and changed values can only
 * come from copy.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.MaxAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.jvm.JvmField
import okio.ByteString

class Max(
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
) : Message<Max, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are not available")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Max) return false
        if (unknownFields != other.unknownFields) return false
        if (firstValue != other.firstValue) return false
        if (secondValue != other.secondValue) return false
        return true
    }

    override fun hashCode(): Int {
        // The base class caches the hash in hashCode, where 0 means "not yet computed". A hash
        // that really works out to 0 is therefore recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, and a null field adds 0.
            // With unknownFields hash u and field hashes a and b, the result is (u*37+a)*37+b.
            result = result * 37 + (firstValue?.hashCode() ?: 0)
            result = result * 37 + (secondValue?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are skipped, so Max(firstValue = x) prints as Max{firstValue=x} and a
        // message with both fields unset prints as Max{}.
        if (firstValue != null) result += """firstValue=$firstValue"""
        if (secondValue != null) result += """secondValue=$secondValue"""
        return result.joinToString(prefix = "Max{", separator = ", ", postfix = "}")
    }

    public fun copy(
        firstValue: ZPInputParam? = this.firstValue,
        secondValue: ZPInputParam? = this.secondValue,
        unknownFields: ByteString = this.unknownFields,
    ): Max = Max(firstValue, secondValue, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Max> = MaxAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            Max::class,
            "type.googleapis.com/Max",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto"
        ) as ProtoAdapter<Max>

        private const val serialVersionUID: Long = 0L
    }
}
