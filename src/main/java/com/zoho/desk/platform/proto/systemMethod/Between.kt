/*
 * Holds the three optional ZPInputParam operands of a between check (value_, lower and upper) as
 * an immutable proto3 Wire message, and keeps any wire bytes it does not recognize in
 * unknownFields. The constructor hands the companion ADAPTER to Message, which encodes and decodes
 * through it. equals, hashCode and toString all read the same three operands plus unknownFields,
 * and copy builds a fresh instance instead of changing this one.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import proto.adapters.BetweenAdapter

/**
 * Any operand may be null, and with OMIT_IDENTITY a null operand is left out of the encoded bytes.
 * The first field's schema name is value, kept here as value_ through declaredName.
 */
class Between(
    @WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        declaredName = "value",
        schemaIndex = 0
    )
    val value_: ZPInputParam? = null,
    @WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val lower: ZPInputParam? = null,
    @WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val upper: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Between, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unknown fields are compared too, so two messages with equal operands but different unread
     * bytes are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Between) return false
        if (unknownFields != other.unknownFields) return false
        if (value_ != other.value_) return false
        if (lower != other.lower) return false
        if (upper != other.upper) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, but a computed 0 looks like "not yet
     * computed" and is redone on each call. A null operand adds 0: with only upper set, hash =
     * u·37³ + h(upper), where u is the hash of unknownFields. Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var hash = hashCode
        if (hash == 0) {
            hash = unknownFields.hashCode()
            hash = hash * 37 + value_.hashCode()
            hash = hash * 37 + lower.hashCode()
            hash = hash * 37 + upper.hashCode()
            hashCode = hash
        }
        return hash
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        // Null operands are skipped, so a message with nothing set prints as Between{}.
        value_?.let { result += """value_=${it}""" }
        lower?.let { result += """lower=${it}""" }
        upper?.let { result += """upper=${it}""" }
        return result.joinToString(prefix = "Between{", separator = ", ", postfix = "}")
    }

    fun copy(
        value_: ZPInputParam? = this.value_,
        lower: ZPInputParam? = this.lower,
        upper: ZPInputParam? = this.upper,
        unknownFields: ByteString = this.unknownFields,
    ): Between = Between(value_, lower, upper, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<Between> = BetweenAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            Between::class,
            "type.googleapis.com/Between",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto",
        )
    }
}
