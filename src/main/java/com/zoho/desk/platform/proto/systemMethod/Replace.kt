/*
 * Describes an immutable proto3 message with four optional ZPInputParam fields: input at tag 1,
 * replacement at tag 4, and targetValue and targetRegEx at tags 2 and 3. The last two form the
 * oneof Target. The init block allows at most one Target member to be set, and because copy calls
 * the constructor, the same check runs on every copy. ReplaceAdapter, reached through the
 * companion ADAPTER, handles encoding. equals, hashCode and toString each cover all four fields
 * plus unknownFields.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.ReplaceAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import com.squareup.wire.internal.countNonNull

class Replace(
    input: ZPInputParam? = null,
    @field:WireField(tag = 2, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", oneofName = "Target", schemaIndex = 1)
    val targetValue: ZPInputParam? = null,
    @field:WireField(tag = 3, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", oneofName = "Target", schemaIndex = 2)
    val targetRegEx: ZPInputParam? = null,
    replacement: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Replace, Nothing>(ADAPTER, unknownFields) {
    /**
     * Fails with IllegalArgumentException when both Target members are non-null. For example,
     * Replace(targetValue = a, targetRegEx = b) throws, while setting either one alone, or
     * neither, passes.
     */
    init {
        require(countNonNull(targetValue, targetRegEx) <= 1) { "At most one of targetValue, targetRegEx may be non-null" }
    }

    /**
     * input and replacement sit outside the oneof and may be set together with either Target
     * member.
     */
    @WireField(tag = 1, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val input: ZPInputParam? = input

    @WireField(tag = 4, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
    val replacement: ZPInputParam? = replacement

    @Deprecated("Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * To switch the Target member on an existing message, clear the other one in the same call.
     * copy(targetRegEx = r) throws on a message whose targetValue is set, while copy(targetValue =
     * null, targetRegEx = r) succeeds.
     */
    fun copy(
        input: ZPInputParam? = this.input,
        targetValue: ZPInputParam? = this.targetValue,
        targetRegEx: ZPInputParam? = this.targetRegEx,
        replacement: ZPInputParam? = this.replacement,
        unknownFields: ByteString = this.unknownFields
    ): Replace = Replace(input, targetValue, targetRegEx, replacement, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Replace) return false
        if (unknownFields != other.unknownFields) return false
        if (input != other.input) return false
        if (targetValue != other.targetValue) return false
        if (targetRegEx != other.targetRegEx) return false
        return replacement == other.replacement
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (input?.hashCode() ?: 0)
            // Each field's hash is multiplied by 37 once for every field after it. So a message
            // with only targetValue = x hashes differently from one with only targetRegEx = x.
            result = result * 37 + (targetValue?.hashCode() ?: 0)
            result = result * 37 + (targetRegEx?.hashCode() ?: 0)
            result = result * 37 + (replacement?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = buildList {
            input?.let { add("""input=${it}""") }
            targetValue?.let { add("""targetValue=${it}""") }
            targetRegEx?.let { add("""targetRegEx=${it}""") }
            replacement?.let { add("""replacement=${it}""") }
        }
        return result.joinToString(prefix = "Replace{", separator = ", ", postfix = "}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<Replace> = ReplaceAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            Replace::class,
            "type.googleapis.com/Replace",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto"
        )
    }
}
