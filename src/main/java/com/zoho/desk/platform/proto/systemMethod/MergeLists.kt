/*
 * Wraps the two ZPInputParam inputs of the MergeLists operation in a proto3 message that
 * serializes through MergeListsAdapter. The adapter in the companion object is given to the Wire
 * Message base together with unknownFields. Equality and hashing cover list1, list2 and
 * unknownFields, and the hash is computed once and then cached.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.MergeListsAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.jvm.JvmField
import okio.ByteString

class MergeLists(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val list1: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val list2: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<MergeLists, Nothing>(ADAPTER, unknownFields) {
    /**
     * newBuilder always throws AssertionError, so callers must use the constructor or copy to get
     * a new instance.
     */
    @Deprecated(message = "Builders are not available")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MergeLists) return false
        if (unknownFields != other.unknownFields) return false
        if (list1 != other.list1) return false
        if (list2 != other.list2) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (list1?.hashCode() ?: 0)
            result = result * 37 + (list2?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (list1 != null) result += """list1=$list1"""
        if (list2 != null) result += """list2=$list2"""
        return result.joinToString(prefix = "MergeLists{", separator = ", ", postfix = "}")
    }

    /**
     * Each parameter defaults to the current value. copy(list2 = y) keeps list1 and unknownFields,
     * replaces only list2, and leaves the original instance unchanged.
     */
    public fun copy(
        list1: ZPInputParam? = this.list1,
        list2: ZPInputParam? = this.list2,
        unknownFields: ByteString = this.unknownFields,
    ): MergeLists = MergeLists(list1, list2, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<MergeLists> = MergeListsAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            MergeLists::class,
            "type.googleapis.com/MergeLists",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto"
        )

        // Sets a fixed version for Java serialization of the message.
        private const val serialVersionUID: Long = 0L
    }
}
