/*
 * Carries three ZPInputParam fields, inputString, delimiter and ignoreCase, as an immutable proto3
 * message that the companion ADAPTER encodes and decodes. A changed version is made with copy,
 * never through newBuilder. equals, hashCode and toString all read the same three fields plus
 * unknownFields. hashCode caches its result, which holds only because every field is a val.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import proto.adapters.SplitAdapter

class Split(
    @field:WireField(tag = 1, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val inputString: ZPInputParam? = null,
    @field:WireField(tag = 2, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val delimiter: ZPInputParam? = null,
    @field:WireField(tag = 3, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val ignoreCase: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Split, Nothing>(ADAPTER, unknownFields) {
    /**
     * Every call throws AssertionError; use copy to derive a changed message.
     */
    @Deprecated("Builders are not available")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Split) return false
        // Unknown fields are compared first, so messages with equal known fields but different
        // unknownFields are unequal.
        if (unknownFields != other.unknownFields) return false
        return inputString == other.inputString
                && delimiter == other.delimiter
                && ignoreCase == other.ignoreCase
    }

    override fun hashCode(): Int {
        var result = hashCode
        // Zero means not yet computed, so a message whose hash really is zero recomputes it on
        // each call.
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + (inputString?.hashCode() ?: 0)
        result = (result * 37) + (delimiter?.hashCode() ?: 0)
        result = (result * 37) + (ignoreCase?.hashCode() ?: 0)
        // With all three fields null, the result is the unknownFields hash times 50653 (37 cubed);
        // Int overflow wraps silently.
        hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (inputString != null) result += """inputString=${inputString}"""
        if (delimiter != null) result += """delimiter=${delimiter}"""
        if (ignoreCase != null) result += """ignoreCase=${ignoreCase}"""
        // Null fields are skipped: with only delimiter set this prints Split{delimiter=...}, and
        // with none set it prints Split{}.
        return result.joinToString(prefix = "Split{", separator = ", ", postfix = "}")
    }

    /**
     * Each omitted argument keeps the current value, unknownFields included.
     */
    fun copy(
        inputString: ZPInputParam? = this.inputString,
        delimiter: ZPInputParam? = this.delimiter,
        ignoreCase: ZPInputParam? = this.ignoreCase,
        unknownFields: ByteString = this.unknownFields
    ): Split = Split(inputString, delimiter, ignoreCase, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<Split> = SplitAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            Split::class,
            "type.googleapis.com/Split",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto"
        )
    }
}
