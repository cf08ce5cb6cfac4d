/*
 * Holds an immutable proto3 message with two optional ZPInputParam fields, list at tag 1 and index
 * at tag 2. RemoveFromListByIndexAdapter encodes and decodes both through the companion ADAPTER.
 * New instances come only from the constructor or copy. equals, hashCode and toString walk
 * unknownFields, list and index in that order.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.RemoveFromListByIndexAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

class RemoveFromListByIndex(
    list: ZPInputParam? = null,
    @field:WireField(tag = 2, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val index: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RemoveFromListByIndex, Nothing>(ADAPTER, unknownFields) {
    @WireField(tag = 1, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val list: ZPInputParam? = list

    /**
     * Always throws AssertionError, so callers must derive changed messages with copy instead.
     */
    @Deprecated("Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Each omitted argument keeps the current value; for example, copy(index = i) keeps list and
     * unknownFields and replaces only index.
     */
    fun copy(
        list: ZPInputParam? = this.list,
        index: ZPInputParam? = this.index,
        unknownFields: ByteString = this.unknownFields
    ): RemoveFromListByIndex = RemoveFromListByIndex(list, index, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RemoveFromListByIndex) return false
        if (unknownFields != other.unknownFields) return false
        if (list != other.list) return false
        return index == other.index
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (list?.hashCode() ?: 0)
            result = result * 37 + (index?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = buildList {
            list?.let { add("""list=${it}""") }
            index?.let { add("""index=${it}""") }
        }
        return result.joinToString(prefix = "RemoveFromListByIndex{", separator = ", ", postfix = "}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * The arguments give length-delimited field encoding, the type URL, proto3 syntax, no
         * identity value and the schema source file. The same object is passed to the Message
         * constructor above.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<RemoveFromListByIndex> = RemoveFromListByIndexAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            RemoveFromListByIndex::class,
            "type.googleapis.com/RemoveFromListByIndex",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto"
        )
    }
}
