/*
 * Carries one optional ZPInputParam, list, identifying the list to clear, in an immutable proto3
 * Wire message, and preserves unread wire bytes in unknownFields. The companion ADAPTER serializes
 * it. Equality, hashing and the string form depend on list and unknownFields only.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import proto.adapters.ClearListAdapter

/**
 * list may be null, and OMIT_IDENTITY then leaves it out of the encoded bytes.
 */
class ClearList(
    @WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val list: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ClearList, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields are compared before list, so extra unread bytes alone break equality.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ClearList) return false
        if (unknownFields != other.unknownFields) return false
        if (list != other.list) return false
        return true
    }

    /**
     * Cached after the first nonzero result as hash(unknownFields)·37 + hash(list), with a null
     * list adding 0.
     */
    override fun hashCode(): Int {
        var hash = hashCode
        if (hash == 0) {
            hash = unknownFields.hashCode()
            hash = hash * 37 + list.hashCode()
            hashCode = hash
        }
        return hash
    }

    /**
     * With list null the output is ClearList{}.
     */
    override fun toString(): String {
        val result = ArrayList<String>()
        list?.let { result += """list=${it}""" }
        return result.joinToString(prefix = "ClearList{", separator = ", ", postfix = "}")
    }

    fun copy(
        list: ZPInputParam? = this.list,
        unknownFields: ByteString = this.unknownFields,
    ): ClearList = ClearList(list, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        // Created once with the companion object and shared by every instance through the Message
        // constructor.
        @JvmField
        val ADAPTER: ProtoAdapter<ClearList> = ClearListAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ClearList::class,
            "type.googleapis.com/ClearList",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto",
        )
    }
}
