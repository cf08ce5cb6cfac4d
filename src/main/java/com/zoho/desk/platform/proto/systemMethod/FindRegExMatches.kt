/*
 * Immutable proto3 message carrying three optional ZPInputParam values, inputString, regEx and
 * ignoreCase, that the FindRegExMatchesAdapter in ADAPTER serializes. The message only holds these
 * operands and applies no pattern itself. The constructor passes ADAPTER and any unparsed
 * unknownFields to Wire's Message base. equals and hashCode cover those bytes plus the three
 * fields, and copy stands in for the builder that newBuilder refuses to provide.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.FindRegExMatchesAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * OMIT_IDENTITY makes each null field absent from the encoded form. After decoding, a field that
 * was never written is null again.
 */
public class FindRegExMatches(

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
    public val regEx: ZPInputParam? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    public val ignoreCase: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<FindRegExMatches, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * HIDDEN removes this method from Kotlin's view. A caller that still reaches it, such as Java
     * code, gets an AssertionError.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FindRegExMatches) return false
        // unknownFields takes part in equality. A message decoded with extra unrecognized tags
        // differs from one built with the same three fields.
        if (unknownFields != other.unknownFields) return false
        if (inputString !=
            other.inputString
        ) {
            return false
        }
        if (regEx != other.regEx) return false
        if (ignoreCase != other.ignoreCase) return false
        return true
    }

    /**
     * The hash is cached in the base class field, with 0 as the "not computed" marker, so a real
     * hash of 0 is recomputed each time. The fields combine in order as ((u*37+i)*37+r)*37+c, with
     * null counting as 0. For example, u=2 with only ignoreCase hashing to 5 gives 2*50653+5 =
     * 101311. Int overflow wraps.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + inputString.hashCode()
            result = result * 37 + regEx.hashCode()
            result = result * 37 + ignoreCase.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Null fields are dropped from the text, so an instance with no fields set prints
     * FindRegExMatches{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (inputString != null) result += """inputString=$inputString"""
        if (regEx != null) result += """regEx=$regEx"""
        if (ignoreCase != null) result += """ignoreCase=$ignoreCase"""
        return result.joinToString(prefix = "FindRegExMatches{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so copy(regEx = x) changes only regEx and keeps
     * the unknown bytes.
     */
    public fun copy(
        inputString: ZPInputParam? = this.inputString,
        regEx: ZPInputParam? = this.regEx,
        ignoreCase: ZPInputParam? = this.ignoreCase,
        unknownFields: ByteString = this.unknownFields,
    ): FindRegExMatches = FindRegExMatches(inputString, regEx, ignoreCase, unknownFields)

    public companion object {
        // The adapter is set up for length-delimited encoding, type URL
        // type.googleapis.com/FindRegExMatches, proto3 syntax and schema file SystemMethods.proto.
        // Each instance's constructor passes it to the base class.
        @JvmField
        public val ADAPTER: ProtoAdapter<FindRegExMatches> = FindRegExMatchesAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            FindRegExMatches::class,
            "type.googleapis.com/FindRegExMatches",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto",
        )

        private const val serialVersionUID: Long = 0L
    }
}
