/*
 * Carries two ZPInputParam fields, list and chunkSize, as an immutable proto3 message that the
 * companion ADAPTER encodes and decodes. Equality, hash and text form all use the two fields plus
 * unknownFields. The hash is cached in the inherited field after the first call.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import proto.adapters.SplitListAdapter

class SplitList(
    @field:WireField(tag = 1, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val list: ZPInputParam? = null,
    @field:WireField(tag = 2, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val chunkSize: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SplitList, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; copy takes the place of a builder.
     */
    @Deprecated("Builders are not available")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SplitList) return false
        // A differing unknownFields makes the messages unequal before the two fields are checked.
        if (unknownFields != other.unknownFields) return false
        return list == other.list
                && chunkSize == other.chunkSize
    }

    override fun hashCode(): Int {
        var result = hashCode
        // A cached hash of zero looks the same as no cached hash, so such a message recomputes it
        // on every call.
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + (list?.hashCode() ?: 0)
        result = (result * 37) + (chunkSize?.hashCode() ?: 0)
        // Example: with list and chunkSize both null, the result is the unknownFields hash times
        // 1369 (37 squared).
        hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (list != null) result += """list=${list}"""
        if (chunkSize != null) result += """chunkSize=${chunkSize}"""
        // Only non-null fields are listed, so a message with chunkSize alone prints
        // SplitList{chunkSize=...}.
        return result.joinToString(prefix = "SplitList{", separator = ", ", postfix = "}")
    }

    /**
     * Arguments left out keep this message's values; the result is always a new instance built by
     * the constructor.
     */
    fun copy(
        list: ZPInputParam? = this.list,
        chunkSize: ZPInputParam? = this.chunkSize,
        unknownFields: ByteString = this.unknownFields
    ): SplitList = SplitList(list, chunkSize, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<SplitList> = SplitListAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            SplitList::class,
            "type.googleapis.com/SplitList",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto"
        )
    }
}
