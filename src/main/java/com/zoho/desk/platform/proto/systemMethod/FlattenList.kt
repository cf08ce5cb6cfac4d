/*
 * Immutable proto3 message with a single optional ZPInputParam field, list, that the
 * FlattenListAdapter in ADAPTER reads and writes. The constructor passes ADAPTER and any unparsed
 * unknownFields to Wire's Message base. equals, hashCode and copy all treat those bytes as part of
 * the value.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.FlattenListAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * With OMIT_IDENTITY, a null list is left out of the encoded bytes. An instance with list null and
 * no unknown bytes therefore encodes to an empty payload.
 */
public class FlattenList(

    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val list: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<FlattenList, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Kotlin cannot see this method. Any other caller that reaches it gets an AssertionError
     * instead of a builder.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FlattenList) return false
        // Instances with the same list but different unparsed bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (list != other.list) return false
        return true
    }

    /**
     * The hash is cached in the base class field, and 0 means uncomputed. With one field the
     * formula is u*37+l, and a null list adds 0. For example, u=3 with list hashing to 10 gives
     * 121.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + list.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * A null list gives FlattenList{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (list != null) result += """list=$list"""
        return result.joinToString(prefix = "FlattenList{", separator = ", ", postfix = "}")
    }

    /**
     * Omitted arguments keep this instance's list and unknownFields.
     */
    public fun copy(
        list: ZPInputParam? = this.list,
        unknownFields: ByteString = this.unknownFields,
    ): FlattenList = FlattenList(list, unknownFields)

    public companion object {
        // The adapter is set up for length-delimited encoding, type URL
        // type.googleapis.com/FlattenList, proto3 syntax and schema file SystemMethods.proto.
        @JvmField
        public val ADAPTER: ProtoAdapter<FlattenList> = FlattenListAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            FlattenList::class,
            "type.googleapis.com/FlattenList",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto",
        )

        private const val serialVersionUID: Long = 0L
    }
}
