/*
 * Wraps a single optional ZPInputParam, list at tag 1, in an immutable proto3 message.
 * ReverseListAdapter handles its encoding through the companion ADAPTER. copy, equals, hashCode
 * and toString involve only list and unknownFields, so two instances are equal exactly when both
 * of these match.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.ReverseListAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

class ReverseList(
    list: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ReverseList, Nothing>(ADAPTER, unknownFields) {
    @WireField(tag = 1, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val list: ZPInputParam? = list

    @Deprecated("Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        list: ZPInputParam? = this.list,
        unknownFields: ByteString = this.unknownFields
    ): ReverseList = ReverseList(list, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ReverseList) return false
        if (unknownFields != other.unknownFields) return false
        // When list is null on both sides and unknownFields are equal, two separately built
        // instances are equal.
        return list == other.list
    }

    override fun hashCode(): Int {
        var result = hashCode
        // Computed once and stored in the inherited hashCode cache. With list null, the result is
        // unknownFields.hashCode() * 37.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (list?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // An instance without list prints as ReverseList{}.
        val result = buildList {
            list?.let { add("""list=${it}""") }
        }
        return result.joinToString(prefix = "ReverseList{", separator = ", ", postfix = "}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ReverseList> = ReverseListAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ReverseList::class,
            "type.googleapis.com/ReverseList",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto"
        ) as ProtoAdapter<ReverseList>
    }
}
