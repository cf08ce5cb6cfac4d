/*
 * Carries two optional ZPInputParam values, list under tag 1 and separator under tag 2, as an
 * immutable proto3 message from SystemMethods.proto. Both fields name ZPInputParam's own ADAPTER
 * for their contents. The companion JoinToStringAdapter handles the message as a whole and is
 * handed to Wire's Message base with the unknown fields. equals, hashCode, toString and copy all
 * cover both fields plus unknownFields, and copy stands in for the disabled builder.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.JoinToStringAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

class JoinToString(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val list: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val separator: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<JoinToString, Nothing>(ADAPTER, unknownFields) {
    /**
     * unknownFields is checked first, then the fields in declaration order, and the first mismatch
     * returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is JoinToString) return false
        if (unknownFields != other.unknownFields) return false
        if (list != other.list) return false
        if (separator != other.separator) return false
        return true
    }

    /**
     * The hash folds in order as ((u*37)+l)*37+s, where u, l and s are the hashes of
     * unknownFields, list and separator, with null fields counting as 0. For u=2, l=5 and s=0 the
     * result is 79*37 = 2923. The value is then cached.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (list?.hashCode() ?: 0)
            result = result * 37 + (separator?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (list != null) result += """list=$list"""
        // The text separator= is only the label for this field. The separator argument passed to
        // joinToString below is that function's parameter, not this property.
        if (separator != null) result += """separator=$separator"""
        return result.joinToString(
            prefix = "JoinToString{", separator = ", ", postfix = "}"
        )
    }

    /**
     * Each argument that is not passed keeps the current value. For example, copy(separator = x)
     * keeps list and unknownFields and swaps only the separator.
     */
    fun copy(
        list: ZPInputParam? = this.list,
        separator: ZPInputParam? = this.separator,
        unknownFields: ByteString = this.unknownFields
    ): JoinToString = JoinToString(list, separator, unknownFields)

    @Deprecated("Builders are not supported in Kotlin", level = DeprecationLevel.ERROR)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {

        @JvmField
        val ADAPTER: ProtoAdapter<JoinToString> = JoinToStringAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            JoinToString::class,
            "type.googleapis.com/JoinToString",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto"
        )

        private const val serialVersionUID: Long = 0L
    }
}
