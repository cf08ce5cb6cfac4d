/*
 * Defines an immutable proto3 message with two optional ZPInputParam fields, list at tag 1 and
 * value_ at tag 2. RemoveFromListAdapter encodes and decodes it through the companion ADAPTER,
 * which is handed to the Message superclass. A changed message is made with copy, which carries
 * unknownFields forward. equals, hashCode and toString all read the same three properties, so any
 * new field must be added to each of them and to copy.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.RemoveFromListAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

class RemoveFromList(
    list: ZPInputParam? = null,
    @field:WireField(tag = 2, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", label = WireField.Label.OMIT_IDENTITY, declaredName = "value", schemaIndex = 1)
    val value_: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RemoveFromList, Nothing>(ADAPTER, unknownFields) {
    @WireField(tag = 1, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val list: ZPInputParam? = list

    @Deprecated("Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        list: ZPInputParam? = this.list,
        value_: ZPInputParam? = this.value_,
        unknownFields: ByteString = this.unknownFields
    ): RemoveFromList = RemoveFromList(list, value_, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RemoveFromList) return false
        // unknownFields is compared first, so two messages with equal list and value_ but
        // different retained bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (list != other.list) return false
        return value_ == other.value_
    }

    override fun hashCode(): Int {
        var result = hashCode
        // The inherited hashCode field caches the result, and 0 means not yet computed, so a
        // result of 0 is recomputed on each call. Example: an unknownFields hash of 1, a list hash
        // of 2 and a null value_ give (1*37+2)*37+0 = 1443.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (list?.hashCode() ?: 0)
            result = result * 37 + (value_?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Null fields are skipped, so a message with neither field set prints RemoveFromList{}.
        val result = buildList {
            list?.let { add("""list=${it}""") }
            value_?.let { add("""value_=${it}""") }
        }
        return result.joinToString(prefix = "RemoveFromList{", separator = ", ", postfix = "}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<RemoveFromList> = RemoveFromListAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            RemoveFromList::class,
            "type.googleapis.com/RemoveFromList",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto"
        )
    }
}
