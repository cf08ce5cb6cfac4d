/*
 * Carries three ZPInputParam fields, inputString, prefix and ignoreCase, as an immutable proto3
 * message that the companion ADAPTER encodes and decodes. Changed versions are made with copy,
 * since newBuilder always throws. equals, hashCode and toString read the same three fields plus
 * unknownFields. hashCode keeps its result in the inherited cache, which is sound because every
 * field is a val.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import proto.adapters.StartsWithAdapter

class StartsWith(
    @field:WireField(tag = 1, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val inputString: ZPInputParam? = null,
    @field:WireField(tag = 2, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val prefix: ZPInputParam? = null,
    @field:WireField(tag = 3, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val ignoreCase: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<StartsWith, Nothing>(ADAPTER, unknownFields) {
    @Deprecated("Builders are not available")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StartsWith) return false
        // Messages with the same three fields but different unknownFields compare unequal.
        if (unknownFields != other.unknownFields) return false
        return inputString == other.inputString
                && prefix == other.prefix
                && ignoreCase == other.ignoreCase
    }

    override fun hashCode(): Int {
        var result = hashCode
        // Zero is the not-yet-computed marker, so a true hash of zero is recomputed on each call.
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + (inputString?.hashCode() ?: 0)
        result = (result * 37) + (prefix?.hashCode() ?: 0)
        // Example: with only prefix set, with hash p, and u as the unknownFields hash, the result
        // is (u*1369 + p)*37.
        result = (result * 37) + (ignoreCase?.hashCode() ?: 0)
        hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (inputString != null) result += """inputString=${inputString}"""
        if (prefix != null) result += """prefix=${prefix}"""
        if (ignoreCase != null) result += """ignoreCase=${ignoreCase}"""
        // Null fields are left out, so a message with only inputString and ignoreCase set prints
        // StartsWith{inputString=..., ignoreCase=...}.
        return result.joinToString(prefix = "StartsWith{", separator = ", ", postfix = "}")
    }

    /**
     * Unspecified arguments keep the current values, unknownFields included, so copy() with no
     * arguments gives a message equal to this one.
     */
    fun copy(
        inputString: ZPInputParam? = this.inputString,
        prefix: ZPInputParam? = this.prefix,
        ignoreCase: ZPInputParam? = this.ignoreCase,
        unknownFields: ByteString = this.unknownFields
    ): StartsWith = StartsWith(inputString, prefix, ignoreCase, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        // Shared by every instance through the Message superclass constructor; its arguments give
        // length-delimited encoding and proto3 syntax, and name SystemMethods.proto.
        @JvmField
        val ADAPTER: ProtoAdapter<StartsWith> = StartsWithAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            StartsWith::class,
            "type.googleapis.com/StartsWith",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto"
        )
    }
}
