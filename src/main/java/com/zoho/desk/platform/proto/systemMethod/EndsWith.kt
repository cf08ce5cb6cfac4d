/*
 * Immutable proto3 message carrying three optional ZPInputParam values, inputString, suffix and
 * ignoreCase, that the EndsWithAdapter in ADAPTER encodes and decodes. ignoreCase is itself a
 * ZPInputParam, not a Boolean, so it travels like the other two operands. The constructor hands
 * ADAPTER and any unparsed unknownFields to Wire's Message base. equals and hashCode take those
 * bytes and all three fields into account, and copy replaces the missing builder.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.EndsWithAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * Each field uses OMIT_IDENTITY, so a null value is not written when the message is encoded. A
 * decoded message may therefore have any mix of the three fields set.
 */
public class EndsWith(

    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val inputString: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val suffix: ZPInputParam? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    public val ignoreCase: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<EndsWith, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * HIDDEN keeps this method out of Kotlin. A caller that still reaches it gets an
     * AssertionError, because no builder type exists.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EndsWith) return false
        // Unknown bytes are checked first. Two instances with the same three fields but different
        // unparsed data compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (inputString !=
            other.inputString
        ) {
            return false
        }
        if (suffix != other.suffix) return false
        if (ignoreCase != other.ignoreCase) return false
        return true
    }

    /**
     * The hash is cached in the base class field, with 0 meaning not yet computed. A hash that is
     * genuinely 0 is rebuilt on each call. The fields fold in order as ((u*37+i)*37+s)*37+c, and a
     * null field adds 0. For example, u=1 with all fields null gives 50653. Overflow wraps.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + inputString.hashCode()
            result = result * 37 + suffix.hashCode()
            result = result * 37 + ignoreCase.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields appear, in declaration order. An instance with just suffix set prints
     * EndsWith{suffix=...}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (inputString != null) result += """inputString=$inputString"""
        if (suffix != null) result += """suffix=$suffix"""
        if (ignoreCase != null) result += """ignoreCase=$ignoreCase"""
        return result.joinToString(prefix = "EndsWith{", separator = ", ", postfix = "}")
    }

    /**
     * Omitted arguments keep this instance's values, including its unknownFields.
     */
    public fun copy(
        inputString: ZPInputParam? = this.inputString,
        suffix: ZPInputParam? = this.suffix,
        ignoreCase: ZPInputParam? = this.ignoreCase,
        unknownFields: ByteString = this.unknownFields,
    ): EndsWith = EndsWith(inputString, suffix, ignoreCase, unknownFields)

    public companion object {
        // The adapter is created with length-delimited encoding, type URL
        // type.googleapis.com/EndsWith, proto3 syntax and schema file SystemMethods.proto. The
        // constructor passes it to the base class for each instance.
        @JvmField
        public val ADAPTER: ProtoAdapter<EndsWith> = EndsWithAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            EndsWith::class,
            "type.googleapis.com/EndsWith",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto",
        )

        private const val serialVersionUID: Long = 0L
    }
}
