/*
 * Holds a single optional parameter, inputString, as an immutable proto3 message from
 * SystemMethods.proto. Encoding and decoding go through the companion ADAPTER, which the
 * constructor passes up to Wire's Message along with the unknown fields. equals, hashCode and
 * toString look only at inputString and unknownFields. copy takes the place of the disabled
 * builder.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.IsPalindromeAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

class IsPalindrome(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val inputString: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<IsPalindrome, Nothing>(ADAPTER, unknownFields) {

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IsPalindrome) return false
        if (unknownFields != other.unknownFields) return false
        if (inputString != other.inputString) return false
        return true
    }

    /**
     * The hash is unknownFields' hash times 37 plus inputString's hash, with 0 used when
     * inputString is null. With hashes 3 and 10 that gives 3*37+10 = 121, and Int overflow just
     * wraps. The value is cached after the first call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (inputString?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are skipped, so a message without inputString prints as IsPalindrome{}.
        if (inputString != null) result += """inputString=$inputString"""
        return result.joinToString(
            prefix = "IsPalindrome{", separator = ", ", postfix = "}"
        )
    }

    fun copy(
        inputString: ZPInputParam? = this.inputString,
        unknownFields: ByteString = this.unknownFields
    ): IsPalindrome = IsPalindrome(inputString, unknownFields)

    /**
     * The ERROR level makes any Kotlin call fail to compile. A call that still reaches it, for
     * example from Java, throws AssertionError.
     */
    @Deprecated("Builders are not supported in Kotlin", level = DeprecationLevel.ERROR)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<IsPalindrome> = IsPalindromeAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            IsPalindrome::class,
            "type.googleapis.com/IsPalindrome",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto"
        )

        private const val serialVersionUID: Long = 0L
    }
}
